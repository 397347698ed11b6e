/*
 * Shows the member-center screen. On creation it reads the logged-in user, builds the invite share
 * link and asks the presenter for member data. The presenter answers through memberCenterInfo,
 * which fills in the expiry text, the three balance figures and one inflated row per team member.
 * Taps go through onClick to the withdrawal, record, membership and share flows. The withdraw tap
 * asks the presenter for bound accounts, and withdrawalManager then picks the next screen from
 * that answer. The activity stays registered with EventBus for its lifetime, so an EventNoticeBean
 * with type id 12296 reloads the member data.
 */
package com.allatia.julifang.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.MemberCenterNewBeanBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.TeamBean;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.mine.presenter.impl.MemberCenterPresenterImpl;
import com.allatia.julifang.mine.view.MemberCenterView;
import com.allatia.julifang.util.AntiShake;
import com.allatia.julifang.util.CopyUtils;
import com.allatia.julifang.util.PhoneUtils;
import com.allatia.julifang.util.SpanUtils;
import com.allatia.julifang.util.UmShareUtils;
import com.allatia.julifang.widget.DialogMineShareView;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberCenterActivity extends JuliFangActivity<MemberCenterView, MemberCenterPresenterImpl> implements MemberCenterView {

    @BindView(R.id.tv_sale_time)
    TextView tvSaleTime;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.tv_dj_account_money)
    TextView tvDjAccountMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_member_container)
    LinearLayout llMemberContainer;
    @BindView(R.id.tv_my_team_number)
    TextView tvTeamNumber;

    /**
     * Logged-in user info, read once in onCreate. Its nickname begins both share titles, so the
     * share flow relies on onCreate having set it.
     */
    private PerSonUserInfoRes userInfo;

    /**
     * Balance strings written by memberCenterInfo. withdrawableAmount starts at "0.00" and the
     * other two start null; any of them shows as "0.00" when StringUtil.isEmpty reports it empty.
     */
    private String accountAmount;
    private String withdrawableAmount = "0.00";
    private String frozenAmount;
    View memberItemView;
    private DialogMineShareView shareDialog;
    /**
     * Invite link built in onCreate from the member id. It is used for copying, for both share
     * targets and for the invite-code screen.
     */
    private String shareUrl;

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {

        // The popup is shown first and the listener attached after. Every tap dismisses the dialog
        // before acting on the tapped view's id.
        new XPopup.Builder(context).asCustom(shareDialog).show();
        shareDialog.setShareListener((view, dialogView) -> {
            shareDialog.dismiss();
            switch (view.getId()) {
                case R.id.tv_copy_url://复制链接
                    // Copies the invite link to the clipboard, then confirms with a toast.
                    CopyUtils.setCopyUrl(context, shareUrl);
                    toast(getString(R.string.copy_successful));
                    break;
                case R.id.tv_share_wx_friend://分享微信
                    // Each share builds a fresh UmShareUtils and sends the link as a web share
                    // whose title starts with the user's nickname. This case and the next differ
                    // only in the SHARE_MEDIA target.
                    UmShareUtils utils = new UmShareUtils(context);
                    utils.shareWeb(shareUrl, SHARE_MEDIA.WEIXIN,
                            userInfo.getNickName() + "邀请您加入聚立方",
                            null, "https://img.example/img/1594888418594icon-29%403x.png");
                    break;
                case R.id.tv_share_friend://分享朋友圈
                    UmShareUtils ums = new UmShareUtils(context);
                    ums.shareWeb(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE,
                            userInfo.getNickName() + "邀请您加入聚立方",
                            null, "https://img.example/img/1594888418594icon-29%403x.png");
                    break;
                case R.id.tv_share_cancel://取消分享
                    shareDialog.dismiss();
                    break;
                case R.id.tv_invite_code://生成邀请码
                    // Passes the link to BarCodeActivity under the "common_url" extra.
                    startActivity(new Intent(context, BarCodeActivity.class).putExtra("common_url", shareUrl));

                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Single entry point for the member-center request, used at startup and by onEvent. The result
     * arrives later through memberCenterInfo.
     */
    private void loadMemberCenter() {
        presenter.memberCenter();
    }

    @Override
    public void memberCenterInfo(MemberCenterNewBeanBean memberCenterInfoBean) {
        tvSaleTime.setText(String.format("将于%s到期", StringUtil.getNotNullStr(memberCenterInfoBean.getEndTime())));
        // When the response has no balance object, the three fields keep their previous values. A
        // reload without balances therefore still shows the earlier figures, or "0.00" on the
        // first load.
        if (memberCenterInfoBean.getUserAccountBalance() != null) {
            // Concatenating with "" turns each getter value into display text for the spans below.
            accountAmount = "" + memberCenterInfoBean.getUserAccountBalance().getAccountAmt();
            frozenAmount = "" + memberCenterInfoBean.getUserAccountBalance().getFrozenAmt();
            withdrawableAmount = "" + memberCenterInfoBean.getUserAccountBalance().getWithdrawalAmt();
        }
        // Each balance view gets its label, two line breaks and a yuan sign, then the amount with
        // an 18dp font size converted to pixels. For example, a withdrawable "12.50" renders as
        // the label, a blank line, then "¥12.50".
        SpanUtils.with(tvAccountMoney).append(getString(R.string.can_withdrawal_account)).append("\n\n¥")
                .append(StringUtil.isEmpty(withdrawableAmount) ? "0.00" : withdrawableAmount)
                .setFontSize(DisplayUtil.dp2px(context, 18))
                .create();

        SpanUtils.with(tvDjAccountMoney).append(getString(R.string.frozen_money)).append("\n\n¥")
                .append(StringUtil.isEmpty(frozenAmount) ? "0.00" : frozenAmount)
                .setFontSize(DisplayUtil.dp2px(context, 18))
                .create();
        // The cumulative-profit view shows accountAmount; there is no separate profit field.
        SpanUtils.with(tvTotalMoney).append(getString(R.string.cumulative_profit)).append("\n\n¥")
                .append(StringUtil.isEmpty(accountAmount) ? "0.00" : accountAmount)
                .setFontSize(DisplayUtil.dp2px(context, 18))
                .create();

        // Clears the old rows first, so a reload triggered by the event does not duplicate team
        // entries.
        llMemberContainer.removeAllViews();
        if (!CollectionUtil.isEmpty(memberCenterInfoBean.getTeam())) {
            for (TeamBean bean : memberCenterInfoBean.getTeam()) {
                // Inflating with a null parent means the row's root layout params are not resolved
                // against the container before addView.
                memberItemView = LayoutInflater.from(context).inflate(R.layout.item_member_invite, null);
                ImageView imgIcon = memberItemView.findViewById(R.id.iv_member_center_icon);
                TextView tvNickName = memberItemView.findViewById(R.id.tv_member_center_nick_name);
                TextView tvPhone = memberItemView.findViewById(R.id.tv_member_center_phone);
                TextView tvConsumeMoney = memberItemView.findViewById(R.id.tv_member_center_money);
                // Only non-empty avatar URLs are loaded, cropped to a circle, with the default
                // head image as both placeholder and error image. Otherwise the image set in the
                // row layout stays.
                if (!StringUtil.isEmpty(bean.getHeadImg())) {
                    GlideApp.with(this).load(bean.getHeadImg())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_default_head)
                            .error(R.mipmap.icon_default_head).into(imgIcon);
                }

                tvNickName.setText(StringUtil.isEmpty(bean.getNickname()) ? "" : bean.getNickname());
                if (!StringUtil.isEmpty(bean.getUsername())) {
                    // The username goes through PhoneUtils.phoneReplaceMiddleFour before display.
                    // An empty username leaves the phone view as the layout set it.
                    tvPhone.setText(PhoneUtils.phoneReplaceMiddleFour(bean.getUsername()));
                }

                // A null consumption amount is shown as "0.00" inside the order_money string.
                tvConsumeMoney.setText(getResources().getString(R.string.order_money,
                        bean.getConsumptionAmt() == null ? "0.00" : bean.getConsumptionAmt()));
                llMemberContainer.addView(memberItemView);
            }
        }
        // The team count is "0" for an empty list, otherwise the list size.
        tvTeamNumber.setText(getString(R.string.my_team_number, CollectionUtil.isEmpty(memberCenterInfoBean.getTeam())? "0":memberCenterInfoBean.getTeam().size()));

    }


    @OnClick({R.id.commit_money, R.id.tv_record, R.id.btv_invite, R.id.btv_add_member})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_money://提现
            {
                // The presenter is asked only when JuLiFangUtils.currentUser is set. The actual
                // screen change happens later, in withdrawalManager.
                if (JuLiFangUtils.currentUser != null) {
                    presenter.withdrawalManager();
                }
                break;
            }
            case R.id.tv_record: {
                startActivity(new Intent(context, WithdrawalRecordActivity.class));
                break;
            }
            case R.id.btv_add_member: {//开通会员
                // Opens the membership screen with the member_legal_right text as its
                // "common_title" extra.
                startActivity(new Intent(context, AddMemberActivity.class).putExtra("common_title", getString(R.string.member_legal_right)));
                break;
            }
            case R.id.btv_invite: {//分享好友
                showShareDialog();
                break;
            }
            default:
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; onEvent only receives events while registered.
        EventBusUtil.register(context);
        initTitleBar();
        setTitle("会员中心");
        // userInfo and shareUrl must be set here before the share dialog is used. shareUrl takes
        // the member id from JuLiFangUtils.currentUser.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        shareUrl = JuLiFangUtils.currentUser == null ? null : "https://app.example/register/index.html?id=" + JuLiFangUtils.currentUser.getMemberId() + "&julifang=julifang";
        shareDialog = new DialogMineShareView(context, true);
        // Title-bar action that opens WithdrawalManagerActivity directly. The tap is dropped when
        // AntiShake.check returns true for the view id.
        initCommonButton("提现管理", (view) -> {
            if (AntiShake.check(view.getId())) {
                return;
            }
            startActivity(new Intent(context, WithdrawalManagerActivity.class));
        }, true);
        loadMemberCenter();
    }

    @Override
    public void withdrawalManager(List<WithdrawalBindBean.DataBean> result) {
        // An empty account list opens WithdrawalManagerActivity. Otherwise
        // WithdrawalAccountActivity opens with "common_type" set to "memberCenter".
        startActivity(CollectionUtil.isEmpty(result) ? new Intent(context, WithdrawalManagerActivity.class) : new Intent(context, WithdrawalAccountActivity.class).putExtra("common_type", "memberCenter"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    protected void initPresenter() {
        presenter = new MemberCenterPresenterImpl();
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread. Events with any other
     * type id are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        if (bean.getTypeId() == 12296) {
            loadMemberCenter();
        }
    }

}
