/*
 * Opens the customer-service chat with the logged-in user's profile and, from a product page, a
 * product card. mineCustom or shopDetailCustom writes the user's head image into the shared SDK
 * options, builds a new ConsultSource and schedules setUserInfo 500 ms later. setUserInfo
 * registers the user fields when a profile exists and opens the chat in every outcome. logout
 * resets the SDK user and cache.
 */
package com.allatia.julifang.chart;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.ShopDetailBean;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.config.ConstantValue;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.util.BigDecimalUtil;
import com.netease.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.eldanix.rootlibrary.utils.LogUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;

import org.json.JSONArray;

public class YSFoCustomService {

    /**
     * Created eagerly at class load, so getInstance returns this one object to every caller
     * without locking.
     */
    private static YSFoCustomService instance = new YSFoCustomService();
    /**
     * Replaced by each entry call and read only when the delayed setUserInfo runs, so two entry
     * calls within 500 ms both open the chat with the later source.
     */
    private ConsultSource consultSource;
    private PerSonUserInfoRes userInfo;

    /**
     * Uses the member price for a black VIP and the ordinary price otherwise, formatted through
     * retainDouble2 into the order_money string, alongside the name, the item number with the
     * merchant on a second line, and the image, which getNotNullStr guards against null.
     */
    private ProductDetail buildProductDetail(Context context, ShopDetailBean bean) {
        //商品的标签
        ArrayList<ProductDetail.Tag> tags = new ArrayList<>();
        ProductDetail.Tag tag = new ProductDetail.Tag();
        tags.add(tag);

        double price = UserInfoManager.sharedInstance().isBlackVip(context) ? bean.getMemberPrice():bean.getOrdinaryPrice();

        //商品的信息
        return new ProductDetail.Builder()
                .setTitle(bean.getName())           //商品名称
                .setDesc("货号: " + bean.getSn() + "\n" + bean.getMerchantName())             //货号与商家名称
                .setNote(context.getResources().getString(R.string.order_money,BigDecimalUtil.retainDouble2(price)+""))       //售价
                .setPicture(StringUtil.getNotNullStr(bean.getImage()))        //商品封面
                .setShow(1)
                .setTags(tags)
                .build();
    }

    /**
     * 构建展示字段
     *
     * @param realName          姓名
     * @param mobilePhone       电话号码
     * @param email             邮箱地址
     * @param avatar            头像URL
     * @param customizedFieldKey 自定义字段的key（未使用）
     * @param field1            自定义字段1（未使用）
     * @param field2            自定义字段2（未使用）
     */
    private JSONArray buildFieldArray(String realName, String mobilePhone, String email, String avatar,
                                          String customizedFieldKey, String field1, String field2) {

        // Only the first four arguments reach the array; entries come in the order real_name,
        // mobile_phone, email, avatar, and only avatar gets a label.
        JSONArray array = new JSONArray();

        array.put(buildField("real_name", realName, false, -1, null, null));
        array.put(buildField("mobile_phone", mobilePhone, false, -1, null, null));
        array.put(buildField("email", email, false, -1, null, null));
        array.put(buildField("avatar", avatar, false, -1, "头像", null));
        return array;
    }

    /**
     * 构建展示字段JSONObject
     *
     * @param key    key
     * @param value  value
     * @param hidden 是否在资料对话框中隐藏
     * @param index  显示顺序
     * @param label  字段展示在label
     * @param href   字段通过http超链接展示
     */
    private JSONObject buildField(String key, Object value, boolean hidden, int index, String label, String href) {
        // Optional keys are written only when meaningful: hidden only when true, index only when 0
        // or more, label and href only when non-empty. For example buildField("email", "", false,
        // -1, null, null) yields just key and value.
        JSONObject field = new JSONObject();
        // On a JSONException the stack trace is printed and the field is returned with whatever
        // keys were already set.
        try {
            field.put("key", key);
            field.put("value", value);
            if (hidden) {
                field.put("hidden", hidden);
            }
            if (index >= 0) {
                field.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                field.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                field.put("href", href);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return field;
    }

    public static YSFoCustomService getInstance() {
        return instance;
    }

    public void clearCache() {
        Unicorn.clearCache();
    }

    public void logout() {
        Unicorn.setUserInfo(null);
        clearCache();
    }

    //我的
    public void mineCustom(Context context) {
        // A null result leaves the avatar setting untouched and passes null on to setUserInfo,
        // which then opens the chat without user fields.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        if(userInfo != null) {
            // ysfOptions is shared static config, so this avatar applies to every later session
            // until overwritten.
            ConstantValue.ysfOptions.uiCustomization.rightAvatar = userInfo.getHeadImg();
        }

        consultSource = new ConsultSource(
                null,
                "自定义入口",     //聊天窗口的标题
                null);
        SessionLifeCycleOptions options = new SessionLifeCycleOptions();
        options.setCanCloseSession(true)
                .setCanQuitQueue(true)
                .setQuitQueuePrompt("");//退出排队提示
        consultSource.sessionLifeCycleOptions = options;
        consultSource.VIPStaffAvatarUrl = "https://cdn.example/img/1594888418594icon-29%403x.png";
        setUserInfoDelay(context,userInfo);
    }

    /**
     * Receives the user captured when the delay was scheduled; the member ID from
     * JuLiFangUtils.currentUser becomes userId only when someone is logged in.
     */
    public void setUserInfo(Context context, PerSonUserInfoRes userInfo) {
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        //用户ID
        LoginBean loginBean = JuLiFangUtils.currentUser;
        if(loginBean != null) {
            ysfUserInfo.userId = loginBean.getMemberId();
        }
        // Without a profile the chat opens at once and the YSFUserInfo built above is never sent
        // to the SDK.
        if(userInfo == null) {
            Unicorn.openServiceActivity(context, "在线客服", consultSource);
        } else {
            // Email and the unused custom arguments are passed as empty strings, so the email
            // entry always carries an empty value.
            ysfUserInfo.data = buildFieldArray(userInfo.getNickName(),
                    userInfo.getMobile(),
                    "",
                    userInfo.getHeadImg(),
                    "",
                    "",
                    "").toString();
            // The chat opens on success, failure and exception alike; the failure paths only log
            // the code or exception first.
            Unicorn.setUserInfo(ysfUserInfo, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Unicorn.openServiceActivity(context, "在线客服", consultSource);

                }

                @Override
                public void onFailed(int code) {
                    LogUtils.e("失败" + code);
                    Unicorn.openServiceActivity(context, "在线客服", consultSource);
                }

                @Override
                public void onException(Throwable exception) {
                    LogUtils.e("失败" + exception.toString());
                    Unicorn.openServiceActivity(context, "在线客服", consultSource);
                }
            });
        }
    }

    public void setUserInfoDelay(final Context context, final PerSonUserInfoRes userInfo){
        // new Handler() binds to the calling thread's Looper, so the entry methods must run on a
        // thread that has one, such as the main thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setUserInfo(context,userInfo);
            }
        },500);
    }

    //商品详情
    public void shopDetailCustom(Context context, ShopDetailBean shopDetailBean) {
        // Same flow as mineCustom with a different window title, plus the product card built from
        // shopDetailBean before the delayed open.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        if(userInfo != null) {
            ConstantValue.ysfOptions.uiCustomization.rightAvatar = userInfo.getHeadImg();
        }
        consultSource = new ConsultSource(
                null,
                "商品详情",     //聊天窗口的标题
                null);
        SessionLifeCycleOptions options = new SessionLifeCycleOptions();
        options.setCanCloseSession(true)
                .setCanQuitQueue(true)
                .setQuitQueuePrompt("");//退出排队提示
        consultSource.sessionLifeCycleOptions = options;
        consultSource.VIPStaffAvatarUrl = "https://cdn.example/img/1594888418594icon-29%403x.png";

        //设置商品数据
        consultSource.productDetail = buildProductDetail(context,shopDetailBean);
        setUserInfoDelay(context,userInfo);
    }
}
