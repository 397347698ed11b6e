// Stands in for QiYu's UICustomization (com.qiyukf.unicorn.api): chat screen looks; the visitor's avatar URL;
// the title bar style (1 = dark bar, light icons).
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
    public int titleBarStyle;
}
