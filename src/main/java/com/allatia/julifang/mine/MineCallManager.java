/*
 * Builds Retrofit Call objects for the member, coupon, address, points and withdrawal requests
 * without executing them; callers enqueue or execute the returned Call. Each method gets the
 * ApiService proxy from the HttpManager singleton and passes its parameters in one of three
 * shapes: a plain String map, a JSON body made by JuLiFangUtils.convertToRequestMapToJsonBody, or
 * the map returned by JuLiFangRequestModel.getFinalRequestMap. Most methods read the member id
 * from the shared JuLiFangUtils.currentUser, so a user must be signed in before they are called,
 * or the dereference throws.
 */
package com.allatia.julifang.mine;

import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.manager.HttpManager;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.eldanix.rootlibrary.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MineCallManager {

    /**
     * Passes the member id as a bare argument rather than inside a map.
     */
    public static Call memberCenterCall() {
        return HttpManager.getInstance().req(ApiService.class).memberCenter(JuLiFangUtils.currentUser.getMemberId());
    }

    /**
     * Sends one key, "version", with the given text unchanged.
     */
    public static Call upDateVersionCodeCall(String version) {
        Map<String, String> map = new HashMap<>();
        map.put("version", version);
        return HttpManager.getInstance().req(ApiService.class).updateVersionApk(map);
    }

    /**
     * Sends a request model with no keys of its own, only what getFinalRequestMap produces by
     * itself.
     */
    public static Call tokenLoginCall() {
        return HttpManager.getInstance().req(ApiService.class).tokenLogin(new JuLiFangRequestModel().getFinalRequestMap());
    }

    public static Call aliPayAuthorCall() {
        return HttpManager.getInstance().req(ApiService.class).aliPayAuthor();
    }

    /**
     * The user id goes through StringUtil.getNotNullStr here, unlike most methods in this class.
     * AddAccountActivity passes an empty modeId when the account is new, and the account's id when
     * one exists.
     */
    public static Call addAliPayCall(String modeId, String name, String phone, String authCode) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", StringUtil.getNotNullStr(JuLiFangUtils.currentUser.getMemberId()));
        map.put("userName", name);
        map.put("id", modeId);
        map.put("phone", phone);
        map.put("code", authCode);
        return HttpManager.getInstance().req(ApiService.class).addAliPay(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Sends the member id as "userId" in a JSON body, with no order details.
     */
    public static Call payMemberVipCall() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        return HttpManager.getInstance().req(ApiService.class).payMemberVipOrder(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call addMemberCenterCall() {
        return HttpManager.getInstance().req(ApiService.class).addMemberCenter(StringUtil.getNotNullStr(JuLiFangUtils.currentUser.getMemberId()));
    }

    /**
     * Sent as a plain map rather than a JSON body. Note the argument order: the pay type comes
     * first and the order id second, and they map to "payType" and "payOrderId".
     */
    public static Call payMemberOrderCall(String payOrderType, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("payOrderId", orderId);
        map.put("payType", payOrderType);
        return HttpManager.getInstance().req(ApiService.class).payMemberOrder(map);
    }

    /**
     * Page fields are turned into text by string concatenation, so page 1 of size 10 becomes "1"
     * and "10". The payType argument is sent under the key "status".
     */
    public static Call myCouponListCall(PageBean pageBean, String payType) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        map.put("pageNum", pageBean.getPageNo() + "");
        map.put("pageSize", pageBean.getPageSize() + "");
        map.put("status", payType);
        return HttpManager.getInstance().req(ApiService.class).myCouponList(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The count and product id are sent as the caller's strings, without any parsing or range
     * check.
     */
    public static Call choiceCouponListCall(String num, String goodID) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        map.put("buyCount", num);
        map.put("productId", goodID);
        return HttpManager.getInstance().req(ApiService.class).choiceCouponList(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Paging keys here are "pageNumber" and "pageSize", not the "pageNum" used by the JSON-body
     * list calls below.
     */
    public static Call flowBranListCall(PageBean mPageBean) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("pageNumber", mPageBean.getPageNo() + "");
        model.putMap("pageSize", mPageBean.getPageSize() + "");
        return HttpManager.getInstance().req(ApiService.class).flowBrandList(model.getFinalRequestMap());
    }

    /**
     * Same request shape as the brand list, sent to the store-list endpoint.
     */
    public static Call flowStoreListCall(PageBean mPageBean) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("pageNumber", mPageBean.getPageNo() + "");
        model.putMap("pageSize", mPageBean.getPageSize() + "");
        return HttpManager.getInstance().req(ApiService.class).flowStoreList(model.getFinalRequestMap());
    }

    /**
     * Copies every entry of the caller's map into the request model before sending. A null map
     * throws on keySet.
     */
    public static Call commitFeedBackCall(Map<String, String> map) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        for (String key : map.keySet()) {
            model.putMap(key, map.get(key));
        }
        return HttpManager.getInstance().req(ApiService.class).commitFeedBack(model.getFinalRequestMap());
    }

    /**
     * Carries no keys of its own; the list is chosen by whatever getFinalRequestMap adds.
     */
    public static Call addressListCall() {
        return HttpManager.getInstance().req(ApiService.class).addressList(new JuLiFangRequestModel().getFinalRequestMap());
    }

    /**
     * String.valueOf turns the default flag into text such as "true". No receiver id is sent,
     * which is what separates this call from updateAddressCall.
     */
    public static Call addNewAddressCall(AddressListBean addressListBean) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("consignee", addressListBean.getConsignee());
        model.putMap("phone", addressListBean.getPhone());
        model.putMap("areaName", addressListBean.getAreaName());
        model.putMap("address", addressListBean.getAddress());
        model.putMap("isDefault", String.valueOf(addressListBean.isIsDefault()));
        return HttpManager.getInstance().req(ApiService.class).addNewAddress(model.getFinalRequestMap());
    }

    /**
     * Sends the same five fields as addNewAddressCall plus "receiverId" from the bean's id, so an
     * id of 42 is sent as "42".
     */
    public static Call updateAddressCall(AddressListBean addressListBean) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("consignee", addressListBean.getConsignee());
        model.putMap("phone", addressListBean.getPhone());
        model.putMap("areaName", addressListBean.getAreaName());
        model.putMap("address", addressListBean.getAddress());
        model.putMap("isDefault", String.valueOf(addressListBean.isIsDefault()));
        model.putMap("receiverId", String.valueOf(addressListBean.getId()));
        return HttpManager.getInstance().req(ApiService.class).updateAddress(model.getFinalRequestMap());
    }

    /**
     * The receiver id is sent as the caller gives it.
     */
    public static Call deleteAddressCall(String receiverId) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("receiverId", receiverId);
        return HttpManager.getInstance().req(ApiService.class).deleteAddress(model.getFinalRequestMap());
    }

    public static Call authenticationCall(String name, String idCard) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        model.putMap("name", name);
        model.putMap("idCard", idCard);
        return HttpManager.getInstance().req(ApiService.class).authenticationCommit(model.getFinalRequestMap());
    }

    /**
     * Uses the same copy-every-entry pattern as commitFeedBackCall.
     */
    public static Call getPwdNickNameHeadCall(Map<String, String> params) {
        JuLiFangRequestModel model = new JuLiFangRequestModel();
        for (String key : params.keySet()) {
            model.putMap(key, params.get(key));
        }
        return HttpManager.getInstance().req(ApiService.class).settingPwdNickNameHead(model.getFinalRequestMap());
    }

    /**
     * The points calls send the member id under the key "id" rather than "userId".
     */
    public static Call myIntegralSignCall() {
        Map<String, String> map = new HashMap<>();
        map.put("id", JuLiFangUtils.currentUser.getMemberId());
        return HttpManager.getInstance().req(ApiService.class).myIntegralSign(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    public static Call integralSignListCall() {
        Map<String, String> map = new HashMap<>();
        map.put("id", JuLiFangUtils.currentUser.getMemberId());
        return HttpManager.getInstance().req(ApiService.class).integralSignList(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Uses the same paging keys and string conversion as myCouponListCall.
     */
    public static Call myIntegralListCall(PageBean pageBean) {
        Map<String, String> map = new HashMap<>();
        map.put("id", JuLiFangUtils.currentUser.getMemberId());
        map.put("pageNum", pageBean.getPageNo() + "");
        map.put("pageSize", pageBean.getPageSize() + "");
        return HttpManager.getInstance().req(ApiService.class).myIntegralList(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The specialtyId argument is sent under the key "shopId".
     */
    public static Call integralExchangeCall(String specialtyId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", JuLiFangUtils.currentUser.getMemberId());
        map.put("shopId", specialtyId);
        return HttpManager.getInstance().req(ApiService.class).integralExchange(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Sent as a plain map, not as a JSON body.
     */
    public static Call inviterMemberCall() {
        Map<String, String> map = new HashMap<>();
        map.put("id", JuLiFangUtils.currentUser.getMemberId());
        return HttpManager.getInstance().req(ApiService.class).inviterMember(map);
    }

    public static Call withdrawalManagerCall() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        return HttpManager.getInstance().req(ApiService.class).withdrawalManagerList(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Keys do not match the parameter names: idCard is sent as "accessToken" and realName as
     * "nickName". isDefault is passed through as the caller's string.
     */
    public static Call bindAccountCall(String accountType, String accountName, String accountNo, String idCard, String realName, String isDefault) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        map.put("accountType", accountType);
        map.put("accountName", accountName);
        map.put("accountNo", accountNo);
        map.put("accessToken", idCard);
        map.put("nickName", realName);
        map.put("isDefault", isDefault);
        return HttpManager.getInstance().req(ApiService.class).accountBindThird(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * The id argument is sent as "collectionType", and the amount goes out as the caller's string
     * with no numeric check.
     */
    public static Call commitWithdrawalCall(String amt, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        map.put("collectionType", id);
        map.put("amt", amt);
        return HttpManager.getInstance().req(ApiService.class).commitWithdrawalMoney(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }

    /**
     * Pages withdrawal records with "pageNum" and "pageSize", like the coupon and points lists.
     */
    public static Call withdrawalRecordCall(PageBean pageBean) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", JuLiFangUtils.currentUser.getMemberId());
        map.put("pageNum", pageBean.getPageNo() + "");
        map.put("pageSize", pageBean.getPageSize() + "");
        return HttpManager.getInstance().req(ApiService.class).withdrawalRecordList(JuLiFangUtils.convertToRequestMapToJsonBody(map));
    }
}
