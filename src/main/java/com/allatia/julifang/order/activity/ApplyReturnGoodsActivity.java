/*
 * Screen for applying for a refund, an exchange or a return covering every item of one order,
 * which arrives as a serializable extra. onCreate reads the order, and initViews builds the
 * picture grid, the scroll-driven title styling and the item list. It then picks the reason and
 * title texts from the order's return type and asks the presenter for the refund amount, which
 * comes back through refuseBackMoney. One image can be taken by camera or picked from the gallery.
 * onActivityResult shows the image and uploads it as multipart, keeping the returned URL. Commit
 * builds a GoodsItemBeanRes from the form and the order and sends it as JSON through the
 * presenter, but only after a reason is chosen.
 */
package com.allatia.julifang.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.julifang.R;
import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.bean.BackMoneyBean;
import com.allatia.julifang.bean.GoodsItemAfterSaleBean;
import com.allatia.julifang.bean.GoodsItemBean;
import com.allatia.julifang.bean.GoodsItemBeanRes;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.bean.OrderItemsBean;
import com.allatia.julifang.bean.PictureUrlBean;
import com.allatia.julifang.common.JuliFangActivity;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.net.manager.NologHttpManager;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.mine.adapter.GridImageAdapter;
import com.allatia.julifang.order.adapter.ApplyReturnHomeItemAdapter;
import com.allatia.julifang.order.presenter.impl.ApplyPostSalePresenterImpl;
import com.allatia.julifang.order.view.ApplyPostSaleView;
import com.allatia.julifang.util.GlideEngine;
import com.allatia.julifang.widget.DialogBackReasonView;
import com.allatia.julifang.widget.DialogCameraChoiceView;
import com.allatia.julifang.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.allatia.julifang.common.widget.ObservableScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyReturnGoodsActivity extends JuliFangActivity<ApplyPostSaleView, ApplyPostSalePresenterImpl> implements ApplyPostSaleView {
    @BindView(R.id.iv_detail_back)
    ImageView ivDetailBack;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.rl_common_translate_title)
    RelativeLayout rlCommonTranslateTitle;
    @BindView(R.id.sl_apply_goods)
    ObservableScrollView slApplyGood;
    @BindView(R.id.rv_apply_return_goods)
    RecyclerView rvApplyReturnGoods;
    @BindView(R.id.rl_apply_return_money)
    RelativeLayout rlApplyReturnMoney;
    @BindView(R.id.tv_apply_return_name)
    TextView tvApplyReturnName;
    @BindView(R.id.tv_apply_return_total_price)
    TextView tvApplyReturnTotalPrice;
    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.rv_up_picture)
    RecyclerView rvUpPicture;
    @BindView(R.id.tv_return_commit)
    TextView tvReturnCommit;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_return_reason)
    TextView tvReturnReason;
    @BindView(R.id.rl_apply_return_reason)
    RelativeLayout rlApplyReturnReason;
    @BindView(R.id.ed_input_reason)
    EditText edInputReason;
    @BindView(R.id.tv_back_leave_message)
    TextView tvBackLeaveMessage;
    @BindView(R.id.tv_return_money_tip)
    TextView tvReturnMoneyTip;
    /**
     * Read from the intent in onCreate and dereferenced at once in initViews, so the extra must be
     * present.
     */
    private OrderDetailBean orderDetail;
    private String detailTitle;
    private ApplyReturnHomeItemAdapter returnHomeAdapter;
    /**
     * Created once in initViews and reused every time the chooser is opened.
     */
    private DialogCameraChoiceView cameraChoiceDialog = null;
    private DialogBackReasonView backReasonDialog;
    private GridImageAdapter pictureAdapter;
    /**
     * Replaced as a whole by each picker result, not appended to.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Holds at most one entry, the URL from the most recent successful upload.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    /**
     * Stays null when the return type is empty or unrecognised, and is still passed to the title
     * view and to the reason dialog.
     */
    private String reasonTitle = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods;
    }

    @Override
    public void refuseBackMoney(String s) {
        // Presenter callback: the same amount string s is formatted into both the price label and
        // the tip text.
        tvApplyReturnTotalPrice.setText(getString(R.string.order_money, s));
        tvReturnMoneyTip.setText(getResources().getString(R.string.return_money_tip, s));
    }

    @Override
    protected void initPresenter() {
        presenter = new ApplyPostSalePresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra under "common_bean" must be an OrderDetailBean, or this cast fails.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("common_bean");
        // Runs after super.onCreate because it touches the bound title views.
        setTitleLightStyle();
        initViews();
    }

    private void initViews() {
        tvShopName.setText(orderDetail.getStoreName());
        // Three columns for the uploaded-picture grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(ApplyReturnGoodsActivity.this, 3, GridLayoutManager.VERTICAL, false);
        rvUpPicture.setLayoutManager(manager);
        int spacingDecoration = 4;
        // The gap is 8dp converted to pixels for the current screen.
        rvUpPicture.addItemDecoration(new GridSpacingItemDecoration(spacingDecoration, ScreenUtils.dip2px(ApplyReturnGoodsActivity.this, 8.0F), false));
        pictureAdapter = new GridImageAdapter(context, addPicListener);
        // Limits the grid to one picture, the same as maxSelectNum(1) in the gallery picker.
        pictureAdapter.setSelectMax(1);
        rvUpPicture.setAdapter(pictureAdapter);
        cameraChoiceDialog = new DialogCameraChoiceView(context);
        // At the top (y <= 0) the title is reset to its light style. Scrolling up within the title
        // height makes it transparent, and scrolling down past it turns it black. For example,
        // with a height of 120, y=50 moving up gives transparent and y=200 moving down gives
        // black; other combinations leave it as it is.
        slApplyGood.setOnScrollListener((x, y, isUp) -> {
            int height = rlCommonTranslateTitle.getHeight();
            if (y <= 0) {
                setTitleLightStyle();
            } else if (isUp && y <= height) {
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.translate));
            } else if (!isUp && y > height) {
                setTitleLightStyle();
                rlCommonTranslateTitle.setBackgroundColor(getResources().getColor(R.color.black));
            }
        });
        returnHomeAdapter = new ApplyReturnHomeItemAdapter(R.layout.item_order_child_new);
        rvApplyReturnGoods.setLayoutManager(new LinearLayoutManager(context));
        rvApplyReturnGoods.setAdapter(returnHomeAdapter);
        // All order items are shown with no per-item selection, so the refund query and the commit
        // always include every item.
        returnHomeAdapter.setNewData(orderDetail.getOrderItems());
        getSelectIdList();
        // The type strings are compared exactly. Only "returnOfgoods" hides the refund-amount
        // panel; "refund" and "returnRefund" keep it visible.
        if (!StringUtil.isEmpty(orderDetail.getReturnOfGoodsType())) {
            if (orderDetail.getReturnOfGoodsType().equals("returnOfgoods")) {
                rlApplyReturnMoney.setVisibility(View.GONE);
                reasonTitle = "换货原因";
                detailTitle = getString(R.string.apply_exchange_goods);
            } else if (orderDetail.getReturnOfGoodsType().equals("refund")) {
                reasonTitle = "退款原因";
                detailTitle = getString(R.string.apply_back_money);
            } else if (orderDetail.getReturnOfGoodsType().equals("returnRefund")) {
                reasonTitle = "退款原因";
                detailTitle = "申请退款退货";
            }
        }
        tvReasonTitle.setText(reasonTitle);
        tvDetailTitle.setText(detailTitle);
        backReasonDialog = new DialogBackReasonView(context, reasonTitle);
        // The amount request is a JSON array of {orderItemId, quantity} for every listed item.
        presenter.getBackMoneyInfo(JSONUtil.objectToJSON(getBackMoney()));
    }

    /**
     * Builds a fresh list on each call, which is empty when the adapter has no data.
     */
    public List<BackMoneyBean> getBackMoney() {
        List<BackMoneyBean> list = new ArrayList<>();
        list.clear();
        if (!CollectionUtil.isEmpty(returnHomeAdapter.getData())) {
            for (OrderItemsBean bean : returnHomeAdapter.getData()) {
                BackMoneyBean backMoneyBean = new BackMoneyBean();
                backMoneyBean.setOrderItemId(bean.getId());
                backMoneyBean.setQuantity(bean.getQuantity());
                list.add(backMoneyBean);
            }
        }
        return list;
    }

    /**
     * Item ids as strings, in adapter order; commitBean sends these as orderItemIds.
     */
    public List<String> getSelectIdList() {
        List<String> list = new ArrayList<>();
        list.clear();
        if (!CollectionUtil.isEmpty(returnHomeAdapter.getData())) {
            for (OrderItemsBean bean : returnHomeAdapter.getData()) {
                list.add(String.valueOf(bean.getId()));
            }
        }
        return list;
    }

    private void setTitleLightStyle() {
        tvDetailTitle.setTextColor(getResources().getColor(R.color.white));
        ivDetailBack.setImageResource(R.mipmap.icon_common_back_white);
    }

    /**
     * The grid's add tile opens the camera/gallery chooser.
     */
    private GridImageAdapter.onAddPicClickListener addPicListener = this::showCameraChoiceDialog;

    private void showCameraChoiceDialog() {
        new XPopup.Builder(context).asCustom(cameraChoiceDialog).show();
        // The click listener is registered each time the chooser opens. Camera and gallery launch
        // the pickers, and cancel only closes the dialog.
        cameraChoiceDialog.setChoiceCameraSelector((view, obj, extra) -> {
            switch (view.getId()) {
                case R.id.tv_camera:
                    openCameraCapture();
                    break;
                case R.id.tv_picture:
                    openGalleryPicker();
                    break;
                case R.id.tv_camera_cancel:
                    cameraChoiceDialog.dismiss();
                    break;
            }
        });
    }

    private void openCameraCapture() {
        // Closes the chooser before leaving for the picker, so it is not still showing on return.
        if (cameraChoiceDialog != null && cameraChoiceDialog.isShow()) {
            cameraChoiceDialog.dismiss();
        }
        // Request code 909 routes the result to the camera branch of onActivityResult.
        PictureSelector.create(ApplyReturnGoodsActivity.this).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).forResult(PictureConfig.REQUEST_CAMERA);
    }

    private void openGalleryPicker() {
        if (cameraChoiceDialog != null && cameraChoiceDialog.isShow()) {
            cameraChoiceDialog.dismiss();
        }
        // Request code 188 is the gallery branch: single selection with no camera tile, matching
        // the one-picture grid.
        PictureSelector.create(ApplyReturnGoodsActivity.this).openGallery(PictureMimeType.ofImage()).isCamera(false).loadImageEngine(GlideEngine.createGlideEngine()).maxSelectNum(1).selectionMode(PictureConfig.SINGLE).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void onUploadFailed() {
        uploadedUrls.clear();
        selectedMedia = new ArrayList<>();
        pictureAdapter.setList(selectedMedia);
        pictureAdapter.notifyDataSetChanged();
        toast("图片上传失败，请重新选择");
    }

    private void uploadSelectedFile(String path) {
        File file = new File(path);
        // The file is sent as a form part named "file" with its own file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        NologHttpManager.getInstance().req(ApiService.class).upLoadFile(body).enqueue(new Callback<BaseResponseModel<PictureUrlBean>>() {
            @Override
            public void onResponse(Call<BaseResponseModel<PictureUrlBean>> call, Response<BaseResponseModel<PictureUrlBean>> response) {
                // error responses carry no body
                if (response.body() == null || response.body().resultContent == null) {
                    onUploadFailed();
                    return;
                }
                // Clearing before adding keeps only the latest URL.
                uploadedUrls.clear();
                uploadedUrls.add(response.body().resultContent.getUrl());
            }

            // Failures clear the stored URL and the grid, and tell the user to pick again.
            @Override
            public void onFailure(Call<BaseResponseModel<PictureUrlBean>> call, Throwable t) {
                onUploadFailed();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as a cancelled picker, is ignored. The gallery and camera branches
        // then handle their results the same way.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtil.isEmpty(selectedMedia)) {
                pictureAdapter.setList(selectedMedia);
                pictureAdapter.notifyDataSetChanged();
                for (LocalMedia media : selectedMedia) {
                    // Prefers the media's real path and falls back to its plain path when the real
                    // path is empty.
                    String path = !StringUtil.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                    uploadSelectedFile(path);
                }
            }
        } else if (requestCode == PictureConfig.REQUEST_CAMERA && data != null) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            if (!CollectionUtil.isEmpty(selectedMedia)) {
                pictureAdapter.setList(selectedMedia);
                pictureAdapter.notifyDataSetChanged();
                for (LocalMedia media : selectedMedia) {
                    String path = !StringUtil.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
                    uploadSelectedFile(path);
                }
            }
        }
    }

    @OnClick({R.id.iv_detail_back, R.id.tv_return_reason, R.id.tv_return_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_back:
                baseFinish();
                break;
            case R.id.tv_return_reason:
                showReasonDialog();
                break;
            case R.id.tv_return_commit:
                // The reason text is filled only through the reason dialog; an empty one blocks
                // the submit and shows a toast instead.
                if (!StringUtil.isEmpty(tvReturnReason.getText().toString().trim())) {
                    presenter.confirmApplySale(JSONUtil.objectToJSON(commitBean()));
                } else {
                    toast("请选择退款原因");
                }
                break;
        }
    }

    /**
     * The member id comes from the static current user, and the service type is the order's raw
     * return-type string.
     */
    public GoodsItemAfterSaleBean afterSale() {
        GoodsItemAfterSaleBean bean = new GoodsItemAfterSaleBean();
        bean.setMemberId(JuLiFangUtils.currentUser.getMemberId());
        bean.setReason(tvReturnReason.getText().toString().trim());
        bean.setServiceType(orderDetail.getReturnOfGoodsType());
        bean.setMsg(edInputReason.getText().toString().trim());
        // Empty string when nothing was uploaded; otherwise the uploaded picture's URL.
        bean.setImage(CollectionUtil.isEmpty(uploadedUrls) ? "" : uploadedUrls.get(0));
        return bean;
    }

    /**
     * One entry per listed item. Null specification strings are replaced through getNotNullStr
     * before sending.
     */
    public List<GoodsItemBean> afterSaleItemsSelect() {
        List<GoodsItemBean> beans = new ArrayList<>();
        beans.clear();
        if (!CollectionUtil.isEmpty(returnHomeAdapter.getData())) {
            for (OrderItemsBean bean : returnHomeAdapter.getData()) {
                GoodsItemBean goodsItemBean = new GoodsItemBean();
                goodsItemBean.setImage(bean.getImage());
                goodsItemBean.setProductId(bean.getProductId());
                goodsItemBean.setQuantity(bean.getQuantity());
                goodsItemBean.setOrderItemId(bean.getId());
                goodsItemBean.setSpecificationString(StringUtil.getNotNullStr(bean.getSpecificationString()));
                goodsItemBean.setTitle(bean.getTitle());
                goodsItemBean.setSpecificationValue(StringUtil.getNotNullStr(bean.getSpecificationValue()));
                beans.add(goodsItemBean);
            }
        }
        return beans;
    }

    /**
     * The four parts are built from the current form state at the moment of the click.
     */
    public GoodsItemBeanRes commitBean() {
        GoodsItemBeanRes bean = new GoodsItemBeanRes();
        bean.setAfterSale(afterSale());
        bean.setAfterSaleItems(afterSaleItemsSelect());
        bean.setOrderSn(orderDetail.getSn());
        bean.setOrderItemIds(getSelectIdList());
        return bean;
    }

    private void showReasonDialog() {
        new XPopup.Builder(context).asCustom(backReasonDialog).show();
        // A non-empty choice closes the dialog and fills the reason text. An empty one keeps the
        // dialog open and shows a toast.
        backReasonDialog.setPopCommonListener((view, object) -> {
            String reason = object.toString();
            if (!StringUtil.isEmpty(reason)) {
                backReasonDialog.dismiss();
                tvReturnReason.setText(reason);
            } else {
                toast("请选择退款/退货原因");
            }
        });
    }
}
