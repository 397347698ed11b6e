// Stands in for QiYu's UICustomization (com.qiyukf.unicorn.api): chat screen looks; the visitor's avatar URL.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
