/*
 * Fills the activity's two view fields from its layout by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view. unbind works only once; a second call
 * finds target null and throws.
 */
package com.allatia.julifang.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.julifang.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassifyListActivity_ViewBinding implements Unbinder {
    private ClassifyListActivity target;

    @UiThread
    public ClassifyListActivity_ViewBinding(ClassifyListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyListActivity_ViewBinding(ClassifyListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_order_fragment, "field 'rvClassify'", RecyclerView.class);
        target.smlClassifyFragment = Utils.findRequiredViewAsType(source, R.id.sml_order_fragment, "field 'smlClassifyFragment'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that a repeated unbind hits the check above; the activity's fields are
        // then cleared so it no longer holds the views.
        this.target = null;

        target.rvClassify = null;
        target.smlClassifyFragment = null;
    }
}
