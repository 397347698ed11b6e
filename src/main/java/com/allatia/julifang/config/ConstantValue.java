/*
 * Holds one mutable static YSFOptions, null until some code assigns it.
 */
package com.allatia.julifang.config;

import com.qiyukf.unicorn.api.YSFOptions;

public class ConstantValue {

    public static YSFOptions ysfOptions;

    public ConstantValue() {
    }

}
