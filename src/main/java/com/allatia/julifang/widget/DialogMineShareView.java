/*
 * Bottom popup with share, copy-link, cancel and invite-code entries that all report clicks to one
 * ShareCallBackListener. The constructor flag decides whether the invite-code entry is shown.
 */
package com.allatia.julifang.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.allatia.julifang.R;
import com.allatia.julifang.listener.ShareCallBackListener;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 个人中心-分享弹框
 */

public class DialogMineShareView extends BottomPopupView implements View.OnClickListener {

    private ShareCallBackListener listener;
    private boolean inviteVisible;

    public DialogMineShareView(@NonNull Context context, boolean visible) {
        super(context);
        inviteVisible = visible;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_mine_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_share_wx_friend).setOnClickListener(this);   //分享微信好友
        findViewById(R.id.tv_share_friend).setOnClickListener(this);      //分享朋友圈
        findViewById(R.id.tv_copy_url).setOnClickListener(this);          //复制链接
        findViewById(R.id.tv_share_cancel).setOnClickListener(this);      //分享取消
        findViewById(R.id.tv_invite_code).setOnClickListener(this);      //邀请码
        // INVISIBLE rather than GONE, so a hidden invite-code entry still takes up its space in
        // the layout but cannot be clicked.
        findViewById(R.id.tv_invite_code).setVisibility(inviteVisible ? View.VISIBLE : View.INVISIBLE);      //是否显示邀请码
    }

    @Override
    public void onClick(View v) {
        // Every entry shares this handler and sends null data, so the listener must tell entries
        // apart by the view's id; without a listener, clicks are ignored.
        if (listener != null)
            listener.shareDateType(v,null);
    }

    /**
     * 对外暴露
     * @param listener ShareCallBackListener
     */
    public void setShareListener(ShareCallBackListener listener){
        this.listener = listener;
    }
}
