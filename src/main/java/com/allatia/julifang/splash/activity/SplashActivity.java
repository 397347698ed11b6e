/*
 * Shows the splash image and asks for phone-state and storage permissions. Once all of them are
 * granted, it waits briefly and then opens either the guide or the home screen. If a user is
 * logged in, onCreate also starts the MinePresenterImpl user-information request, with this
 * activity as its MineView. A denial opens a dialog that either sends the user to the app
 * settings, whose return asks again, or finishes the activity. goNext picks the destination by
 * comparing the installed version name with the one stored in ACache.
 */
package com.allatia.julifang.splash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.allatia.julifang.R;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.presenter.impl.MinePresenterImpl;
import com.allatia.julifang.mine.view.MineView;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.ACache;
import com.eldanix.rootlibrary.utils.GlobalUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.List;

public class SplashActivity  extends JuliFangActivity<MineView, MinePresenterImpl> implements MineView {

    /**
     * When true, the wait before goNext drops from 2000 to 100 milliseconds.
     */
    private boolean shortDelay = false;//缩短等待时间
    /**
     * Set by goNext; true means the guide page is opened.
     */
    private boolean versionChanged;
    /**
     * Created in onCreate and read and written under the version_cache key by goNext.
     */
    private ACache cache;

    @BindView(R.id.bg_splash)
    ImageView imageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        super.onCreate(savedInstanceState);
        // Must be set before requestPermissions, because a grant leads to goNext, which uses it.
        cache = ACache.get(this);


        GlideApp.with(this)
                .asBitmap()
                .load(R.mipmap.splash)
                .into(imageView);
        // User information is fetched only for a logged-in user, and goNext does not wait for it.
        if (UserManager.sharedInstance().isUserLogin(context)) {
            presenter.userInformation();
        }

        requestPermissions();
    }

    @Override
    protected void initPresenter() {
        presenter = new MinePresenterImpl();
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        XXPermissions.with(this)
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant does not start navigation here.
                        if (all) {
                            JuLiFangUtils.init(context);
                            // 2000 ms keeps the splash visible for two seconds; shortDelay lowers
                            // this to 100 ms.
                            int delay = 2000;
                            if (shortDelay) {
                                delay = 100;
                            }
                            // The Handler uses the calling thread's looper. The empty message only
                            // triggers goNext after the delay, and returning true marks it as
                            // handled.
                            new Handler(msg -> {
                                goNext();
                                return true;
                            }).sendEmptyMessageDelayed(0, delay);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        dialogShowRemind(0, getString(R.string.common_prompt),
                                getString(R.string.common_authority_warn),
                                getString(R.string.common_open),
                                getString(R.string.common_cancel),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    // 4625 is matched in onActivityResult, so coming back from the
                                    // settings screen asks for the permissions again.
                                    startActivityForResult(getAppDetailSettingIntent(), 4625);
                                }, (dialog, which) -> {
                                    dialog.dismiss();
                                    // Cancel ends the splash without opening any other screen.
                                    finish();
                                });
                    }
                });

    }

    /**
     * 跳转
     */
    private void goNext() {
        // 判断是否第一次运行(每一次新版本都要进引导页)
        String versionTemp = cache.get("version_cache");
        // No cached version, or a version name that is higher than the cached one when compared
        // part by part, opens the guide. An equal or lower name goes straight home.
        versionChanged = StringUtil.isEmpty(versionTemp) || compareVersion(GlobalUtils.getVersionName(this), versionTemp) > 0;
        if (versionChanged) {
            cache.put("version_cache", GlobalUtils.getVersionName(this));
        }
        // Example: with 1.9 stored and 1.10 installed, versionChanged is true, so the guide opens
        // and 1.10 is cached. On the next launch, 1.10 against 1.10 gives 0 and the app goes home.
        startActivity(versionChanged ? new Intent(context, BootPageActivity.class) : createHomeIntent());
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }


    /**
     * Compares dot-separated parts from left to right and pads the shorter name with "0" parts.
     * Parts are compared as integers when both parse, and as strings otherwise. The first non-zero
     * result is returned, so only its sign matters. Example: "2.0.1" against "2.0" compares 1 with
     * the padded 0 and returns a positive value; "1.2" against "1.2.0" returns 0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            try {
                c = Integer.compare(Integer.parseInt(p), Integer.parseInt(q));
            } catch (NumberFormatException e) {
                // String fallback: "2a" against "2" is positive, because with an equal prefix the
                // longer string sorts after.
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return with this request code asks again, whatever the resultCode.
        if (requestCode == 4625) {
            requestPermissions();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
