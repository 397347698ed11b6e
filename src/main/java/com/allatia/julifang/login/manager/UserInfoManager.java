/*
 * Keeps the logged-in member's profile (PerSonUserInfoRes) in one process-wide object and mirrors
 * it as JSON under the "CurrentLoginUserInfo" key of the default SharedPreferences.
 * updateLoginUserInfo writes both the memory copy and the stored copy together.
 * getCurrentLoginUserInfo falls back to the stored copy only when UserManager reports auto-login
 * on and nothing is cached yet. getIsLogin and isBlackVip build on that read, the first also
 * requiring a member id from UserManager.
 */
package com.allatia.julifang.login.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONException;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.config.UserConfig;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.LogUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

/**
 * 用户信息管理
 */
public class UserInfoManager implements UserConfig {

    /**
     * Created lazily by sharedInstance; the private constructor keeps callers from making another.
     */
    private static UserInfoManager instance;

    private UserInfoManager() {}

    /*===============对外接口====================*/

    public static UserInfoManager sharedInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                // Checked again inside the lock so two threads racing on the first call cannot
                // both construct an instance.
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /*===============对内接口====================*/
    private PerSonUserInfoRes loginUserInfo;
    /**
     * 获取当前登录用户信息
     */
    public PerSonUserInfoRes getCurrentLoginUserInfo(Context context) {
        if (UserManager.sharedInstance().isAutoLogin(context)) {// 自动登录
            // With auto-login on, the stored JSON is parsed once and then served from memory; with
            // it off, only a profile set during this process is returned, so after a restart the
            // result is null.
            if (loginUserInfo == null) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

                String strUser = settings.getString("CurrentLoginUserInfo", null);

                if (!StringUtil.isEmpty(strUser)) {
                    try {
                        loginUserInfo = JSONUtil.jsonToObject(strUser, PerSonUserInfoRes.class);
                    } catch (JSONException e) {
                        // A malformed stored string is only logged and leaves the cache null, so
                        // the next call tries parsing again.
                        LogUtils.e(e.getLocalizedMessage(), e);
                    }
                }
            }
        }
        return loginUserInfo;
    }
    public PerSonUserInfoRes getIsLogin(Context context) {
        LoginBean loginUser = UserManager.sharedInstance().getCurrentLoginUser(context);
        // Returns null unless UserManager has a user with a non-empty member id, even if a profile
        // is cached here.
        if(loginUser == null || StringUtil.isEmpty(loginUser.getMemberId())){
            return null;
        }else{
            return getCurrentLoginUserInfo(context);
        }
    }
    public boolean isBlackVip(Context context) {
        PerSonUserInfoRes userInfoRes = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        boolean isBlack = false;
        if(userInfoRes != null){
            if(StringUtil.isEmpty(userInfoRes.getBlackCard())){
                return isBlack;
            }else if(userInfoRes.getBlackCard().equals("1")){
                return true;
            }else if(userInfoRes.getBlackCard().equals("0")){
                return isBlack;
            }
        }
        return isBlack;
    }
    /**
     * 更新当前用户信息
     */
    public void updateLoginUserInfo(Context context, PerSonUserInfoRes loginUserInfo) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();

        // Null means logged out: the stored key is dropped and the cache cleared in the same call.
        if (loginUserInfo == null) {
            editor.remove("CurrentLoginUserInfo");
            loginUserInfo = null;
        } else {
            editor.putString("CurrentLoginUserInfo", JSONUtil.objectToJSON(loginUserInfo));
        }
        this.loginUserInfo = loginUserInfo;
        // commit writes synchronously, so a read right after this method returns sees the new
        // value.
        editor.commit();
    }

}
