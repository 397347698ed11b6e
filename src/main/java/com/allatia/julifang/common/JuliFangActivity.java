/*
 * A base activity that sets a transparent status bar, checks connectivity on creation and installs
 * the no-op presenter. It also handles app-wide events and two-press back on the home screen.
 * Navigation to HomeActivity carries a "task" extra that the home instance reads in onNewIntent.
 * isResumed limits event handling to the activity in the foreground, and isHome, set by setHome,
 * turns on the back-press and task handling.
 */
package com.allatia.julifang.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.allatia.julifang.R;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.AppManager;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.manager.UserManager;
import com.eldanix.rootlibrary.mvp.activity.BaseActivity;
import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.utils.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class JuliFangActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseActivity<V, P> {
    private long lastBackPressTime = 0;
    private boolean isHome = false;
    /**
     * Kept in step with onResume and onPause, so among all open activities only the foreground one
     * acts on a broadcast event.
     */
    private boolean isResumed = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JuLiFangUtils.loadEnvironment(activity);
        checkNetWork();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the screen's own onCreate, so a sticky event (OrderHomeActivity's tab) finds its views ready.
        EventBusUtil.register(this);
    }

    @SuppressLint("MissingPermission")
    public void checkNetWork() {
        NetworkInfo info = null;
        try {
            ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = manager.getActiveNetworkInfo();
        } catch (Exception e) {
            toast("没有网络权限，请给予相关权限");
        }
        //检查网络状态
        if (null == info) {
            toast("暂时没有网络，请是否连接检查网络");
        }
    }


    @Override
    protected void setStatusBar() {
        int version = Build.VERSION.SDK_INT;
        // On Lollipop and later the content is laid out under a transparent status bar with
        // light-status-bar icons; on KitKat the translucent flag is set on the window attributes.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (version >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    protected void initPresenter() {
        presenter = (P) new DefaultPresenterImpl();
    }

    protected void startHomeWithTask(String task) {
        Intent intent = createHomeIntent();
        intent.putExtra("task", task);
        startActivity(intent);
    }

    protected void exitApp() {
        startHomeWithTask("exit");
    }

    protected void logout() {
        UserManager.sharedInstance().logout(activity);
    }

    protected Intent createHomeIntent() {
        Intent intent = new Intent();
        intent.setClass(activity, HomeActivity.class);
        // CLEAR_TOP finishes every activity above an existing HomeActivity in the task, so the
        // home screen comes back to the front.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from AppManager's registry when it is destroyed.
        AppManager.getAppManager().removeActivity(activity);
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNotify(EventNoticeBean event) {
        if (event == null) {
            return;
        }
        switch (event.getTypeId()) {
            case 12289:
                // Only the resumed activity shows the message, falling back to
                // common_token_invalidate when the text is empty. It then logs out 400 ms later
                // through a Handler on the main thread; the message id only triggers the callback.
                if (isResumed) {
                    toastLong(StringUtil.isEmpty(event.getMsg()) ? getString(R.string.common_token_invalidate) : event.getMsg()
                    );
                    new Handler(msg -> {
                        logout();
                        return true;
                    }).sendEmptyMessageDelayed(4097, 400);
                }
                break;
            case 12290:
                // Leaves the app through the home activity's "exit" task, but only from the
                // foreground activity.
                if (isResumed) {
                    exitApp();
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isHome) {
            // This is a double press: with the last press at 0, a press at 10000 ms is more than
            // 2000 ms later, so it is recorded, a warning toast shows and the key is consumed. A
            // second press at 11500 is only 1500 ms later and falls through to the default back
            // handling.
            if ((System.currentTimeMillis() - lastBackPressTime > 2000)) {
                lastBackPressTime = System.currentTimeMillis();
                toast(R.string.common_exit_warn
                );
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Tasks are acted on only by the home activity, and only when the extra is non-empty.
        if (isHome && !StringUtil.isEmpty(intent.getStringExtra("task"))) {
            switch (intent.getStringExtra("task")) {
                case "selectTab":
                    // Forwards the tab index to listeners as text, using "0" when no index extra
                    // is present.
                    EventBusUtil.post(
                            new EventNoticeBean(16391,
                                    String.valueOf(intent.getIntExtra("index", 0))));
                    break;
                case "restart":
                    finish();
                    // The task extra is removed so the same intent is not treated as a task again.
                    intent.removeExtra("task");
                    break;
                case "exit":
                    finish();
                    intent.removeExtra("task");
                    // Intents built by startHomeWithTask carry no index, so this posts "0".
                    EventBusUtil.post(
                            new EventNoticeBean(16391,
                                    String.valueOf(intent.getIntExtra("index", 0))));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    public void setHome(boolean home) {
        // Marks this activity as the home screen, which enables two-press back and the task
        // handling in onNewIntent.
        this.isHome = home;
    }
}
