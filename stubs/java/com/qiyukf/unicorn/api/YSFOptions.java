// Stands in for QiYu's YSFOptions (com.qiyukf.unicorn.api): customer-service options, with the UI settings
// ready to be filled in; the title bar settings and the app's event handlers are unset until the app gives them.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;
import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {
    public UICustomization uiCustomization = new UICustomization();
    public TitleBarConfig titleBarConfig;
    public SDKEvents sdkEvents;
}
