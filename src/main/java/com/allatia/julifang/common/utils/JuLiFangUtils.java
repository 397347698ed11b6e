package com.allatia.julifang.common.utils;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.allatia.julifang.JuLiFangApplication;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.login.manager.UserManager;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JuLiFangUtils {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * The logged-in user, kept in step with UserManager through loadUserData; null when logged out.
     */
    public static LoginBean currentUser;

    /**
     * Restores the saved login at start-up.
     */
    public static void init(Context context) {
        loadUserData(UserManager.sharedInstance().getCurrentLoginUser(context));
    }

    /**
     * Run by every screen: restores the saved login when the process was restarted on a later
     * screen.
     */
    public static void loadEnvironment(Activity activity) {
        if (currentUser == null) {
            init(activity);
        }
    }

    public static void loadUserData(LoginBean loginUser) {
        currentUser = loginUser;
    }

    /**
     * The server message, or a general one (with the code when there is one) when it is empty.
     */
    public static String getErrMsg(String code, String msg) {
        if (!StringUtil.isEmpty(msg)) {
            return msg;
        }
        String text = JuLiFangApplication.getInstance().getString(R.string.common_syserror_exc);
        return StringUtil.isEmpty(code) ? text : text + "(" + code + ")";
    }

    public static String getErrMsg(int code, String msg) {
        return getErrMsg(String.valueOf(code), msg);
    }

    /**
     * A JSON request body from text the caller has already serialised.
     */
    public static RequestBody convertToRequestJsonBody(String json) {
        return RequestBody.create(JSON_TYPE, json);
    }

    public static RequestBody convertToRequestMapToJsonBody(Map<String, ?> map) {
        return convertToRequestJsonBody(JSON.toJSONString(map));
    }
}
