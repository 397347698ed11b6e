/*
 * Carries an access token result plus the user's openid, name and avatar address, all as strings
 * with plain getters and setters.
 */
package com.allatia.julifang.bean;

public class WXTokenResponseEntity {

    private String accessToken;
    /**
     * expiresIn is a String, so callers parse it before using it as a number.
     */
    private String expiresIn;
    private String refreshToken;
    private String openid;
    private String scope;
    private String name;
    private String profileImageUrl;

    /**
     * Accessors use snake_case names (access_token, expires_in, refresh_token, profile_image_url)
     * while the fields are camelCase, so anything binding by bean property sees the snake_case
     * names and anything binding by field sees the camelCase ones.
     */
    public String getAccess_token() {
        return accessToken;
    }

    public String getExpires_in() {
        return expiresIn;
    }

    public String getName() {
        return name;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProfile_image_url() {
        return profileImageUrl;
    }

    public String getRefresh_token() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public void setAccess_token(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpires_in(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProfile_image_url(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setRefresh_token(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
