/*
 * Starts Alipay payment and authorization and WeChat payment for one Activity, and turns Alipay
 * results into EventBus notices. Each Alipay call runs the blocking SDK task on a new thread and
 * posts the result map to messageHandler, tagged 1 for payment or 2 for authorization. The
 * handler, bound to the thread that built this object, maps status codes to a notice or a failure
 * toast. WeChat payment only sends a request; its outcome is not handled here.
 */
package com.allatia.julifang.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.allatia.julifang.bean.AuthResult;
import com.allatia.julifang.bean.PayResult;
import com.allatia.julifang.bean.WxPayEntity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.eldanix.rootlibrary.utils.CToast;

import java.util.Map;

public class PayUtils {

    /**
     * Used as the context for the Alipay tasks and for failure toasts.
     */
    private Activity activity;
    private IWXAPI wxApi;

    public PayUtils(IWXAPI wxApi, Activity activity){
        this.activity = activity;
        this.wxApi = wxApi;
    }

    /**
     * 支付宝支付及授权结果回调
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Success and cancel outcomes post a notice and return; any other status breaks out
            // and reaches the failure toast below, while an unknown what value returns without a
            // toast.
            switch (msg.what) {
                case 1:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        EventBusUtil.post(new EventNoticeBean(39321, null));
                        return;
                    } else if (resultStatus.equals("6001")){
                        // 取消支付
                        EventBusUtil.post(new EventNoticeBean(39320, null));
                        return;
                    }
                }
                break;

                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Sends the Alipay open id and auth code along with the notice so
                        // subscribers receive them.
                        EventBusUtil.post(new EventNoticeBean(39319,authResult.getAlipayOpenId(),authResult.getAuthCode()));
                        return;
                    } else {
                        // A cancelled authorization posts its own notice, with both payloads null,
                        // instead of the failure toast.
                        if (resultStatus.equals("6001")){
                            EventBusUtil.post(new EventNoticeBean(39318, null, null));
                            return;
                        }
                        // 其他状态值则为授权失败
                    }
                }
                break;

                default:
                    return;
            }

            // Reached only through a break, that is for a what of 1 or 2 whose status matched
            // neither success nor cancel.
            CToast.showShort(activity,"支付失败或未安装支付宝");
        }
    };

    /**
     * 支付宝授权
     * @param url
     */
    public void aliPayAuthor(String url){
        // authV2 blocks until the user finishes in Alipay, so it runs off the calling thread; the
        // raw result map goes to the handler for parsing.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(activity);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(url, true);

            Message msg = new Message();
            msg.what = 2;
            msg.obj = result;
            messageHandler.sendMessage(msg);
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 支付宝支付
     * @param url
     */
    public void payByAliPay(String url){
        // Same pattern as authorization, but tagged 1 so the handler parses the map as a
        // PayResult.
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(url, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            messageHandler.sendMessage(msg);
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     * @param wxPayEntity
     */
    @SuppressLint("StaticFieldLeak")
    public void payByWeChat(WxPayEntity wxPayEntity){
        // 要求已安装微信且其支持的 API 版本足够高
        if (wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI()>= 570425345){
            // A null entity returns silently, without the toast shown when WeChat is missing or
            // too old.
            if(wxPayEntity == null){
                return;
            }

            // The request is built and sent on a background thread; this method neither waits for
            // nor receives the payment result.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = wxPayEntity.getPartnerid();
                    req.prepayId = wxPayEntity.getPrepayid();
                    req.packageValue = wxPayEntity.getPackageName();
                    req.nonceStr = wxPayEntity.getNoncestr();
                    req.timeStamp = wxPayEntity.getTimestamp();
                    req.sign = wxPayEntity.getSign();
                    wxApi.sendReq(req);
                    return null;
                }
            }.execute();
        }else{
            CToast.showShort(activity,"未安装微信或微信版本过低！");
        }
    }

    /**
     * The null token matches every pending message, so results already queued are discarded; a
     * task still running can post its result afterwards.
     */
    public void release(){
        messageHandler.removeCallbacksAndMessages(null);
    }
}
