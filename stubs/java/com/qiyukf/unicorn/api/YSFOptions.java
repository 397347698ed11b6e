// Stands in for QiYu's YSFOptions (com.qiyukf.unicorn.api): customer-service options, with the UI settings
// ready to be filled in.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization = new UICustomization();
}
