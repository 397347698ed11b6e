package com.allatia.julifang.config;

import com.allatia.julifang.common.config.BaseConfig;

public interface UserConfig extends BaseConfig {
}
