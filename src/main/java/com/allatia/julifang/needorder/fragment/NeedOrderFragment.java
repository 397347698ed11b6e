/*
 * Hosts a web order page in a WebView and bridges it to native payment, photo picking with upload,
 * link opening and WeChat sharing. When the fragment becomes visible, initData sets up payment and
 * the web clients and requests user info; commonData then loads the page with the user's token.
 * The page calls native methods through the "android" JavaScript object, and those calls store
 * uploadType and orderNo. Later native results, an upload response or a WeChat payment success,
 * read these fields and call back into the page with javascript: URLs.
 */
package com.allatia.julifang.needorder.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.PictureUrlBean;
import com.allatia.julifang.bean.VersionBean;
import com.allatia.julifang.bean.WxPayEntity;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.manager.HttpManager;
import com.allatia.julifang.common.net.manager.NologHttpManager;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.mine.presenter.impl.MinePresenterImpl;
import com.allatia.julifang.mine.view.MineView;
import com.allatia.julifang.pay.PayUtils;
import com.allatia.julifang.util.GlideEngine;
import com.allatia.julifang.util.UmShareUtils;
import com.allatia.julifang.util.WebViewUtil;
import com.allatia.julifang.widget.DialogCameraChoiceView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeedOrderFragment extends JuLiFangFragment<MineView, MinePresenterImpl> implements MineView {

    /**
     * Base address plus the page path resource. isOwnPage also uses it to decide which links stay
     * inside the WebView.
     */
    private String h5BaseUrl() {
        return HttpManager.baseUrl() + getString(R.string.need_order_page);
    }

    @BindView(R.id.ll_web_container)
    WebView mWebView;

    private PayUtils payUtils;
    /**
     * Holds the latest picker result. Only its first item is uploaded.
     */
    private List<LocalMedia> selectedMedia=new ArrayList<>();
    /**
     * Set by the page's openCameraOrPicture call and placed in front of the uploaded URL when the
     * result is returned to the page.
     */
    private String uploadType = "";
    /**
     * Set by the page's startPay call and read by wxPaySuccess after WeChat reports success.
     */
    private String orderNo;
    private DialogCameraChoiceView cameraChoiceView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_need_order;
    }

    /**
     * Nothing is set up here. All setup happens in initData once the fragment is shown.
     */
    @Override
    protected void initView() {

    }

    @Override
    public void commonData(PerSonUserInfoRes res) {
        // The page loads only once user info has arrived, with the token as a query parameter, for
        // example base+path?token=abc.
        mWebView.loadUrl(h5BaseUrl() + "?token="+res.getToken());
    }

    private void initData() {
        initPay();
        WebViewUtil.setWebView(mWebView);
        // Page JavaScript reaches MyJavascriptInterface through the global name "android".
        mWebView.addJavascriptInterface(new MyJavascriptInterface(), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link with the same scheme and host as the page base stays in this WebView. Any
                // other link goes to the system through ACTION_VIEW and is ignored when no app can
                // open it. The method returns true in both cases, so the WebView never loads a
                // foreign link itself.
                if (isOwnPage(url)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no app can handle this link
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress dialog stays up until the page reports 100 percent.
                if (newProgress==100){
                    hideProgress();
                }else {
                    showProgress();
                }
            }
        });
    }

    /**
     * Only scheme and host are compared, without regard to case; path and port are ignored.
     * String.valueOf turns a missing scheme or host in the link into "null", so the comparison
     * fails instead of throwing.
     */
    private boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(h5BaseUrl());
        Uri uri = Uri.parse(url);
        return base.getScheme().equalsIgnoreCase(String.valueOf(uri.getScheme()))
                && base.getHost().equalsIgnoreCase(String.valueOf(uri.getHost()));
    }

    /**
     * 拍照之类
     */
    private void showCameraChoice() {
        // A new dialog is built on every request. The selector is attached after show, and the
        // dialog closes before the camera or gallery opens according to the tapped view's id.
        cameraChoiceView = new DialogCameraChoiceView(activity);

        new XPopup.Builder(activity).asCustom(cameraChoiceView).show();
        cameraChoiceView.setChoiceCameraSelector((view, type, extra) -> {
            cameraChoiceView.dismiss();
            switch (view.getId()){
                case R.id.tv_camera:
                    //相机
                    openCameraCapture();
                    break;
                case R.id.tv_picture:
                    //图片
                    openGalleryPicker();
                    break;
                default:break;
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenterImpl();
    }

    private void initPay() {
        // User info is requested only when currentUser is set. Without a current user, this method
        // starts nothing that loads the page.
        if (JuLiFangUtils.currentUser != null) {
            presenter.userInformation();
        }
        // The WeChat API and PayUtils are created once and then reused each time the fragment is
        // shown again. onDestroy releases them.
        if (payUtils == null) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            // 将该app注册到微信
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            payUtils = new PayUtils(msgApi, getActivity());
        }
    }


    /**
     * These three overrides only call MineView's empty defaults, so these presenter results have
     * no effect on this screen.
     */
    @Override
    public void resultAuthentication() {
        MineView.super.resultAuthentication();
    }

    @Override
    public void resultCommonContent(String msg) {
        MineView.super.resultCommonContent(msg);
    }

    @Override
    public void versionBean(VersionBean bean) {
        MineView.super.versionBean(bean);
    }

    public class MyJavascriptInterface {

        /**
         * 开启拍照或者图库
         * @param type
         */
        @JavascriptInterface
        public void openCameraOrPicture(final String type) {
            // The type is kept for setUploadedImage, which runs after the pick-and-upload round
            // trip.
            uploadType = type;
            mWebView.post(() -> showCameraChoice());
        }

        /**
         * 充值
         * @param channel
         * @param payInfo
         */
        @JavascriptInterface
        public void startPay(String channel, String payInfo,String orderNo) {
            // The order number is stored before payment starts, because the WeChat result arrives
            // later through wxPaySuccess. A channel other than "alipay" or "wechat" starts no
            // payment.
            NeedOrderFragment.this.orderNo = orderNo;
            if(channel.equals("alipay")){
                startAliPay(payInfo);
            }else if(channel.equals("wechat")){
                startWeChatPay(payInfo);
            }
        }

        /**
         * @param link
         */
        @JavascriptInterface
        public void startPreview(String link) {
            // Opens the link in whatever external app handles it. Nothing happens when no app
            // matches.
            Uri uri = Uri.parse(link);
            Intent intent= new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app can handle this link
            }
        }

        @JavascriptInterface
        public void startShare(String title, String content, String image, String link) {
            // Shares the link to WeChat as a web card with the given title, text and image.
            new UmShareUtils(NeedOrderFragment.this.activity).shareWeb(link, SHARE_MEDIA.WEIXIN, title, content, image);
        }
    }

    private void startAliPay(String payInfo) {
        payUtils.payByAliPay(payInfo);
    }

    private void startWeChatPay(String payInfo) {
        // For WeChat, payInfo is a JSON string parsed into WxPayEntity. For Alipay, it is passed
        // on unchanged.
        WxPayEntity wxPayEntity = JSONUtil.jsonToObject(payInfo, WxPayEntity.class);
        payUtils.payByWeChat(wxPayEntity);
    }

    /**
     * Reports success to the page using the order number stored by startPay. The payment response
     * itself is not read.
     */
    public void wxPaySuccess(PayResp payResp) {
        notifyPaySuccess(orderNo);
    }

    public void wxPayCancel() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void notifyPaySuccess(String res)  {
        // Only "order" and "confirm" call page functions, paySuccessA and paySuccessB
        // respectively. Any other value, or an empty one, does nothing. The quoted argument keeps
        // a leading space, so "order" produces paySuccessA(' order').
        if (StringUtil.isEmpty(res)) {
            return;
        }
        if (res.equals("order")) {
            mWebView.loadUrl("javascript:paySuccessA(' " + res  + "')");

        } else if (res.equals("confirm")) {
            mWebView.loadUrl("javascript:paySuccessB(' " + res  + "')");

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are handled the same way. Cancelled results, or results
        // without data, are skipped.
        if (resultCode==Activity.RESULT_OK&&data!=null){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // 图片选择结果回调
                    selectedMedia=PictureSelector.obtainMultipleResult(data);
                    uploadSelectedMedia();
                    break;
                default:break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (payUtils != null){
            payUtils.release();
        }

    }

    /**
     * Uses the first item's real path when it is not empty, and its path otherwise.
     */
    private void uploadSelectedMedia() {
        //加载图片
        String selectMediaPath=StringUtil.isEmpty(selectedMedia.get(0).getRealPath())?selectedMedia.get(0).getPath():selectedMedia.get(0).getRealPath();
        uploadFile(selectMediaPath);
    }

    /**
     * Sends the file as a multipart part named "file" with the file's own name. Success passes the
     * returned URL to the page. A failure or an empty body only hides the progress dialog.
     */
    private void uploadFile(String imagePath) {
        //显示进度框
        showProgress();

        //把文件转换成RequestBody对象
        File file = new File(imagePath);
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file);
        //用MultipartBody.Part封装一下
        //第一个参数为服务器返回Key
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(),requestFile);
        //上传文件
        NologHttpManager.getInstance().req(ApiService.class).upLoadFile(body).enqueue(new Callback<BaseResponseModel<PictureUrlBean>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PictureUrlBean>> call, Response<BaseResponseModel<PictureUrlBean>> response) {
                // Progress is hidden before the body is checked, so it closes on every response.
                hideProgress();
                BaseResponseModel<PictureUrlBean> result = response.body();
                // 出错的响应没有内容
                if (result == null || result.resultContent == null) {
                    return;
                }
                setUploadedImage(result.resultContent.getUrl());
            }

            @Override
            public void onFailure(Call<BaseResponseModel<PictureUrlBean>> call, Throwable t) {
                hideProgress();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUploadedImage(String url) {
        // Type "3" is cleared to null, so the URL goes to the page without a prefix and uploadType
        // stays null until the page sets it again. Any other type is prefixed: type "1" with URL u
        // gives setImageStringJs(' 1u').
        if (uploadType.equals("3")){
            uploadType=null;
        }
        mWebView.loadUrl("javascript:setImageStringJs(' " + StringUtil.getNotNullStr(uploadType) + url + "')");
    }

    /**
     * Camera capture takes images only. The result comes back to onActivityResult under
     * REQUEST_CAMERA.
     */
    private void openCameraCapture() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    /**
     * Single pick from all media types without a camera tile. The result comes back under
     * CHOOSE_REQUEST.
     */
    private void openGalleryPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            initData();
    }

}
