/*
 * Binds the views of AddAccountActivity to its annotated fields and routes clicks on the get-code
 * and add buttons to its onClick. The constructor looks up each required view and throws if one is
 * missing, and it keeps the two clickable views so unbind can detach their listeners. unbind may
 * be called once; it clears the fields and listeners and drops the activity reference.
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

public class AddAccountActivity_ViewBinding implements Unbinder {


    private AddAccountActivity target;

    @UiThread
    public AddAccountActivity_ViewBinding(AddAccountActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAccountActivity_ViewBinding(AddAccountActivity target, View source) {
        this.target = target;

        target.tvModifyAccount = Utils.findRequiredViewAsType(source, R.id.tv_modify_account, "field 'tvModifyAccount'", TextView.class);
        target.edContentName = Utils.findRequiredViewAsType(source, R.id.ed_content_name, "field 'edContentName'", EditText.class);
        target.edAliAccountNo = Utils.findRequiredViewAsType(source, R.id.ed_ali_account_no, "field 'edAliAccountNo'", EditText.class);
        target.edGetCode = Utils.findRequiredViewAsType(source, R.id.ed_get_code, "field 'edGetCode'", EditText.class);
        // Found as a plain View first because it is used both as a field and as a click source.
        View view = Utils.findRequiredView(source, R.id.btv_get_code, "field 'btvGetCode' and method 'onClick'");
        target.btvGetCode = Utils.castView(view, R.id.btv_get_code, "field 'btvGetCode'", TextView.class);
        viewGetCode = view;
        // The debouncing listener forwards the click to the activity's onClick, which both buttons
        // share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btv_add, "field 'btvAdd' and method 'onClick'");
        target.btvAdd = Utils.castView(view, R.id.btv_add, "field 'btvAdd'", TextView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    private View viewGetCode;

    private View viewAdd;


    @CallSuper
    @Override
    public void unbind() {
        AddAccountActivity target = this.target;
        // A second call throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tvModifyAccount = null;
        target.edContentName = null;
        target.edAliAccountNo = null;
        target.edGetCode = null;
        target.btvGetCode = null;
        target.btvAdd = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;


    }
}
