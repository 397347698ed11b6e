/*
 * Registers the logged-in member with JPush: setTagAndAlias reads the shared
 * JuLiFangUtils.currentUser and, when it has a non-empty member ID, sends that ID as both the
 * alias and the only tag. The shared static callback then logs the result: code 0 as success, 6002
 * as a timeout with a retry hint, anything else as a failure with its code.
 */
package com.allatia.julifang.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.common.utils.JuLiFangUtils;

import java.util.HashSet;
import java.util.Set;

public class JPushUtils {

    /**
     * 设置tag和别名
     *
     * @param context 上下文
     */
    public static void setTagAndAlias(Context context) {
        Set<String> tags = new HashSet<>();
        //获取登录的相关数据
        LoginBean loginBean = JuLiFangUtils.currentUser;
        // With no logged-in user or an empty member ID nothing is sent, and any alias set earlier
        // is left untouched.
        if (loginBean != null && !TextUtils.isEmpty(loginBean.getMemberId())) {
            // The tag set holds exactly one entry, the same member ID used as the alias.
            tags.add(JuLiFangUtils.currentUser.getMemberId());
            //设定别名
            JPushInterface.setAliasAndTags(context, JuLiFangUtils.currentUser.getMemberId(), tags, tagAliasCallback);
        }
    }

    /**
     * 设置标签别名的回调
     */
    private static final TagAliasCallback tagAliasCallback = (code, alias, tags) -> Log.e("TAG",
            code != 0
            ? code != 6002 ? "极光推送设置失败，Failed with errorCode = " + code
            : "Failed to set alias and tags due to timeout. Try again after 60s.极光推送别名设置失败，60秒后重试"
            : "Set tag and alias success极光推送别名设置成功");
}
