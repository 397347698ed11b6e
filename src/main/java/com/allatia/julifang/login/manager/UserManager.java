/*
 * Holds the logged-in account (LoginBean) for the whole process and persists it as JSON under
 * "CurrentLoginUser", beside an "IsAutoLogin" flag, in the default SharedPreferences. The flag
 * decides whether the stored account survives a restart: getCurrentLoginUser reloads from storage
 * only when it is true, and otherwise returns just what updateLoginUser set in memory. Login flows
 * call updateLoginUser and then setAutoLogin. logout clears the account, turns the flag off and
 * clears UserInfoManager's profile too. isUserLogin and getUserCode are thin reads on top of
 * getCurrentLoginUser.
 */
package com.allatia.julifang.login.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONException;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.config.UserConfig;
import com.allatia.julifang.login.activity.LoginActivity;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.LogUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

/**
 * 用户管理
 * 用户从登录-》退出，生命周期缓存当全部登录用户信息
 * 存放在{@link #loginUser}
 */
public class UserManager implements UserConfig {

    /**
     * Created lazily by sharedInstance under a class lock; the private constructor keeps callers
     * from making another.
     */
    private static UserManager instance;

    private UserManager() {}

    /*===============对外接口====================*/

    public static UserManager sharedInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /*===============对内接口====================*/

    private LoginBean loginUser;

    /**
     * 获取当前登录用户信息
     */
    public LoginBean getCurrentLoginUser(Context context) {
        if (isAutoLogin(context)) {// 自动登录
            // A cached user without a login token counts as missing and is replaced from storage,
            // if anything is stored.
            if (loginUser == null || StringUtil.isEmpty(loginUser.getLoginToken())) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

                String strUser = settings.getString("CurrentLoginUser", null);

                if (!StringUtil.isEmpty(strUser)) {
                    try {
                        loginUser = JSONUtil.jsonToObject(strUser, LoginBean.class);
                    } catch (JSONException e) {
                        // Bad stored JSON is only logged; the previous value, possibly null, is
                        // what gets returned.
                        LogUtils.e(e.getLocalizedMessage(), e);
                    }
                }
            }
        }
        return loginUser;
    }
    public String getUserCode(Context context) {
        // isUserLogin goes through getCurrentLoginUser, which refreshes the loginUser field, so
        // the field read below is current.
        if(isUserLogin(context)){
            if(loginUser != null){
                return loginUser.getMemberId();
            }
        }
        return null;
    }
    /**
     * 跳转登录
     */
    public void gotoLogin(Context context, int requestCode) {
        // The cast below needs the context to be an Activity; any other Context throws
        // ClassCastException, and the result arrives under requestCode.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }


    /**
     * 是否自动登录
     */
    public boolean isAutoLogin(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        // Defaults to false, so until a login sets the flag no stored user is ever restored.
        return settings.getBoolean("IsAutoLogin", false);
    }

    /**
     * 是否登录
     */
    public boolean isUserLogin(Context context) {
        LoginBean loginUser = getCurrentLoginUser(context);
        // Only checks for a non-null user; unlike UserInfoManager.getIsLogin, no token or member
        // id is required.
        if (loginUser != null) {
            return true;
        }
        return false;
    }

    /**
     * 注销登录
     */
    public void logout(Context context) {
        // Each step commits on its own; afterwards both caches are null and, with auto-login off,
        // neither manager reads storage again until a new login turns the flag back on.
        updateLoginUser(context, null);
        setAutoLogin(context, false);
        UserInfoManager.sharedInstance().updateLoginUserInfo(context,null);
    }

    /**
     * 设置是否自动登录
     */
    public void setAutoLogin(Context context, boolean autoLogin) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();

        editor.putBoolean("IsAutoLogin", autoLogin);

        editor.commit();
    }


    /**
     * 更新当前用户信息
     */
    public void updateLoginUser(Context context, LoginBean loginUser) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();

        // Null clears both the stored JSON and the in-memory user; otherwise both are replaced by
        // the new account.
        if (loginUser == null) {
            editor.remove("CurrentLoginUser");
            this.loginUser = null;
        } else {
            editor.putString("CurrentLoginUser", JSONUtil.objectToJSON(loginUser));
            this.loginUser = loginUser;
        }
        editor.commit();

        // Runs for a new user and for a cleared one (null) alike, after the write has been
        // committed.
        JuLiFangUtils.loadUserData(loginUser);
    }
}
