/*
 * Extends BaseModel with a login token, a member id and two flags, exposed through plain
 * accessors.
 */
package com.allatia.julifang.bean;

import com.eldanix.rootlibrary.bean.BaseModel;

public class LoginBean extends BaseModel {

    private String loginToken;
    private String memberId;
    private boolean isIdentity;
    private boolean isFirstLogin;

    public String getLoginToken() {
        return loginToken;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * The doubled "is" prefix follows the JavaBeans rule for boolean getters, so the property
     * derived from isIsFirstLogin and setIsFirstLogin is named isFirstLogin, matching the field.
     */
    public boolean isIsFirstLogin() {
        return isFirstLogin;
    }

    public boolean isIsIdentity() {
        return isIdentity;
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public void setIsIdentity(boolean isIdentity) {
        this.isIdentity = isIdentity;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
