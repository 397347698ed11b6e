// Stands in for QiYu's UnicornCore: the SDK's options. Nothing here calls the SDK's init, so they are the defaults.
package com.qiyukf.unicorn;

import com.qiyukf.unicorn.api.YSFOptions;

public class UnicornCore {
    private static final YSFOptions options = new YSFOptions();

    public static YSFOptions getOptions() {
        return options;
    }
}
