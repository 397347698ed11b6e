/*
 * Bottom popup with take-photo, pick-from-album and cancel entries, all reporting to one
 * AuthenticationListener.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.listener.AuthenticationListener;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 拍照选择弹框
 */

public class DialogCameraChoiceView extends BottomPopupView implements View.OnClickListener {

    private AuthenticationListener listener;

    public DialogCameraChoiceView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_camer_selector;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_camera).setOnClickListener(this);           //点击拍照：
        findViewById(R.id.tv_picture).setOnClickListener(this);         //点击从相册选择
        findViewById(R.id.tv_camera_cancel).setOnClickListener(this);  //点击取消

    }

    @Override
    public void onClick(View view) {
        // All three entries share this handler and pass null for both data arguments, so the
        // listener must tell them apart by the clicked view's id; with no listener set, clicks do
        // nothing.
        if (listener != null)
            listener.authenticationInfo(view,null,null);
    }

    /**
     * 对外暴露的点击接口
     * @param listener AuthenticationListener
     */
    public void setChoiceCameraSelector(AuthenticationListener listener){
        this.listener = listener;
    }
}
