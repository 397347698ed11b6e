/*
 * Binds the views of ReplaceBindPhoneActivity into its fields and routes clicks on the send-code,
 * commit and tvAreaCode views to the activity's single onClick, which has to tell them apart by
 * view id. Every lookup is required, so binding fails at once if the layout lacks one of these
 * ids. The clickable views are also kept here so unbind can later detach their listeners. unbind
 * may run only once; it clears both the activity's fields and these references.
 */
package com.allatia.julifang.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.julifang.R;

public class ReplaceBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound fields; unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private ReplaceBindPhoneActivity target;

    /**
     * Kept apart from the activity's field because unbind nulls the activity's fields first and
     * still needs this view afterwards to remove the listener.
     */
    private View viewSendVerifyCode;
    private View viewBindCommit;
    private View viewAreaCode;

    @UiThread
    public ReplaceBindPhoneActivity_ViewBinding(ReplaceBindPhoneActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the window
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReplaceBindPhoneActivity_ViewBinding(final ReplaceBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
        target.edNewPhone = Utils.findRequiredViewAsType(source, R.id.ed_new_phone, "field 'edNewPhone'", EditText.class);
        target.edBindVerifyCode = Utils.findRequiredViewAsType(source, R.id.ed_bind_verify_code, "field 'edBindVerifyCode'", EditText.class);
        // The description text is only used in the error thrown when the id is missing; the found
        // view is then both stored in the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode' and method 'onClick'");
        target.tvSendVerifyCode = Utils.castView(view, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
        viewSendVerifyCode = view;
        // All three listeners forward to the same onClick; the debouncing base class filters rapid
        // repeat clicks before doClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind_commit, "field 'tvBindCommit' and method 'onClick'");
        target.tvBindCommit = Utils.castView(view, R.id.tv_bind_commit, "field 'tvBindCommit'", TextView.class);
        viewBindCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_name_6, "field 'tvAreaCode' and method 'onClick'");
        target.tvAreaCode = Utils.castView(view, R.id.tv_login_name_6, "field 'tvAreaCode'", TextView.class);
        viewAreaCode = view;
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
        ReplaceBindPhoneActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBindPhone = null;
        target.edNewPhone = null;
        target.edBindVerifyCode = null;
        target.tvSendVerifyCode = null;
        target.tvBindCommit = null;
        target.tvAreaCode = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity captured in
        // the constructor.
        viewSendVerifyCode.setOnClickListener(null);
        viewSendVerifyCode = null;
        viewBindCommit.setOnClickListener(null);
        viewBindCommit = null;
        viewAreaCode.setOnClickListener(null);
        viewAreaCode = null;
    }
}
