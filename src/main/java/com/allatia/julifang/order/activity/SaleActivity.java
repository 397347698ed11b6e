/*
 * Shows one after-sale request and the action its current state allows. onCreate reads the request
 * and order ids from the Intent and asks the presenter for the detail. The presenter answers
 * through saleDetail, which stores the bean, requests the refund total for its items and then
 * calls refreshSaleView to fill the screen. The state string and finished flag read there drive
 * both the labels and what onClick does with the single action button. Logistics lookups come back
 * through logisticsInfo and the refund total through refuseBackMoney. A successful return from the
 * logistics form reloads the detail.
 */
package com.allatia.julifang.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.BackMoneyBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderItemsBean;
import com.allatia.julifang.chart.YSFoCustomService;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.config.MapDateUtil;
import com.allatia.julifang.order.adapter.ApplyPostSaleAdapter;
import com.allatia.julifang.order.presenter.impl.ApplyPostSalePresenterImpl;
import com.allatia.julifang.order.view.ApplyPostSaleView;
import com.allatia.julifang.util.SpanUtils;
import com.allatia.julifang.widget.DialogLogisticsInfoView;
import com.lxj.xpopup.XPopup;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.DateUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.allatia.julifang.common.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends JuliFangActivity<ApplyPostSaleView, ApplyPostSalePresenterImpl> implements ApplyPostSaleView {
    @BindView(R.id.iv_sale_state_pic)
    ImageView ivSaleStatePic;
    @BindView(R.id.tv_sale_content)
    TextView tvSaleContent;
    @BindView(R.id.rv_sale_goods)
    RecyclerView rvSaleGoods;
    @BindView(R.id.tv_contract_logistics_info)
    TextView tvContractLogisticsInfo;
    @BindView(R.id.tv_again_apply)
    TextView tvAgainApply;
    @BindView(R.id.tv_back_reason)
    TextView tvBackReason;
    @BindView(R.id.tv_back_money)
    TextView tvBackMoney;
    @BindView(R.id.tv_back_count)
    TextView tvBackCount;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.sl_sale)
    ObservableScrollView slSale;
    @BindView(R.id.iv_detail_back)
    ImageView ivDetailBack;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.rl_common_translate_title)
    RelativeLayout rlCommonTranslateTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_back_money)
    LinearLayout llBackMoney;
    @BindView(R.id.tv_apply_post_sale)
    TextView tvApplyPostSale;
    /**
     * Request id taken from the Intent; used for the first detail load and for every reload after
     * the logistics form returns.
     */
    private String commonId;
    /**
     * Order id passed on unchanged when the user starts a new request.
     */
    private String orderId;
    /**
     * Sum of item quantities, reset and recomputed on every refresh so that reloads do not add up.
     */
    private int backCount = 0;
    private ApplyPostSaleAdapter saleAdapter;
    /**
     * Label for the action button; set per state in refreshSaleView and replaced by the re-apply
     * label once the request is finished.
     */
    private String actionText = null;
    /**
     * State key from the latest detail; onClick branches on the same keys that refreshSaleView
     * uses, so both must change together.
     */
    private String saleState = null;
    private boolean finished;
    private DialogLogisticsInfoView logisticsDialog;
    /**
     * Starts as an empty bean and is replaced wholesale by each saleDetail callback.
     */
    private AfterSaleDetailBeanRes saleDetail = new AfterSaleDetailBeanRes();
    /**
     * Id of the loaded request in string form, filled by refreshSaleView; the cancel action sends
     * it, so it only holds a value after a detail has arrived.
     */
    private String saleId;

    /**
     * 显示取消售后确认提示弹框
     */
    private void showCancelConfirm() {
        // Cancels only on confirm, and the presenter call sends the saleId from the last loaded
        // detail.
        new XPopup.Builder(context)
                .asConfirm(getString(R.string.common_prompt), "是否撤销该申请?", () -> {
                    presenter.cancelApplySale(saleId);
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale;
    }

    @Override
    protected void initPresenter() {
        presenter = new ApplyPostSalePresenterImpl();
    }

    /**
     * Rebuilds the whole screen from saleDetail; it runs after each detail response, so every view
     * it touches is overwritten rather than appended to.
     */
    private void refreshSaleView() {
        tvShopName.setText(saleDetail.getStoreName());

        saleState = saleDetail.getAfterSaleState();
        saleId = String.valueOf(saleDetail.getId());
        finished = saleDetail.isFinish();

        // Looks up the display name for the state key in the status map; when finished is set this
        // text is overwritten below.
        String allSaleStatusName = JSONUtil.getKey(MapDateUtil.getAfterSaleStatusName(context), saleState);
        tvSaleContent.setText(allSaleStatusName);
        // An unfinished request picks a state icon; a state not listed here keeps whatever icon
        // was shown before.
        if (!finished) {
            if (saleState.equals("applying")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_daishenhe);
            } else if (saleState.equals("refuse")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_bohui);
            } else if (saleState.equals("agreed")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_agree);
            } else if (saleState.equals("notArrive")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_daishouhuo);
            } else if (saleState.equals("arrive")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_finish);
            } else if (saleState.equals("send")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_daishouhuo);
            } else if (saleState.equals("toBeRefund")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_daituikuan);
            } else if (saleState.equals("refunded")) {
                ivSaleStatePic.setImageResource(R.drawable.sale_status_finish);
            }
        } else {
            // A finished request shows the fixed completed text and icon, whatever its state key.
            tvSaleContent.setText("售后已完成");
            ivSaleStatePic.setImageResource(R.drawable.sale_status_finish);
        }

        // A new layout manager and adapter are created on each refresh, and setNewData replaces
        // the item list.
        rvSaleGoods.setLayoutManager(new LinearLayoutManager(context));
        saleAdapter = new ApplyPostSaleAdapter(R.layout.item_order_child);
        rvSaleGoods.setAdapter(saleAdapter);
        saleAdapter.setNewData(saleDetail.getAfterSaleItems());

        // The title bar follows scrolling: at the top (y <= 0) the text and back icon turn white;
        // scrolling up while still within the bar height makes the bar transparent; scrolling down
        // past it gives a black bar, dark text and the normal back icon. With a bar 120 px tall,
        // scrolling down to y = 200 switches to the solid style, while scrolling up to y = 80 only
        // clears the background until y reaches 0.
        slSale.setOnScrollListener((x, y, isUp) -> {
            int titleHeight = rlCommonTranslateTitle.getHeight();
            if (y <= 0) {
                tvDetailTitle.setTextColor(getResources().getColor(R.color.white));
                ivDetailBack.setImageResource(R.mipmap.icon_common_back_white);
            } else {
                if (isUp && y <= titleHeight) {
                    rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.translate));
                } else if (!isUp && y > titleHeight) {
                    tvDetailTitle.setTextColor(getResources().getColor(R.color.black_26));
                    rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.black));
                    ivDetailBack.setImageResource(R.mipmap.icon_common_back);
                }
            }

        });
        SpanUtils.with(tvBackReason)
                .append(getString(R.string.back_reason) + "　").setForegroundColor(getResources().getColor(R.color.gray_87))
                .append(saleDetail.getReason()).setForegroundColor(getResources().getColor(R.color.black_26))
                .create();
        // Reset first because this method runs again after every reload; with items of quantity 2
        // and 3 the line reads "x5".
        backCount = 0;
        if(!CollectionUtil.isEmpty(saleDetail.getAfterSaleItems())){
            for (OrderItemsBean itemsBean : saleDetail.getAfterSaleItems()) {
                backCount += itemsBean.getQuantity();
            }
        }

        SpanUtils.with(tvBackCount)
                .append(getString(R.string.back_count) + "　").setForegroundColor(getResources().getColor(R.color.gray_87))
                .append("x" + backCount).setForegroundColor(getResources().getColor(R.color.black_26))
                .create();
        // The creation time is formatted by DateUtil.timeDates before display.
        SpanUtils.with(tvApplyTime)
                .append(getString(R.string.apply_time) + "　").setForegroundColor(getResources().getColor(R.color.gray_87))
                .append(DateUtil.timeDates(saleDetail.getCreateDate())).setForegroundColor(getResources().getColor(R.color.black_26))
                .create();
        //applying：申请 refuse：拒绝 agreed 同意  notArrive：未到货  arrive：已到货 send：已寄回 refunded：已退款 toBeRefund:待退款
        if (saleState.equals("applying")) {
            //申请  ：   撤回申请
            actionText = "撤销申请";
        } else if (saleState.equals("refuse")) {
            //拒绝

            actionText = "联系客服";
            // The contact-service action gets its own text colour and bordered background.
            tvContractLogisticsInfo.setTextColor(getResources().getColor(R.color.black_26));
            tvContractLogisticsInfo.setBackgroundResource(R.drawable.order_white_shape_border_17);
        } else if (saleState.equals("agreed")) {
            //同意          填写物流信息
            actionText = "填写物流信息";
        } else if (saleState.equals("notArrive") || saleState.equals("arrive") || saleState.equals("send")) {
            actionText = "查看物流信息";
        } else if (saleState.equals("toBeRefund")) {
            // Awaiting refund offers no action, but the view keeps its space because it is
            // INVISIBLE rather than GONE.
            tvContractLogisticsInfo.setVisibility(View.INVISIBLE);
        } else if (saleState.equals("refunded") || saleState.equals("returnRefund")) {
            actionText = "查看物流信息";
            // Made visible again here because an earlier refresh in toBeRefund may have hidden it.
            tvContractLogisticsInfo.setVisibility(View.VISIBLE);
        }

        tvContractLogisticsInfo.setText(actionText);
        // Refund-only requests override the state rule: the button is removed entirely (GONE)
        // while awaiting refund and shown in every other state.
        if (saleDetail.getServiceType().equals("refund")) {
            //仅退款：待退款时隐藏按钮，其他状态显示
            if (saleState.equals("toBeRefund")) {
                tvContractLogisticsInfo.setVisibility(View.GONE);
            } else {
                tvContractLogisticsInfo.setVisibility(View.VISIBLE);
            }
        } else if (saleDetail.getServiceType().equals("returnRefund")) {
        }
        // Runs last, so a finished request always ends with the re-apply button shown and the
        // action button hidden, whatever the state branches set.
        if (finished) {
            //已终结
            actionText = "再次申请售后";
            tvAgainApply.setVisibility(View.VISIBLE);
            tvAgainApply.setText(actionText);
            tvContractLogisticsInfo.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title starts in its top-of-page white style, matching the scroll listener's y <= 0
        // case.
        tvDetailTitle.setText("售后");
        tvDetailTitle.setTextColor(getResources().getColor(R.color.white));
        ivDetailBack.setImageResource(R.mipmap.icon_common_back_white);
        commonId = getIntent().getStringExtra("common_id");
        orderId = getIntent().getStringExtra("order_id");
        // Loading is asynchronous; the views fill in only when the presenter calls saleDetail.
        presenter.applySaleDetail(commonId);
    }


    @OnClick({R.id.tv_contract_logistics_info, R.id.tv_again_apply, R.id.iv_detail_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_logistics_info:
                if (saleState == null) {
                    break;
                }
                // Branches on the same state keys that chose the button label in refreshSaleView,
                // so each label leads to its own action.
                if (saleState.equals("applying")) {
                    //申请  ：   撤回申请
                    showCancelConfirm();
                } else if (saleState.equals("refuse")) {
                    //拒绝
                    YSFoCustomService.getInstance().mineCustom(context);

                } else if (saleState.equals("agreed")) {
                    //同意          填写物流信息
                    startActivityForResult(new Intent(context, LogisticsInfoActivity.class)
                            .putExtra("common_bean", saleDetail), 24579);
                } else if (saleState.equals("notArrive") || saleState.equals("arrive")
                        || saleState.equals("send") || saleState.equals("refunded") || saleState.equals("returnRefund")) {
                    //查看物流信息
                    if(!StringUtil.isEmpty(saleDetail.getBackSn())){
                        // A return waybill number takes priority; without one, the outgoing
                        // shipment number is queried instead.
                        presenter.getLogisticsInfo(saleDetail.getBackSn());
                    }else {
                        //正向
                        presenter.getLogisticsInfo(saleDetail.getSendSn());

                    }
                }
                break;
            // Starts a fresh request for the same order, using the order id read from the Intent
            // in onCreate.
            case R.id.tv_again_apply:
                //再次申请售后
                startActivity(new Intent(context, ApplyPostSaleActivity.class)
                        .putExtra("order_detail_id", orderId));
                break;
            case R.id.iv_detail_back:
                baseFinish();
                break;
        }
    }

    @Override
    public void saleDetail(AfterSaleDetailBeanRes saleResBean) {
        // Replaces the held bean before anything reads it, so refreshSaleView and later clicks see
        // this response.
        saleDetail = saleResBean;

        // The refund total is requested only when there are items. Each entry carries just the
        // order item id and quantity and is sent as a JSON array. With no items, no total is
        // requested and the money line keeps its previous text.
        if (!CollectionUtil.isEmpty(saleResBean.getAfterSaleItems())) {
            List<BackMoneyBean> sendMoneyBeanList = new ArrayList();
            sendMoneyBeanList.clear();
            for (OrderItemsBean orderItemsBean : saleResBean.getAfterSaleItems()) {
                BackMoneyBean backMoneyBean = new BackMoneyBean();
                backMoneyBean.setOrderItemId(orderItemsBean.getOrderItemId());
                backMoneyBean.setQuantity(orderItemsBean.getQuantity());
                sendMoneyBeanList.add(backMoneyBean);
            }
            presenter.getBackMoneyInfo(JSONUtil.objectToJSON(sendMoneyBeanList));
        }
        // The screen refresh runs right away; the refund total arrives separately through
        // refuseBackMoney.
        refreshSaleView();
    }

    /**
     * Fills only the refund-total line, formatting the amount through the order_money string
     * resource.
     */
    @Override
    public void refuseBackMoney(String backMoney) {

        //合计
        SpanUtils.with(tvBackMoney)
                .append(getString(R.string.back_money) + "　").setForegroundColor(getResources().getColor(R.color.gray_87))
                .append(getResources().getString(R.string.order_money, backMoney)).setForegroundColor(getResources().getColor(R.color.black_26))
                .create();
    }

    @Override
    public void logisticsInfo(List<LogisticsInfoBean> infoBeans) {
        // The dialog is built even when the list is empty, but it is shown only when the list has
        // entries; otherwise a short toast reports that there is no logistics data.
        logisticsDialog = new DialogLogisticsInfoView(context, infoBeans);
        if (!CollectionUtil.isEmpty(infoBeans)) {
            new XPopup.Builder(context)
                    .asCustom(logisticsDialog)
                    .show();
        } else {
            toast("暂无物流信息");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the logistics form started from the agreed state finishes with
        // RESULT_OK under the same request code used there; the reload goes back through
        // saleDetail and refreshSaleView.
        if (resultCode == Activity.RESULT_OK && requestCode == 24579) {
            //物流信息
            presenter.applySaleDetail(commonId);
        }
    }

}
