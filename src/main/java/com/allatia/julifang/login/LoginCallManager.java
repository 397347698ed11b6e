/*
 * Builds, but never executes, the Retrofit calls for login, verification codes, password reset,
 * phone change and user info. Each method gets an ApiService from the HttpManager singleton, fills
 * a parameter map and returns the unstarted Call, so the caller must enqueue or execute it and
 * read the response. Most methods pass their parameters through
 * JuLiFangRequestModel.getFinalRequestMap(); password reset and the two-argument code login build
 * a bare HashMap instead.
 */
package com.allatia.julifang.login;

import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.net.manager.HttpManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 集中登录相关的全部请求
 */
public class LoginCallManager {

    /*用户信息*/

    public static Call userInformation() {
        // No parameters are put, so the request carries only what getFinalRequestMap returns for
        // an empty model.
        ApiService apiService = HttpManager.getInstance().req(ApiService.class);
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        return apiService.userInformation(model.getFinalRequestMap());
    }

    /*验证码登陆
    phone 手机号码
    code 验证码*/
    public static Call getCodeLoginCall(String phone, String code) {
        // A bare HashMap sends exactly these two keys, bypassing JuLiFangRequestModel.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);

        return HttpManager.getInstance().req(ApiService.class).codeLogin(map);
    }

    /*验证验证码
    phone 手机号码
    code 验证码*/

    public static Call checkCodeCall(String phone, String code) {
        // Checking a code and changing the phone send the same two keys but go to different
        // endpoints.
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("phone", phone);
        model.putMap("code", code);
        ApiService apiService = HttpManager.getInstance().req(ApiService.class);
        return apiService.checkCode(model.getFinalRequestMap());
    }

    /*发送手机号码验证码
     phone 手机号码
     starts 国际区号*/

    public static Call sendCodeCall(String phone, String starts) {
        // starts carries the selected international area code alongside the number.
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("phone", phone);
        model.putMap("starts", starts);
        ApiService apiService = HttpManager.getInstance().req(ApiService.class);
        return apiService.sendCode(model.getFinalRequestMap());
    }

    /*登陆
      phone 手机号码
      password 密码*/

    public static Call getLoginCall(String phone, String password) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("phone", phone);
        model.putMap("password", password);
        ApiService apiService = HttpManager.getInstance().req(ApiService.class);
        return apiService.login(model.getFinalRequestMap());
    }

    /*忘记密码
     phone 手机号码
     code 验证码
     password 密码*/

    public static Call findPwdCall(String phone, String code, String password) {
        // Like the two-argument code login, this goes out as a bare HashMap, here with three keys.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", password);

        return HttpManager.getInstance().req(ApiService.class).findPassword(map);
    }

    /*修改手机号
   phone 手机号
   code 发送的验证码*/
    public static Call modifyPhoneCall(String phone, String code) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("phone", phone);
        model.putMap("code", code);
        ApiService apiService = HttpManager.getInstance().req(ApiService.class);
        return apiService.modifyPhone(model.getFinalRequestMap());
    }

    /**
     * 微信登录
     */
    public static Call getCodeLoginCall(String openid, String avatarUrl, String nickName) {
        // Shares its name with the two-argument code login; the third argument makes overload
        // resolution pick this WeChat request, so the two must keep different arities.
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("openid", openid);
        model.putMap("avatarUrl", avatarUrl);
        model.putMap("nickName", nickName);

        ApiService apiService = HttpManager.getInstance().req(ApiService.class);
        return apiService.wxLogin(model.getFinalRequestMap());
    }

    //查询手机号是否存在
    public static Call phoneExistCall(String phone) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("phone", phone);
        ApiService apiService = HttpManager.getInstance().req(ApiService.class);
        // Only phone is sent; whether it exists comes back in the Call's response.
        return apiService.phoneExist(model.getFinalRequestMap());

    }
}
