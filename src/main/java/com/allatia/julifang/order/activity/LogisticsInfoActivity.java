/*
 * Lets the user enter return-shipment details for an after-sale request. It shows the store name
 * and returned items from the detail passed in the intent, offers a courier picker, and submits
 * the tracking number with the chosen courier code. The presenter is asked for the courier list
 * during setup, and fastMailList turns the reply into display names and builds the picker dialog,
 * so the picker depends on that callback having run. Picking a courier sets companyCode, which the
 * submit branch of onClick sends along with the after-sale id.
 */
package com.allatia.julifang.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.FastMailBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.order.adapter.ApplyReturnHomeItemAdapter;
import com.allatia.julifang.order.presenter.impl.ApplyPostSalePresenterImpl;
import com.allatia.julifang.order.view.ApplyPostSaleView;
import com.allatia.julifang.widget.DialogWheelViewSingleView;
import com.lxj.xpopup.XPopup;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.allatia.julifang.common.widget.ObservableScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 物流信息
 */
public class LogisticsInfoActivity extends JuliFangActivity<ApplyPostSaleView, ApplyPostSalePresenterImpl> implements ApplyPostSaleView {

    /* 商家名字*/
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /* 物流公司*/
    @BindView(R.id.tv_logistics_company_reason)
    TextView tvLogisticsCompanyReason;
    /* 物流单号*/
    @BindView(R.id.ed_input_logistics_no)
    EditText edInputLogisticsNo;
    /* 提交*/
    @BindView(R.id.tv_logistics_commit)
    TextView tvLogisticsCommit;
    /* 滚动*/
    @BindView(R.id.sl_logistics_goods)
    ObservableScrollView slLogisticsGoods;
    /* 标题*/
    @BindView(R.id.rl_common_translate_title)
    RelativeLayout rlCommonTranslateTitle;
    /* 返回*/
    @BindView(R.id.iv_detail_back)
    ImageView ivDetailBack;
    /* 标题*/
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    /* 列表*/
    @BindView(R.id.rv_logistics_goods)
    RecyclerView rvLogisticsGoods;
    /* 列表子项的展示*/
    private ApplyReturnHomeItemAdapter adapter;
    /* 公司名字*/
    private List<String> companyNames = new ArrayList<>();
    /* 弹窗*/
    private DialogWheelViewSingleView wheelViewDialog;
    /* 所有的公司*/
    private Map<String, Object> fastMailMap;
    /* 每个公司对应的code*/
    private String companyCode;
    /* 传递过来的详情*/
    private AfterSaleDetailBeanRes afterSaleDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initPresenter() {
        presenter = new ApplyPostSalePresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the white back icon, the same one restored when scrolling returns to the
        // top.
        ivDetailBack.setImageResource(R.mipmap.icon_white_back);
        initView();
    }

    protected void initView() {
        // The courier list is requested first; its result arrives through fastMailList, which
        // creates the picker dialog.
        presenter.fastMailInfo();
        // The caller passes the after-sale detail as a Serializable under the key "common_bean".
        afterSaleDetail = (AfterSaleDetailBeanRes) getIntent().getSerializableExtra("common_bean");
        tvDetailTitle.setText(getResources().getString(R.string.input_goods_info));
        tvDetailTitle.setTextColor(getResources().getColor(R.color.gray_87));
        rvLogisticsGoods.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ApplyReturnHomeItemAdapter(R.layout.item_order_child);

        if (afterSaleDetail != null && !StringUtil.isEmpty(afterSaleDetail.getStoreName())) {
            tvShopName.setText(afterSaleDetail.getStoreName());
        }
        rvLogisticsGoods.setAdapter(adapter);
        if (!CollectionUtil.isEmpty(afterSaleDetail.getAfterSaleItems())) {
            adapter.setNewData(afterSaleDetail.getAfterSaleItems());
        }

        // Title styling follows scroll position y against the title bar height. Example with a 120
        // px title: y 0 restores the white back icon; scrolling up at y 80 makes the bar
        // transparent; scrolling down at y 150 makes it black with gray text and the arrow icon;
        // scrolling down at y 80, or up at y 150, changes nothing.
        slLogisticsGoods.setOnScrollListener((x, y, isUp) -> {
            int titleHeight = rlCommonTranslateTitle.getHeight();
            if (y <= 0) {
                ivDetailBack.setImageResource(R.mipmap.icon_white_back);
            } else if (isUp && y <= titleHeight) {
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.translate));
            } else if (!isUp && y > titleHeight) {
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.black));
                tvDetailTitle.setTextColor(getResources().getColor(R.color.gray_87));
                ivDetailBack.setImageResource(R.mipmap.arrow_down);
            }
        });
    }

    @OnClick({R.id.iv_detail_back, R.id.tv_logistics_commit, R.id.tv_logistics_company_reason})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logistics_company_reason:
                showCompanyPicker();
                break;
            case R.id.tv_logistics_commit:
                // Both inputs are trimmed, so whitespace-only entries count as empty. The tracking
                // number is checked before the courier, so only the first missing field is
                // reported.
                String courierName = tvLogisticsCompanyReason.getText().toString().trim();
                String trackingNo = edInputLogisticsNo.getText().toString().trim();
                if (StringUtil.isEmpty(trackingNo)) {
                    toast("请填写物流单号");
                } else if (StringUtil.isEmpty(courierName)) {
                    toast("请选择快递");
                } else {
                    // The courier's display text only gates submission; the value actually sent is
                    // companyCode, which the picker set.
                    presenter.logisticsInfoCommit(String.valueOf(afterSaleDetail.getId()), trackingNo, companyCode);
                }
                break;
            case R.id.iv_detail_back:
                baseFinish();
                break;
        }
    }

    private void showCompanyPicker() {
        if (wheelViewDialog == null) {
            return;
        }
        new XPopup.Builder(context).asCustom(wheelViewDialog).show();
        // On the confirm button, the callback's obj is the selected wheel index. It is used to
        // read the name back from companyNames, the same list the dialog was built from. Any other
        // button only dismisses the dialog.
        wheelViewDialog.setWheelViewListener((op, obj) -> {
            wheelViewDialog.dismiss();
            int type = op.getId();
            if (type == R.id.tv_international_complete) {
                int i = (int) obj;
                // The code sent on submit is whatever JSONUtil.getKeyOne returns for the chosen
                // display name within fastMailMap.
                companyCode = JSONUtil.getKeyOne(fastMailMap, companyNames.get(i));
                tvLogisticsCompanyReason.setText(companyNames.get(i));
            }
        });
    }

    @Override
    public void fastMailList(FastMailBean bean) {
        // The bean is flattened into a map. Each value's string form becomes one picker entry, in
        // the map's iteration order, and the picker indexes into that list order.
        fastMailMap = JSONUtil.object2Map(bean);
        for (Map.Entry<String, Object> entry : fastMailMap.entrySet()) {
            String value = String.valueOf(entry.getValue());
            companyNames.add(value);
        }
        wheelViewDialog = new DialogWheelViewSingleView(context, companyNames);
    }
}
