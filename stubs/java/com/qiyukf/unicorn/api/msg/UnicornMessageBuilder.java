// Stands in for QiYu's UnicornMessageBuilder (com.qiyukf.unicorn.api.msg): the stand-in chat has one local
// session, whose id is "local".
package com.qiyukf.unicorn.api.msg;

public class UnicornMessageBuilder {

    public static String getSessionId() {
        return "local";
    }
}
