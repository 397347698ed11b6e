/*
 * Drives the account page: each time it becomes visible it reads the cached login user and either
 * asks the presenter for profile data or resets the views to a logged-out look. The presenter
 * answers through mineUserInfo, which fills the nickname, avatar, membership badge, balance and
 * coupon count. Taps go through onClick, which sends logged-out users to login for most entries
 * and otherwise opens a page, posts an order filter or asks the presenter for withdrawal accounts.
 * userInfo, shareDialog and shareUrl are rebuilt by initData and read later by the share dialog's
 * listener.
 */
package com.allatia.julifang.mine.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.business.activity.BusinessSettlementActivity;
import com.allatia.julifang.chart.YSFoCustomService;
import com.allatia.julifang.common.JuLiFangFragment;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.login.presenter.impl.LoginPresenterImpl;
import com.allatia.julifang.login.view.LoginView;
import com.allatia.julifang.mine.activity.AddMemberActivity;
import com.allatia.julifang.mine.activity.BarCodeActivity;
import com.allatia.julifang.mine.activity.MemberCenterActivity;
import com.allatia.julifang.mine.activity.MyCouponActivity;
import com.allatia.julifang.mine.activity.MyFlowActivity;
import com.allatia.julifang.mine.activity.SettingActivity;
import com.allatia.julifang.mine.activity.WithdrawalAccountActivity;
import com.allatia.julifang.mine.activity.WithdrawalManagerActivity;
import com.allatia.julifang.order.activity.OrderHomeActivity;
import com.allatia.julifang.util.AntiShake;
import com.allatia.julifang.util.CopyUtils;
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

/**
 * Implements LoginView so the presenter built in initPresenter can call back here; only
 * mineUserInfo and withdrawalManager do work, and the other callbacks defer to the interface
 * defaults.
 */
public class MineFragment extends JuLiFangFragment<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.iv_icon_ordinary_vip)
    ImageView iconOrdinaryVip;
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.ll_vip_center)
    LinearLayout llVipCenter;
    @BindView(R.id.rl_account_balance)
    RelativeLayout rlAccountBalance;
    @BindView(R.id.rl_check_brand)
    RelativeLayout rlCheckBrand;
    @BindView(R.id.tv_brand_top)
    TextView tvBrandTop;
    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.tv_member_no)
    TextView tvMemberNo;
    @BindView(R.id.tv_mine_business_insert)
    TextView tvMineBusinessInsert;
    @BindView(R.id.tv_mine_coupon_number)
    TextView tvMineCouponNumber;
    @BindView(R.id.tv_mine_flow)
    TextView tvMineFlow;
    @BindView(R.id.tv_mine_integral_number)
    TextView tvMineIntegralNumber;
    @BindView(R.id.tv_mine_message)
    ImageView tvMineMessage;
    @BindView(R.id.tv_mine_money)
    TextView tvMineMoney;
    @BindView(R.id.tv_mine_nick)
    TextView tvMineNick;
    @BindView(R.id.tv_mine_red_packager)
    TextView tvMineRedPackager;
    @BindView(R.id.tv_mine_setting)
    ImageView tvMineSetting;


    /**
     * Stays null while nobody is logged in, per initData; replaced with the presenter's result in
     * mineUserInfo and read for the nickname when sharing.
     */
    private PerSonUserInfoRes userInfo = null;
    /**
     * A new dialog is created on every initData, so each refresh replaces the previous instance.
     */
    private DialogMineShareView shareDialog = null;
    /**
     * Assigned only in initData, and only when JuLiFangUtils.currentUser is non-null.
     */
    private String shareUrl = null;//分享链接
    /**
     * 分享弹窗
     */
    private void showShareDialog() {
        // Each chosen item first dismisses the dialog, then acts on the item's view id; an id not
        // listed below only dismisses.
        new XPopup.Builder(context).asCustom(shareDialog).show();
        shareDialog.setShareListener(((view, data) -> {
            shareDialog.dismiss();
            switch (view.getId()){
                case R.id.tv_copy_url://复制链接
                    // Puts the invite link on the clipboard and confirms with a toast.
                    CopyUtils.setCopyUrl(context, shareUrl);
                    toast(getString(R.string.copy_successful));
                    break;
                case R.id.tv_invite_code://通用码
                    // BarCodeActivity receives the invite link under the "common_url" extra.
                    startActivity(new Intent(context, BarCodeActivity.class).putExtra("common_url", shareUrl));
                    break;
                case R.id.tv_share_friend://分享至朋友圈
                    // Both share targets send the same link, title (nickname plus the invite
                    // text), description and thumbnail; only the SHARE_MEDIA value differs,
                    // WEIXIN_CIRCLE here and WEIXIN below.
                    new UmShareUtils(context).shareWeb(shareUrl, SHARE_MEDIA.WEIXIN_CIRCLE, userInfo.getNickName() + "邀请您加入聚立方", getString(R.string.mine_share_invite), "https://images.example/img/1594888418594icon-29%403x.png");
                    break;
                case R.id.tv_share_wx_friend://分享至微信好友
                    new UmShareUtils(context).shareWeb(shareUrl, SHARE_MEDIA.WEIXIN, userInfo.getNickName() + "邀请您加入聚立方", getString(R.string.mine_share_invite), "https://images.example/img/1594888418594icon-29%403x.png");
                    break;
            }
        }));

    }

    /**
     * 跳转至订单
     * @param status
     */
    private void openOrderList(String status) {
        // Posted sticky so OrderHomeActivity can still receive the status after it starts and
        // registers; the status is one of "needPay", "unshipped", "shipped" or "completed".
        EventBusUtil.postSticky(new EventNoticeBean(status));
        startActivity(new Intent(context, OrderHomeActivity.class));
    }

    /**
     * hidden状态监听
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show and hide does not get onResume again, so becoming visible
        // triggers its own refresh.
        if (!hidden)
            initData();
    }
    /**
     * resume状态监听
     */
    @Override
    public void onResume() {
        super.onResume();
        // Also runs when returning from pages opened here, such as after logging in.
        initData();
    }


    /**
     * 初始化
     */
    private void initData() {
        // A null result from the cached login user selects the logged-out branch below.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        shareDialog = new DialogMineShareView(context, true);
        //登录获取个人信息
        if(userInfo != null){
            // The request returns asynchronously; its result arrives in mineUserInfo.
            presenter.userInformation();
        }else {//未登录
            // Undoes what mineUserInfo sets: shows the brand row, hides the VIP center, badge and
            // balance, and restyles tvMemberNo at size 18 and enabled, so tapping it leads to
            // login.
            rlCheckBrand.setVisibility(View.VISIBLE);
            llVipCenter.setVisibility(View.GONE);
            iconOrdinaryVip.setVisibility(View.GONE);
            tvMineNick.setText("");
            tvMemberNo.setEnabled(true);
            GlideApp.with(context).load(R.mipmap.icon_default_head).into(ivMineHead);
            tvMemberNo.setText("注册/登录");
            rlAccountBalance.setVisibility(View.GONE);
            tvMemberNo.setTextColor(getResources().getColor(R.color.black_26));
            tvMemberNo.setTextSize(18);
            tvMemberNo.setBackgroundColor(getResources().getColor(R.color.translate));
            ivMineHead.setImageResource(R.mipmap.icon_default_head);
        }
        // Built from JuLiFangUtils.currentUser rather than userInfo; for member id 1001 the query
        // becomes id=1001&julifang=julifang.
        if (JuLiFangUtils.currentUser != null)
            shareUrl = "https://app.example/register/index.html?id=" + JuLiFangUtils.currentUser.getMemberId() + "&julifang=julifang";

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initPresenter() {
        // Used by initData and onClick, so it must exist before either runs.
        presenter = new LoginPresenterImpl();
    }

    @OnClick({R.id.btv_member_center, R.id.tv_open_vip, R.id.btv_account_withdraw, R.id.rl_my_integral, R.id.tv_mine_flow, R.id.tv_mine_message, R.id.tv_mine_setting, R.id.tv_wait_pay, R.id.tv_wait_send, R.id.tv_wait_take, R.id.tv_already_complete, R.id.tv_mine_business_insert, R.id.tv_customer_service,R.id.rl_account_balance,R.id.tv_mine_red_packager,R.id.tv_mine_share,R.id.tv_member_no})
    public void onClick(View view) {
        // AntiShake.check returns true for a too-quick repeat on the same id, and that tap is
        // dropped.
        if (AntiShake.check(view.getId()))// 防抖检测
            return;
        // Every case that reaches the break assigns an intent; cases that need no page return
        // before startActivity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btv_member_center://会员中心
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else
                    intent = new Intent(context, MemberCenterActivity.class);
                break;
            case R.id.tv_open_vip://开通会员
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else
                    intent = new Intent(context, AddMemberActivity.class).putExtra("common_title", getString(R.string.add_member));
                break;
            case R.id.btv_account_withdraw://账户提现,换绑提现账户
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else {
                    // When logged in, the presenter fetches the bound accounts and
                    // withdrawalManager picks the page.
                    presenter.withdrawalManager();
                    return;
                }
                break;
            case R.id.rl_my_integral://我的积分
                // Points are not available yet; the tap only shows a toast.
                toast("暂未开放此功能");
                return;
            case R.id.tv_mine_flow://我的流量
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else
                    intent = new Intent(context, MyFlowActivity.class);
                break;
            case R.id.tv_mine_message://我的消息

                // Messages only show a toast; no page opens.
                toast("我的消息");

                return;
            case R.id.tv_mine_setting://设置
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else
                    intent = new Intent(context, SettingActivity.class);
                break;
            case R.id.tv_wait_pay://待付款
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else {
                    openOrderList("needPay");
                    return;
                }
                break;
            case R.id.tv_wait_send://待发货
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else {
                    openOrderList("unshipped");
                    return;
                }
                break;
            case R.id.tv_wait_take://待收货
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else {
                    openOrderList("shipped");
                    return;
                }
                break;
            case R.id.tv_already_complete://已完成
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else {
                    openOrderList("completed");
                    return;
                }
                break;
            case R.id.tv_mine_business_insert://业务入驻
                // Opens without a login check, unlike most entries.
                intent = new Intent(context, BusinessSettlementActivity.class);

                break;
            case R.id.tv_customer_service://在线客服

                // Customer service opens without a login check and starts no activity here.
                YSFoCustomService.getInstance().mineCustom(context);
                return;
            case R.id.rl_account_balance://账户余额
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else
                    intent = new Intent(context, MemberCenterActivity.class);

                break;
            case R.id.tv_mine_red_packager://我的红包
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else
                    intent = new Intent(context, MyCouponActivity.class);

                break;
            case R.id.tv_mine_share://分享
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else {
                    showShareDialog();
                    return;
                }
                break;

            case R.id.tv_member_no:

                // Acts as the login entry only when logged out; when logged in the tap does
                // nothing, and mineUserInfo also disables the view.
                if (!UserManager.sharedInstance().isUserLogin(context))
                    intent = new Intent(context, LoginActivity.class);
                else
                    return;

                break;
            default:
                // Any other id does nothing.
                return;
        }

        startActivity(intent);
    }


    /**
     * The login-flow callbacks below are not used by this page and keep the interface defaults.
     */
    @Override
    public void loginInfo() {
        LoginView.super.loginInfo();
    }

    @Override
    public void modifyPhoneNumber() {
        LoginView.super.modifyPhoneNumber();
    }
    @Override
    public void checkCodeResult() {
        LoginView.super.checkCodeResult();
    }

    @Override
    public void phoneExist(String phoneNumber) {
        LoginView.super.phoneExist(phoneNumber);
    }

    @Override
    public void sendTimer() {
        LoginView.super.sendTimer();
    }

    @Override
    public void withdrawalManager(List<WithdrawalBindBean.DataBean> bindingWithdrawalAccountList) {
        // An empty list opens WithdrawalManagerActivity to bind an account; a non-empty one opens
        // WithdrawalAccountActivity.
        startActivity(CollectionUtil.isEmpty(bindingWithdrawalAccountList) ? (new Intent(context, WithdrawalManagerActivity.class)) : (new Intent(context, WithdrawalAccountActivity.class)));
    }

    @Override
    public void mineUserInfo(PerSonUserInfoRes perSonUserInfoRes) {
       // Any exception is logged and the remaining steps skipped, so the views can be left partly
       // updated.
       try {
           userInfo = perSonUserInfoRes;
           iconOrdinaryVip.setVisibility(View.VISIBLE);
//         如果黑卡
           if (UserInfoManager.sharedInstance().isBlackVip(context)){
               //隐藏品牌排行
               rlCheckBrand.setVisibility(View.GONE);
               llVipCenter.setVisibility(View.VISIBLE);
               iconOrdinaryVip.setImageResource(R.mipmap.icon_black_car_vip);
               rlAccountBalance.setVisibility(View.VISIBLE);
//            如果普通会员
           }else {
               iconOrdinaryVip.setImageResource(R.mipmap.icon_ordinary_vip);
               llVipCenter.setVisibility(View.GONE);
               rlCheckBrand.setVisibility(View.VISIBLE);
               rlAccountBalance.setVisibility(View.GONE);
           }
           // Only updated when currentUser is set; otherwise tvMemberNo keeps its earlier text.
           if (JuLiFangUtils.currentUser != null)
               tvMemberNo.setText("ID:" + JuLiFangUtils.currentUser.getMemberId());

           tvMineNick.setText(userInfo.getNickName());

           // Logged-in style: gray background, size 10 and disabled, so tapping the ID does
           // nothing.
           tvMemberNo.setBackgroundResource(R.drawable.gray_e8_shape_2);
           tvMemberNo.setTextColor(getResources().getColor(R.color.gray_87));
           tvMemberNo.setTextSize(10);
           tvMemberNo.setEnabled(false);

           // Loads the avatar circle-cropped, with the default head shown while loading and on
           // failure.
           GlideApp.with(context).load(userInfo.getHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head).into(ivMineHead);

           // An empty profit amount shows as "0.00"; "12.50" renders as "¥ 12.50", with the symbol
           // at 14dp and the amount at 24dp, both converted to pixels.
           SpanUtils.with(tvMineMoney)
                   .append("¥ ").setFontSize(DisplayUtil.dp2px(context,14))
                   .append(StringUtil.isEmpty(userInfo.getProfitAmt()) ? "0.00" : userInfo.getProfitAmt()).setFontSize(DisplayUtil.dp2px(context,24))
                   .create();
           // A count of 3 renders as "3 张"; only the unit is set to 14dp and the number keeps the
           // view's own size.
           SpanUtils.with(tvMineCouponNumber)
                   .append(String.valueOf(userInfo.getCouponNumber()))
                   .append(" 张").setFontSize(DisplayUtil.dp2px(context,14))
                   .create();
           // Points are always shown as "0", whatever the user data holds.
           tvMineIntegralNumber.setText("0");
       }catch (Exception e){
           Log.e("MineFragment", "mineUserInfo failed", e);
       }
    }

}
