// Stands in for QiYu's YSFUserInfo (com.qiyukf.unicorn.api): the visitor's id and profile fields (JSON array text).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
