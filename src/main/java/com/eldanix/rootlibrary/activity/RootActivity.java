/*
 * Gives every screen a shared base activity: onCreate sets screen density, calls preInit, inflates
 * the subclass layout from getLayoutId, binds views with ButterKnife and finds an optional
 * ThrowLayout for loading, empty and error pages. The rest are helpers that subclasses call at
 * runtime: notice dialogs, list popups, title-bar buttons, toasts, keyboard control and permission
 * results. One CommonNoticeDialog and one CommListPopupWindow are held at a time, and each new one
 * dismisses the one still showing. Most helpers read the activity field, so they only work after
 * onCreate has run.
 */
package com.eldanix.rootlibrary.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldanix.rootlibrary.R;
import com.eldanix.rootlibrary.bean.BaseSiftTxt;
import com.eldanix.rootlibrary.bean.CommListPopBean;
import com.eldanix.rootlibrary.config.ApplicationConfig;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.eldanix.rootlibrary.permission.RequestPermissionListener;
import com.eldanix.rootlibrary.utils.CToast;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DensityUtil;
import com.eldanix.rootlibrary.utils.RoolibUtils;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.CommListPopupWindow;
import com.eldanix.rootlibrary.widget.common.CommonNoticeDialog;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;
import com.eldanix.rootlibrary.widget.immersion.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class RootActivity extends AppCompatActivity implements IBaseView {

    /**
     * Set to this in onCreate and null before it, so dialogs, toasts and popups built from it must
     * not be created earlier.
     */
    protected AppCompatActivity activity;

    /**
     * Filled in onCreate and again by each hideSoftKeyboard call; toggleSoftInput reads it without
     * a null check.
     */
    protected InputMethodManager inputMethodManager;

    protected View backView;

    /**
     * Holds the last notice dialog built, so the next dialogShowMessage or dialogShowRemind can
     * dismiss it first and only one shows at a time.
     */
    CommonNoticeDialog noticeDialog;

    /**
     * Stays null when the layout has no view with id throw_layout; setThrowStatus and
     * hideExpectionPages rely on that.
     */
    @Nullable
    protected ThrowLayout throwLayout;

    private Unbinder unbinder;

    private CommListPopupWindow listPopupWindow;

    /**
     * Rebuilt by each onRequestPermissionsResult call, so it only ever holds the outcome of the
     * latest request.
     */
    List<String> grantedPermissions = new ArrayList<>();
    List<String> deniedPermissions = new ArrayList<>();

    /**
     * Keyed by request code; onRequestPermissionsResult only notifies a listener whose code
     * matches the finished request.
     */
    private Map<Integer, RequestPermissionListener> permissionListeners = new HashMap<>();

    /**
     * Runs after setContentView, so findViewById can see the inflated layout; a layout without
     * throw_layout leaves the field null.
     */
    private void initThrowLayout() {
        if (throwLayout == null) {
            throwLayout = findViewById(R.id.throw_layout);
        }
    }

    /**
     * Any exception, including the one thrown when throwLayout is null, is caught here, so callers
     * never fail; a short toast appears only when ApplicationConfig.enableExceptionToast is set.
     */
    private void setThrowStatus(int status, ThrowLayout.OnRetryListener listener) {
        try {
            throwLayout.setEmptyStatus(status);
            throwLayout.setRetryListener(listener);
        } catch (Exception e) {
            if (ApplicationConfig.enableExceptionToast) {
                CToast.showShort(activity, "未引入相关异常和loading布局");
            }
        }
    }

    protected abstract
    @LayoutRes
    int getLayoutId();

    /**
     * Runs after super.onCreate but before setContentView, so overrides can prepare state the
     * layout or the binding depends on.
     */
    protected void preInit() {

    }

    protected void initData() {
    }

    public boolean checkLogin(int code) {
        return false;
    }

    public boolean checkLogin() {
        return false;
    }

    /**
     * The button is only set up when the name is non-empty, the view exists and a listener is
     * given; otherwise it is returned unchanged, or null when the layout has no tv_common_btn.
     */
    protected TextView initCommonButton(String buttonName, View.OnClickListener listener,
                                        boolean showRight) {
        TextView btn_right = findViewById(R.id.tv_common_btn);
        if (!TextUtils.isEmpty(buttonName) && btn_right != null && listener != null) {
            btn_right.setText(buttonName);
            btn_right.setOnClickListener(listener);
            btn_right.setVisibility(showRight ? View.VISIBLE : View.GONE);
        }
        return btn_right;
    }

    public void dialogShowMessage(int icon, String title, String msg, String lb) {
        dialogShowMessage(icon, title, msg, lb, Gravity.CENTER);
    }

    public void dialogShowMessage(int icon, String title, String msg, String lb, int gravity) {
        dialogShowMessage(icon, title, msg, lb, gravity, null, true, false);
    }

    /**
     * With no listener given, the positive button just dismisses the dialog.
     */
    public void dialogShowMessage(int icon, String title, String msg, String lb, int gravity,
                                  final DialogInterface.OnClickListener onClickListener, boolean cancelable, boolean cancelableOutSize) {
        final DialogInterface.OnClickListener _onclick = onClickListener != null ?
                onClickListener : new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        // Closes a dialog still on screen before a new one replaces the field, so two notices
        // never stack.
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        noticeDialog = new CommonNoticeDialog(activity);
        noticeDialog.setIcon(icon);

        noticeDialog.setTitle(title);
        noticeDialog.setMessage(msg);
        noticeDialog.setPosiText(lb);
        noticeDialog.setContentPosi(gravity);
        noticeDialog.setPositiveBtnListener(_onclick);
        noticeDialog.setCancelable(cancelable);
        noticeDialog.setCanceledOnTouchOutside(cancelableOutSize);
        noticeDialog.show();
    }

    /**
     * Title is empty; the retry and back labels come from string resources, and each null listener
     * falls back to dismissing the dialog.
     */
    public void dialogShowNetError(DialogInterface.OnClickListener clickRetry,
                                   DialogInterface.OnClickListener clickBack) {
        String msg = getString(R.string.common_neterror_exc);
        String lb_posi = getString(R.string.common_dialog_error_retry);
        String lb_neg = getString(R.string.common_back);
        dialogShowRemind(R.mipmap.icon_common_wifi_dialog, "", msg, lb_posi, lb_neg, clickRetry, clickBack);
    }

    public CommonNoticeDialog dialogShowRemind(int icon, String title, String msg, String lb_posi,
                                               String lb_neg, DialogInterface.OnClickListener clickListener_posi,
                                               DialogInterface.OnClickListener clickListener_neg) {
        return dialogShowRemind(icon, title, msg, lb_posi, lb_neg,
                clickListener_posi, clickListener_neg, Gravity.CENTER, true, false);
    }

    /**
     * Each null button listener is swapped for one that only dismisses, so both buttons always
     * close the dialog at least. Returns the new dialog so callers can keep a handle on it.
     */
    public CommonNoticeDialog dialogShowRemind(int icon, String title, String msg, String lb_posi,
                                               String lb_neg, final DialogInterface.OnClickListener clickListener_posi,
                                               final DialogInterface.OnClickListener clickListener_neg, int gravity, boolean cancelable, boolean cancelableOutSize) {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        noticeDialog = new CommonNoticeDialog(activity);
        noticeDialog.setIcon(icon);
        noticeDialog.setTitle(title);
        noticeDialog.setMessage(msg);
        noticeDialog.setPosiText(lb_posi);
        noticeDialog.setNegText(lb_neg);
        noticeDialog.setContentPosi(gravity);

        if (clickListener_posi != null) {
            noticeDialog.setPositiveBtnListener(clickListener_posi);
        } else {
            noticeDialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        if (clickListener_neg != null) {
            noticeDialog.setCancelBtnListener(clickListener_neg);
        } else {
            noticeDialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        noticeDialog.setCancelable(cancelable);
        noticeDialog.setCanceledOnTouchOutside(cancelableOutSize);
        noticeDialog.show();
        return noticeDialog;
    }


    /**
     * When ApplicationConfig.enableSysErrorToast is on and msgErr is non-empty, the message
     * appears twice: once as a toast and once as the dialog body.
     */
    public void dialogShowSystemError(String msgErr, DialogInterface.OnClickListener clickRetry,
                                      DialogInterface.OnClickListener clickBack) {
        if (ApplicationConfig.enableSysErrorToast && !StringUtil.isEmpty(msgErr)) {
            toast(msgErr);
        }
        String lb_posi = getString(R.string.common_dialog_error_retry);
        String lb_neg = getString(R.string.common_back);
        dialogShowRemind(R.mipmap.icon_common_system_dialog, "", msgErr,
                lb_posi, lb_neg, clickRetry, clickBack);
    }

    /**
     * An imgId of 0 or below keeps the image already set in the layout and only attaches the
     * listener and shows the view.
     */
    protected ImageView setRightImage(int imgId, View.OnClickListener clickListener) {
        ImageView iv_right = findViewById(R.id.iv_common_image_right);
        if (iv_right != null) {
            if (imgId > 0) {
                iv_right.setImageResource(imgId);
            }
            iv_right.setOnClickListener(clickListener);
            iv_right.setVisibility(View.VISIBLE);
        }
        return iv_right;
    }

    protected void initDefaultBack() {
        initBackButton(null);
    }

    /**
     * The listener goes on rl_left when the layout has it, so the whole left area is tappable,
     * else on the back icon; nothing is set up if iv_common_back is missing. The default listener
     * hides the keyboard before finishing so it doesn't stay open over the previous screen.
     */
    protected void initBackButton(View.OnClickListener clickListener) {
        backView = findViewById(R.id.iv_common_back);
        View rl_left = findViewById(R.id.rl_left);
        View view = rl_left == null ? backView : rl_left;

        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
            if (clickListener == null) {
                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSoftKeyboard();
                        baseFinish();
                    }
                };
            }
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Dims the whole window; the popups pass 0.7 while they show and 1 on dismiss to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public void baseFinish() {
        finish();
    }

    public void baseFinish(int resultCode) {
        baseFinish(resultCode, null);
    }

    /**
     * A null intent picks the setResult overload without data, so the caller still gets
     * resultCode.
     */
    public void baseFinish(int resultCode, Intent intent) {
        if (intent != null) {
            setResult(resultCode, intent);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    /**
     * The URI becomes "package:" plus this app's package name, so the settings screen opens on
     * this app's own details page.
     */
    public Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + getPackageName()));
        return localIntent;
    }

    /**
     * 每次获取资源时将配置重置为默认值
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration, so values such as the
        // user's font scale are dropped each time resources are read.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 隐藏ThrowLayout的异常显示
     */
    @Override
    public void hideExpectionPages() {
        if (throwLayout != null) {
            throwLayout.hide();
        }
    }

    /**
     * 隐藏列表popup
     */
    public void hidePopListView() {
        // Clears the field after dismissing so the next show call builds a fresh popup.
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
            listPopupWindow = null;
        }
    }

    /**
     * 隐藏ThrowLayout加载框
     */
    @Override
    public void hideProgress() {
        setThrowStatus(1001, null);
    }

    public void hideSoftKeyboard() {
        // Gets the service again each time, then only hides the keyboard when the window isn't
        // already in SOFT_INPUT_STATE_HIDDEN mode and some view holds focus, since the focused
        // view supplies the window token.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void setStatusBarWhite() {
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the custom density is in place before any view is
        // inflated.
        DensityUtil.getInstance().setCustomDensity(this, getApplication());

        super.onCreate(savedInstanceState);

        activity = this;
        preInit();
        // The overridden setContentView skips a layout id of 0, so a subclass can return 0 and
        // build its views another way.
        setContentView(getLayoutId());

        // Binding needs the inflated views, so it must follow setContentView; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        LayoutInflater.from(activity);

        initThrowLayout();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            baseFinish();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        grantedPermissions.clear();
        deniedPermissions.clear();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            } else {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (permissionListeners.get(requestCode) != null) {
            permissionListeners.get(requestCode).onPass(grantedPermissions
                    .toArray(new String[grantedPermissions.size()]));
            permissionListeners.get(requestCode).onUnPass(deniedPermissions
                    .toArray(new String[deniedPermissions.size()]));
        }
    }

    /**
     * Focus is taken first, then after a 200 ms Timer delay the keyboard is shown on the UI
     * thread, because showSoftInput can be ignored if called before the view is ready. The cursor
     * then moves to the end of the existing text.
     */
    public void openKeyBoard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager =
                                (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        editText.setSelection(editText.getText().length());
                    }
                });
            }
        }, 200);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (layoutResID == 0) {
            return;
        }
        super.setContentView(layoutResID);
        setStatusBarWhite();
    }

    /**
     * Only acts when the layout has tv_common_title; this overload takes a String.
     */
    public void setTitle(String title) {
        TextView textTitle = findViewById(R.id.tv_common_title);
        if (textTitle != null) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(title);
        }
    }

    /**
     * Returns early on an empty list, leaving any current popup open. Each item is turned into its
     * getSift text before conversion, so the popup shows those strings in list order. The window
     * dims to 0.7 while the popup is open, and the dismiss listener sets it back to 1 before
     * calling popListener. popDown true drops the popup under the anchor; false pins it
     * bottom-centre.
     */
    public void showMultipleListPopupWindow(View anchor, List<? extends BaseSiftTxt> datas,
                                            CommListPopupWindow.CommListPopMultipleSelectListener listener,
                                            final ListPopDismissListener popListener,
                                            List<BaseSiftTxt> selectedList, boolean popDown, int popupType) {
        if (CollectionUtil.isEmpty(datas)) {
            return;
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
            listPopupWindow = null;
        }

        List<String> tmpDatas = new ArrayList<>();
        for (BaseSiftTxt entity : datas) {
            tmpDatas.add(entity.getSift());
        }
        List<CommListPopBean> popBeans = RoolibUtils.convert2PopBeans(tmpDatas);

        listPopupWindow = new CommListPopupWindow(activity, popBeans, popupType);
        listPopupWindow.setOnMutipleSelectedListener(listener);
        listPopupWindow.setMutiSelected(selectedList);
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (popListener != null) {
                    popListener.onDismiss();
                }
            }
        });
        backgroundAlpha(0.7f);
        if (popDown) {
            listPopupWindow.showAsDropDown(anchor);
        } else {
            listPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Anchors on the content root with no dismiss callback, no preselection and popup type 0, so
     * the popup opens at the bottom centre.
     */
    public void showMultipleListPopupWindow(List<? extends BaseSiftTxt> datas,
                                            CommListPopupWindow.CommListPopMultipleSelectListener listener) {
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content), datas,
                listener, null, null, false, 0);
    }

    public void showMultipleListPopupWindow(List<? extends BaseSiftTxt> datas,
                                            List<BaseSiftTxt> selectedList,
                                            CommListPopupWindow.CommListPopMultipleSelectListener listener,
                                            ListPopDismissListener popListener) {
        showMultipleListPopupWindow(activity.findViewById(android.R.id.content), datas,
                listener, popListener, selectedList, false, 0);
    }

    /**
     * 显示网络断开连接
     */
    public void showNetErrorLayout(ThrowLayout.OnRetryListener clickRetry) {
        // Passes status 1003 and the retry listener to the throw layout.
        setThrowStatus(1003, clickRetry);
    }

    /**
     * 显示数据为空
     */
    public void showNullMessageLayout(ThrowLayout.OnRetryListener clickListener) {
        // Passes status 1004 and the listener to the throw layout.
        setThrowStatus(1004, clickListener);
    }

    /**
     * 显示ThrowLayout的加载框
     */
    public void showProgress() {
        setThrowStatus(1002, null);
    }

    /**
     * Same flow as showMultipleListPopupWindow, but with one click listener and one preselected
     * item.
     */
    public void showSingleListPopupWindow(View anchor, List<? extends BaseSiftTxt> datas,
                                          AdapterView.OnItemClickListener listener,
                                          final ListPopDismissListener popListener,
                                          BaseSiftTxt selected, boolean popDown, int popupType) {
        if (CollectionUtil.isEmpty(datas)) {
            return;
        }
        if (listPopupWindow != null && listPopupWindow.isShowing()) {
            listPopupWindow.dismiss();
            listPopupWindow = null;
        }

        if (CollectionUtil.isEmpty(datas)) {
            return;
        }

        List<String> tmpDatas = new ArrayList<>();
        for (BaseSiftTxt entity : datas) {
            tmpDatas.add(entity.getSift());
        }
        List<CommListPopBean> popBeans = RoolibUtils.convert2PopBeans(tmpDatas);

        listPopupWindow = new CommListPopupWindow(activity, popBeans, popupType);
        listPopupWindow.setOnItemSelectedListener(listener);
        listPopupWindow.setSelected(selected);
        listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (popListener != null) {
                    popListener.onDismiss();
                }
            }
        });
        backgroundAlpha(0.7f);
        if (popDown) {
            listPopupWindow.showAsDropDown(anchor);
        } else {
            listPopupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Anchors on the content root, with no preselection, no dismiss callback and popup type 0.
     */
    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> datas,
                                          AdapterView.OnItemClickListener listener) {
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), datas,
                listener, null, null, false, 0);
    }

    public void showSingleListPopupWindow(List<? extends BaseSiftTxt> datas, BaseSiftTxt selected,
                                          AdapterView.OnItemClickListener listener,
                                          ListPopDismissListener popListener) {
        showSingleListPopupWindow(activity.findViewById(android.R.id.content), datas,
                listener, popListener, selected, false, 0);
    }

    /**
     * 显示系统错误
     */
    public void showSysErrLayout(String msgErr, ThrowLayout.OnRetryListener clickRetry) {
        if (ApplicationConfig.enableSysErrorToast && !StringUtil.isEmpty(msgErr)) {
            toast(msgErr);
        }
        setThrowStatus(1005, clickRetry);
    }

    /**
     * Resolves the resource id to text and shows it through CToast with the short duration.
     */
    public void toast(@StringRes int stringId) {
        toast(getString(stringId));
    }

    public void toast(CharSequence message) {
        CToast.showShort(activity, message);
    }

    public void toastLong(@StringRes int stringId) {
        toastLong(getString(stringId));
    }

    public void toastLong(CharSequence message) {
        CToast.showLong(activity, message);
    }

    /**
     * Uses the field set in onCreate, so it must not be called before onCreate.
     */
    public void toggleSoftInput() {
        inputMethodManager.toggleSoftInput(0, InputMethodManager.RESULT_SHOWN);
    }

    /**
     * Lets callers learn when a list popup closes; it is called after the window alpha has been
     * restored.
     */
    public interface ListPopDismissListener {
        void onDismiss();
    }

}
