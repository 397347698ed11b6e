/*
 * Binds SettingActivity's five display fields and wires eleven clickable ids to its single
 * onClick, which tells them apart by view id. Rows such as ll_nick are looked up only to receive a
 * listener and are never stored on the activity, so the activity sees them only as the View passed
 * to onClick. Each clickable view is kept in its own field here so unbind can remove its listener.
 * Every lookup is required, so a layout missing any of these ids fails during binding, and unbind
 * may run only once.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SettingActivity target;

    /**
     * One field per clickable id; these are needed only so unbind can reach the views again.
     */
    private View viewStHead;
    private View viewNick;
    private View viewPhoneNumber;
    private View viewAuthentication;
    private View viewStPwd;
    private View viewExistLogin;
    private View viewAddress;
    private View viewCheckUpdate;
    private View viewFeedBack;
    private View viewPrivacy;
    private View viewUserNeed;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the content layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.tvStNickName = Utils.findRequiredViewAsType(source, R.id.tv_st_nick_name, "field 'tvStNickName'", TextView.class);
        target.tvStPhone = Utils.findRequiredViewAsType(source, R.id.tv_st_phone, "field 'tvStPhone'", TextView.class);
        // iv_st_head is both a stored field and clickable, so the same View is cast into ivStHead
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.iv_st_head, "field 'ivStHead' and method 'onClick'");
        target.ivStHead = Utils.castView(view, R.id.iv_st_head, "field 'ivStHead'", ImageView.class);
        viewStHead = view;
        // Each listener forwards to the same onClick; the debouncing base class filters rapid
        // repeat clicks first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        // This row is bound only for its click, so the description names just the method and no
        // field is set on the activity.
        view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClick'");
        viewNick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_number, "method 'onClick'");
        viewPhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_authentication, "method 'onClick'");
        viewAuthentication = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_st_pwd, "method 'onClick'");
        viewStPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exist_login, "method 'onClick'");
        viewExistLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onClick'");
        viewCheckUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'onClick'");
        viewFeedBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_need, "method 'onClick'");
        viewUserNeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only these five fields exist on the activity; the clickable rows below just have their
        // listeners reset.
        target.tvStNickName = null;
        target.tvStPhone = null;
        target.ivStHead = null;
        target.tvVersion = null;
        target.tvAuthentication = null;

        // Removing each listener drops its hold on the activity captured when binding.
        viewStHead.setOnClickListener(null);
        viewStHead = null;
        viewNick.setOnClickListener(null);
        viewNick = null;
        viewPhoneNumber.setOnClickListener(null);
        viewPhoneNumber = null;
        viewAuthentication.setOnClickListener(null);
        viewAuthentication = null;
        viewStPwd.setOnClickListener(null);
        viewStPwd = null;
        viewExistLogin.setOnClickListener(null);
        viewExistLogin = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewCheckUpdate.setOnClickListener(null);
        viewCheckUpdate = null;
        viewFeedBack.setOnClickListener(null);
        viewFeedBack = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewUserNeed.setOnClickListener(null);
        viewUserNeed = null;
    }
}
