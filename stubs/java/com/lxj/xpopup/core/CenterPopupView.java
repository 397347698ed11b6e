// Stands in for XPopup's CenterPopupView: a popup in the middle of the screen, 85% of its width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initWindow(Window window) {
        window.setGravity(Gravity.CENTER);
        window.setLayout(getResources().getDisplayMetrics().widthPixels * 85 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
