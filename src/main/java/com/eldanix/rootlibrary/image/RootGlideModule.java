package com.eldanix.rootlibrary.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * 让Glide注解处理器在本包生成GlideApp
 */
@GlideModule
public final class RootGlideModule extends AppGlideModule {
}
