/*
 * Runs the member purchase screen, from loading the offer to paying for it and recording the
 * result. onCreate reads the title extra to decide whether the buy button shows, builds the
 * payment helper, and asks the presenter for member data if a user is logged in. addMemberInfo
 * fills the price text, image and privilege list, and creates the pay dialog. Tapping buy leads
 * the presenter to call payMemberOrder, which opens the dialog. The chosen type goes back to the
 * presenter, and payInfo hands the returned order string to Alipay or WeChat. WeChat results
 * arrive as EventBus events, and success marks the cached user as a black card member.
 */
package com.allatia.julifang.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AddMemberBean;
import com.allatia.julifang.bean.MemberCenterNewBeanBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.WithdrawalBindBean;
import com.allatia.julifang.bean.WxPayEntity;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.mine.adapter.AddMemberAdapter;
import com.allatia.julifang.mine.presenter.impl.MemberCenterPresenterImpl;
import com.allatia.julifang.mine.view.MemberCenterView;
import com.allatia.julifang.pay.PayUtils;
import com.allatia.julifang.util.SpanUtils;
import com.allatia.julifang.widget.DialogPayView;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eldanix.rootlibrary.image.GlideApp;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DisplayUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加会员
 */
public class AddMemberActivity extends JuliFangActivity<MemberCenterView, MemberCenterPresenterImpl> implements MemberCenterView{

    @BindView(R.id.rv_add_member)
    RecyclerView rvAddMember;
    @BindView(R.id.iv_black_car_member)
    ImageView ivBlackCarMember;
    @BindView(R.id.tv_price_content)
    TextView tvPriceContent;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.ll_member_click)
    LinearLayout llMemberClick;

    /**
     * Reused across loads: addMemberInfo clears it first, refills it, then hands the same list to
     * the adapter.
     */
    private List<AddMemberBean.DataBean.MemberPrivilegeListBean> privilegeList = new ArrayList<>();
    /**
     * Privilege icons are picked by position modulo the array length, so the fourth privilege (i =
     * 3) reuses the first icon and the fifth (i = 4) the second.
     */
    private int[] privilegeIcons = new int[]{R.mipmap.icon_member_one, R.mipmap.icon_member_invite, R.mipmap.icon_member_clock};
    /**
     * Holds the dialog choice after translation: "wechat" is stored as "2", and payInfo compares
     * against "alipay" and "2".
     */
    private String payType;
    private PayUtils payUtils;
    private String title;
    private String privilegeAmount;
    private AddMemberAdapter adapter;
    /**
     * Stays null until addMemberInfo runs, because the dialog needs the privilege amount from the
     * server.
     */
    private DialogPayView payDialog;
    /**
     * Set by payMemberOrder just before the dialog opens, so the pay listener sends the order
     * created for this tap.
     */
    private String memberOrderId = null;


    /**
     * Creates and registers the WeChat API and wraps it in PayUtils; onCreate calls this before
     * any payment can start, and onDestroy releases it.
     */
    protected void initView(){
        //初始化微信支付
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        payUtils = new PayUtils(wxapi, context);
    }

    /**
     * 支付宝支付
     */
    private void payAliPay(String orderInfo) {
        //调用支付宝
        payUtils.payByAliPay(orderInfo);
    }

    /**
     * 微信支付
     */
    private void payWeChat(String orderInfo) {
        // The order string for WeChat is JSON, parsed into the entity that PayUtils expects.
        WxPayEntity wxPayEntity = JSONUtil.jsonToObject(orderInfo, WxPayEntity.class);
        payUtils.payByWeChat(wxPayEntity);
    }

    /**
     * 显示支付方式
     */
    private void showPayDialog() {
        // Before member data has loaded no dialog exists, so a buy tap at that point shows
        // nothing.
        if (payDialog == null) {
            return;
        }
        new XPopup.Builder(context).asCustom(payDialog).show();
        // The listener is set again on each showing; an empty choice keeps the dialog open with a
        // prompt.
        payDialog.setPayListener((viewId, item) -> {
            payType = (String) item;
            if (StringUtil.isEmpty(payType)) {
                toast("请选择支付方式");
                return;
            }
            payDialog.dismiss();
            // Only "wechat" is rewritten, to "2"; any other value, such as "alipay", goes to the
            // presenter unchanged.
            if (payType.equals("wechat")) {
                payType = "2";
            }
            presenter.payTypeInfo(payType, memberOrderId);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_member;
    }

    /**
     * These overrides only forward to the MemberCenterView defaults; this screen adds no behaviour
     * to them.
     */
    @Override
    public void aliPayAuthor(String authorInfo) {
        MemberCenterView.super.aliPayAuthor(authorInfo);
    }

    @Override
    public void bindAccount(String result) {
        MemberCenterView.super.bindAccount(result);
    }

    @Override
    public void memberCenterInfo(MemberCenterNewBeanBean memberInfoBean) {
        MemberCenterView.super.memberCenterInfo(memberInfoBean);
    }


    @Override
    protected void initPresenter() {
        presenter = new MemberCenterPresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEvent to receive WeChat payment results; onDestroy
        // unregisters.
        EventBusUtil.register(this);
        initTitleBar();
        // The title is matched against two string resources; a non-empty title matching neither
        // leaves the buy button's visibility as the layout sets it.
        title = getIntent().getStringExtra("common_title");
        if (!StringUtil.isEmpty(title)) {
            setTitle(title);
            if(title.equals(getResources().getString(R.string.add_member))){
                //如果是添加会员，则显示
                llMemberClick.setVisibility(View.VISIBLE);
            } else if(title.equals(getResources().getString(R.string.member_legal_right))){
                //如果是会员特权
                llMemberClick.setVisibility(View.GONE);
            }
        } else {
            //默认显示添加会员
            llMemberClick.setVisibility(View.VISIBLE);
        }
        initView();
        rvAddMember.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddMemberAdapter(R.layout.item_addmember);
        rvAddMember.setAdapter(adapter);
        // Member data is requested only when a user is logged in; otherwise the list stays empty
        // and payDialog stays null.
        if (JuLiFangUtils.currentUser != null) {
            presenter.addMemberCenter();
        }
        // The presenter creates the order and answers through payMemberOrder, which then shows the
        // pay dialog.
        findViewById(R.id.ll_member_click).setOnClickListener((v) -> {
            presenter.payMemberMoney();
        });
    }


    @Override
    public void withdrawalMoney() {
        MemberCenterView.super.withdrawalMoney();
    }

    @Override
    public void withdrawalManager(List<WithdrawalBindBean.DataBean> data) {
        MemberCenterView.super.withdrawalManager(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        payUtils.release();
        //反注册EventBus
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEvent(EventNoticeBean eventNoticeBean) {
        // Type 39321 carries a JSON PayResp in its message and is treated as success; 39320 is
        // treated as a cancel; other types are ignored.
        switch (eventNoticeBean.getTypeId()) {
            case 39321: {
                PayResp payResp = JSONUtil.jsonToObject(eventNoticeBean.getMsg(), PayResp.class);
                wxPaySuccess(payResp);
                break;
            }
            case 39320: {
                wxPayCancel();
                break;
            }
        }
    }

    /**
     * 微信支付成功
     */
    public void wxPaySuccess(PayResp resp) {
        toast("支付成功");
        //更新用户信息
        PerSonUserInfoRes user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(context);
        user.setBlackCard("1");
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, user);
        baseFinish();
    }

    /**
     * 微信支付取消
     */
    public void wxPayCancel() {
        toast("支付取消");
    }

    @Override
    public void payInfo(String orderInfo) {
        // payType was set by the dialog listener before the presenter returned this order string.
        if (payType.equals("alipay")) {
            //支付宝支付
            payAliPay(orderInfo);
        } else if (payType.equals("2")) {
            //微信支付
            payWeChat(orderInfo);
        }

    }


    @Override
    public void addMemberInfo(AddMemberBean memberInfoBean) {
        // Any exception from a missing part of the response stops the remaining steps, and the
        // views keep whatever was already set.
        try {
            privilegeList.clear();
            // The privilege amount feeds both the sale label and the pay dialog.
            privilegeAmount = String.valueOf(memberInfoBean.getData().getMemberParameter().getPrivilegeAmt());
            String price = String.valueOf(memberInfoBean.getData().getMemberParameter().getPrice());

            tvPriceContent.setText(getString(R.string.conduct_member, price));
            payDialog = new DialogPayView(context, privilegeAmount);
            // Builds "限时" + amount + "元开通" with the amount bold at 15 dp and the rest at 13 dp.
            SpanUtils.with(tvSalePrice)
                    .append("限时").setFontSize(DisplayUtil.dp2px(context, 13))
                    .append(privilegeAmount).setBold().setFontSize(DisplayUtil.dp2px(context, 15))
                    .append("元开通").setFontSize(DisplayUtil.dp2px(context, 13))
                    .create();
            GlideApp.with(this).load(memberInfoBean.getData().getMemberParameter().getPictureUrl()).into(ivBlackCarMember);
            // Each server item is copied into a new bean carrying only title, content and a local
            // icon; an empty list leaves the adapter unchanged.
            if (!CollectionUtil.isEmpty(memberInfoBean.getData().getMemberPrivilegeList())) {
                for (int i = 0; i < memberInfoBean.getData().getMemberPrivilegeList().size(); i++) {
                    AddMemberBean.DataBean.MemberPrivilegeListBean bean = new AddMemberBean.DataBean.MemberPrivilegeListBean();
                    bean.setTitle(memberInfoBean.getData().getMemberPrivilegeList().get(i).getTitle());
                    bean.setContent(memberInfoBean.getData().getMemberPrivilegeList().get(i).getContent());
                    bean.setSrc(privilegeIcons[i % privilegeIcons.length]);
                    privilegeList.add(bean);
                }
                adapter.setNewData(privilegeList);
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void payMemberOrder(String memberOrderId) {
        // The id is stored before the dialog opens because the pay listener reads it when a type
        // is chosen.
        this.memberOrderId = memberOrderId;
        showPayDialog();
    }

}
