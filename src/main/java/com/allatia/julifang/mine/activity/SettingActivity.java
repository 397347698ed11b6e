/*
 * Shows the signed-in user's settings screen: it reads the cached user info once at creation and
 * fills the nickname, phone, avatar, version and identity-check status, or closes the screen if
 * nothing is cached. Every click goes through one onClick that dispatches by view id to other
 * screens, dialogs or presenter calls. Results return either through onActivityResult, for screens
 * started for a result and for the picture picker, or through MineView callbacks from
 * MinePresenterImpl such as versionBean and resultAuthentication. userInfo is the shared state: a
 * change to the phone, avatar or identity flag is written into it and then saved through
 * UserInfoManager so the cached copy follows the screen.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.allatia.julifang.R;
import com.allatia.julifang.address.activity.AddressManagerListActivity;
import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.PictureUrlBean;
import com.allatia.julifang.bean.VersionBean;
import com.allatia.julifang.chart.YSFoCustomService;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.manager.NologHttpManager;
import com.allatia.julifang.login.activity.AgreementActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.presenter.impl.MinePresenterImpl;
import com.allatia.julifang.mine.view.MineView;
import com.allatia.julifang.util.AntiShake;
import com.allatia.julifang.util.GlideEngine;
import com.allatia.julifang.util.InstallApkUtils;
import com.allatia.julifang.widget.DialogCameraChoiceView;
import com.allatia.julifang.widget.DialogRealNameAuthenticationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.GlobalUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/******
 * 设置界面
 */
public class SettingActivity extends JuliFangActivity<MineView, MinePresenterImpl> implements MineView {

    /**
     * These views are filled in by SettingActivity_ViewBinding and are usable only after binding
     * has run.
     */
    @BindView(R.id.tv_st_nick_name)
    TextView tvStNickName;
    @BindView(R.id.tv_st_phone)
    TextView tvStPhone;
    @BindView(R.id.iv_st_head)
    ImageView ivStHead;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;

    /***修改请求昵称code**/
    private final int REQUEST_NICKNAME = 20481;
    /**
     * Request code for ReplaceBindPhoneActivity, matched in onActivityResult to read the new phone
     * number back.
     */
    private final int REQUEST_PHONE = 20482;

    /*****修改头像**/
    private DialogCameraChoiceView choiceCameraDialog;
    /**
     * Path of the last picked picture; it is written only in onActivityResult, just before the
     * upload starts.
     */
    private String imagePath;
    // 设置受否强制升级
    private boolean forceUpdate = false;


    /**
     * Loaded in loadUserInfo; the click and result handlers read it without a null check, relying
     * on loadUserInfo closing the screen when it is null.
     */
    private PerSonUserInfoRes userInfo;

    //实名认证
    private DialogRealNameAuthenticationView authenticationDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenterImpl();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        setTitle(getResources().getString(R.string.setting));
        // Runs last because it writes into the bound views and may end the screen through
        // baseFinish.
        loadUserInfo();

    }


    private void loadUserInfo() {
        userInfo = new PerSonUserInfoRes();
        tvVersion.setText("当前版本 v " + GlobalUtils.getVersionName(context));
        // Created once and reused each time the identity row is tapped.
        authenticationDialog = new DialogRealNameAuthenticationView(context);
        // Cached login info, which may be null if no user is stored.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        if (userInfo != null) {
            // The avatar is only loaded when a head image URL exists; updateHeadImg also saves
            // that same URL back to the cache.
            if (!StringUtil.isEmpty(userInfo.getHeadImg())) {
                updateHeadImg(userInfo.getHeadImg());
            }
            tvStNickName.setText(userInfo.getNickName());
            // An empty mobile shows a fixed label instead, so the phone-row handler checks
            // userInfo.getMobile() and not this text.
            tvStPhone.setText(StringUtil.isEmpty(userInfo.getMobile()) ? "未绑定" : userInfo.getMobile());
            refreshAuthenticationStatus();

        } else {
            // With no cached user the screen shows an error toast and closes.
            toast("数据异常");
            baseFinish();
        }

    }

    /**
     * Every id listed here must also be wired in SettingActivity_ViewBinding, and a new id needs
     * its own case below.
     */
    @OnClick({R.id.tv_feed_back, R.id.ll_st_pwd, R.id.tv_check_update, R.id.ll_address, R.id.tv_exist_login, R.id.ll_nick, R.id.iv_st_head, R.id.ll_phone_number, R.id.ll_authentication,R.id.tv_privacy,R.id.tv_user_need})
    public void onClick(View view) {
        // A true result means this id was clicked too recently, so the click is ignored; this runs
        // on top of the binding's own debouncing.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // Only the branches that call setClass use this shared intent; the others build their own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_nick:
                intent.setClass(context, EditResultActivity.class);
                startActivityForResult(intent, REQUEST_NICKNAME);
                break;
            case R.id.ll_st_pwd:
                startActivity(new Intent(context, SettingPassWordActivity.class));
                break;
            case R.id.ll_phone_number:
                // ReplaceBindPhoneActivity receives null when no phone is bound, otherwise the
                // number shown on screen.
                String loginPhone = StringUtil.isEmpty(userInfo.getMobile()) ? null : tvStPhone.getText().toString().trim();
                startReplacePhone(loginPhone);
                break;
            case R.id.iv_st_head:
                showPhotoChoiceDialog();
                break;
            case R.id.tv_check_update:
                // The presenter answers through versionBean, which opens the update dialog.
                presenter.updateVersionCode(GlobalUtils.getVersionName(context), true);
                break;
            case R.id.tv_feed_back://意见反馈
                intent.setClass(context, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_exist_login:
                showLogoutConfirm();
                break;
            case R.id.ll_address:
                intent.setClass(context, AddressManagerListActivity.class);
                intent.putExtra("insert_address", "SETTING_ADDRESS");
                startActivity(intent);
                break;
            case R.id.ll_authentication:
                //如果用户已认证
                if (userInfo.isIdentity()) {
                    toast("无需重复认证");
                    return;
                }
                new XPopup.Builder(context).asCustom(authenticationDialog).show();
                // The listener is set again on each tap; only input with both a name and an ID
                // number closes the dialog and reaches the presenter, whose success arrives in
                // resultAuthentication.
                authenticationDialog.setOnAuthenticationListener((dialogView, name, idNumber) -> {
                    if (StringUtil.isEmpty(name)) {
                        toast("请输入姓名");
                        return;
                    }
                    if (StringUtil.isEmpty(idNumber)) {
                        toast("请输入身份证号");
                        return;
                    }
                    authenticationDialog.dismiss();
                    presenter.authentication(name, idNumber);
                });
                break;
            case R.id.tv_privacy:
                startActivity(new Intent(context, AgreementActivity.class).putExtra("common_title",getString(R.string.privacy_policy)));
                break;
            case R.id.tv_user_need:
                startActivity(new Intent(context,AgreementActivity.class).putExtra("common_title",getString(R.string.user_agreement)));
                break;


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter work is cancelled as the screen is destroyed.
        presenter.cancelBiz();
    }


    /********
     * 开启相册
     *********/
    private void openGalleryPicker() {
        // The choice dialog is closed before the picker opens; the single picked image comes back
        // to onActivityResult under request code 188, with no camera tile offered.
        choiceCameraDialog.dismiss();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(false)
                .selectionMode(PictureConfig.SINGLE)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /********
     * 开启相机
     *********/
    private void openCameraCapture() {
        // Same flow as openGalleryPicker, but it captures a photo and returns under request code 909.
        choiceCameraDialog.dismiss();
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored for every request code, so the shown values stay
        // as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> localList = null;
        switch (requestCode) {
            case REQUEST_PHONE:
                // The extra is read under "MINE_PHONE", the same key that startReplacePhone sends
                // out.
                String mine_phone = data.getStringExtra("MINE_PHONE");
                tvStPhone.setText(mine_phone);
                userInfo.setMobile(mine_phone);
                UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfo);
                break;
            case REQUEST_NICKNAME:
                // The "NICK_NAME" extra returned from EditResultActivity goes straight into the
                // nickname label.
                String nick_name = data.getStringExtra("NICK_NAME");
                tvStNickName.setText(nick_name);
                break;

            case PictureConfig.CHOOSE_REQUEST://相册
                localList = PictureSelector.obtainMultipleResult(data);
                // Uses getRealPath and falls back to getPath when it is empty; only the first item
                // is read because selectionMode(1) allows a single pick.
                imagePath = StringUtil.isEmpty(localList.get(0).getRealPath()) ? localList.get(0).getPath() : localList.get(0).getRealPath();
                uploadHeadImg(imagePath);
                break;
            case PictureConfig.REQUEST_CAMERA://相机
                localList = PictureSelector.obtainMultipleResult(data);
                imagePath = StringUtil.isEmpty(localList.get(0).getRealPath()) ? localList.get(0).getPath() : localList.get(0).getRealPath();
                uploadHeadImg(imagePath);
                break;
        }
    }


    /***********
     * 上传头像文件
     **************/
    private void uploadHeadImg(String imagePath) {
        File file = new File(imagePath);
        // The file is sent as one multipart part named "file" that carries the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The upload runs in the background; on response the returned URL is shown and cached
        // locally first, then sent to the server through the presenter under the "headImg" key.
        NologHttpManager.getInstance().req(ApiService.class).upLoadFile(body).enqueue(new Callback<BaseResponseModel<PictureUrlBean>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PictureUrlBean>> call, Response<BaseResponseModel<PictureUrlBean>> response) {
                BaseResponseModel<PictureUrlBean> res = response.body();
                if (res == null || res.resultContent == null) {
                    toast("头像上传失败");
                    return;
                }
                //调用接口 更改用户头像
                Map<String, String> map = new HashMap<>();
                map.put("headImg", res.resultContent.getUrl());
                updateHeadImg(res.resultContent.getUrl());
                presenter.settingPwdNickNamePwd(map);
            }

            @Override
            public void onFailure(Call<BaseResponseModel<PictureUrlBean>> call, Throwable t) {
                toast("头像上传失败");
            }
        });
    }


    /**
     * 更新头像
     */

    private void    updateHeadImg(String responseHeadUrl) {
        // The cached copy is updated before the image loads, so the stored URL and the displayed
        // avatar stay matched; Glide draws the avatar with a circular crop over the default head
        // placeholder.
        userInfo.setHeadImg(responseHeadUrl);
        //更新本地数据
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfo);
        GlideApp.with(context).load(responseHeadUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_default_head).placeholder(R.mipmap.icon_default_head).into(ivStHead);
    }


    /******
     * 替换手机号
     *******/
    private void startReplacePhone(String phone) {
        Intent intent = new Intent(context, ReplaceBindPhoneActivity.class);
        intent.putExtra("MINE_PHONE", phone);
        // The new number comes back through onActivityResult under REQUEST_PHONE.
        startActivityForResult(intent, REQUEST_PHONE);
    }


    @Override
    public void commonData(PerSonUserInfoRes responseModel) {
        MineView.super.commonData(responseModel);
    }

    @Override
    public void resultCommonContent(String str) {

    }


    @Override
    public void versionBean(VersionBean versionBean) {
        // Reached when the presenter answers the check-update request started in onClick.
        showUpdateDialog(versionBean);
    }


    /********
     * 更新版本弹窗
     *********/
    private void showUpdateDialog(VersionBean updateResData) {
        // Type "0" marks an optional update and "1" a forced one; any other value leaves
        // forceUpdate as an earlier call set it.
        if (updateResData.getType().equals("0")) {
            forceUpdate = false;
            //  "1"：强制更新
        } else if (updateResData.getType().equals("1")) {
            forceUpdate = true;
        }
        // For a forced update the back key cannot close the dialog; touching outside never closes
        // it, and forceUpdate is also passed as asConfirm's last flag, which hides the cancel
        // button in XPopup.
        new XPopup.Builder(context)
                .dismissOnBackPressed(!forceUpdate)
                .dismissOnTouchOutside(false)
                .asConfirm("更新提示", updateResData.getDescribe(), getString(R.string.cancel), "立即更新",
                        () -> {
                            // The APK download starts only when a source URL is present.
                            if (!StringUtil.isEmpty(updateResData.getSrc())) {
                                new InstallApkUtils(context).downloadAPK(updateResData.getSrc());
                            } else {
                                toast("数据异常");
                            }
                        }, () -> {
                }, forceUpdate).show();
    }

    /******
     * 选择拍照弹窗
     *******/
    private void showPhotoChoiceDialog() {
        // A new dialog is made on every tap and stored in the field, so openGalleryPicker and
        // openCameraCapture dismiss the one currently shown.
        choiceCameraDialog = new DialogCameraChoiceView(context);
        new XPopup.Builder(context).asCustom(choiceCameraDialog).show();
        choiceCameraDialog.setChoiceCameraSelector((view, callPhoneNumber, addressData) -> {
            switch (view.getId()) {
                case R.id.tv_picture: //相册
                    openGalleryPicker();
                    break;
                case R.id.tv_camera: //相机
                    openCameraCapture();
                    break;
                case R.id.tv_camera_cancel://取消
                    choiceCameraDialog.dismiss();
                    break;
            }
        });
    }


    @Override
    public void tokenLogin() {
        MineView.super.tokenLogin();
    }

    /***退出登录**/
    private void showLogoutConfirm() {
        new XPopup.Builder(context).asConfirm(getString(R.string.common_prompt), "确定要退出登录吗?", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Logout runs in this order: user session, customer-service session, push alias
                // cleared with null, then the screen closes.
                UserManager.sharedInstance().logout(context);
                //退出客服登录
                YSFoCustomService.getInstance().logout();
                //清除极光推送别名
                JPushInterface.setAlias(context,null,null);
                baseFinish();
            }
        }).show();
    }


    @Override
    public void resultAuthentication() {
        //认证成功
        userInfo.setIdentity(true);
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, userInfo);
        refreshAuthenticationStatus();
    }


    /**
     * 刷新实名认证状态
     */
    private void refreshAuthenticationStatus() {
        // The label text depends only on userInfo.isIdentity().
        tvAuthentication.setText(userInfo.isIdentity() ? "已认证" : "未认证");

    }
}
