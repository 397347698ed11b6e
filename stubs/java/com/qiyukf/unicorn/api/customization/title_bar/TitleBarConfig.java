// Stands in for QiYu's TitleBarConfig: the app's title bar colour and button icons (0 = the SDK's own).
package com.qiyukf.unicorn.api.customization.title_bar;

public class TitleBarConfig {
    public int titleBarRightTextColor;
    public int titleBarRightHumanBtnBack;
    public int titleBarRightEvaluatorBtnBack;
    public int titleBarRightQuitBtnBack;
}
