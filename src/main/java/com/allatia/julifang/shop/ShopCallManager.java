/*
 * Static factory for Retrofit Call objects covering shop detail, cart, store, brand, follow and
 * coupon endpoints. Each method gets the ApiService from the HttpManager singleton, packs its
 * string arguments into a request map and returns the Call unexecuted, so the caller decides when
 * to execute or enqueue it. Most methods build the map with a fresh JuLiFangRequestModel and pass
 * getFinalRequestMap directly. Some convert it to a JSON body, two pass a raw id, and two build a
 * plain HashMap. getCoupon and brandCouponList read and may replace the shared static
 * JuLiFangUtils.currentUser.
 */
package com.allatia.julifang.shop;

import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.manager.HttpManager;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ShopCallManager {
    /**
     * Looked up on every call rather than cached, so each Call is built from whatever
     * HttpManager.getInstance() returns at that moment.
     */
    private static ApiService getApiService() {
        return HttpManager.getInstance().req(ApiService.class);
    }

    public static Call storeProductInfo(String storeId) {
        // A new model per call keeps requests from sharing entries; the map sent is whatever
        // getFinalRequestMap produces from the putMap entries.
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("storeId", storeId);
        return getApiService().storeProductInfo(requestModel.getFinalRequestMap());
    }

    public static Call storeRecommendList(String storeId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("storeId", storeId);
        return getApiService().storeRecommendList(requestModel.getFinalRequestMap());
    }

    public static Call getShopDetailCall(String id) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("id", id);
        return getApiService().shopDetail(requestModel.getFinalRequestMap());
    }

    /**
     * Passes the raw id to the ApiService method and skips JuLiFangRequestModel entirely;
     * getShopSpecStockCall does the same.
     */
    public static Call getShopSpecListCall(String id) {
        return getApiService().shopSpecList(id);
    }

    public static Call getShopDetailCouponListCall(String id) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("id", id);
        return getApiService().productListCouponList(requestModel.getFinalRequestMap());
    }

    public static Call getShopCarListCall() {
        // No putMap calls, so the request holds only what getFinalRequestMap produces from an
        // empty model; no argument here selects the cart.
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        return getApiService().shopCarList(requestModel.getFinalRequestMap());
    }

    public static Call getShopSpecStockCall(String id) {
        return getApiService().shopSpecStock(id);
    }

    /**
     * cartItemIds is sent as one string under one key; this method neither splits nor checks it.
     */
    public static Call deleteShopCarCall(String cartItemIds) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("cartItemIds", cartItemIds);
        return getApiService().deleteShopCarItem(requestModel.getFinalRequestMap());
    }

    /**
     * All five values are sent as given, so quantity must already be a string (2 is passed as
     * "2"), and the SKU argument goes out under the key productSkuId.
     */
    public static Call addShopCarCall(String merchantId, String productId, String storeId, String quantity,
                                      String SKUId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("merchantId", merchantId);
        requestModel.putMap("productId", productId);
        requestModel.putMap("storeId", storeId);
        requestModel.putMap("quantity", quantity);
        requestModel.putMap("productSkuId", SKUId);
        return getApiService().addShopCar(requestModel.getFinalRequestMap());
    }

    public static Call updateShopCarQuantityCall(String cartItemId, String quantity) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("cartItemId", cartItemId);
        requestModel.putMap("quantity", quantity);
        return getApiService().updateShopCarItemQuantity(requestModel.getFinalRequestMap());
    }

    public static Call getCoupon(String couponId, String productId) {
        // Uses a plain HashMap rather than JuLiFangRequestModel, so getFinalRequestMap is not
        // applied before the JSON conversion below.
        Map<String, String> map = new HashMap<>();
        // If no user is set, a LoginBean with an empty member id is stored in the shared static
        // field, which keeps getMemberId below from hitting null; the placeholder stays there for
        // every later reader of currentUser.
        if (JuLiFangUtils.currentUser == null) {
            JuLiFangUtils.currentUser = new LoginBean();
            JuLiFangUtils.currentUser.setMemberId("");
        }
        // The member id goes in without StringUtil.getNotNullStr, unlike brandCouponList.
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        map.put("couponId", couponId);
        map.put("productId", productId);
        return getApiService().getCoupon(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * pageBean must be non-null; its getPageNo value is sent under the key pageNum, so pageNo 1
     * and pageSize 10 give pageNum "1" and pageSize "10".
     */
    public static Call storeHomeProductList(String storeId, String orderProperty, String orderDirection,
                                            String goodsType, PageBean pageBean) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("storeId", storeId);
        requestModel.putMap("orderProperty", orderProperty);
        requestModel.putMap("orderDirection", orderDirection);
        requestModel.putMap("goodsType", goodsType);
        requestModel.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        // The model's final map is turned into a JSON body instead of being passed as a map;
        // storeHomeList does the same.
        return getApiService().productStoreShop(JuLiFangUtils.convertToRequestMapToJsonBody(requestModel
                .getFinalRequestMap()));
    }

    /**
     * Same ordering and paging keys as storeHomeProductList, but filtered by brandId and
     * categoryId instead of storeId and goodsType.
     */
    public static Call storeHomeList(String brandId, String orderProperty, String orderDirection, String categoryId,
                                     PageBean pageBean) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("brandId", brandId);
        requestModel.putMap("orderProperty", orderProperty);
        requestModel.putMap("orderDirection", orderDirection);
        requestModel.putMap("categoryId", categoryId);
        requestModel.putMap("pageNum", String.valueOf(pageBean.getPageNo()));
        requestModel.putMap("pageSize", String.valueOf(pageBean.getPageSize()));
        return getApiService().storeHomeList(JuLiFangUtils.convertToRequestMapToJsonBody(requestModel
                .getFinalRequestMap()));
    }

    /**
     * The plural key storeIds takes one string, while storeFlow sends a single storeId; branUnFlow
     * and brandFlow pair up the same way for brands.
     */
    public static Call storeUnFlow(String storeIds) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("storeIds", storeIds);
        return getApiService().unFlowStore(requestModel.getFinalRequestMap());
    }

    public static Call storeFlow(String storeId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("storeId", storeId);
        return getApiService().flowStore(requestModel.getFinalRequestMap());
    }

    public static Call storeBrandDetail(String id) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("id", id);
        return getApiService().storeBrandDetail(requestModel.getFinalRequestMap());
    }

    public static Call branUnFlow(String brandIds) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("brandIds", brandIds);
        return getApiService().unFlowBrand(requestModel.getFinalRequestMap());
    }

    public static Call brandFlow(String brandId) {
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        requestModel.putMap("brandId", brandId);
        return getApiService().flowBrand(requestModel.getFinalRequestMap());
    }

    public static Call brandCouponList(String brandId) {
        // The only method that hands a plain HashMap straight to ApiService, with neither
        // JuLiFangRequestModel nor JSON conversion.
        Map<String, String> map = new HashMap<>();
        map.put("brandId", brandId);
        // Same placeholder-user step as getCoupon, so currentUser is non-null afterwards for the
        // whole app.
        if (JuLiFangUtils.currentUser == null) {
            JuLiFangUtils.currentUser = new LoginBean();
            JuLiFangUtils.currentUser.setMemberId("");
        }
        // The member id passes through StringUtil.getNotNullStr before it is stored under userId.
        map.put("userId", StringUtil.getNotNullStr(JuLiFangUtils.currentUser.getMemberId()));
        return getApiService().selectBrandCoupon(map);
    }
}
