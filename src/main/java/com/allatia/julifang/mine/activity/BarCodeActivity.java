/*
 * Shows a sharing card: a QR code built from the "common_url" extra, plus the logged-in user's
 * nickname and round avatar. The save button asks for storage permission and, only when every
 * requested permission is granted, snapshots the card layout into the system gallery.
 */
package com.allatia.julifang.mine.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.util.BarCodeUtil;
import com.allatia.julifang.util.FileSaveUtils;
import com.eldanix.rootlibrary.image.GlideApp;

import java.util.List;

public class BarCodeActivity extends JuliFangActivity {

    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.iv_share_head)
    ImageView ivShareHead;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.fl_view)
    RelativeLayout relativeLayout;
    @BindView(R.id.ll_container_view)
    LinearLayout llContainerView;

    private String commonUrl;


    /**
     * The container is captured to a bitmap first, then written out, so the saved image matches
     * what is on screen.
     */
    private void saveLayoutToGallery(LinearLayout llContainerView) {
        Bitmap bitmap = FileSaveUtils.shotLineView(llContainerView);
        FileSaveUtils.saveToSystemGallery(bitmap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qr_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // Swaps in the white back icon for this screen's header.
        ivCommonBack.setImageResource(R.mipmap.icon_common_back_white);
        commonUrl = getIntent().getStringExtra("common_url");
        // QR settings: 160 by 160 pixels, UTF-8 text, error level "H", margin "1", black modules
        // on white.
        int barCodeWidth = 160;
        int barCodeHeiht = 160;
        String encoding = "UTF-8";
        String errorLevel = "H";
        String margin = "1";
        int foregroundColor = Color.BLACK;
        int backgroundColor = Color.WHITE;
        Bitmap bitmap = BarCodeUtil.createQRCodeBitmap(commonUrl, barCodeWidth, barCodeHeiht, encoding, errorLevel, margin, foregroundColor, backgroundColor);
        // The avatar shows the default head while loading and when loading fails, and is cropped
        // to a circle.
        PerSonUserInfoRes user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        tvShareName.setText(user.getNickName());
        GlideApp.with(context).load(user.getHeadImg()).placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head).transform(new CircleCrop()).into(ivShareHead);
        ivBarCode.setImageBitmap(bitmap);
    }


    /**
     * Bound through Butter Knife to the save text view; saving waits on the storage permission
     * result.
     */
    @OnClick(R.id.tv_save_image)
    public void onClick() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant (all false) saves nothing and shows no message.
                        if (all) {
                            saveLayoutToGallery(llContainerView);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the denial is permanent, the user is sent to the app's permission
                        // settings; otherwise only a failure toast appears.
                        if (never) {
                            toast("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被拒绝的，那么就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(context, permissions);
                        } else {
                            toast("获取存储权限失败");
                        }
                    }
                });
    }
}
