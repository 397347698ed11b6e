package com.allatia.julifang.api;

import com.allatia.julifang.bean.AddressListBean;
import com.allatia.julifang.bean.AfterSaleDetailBeanRes;
import com.allatia.julifang.bean.BillBoardGoodRes;
import com.allatia.julifang.bean.BrandListBean;
import com.allatia.julifang.bean.BrandLogoBean;
import com.allatia.julifang.bean.BusinessHomeBean;
import com.allatia.julifang.bean.DiscountCarSaleBean;
import com.allatia.julifang.bean.FastMailBean;
import com.allatia.julifang.bean.HomeNewBrandBean;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.bean.LogisticsInfoBean;
import com.allatia.julifang.bean.OrderDetailBean;
import com.allatia.julifang.bean.OrderListBean;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.bean.PictureUrlBean;
import com.allatia.julifang.bean.SearchHotBean;
import com.allatia.julifang.bean.ShopCarBean;
import com.allatia.julifang.bean.ShopDetailRes;
import com.allatia.julifang.bean.SkuStockBean;
import com.allatia.julifang.bean.SpecBean;
import com.allatia.julifang.bean.StoreBeanRes;
import com.allatia.julifang.bean.StoreDetailBean;
import com.allatia.julifang.bean.StoreHomeInfoBean;
import com.allatia.julifang.bean.StoreListBean;
import com.allatia.julifang.bean.VersionBean;
import com.allatia.julifang.common.net.bean.BaseResponseModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * api 的接口信息
 */
public interface ApiService {

    /**
     * 用于对用户的手机号判断
     * @param  map  手机号
     * @return callBack 回调
     */
    @POST("api/member/phoneExist")
    Call<BaseResponseModel<String>> phoneExist(@QueryMap Map<String,String> map);

    /**
     *发送验证码
     * @param  map  用户名  类型
     * @return callBack 回调
     */
    @GET("api/common/sendMsgCode")
    Call<BaseResponseModel<String>> sendCode(@QueryMap Map<String,String> map);

    /**
     * 密码登录
     * @param  map   用户名
     *              密 码
     *
     * @return callBack 回调
     */
    @POST("api/member/loginByPassword")
    Call<BaseResponseModel<LoginBean>> login(@QueryMap Map<String,String> map);

    /**
     * 验证码的判断
     * @param  map   用户名
     *               验证码
     *               类型
     * @return callBack 回调
     */
    @POST("api/common/checkMsgCode")
    Call<BaseResponseModel<String>> checkCode(@QueryMap Map<String,String> map);


    /**
     * token登录
     */
    @POST("api/member/loginByToken")
    Call<BaseResponseModel<LoginBean>> tokenLogin(@QueryMap Map<String, String> map);


    /**
     * 验证码登录
     * @param  map   用户名
     *               验证码
     * @return callBack 回调
     */
    @POST("api/member/loginByCode")
    Call<BaseResponseModel<LoginBean>> codeLogin(@QueryMap Map<String,String> map);

    /**
     * 微信登录
     * @param  map   login_code
     * @return callBack 回调
     */
    @POST("api/member/loginByWechat")
    Call<BaseResponseModel<LoginBean>> wxLogin(@QueryMap Map<String,String> map);

    /**
     *重置密码
     * @param  map   phone
     *               验证码
     *               密码
     * @return callBack 回调
     */
    @POST("api/member/retrievePassword")
    Call<BaseResponseModel<String>> findPassword(@QueryMap Map<String,String> map);


    /**
     * 获取系统关键字 热卖的关键字接口
     * @return callBack 回调
     */
    @POST("api/product/searchKeywords")
    Call<BaseResponseModel<List<SearchHotBean>>> searchHistoryHotList();


    /**
     * 产品商品搜索
     * @param  map   page
     *               searchKeyword
     *               brandId 商铺的ID
     * @return callBack 回调
     */
    @POST("api/product/search")
    Call<BaseResponseModel<List<HomeRecommendBean>>> productSearchList(@QueryMap Map<String,String> map);


    /**
     * 品牌详情
     * @return callBack 回调
     */
    @GET("api/brand/newdetail")
    Call<BaseResponseModel<StoreDetailBean>> storeBrandDetail(@QueryMap Map<String,String> map);


    /**
     * 商家首页搜索
     * @param  map   pageNum 当前的页数
     *               searchKeyword
     * @return callBack 回调
     */
    @POST("api/brand/search")
    Call<BaseResponseModel<List<BusinessHomeBean>>> brandSearchList(@QueryMap Map<String,String> map);


    /**
     * 获取广告的图片
     * @param  map   page
     *               type 广告的类型
     * @return callBack 回调
     */
    @GET("api/ad/newlist")
    Call<BaseResponseModel<HomeNewBrandBean>> addList(@QueryMap Map<String,String> map);

    /**
     * 获取顶部标题类型
     * @return callBack 回调
     */
    @GET("api/productCategory/list")
    Call<BaseResponseModel<List<HomeTitleTypeBean>>> homeTitleType();


    /**
     * 获取首页数据
     * @param  map  page
     *              storeId:  店铺的Id
     * @return callBack 回调
     */
    @POST("api/product/newindexRecommend")
    Call<BaseResponseModel<BillBoardGoodRes>> indexProductRecommend(@QueryMap Map<String,String> map);






    /**
     * 获取商家的推荐列表
     * @param  map  page
     * @return callBack 回调
     */
    @POST("api/product/storeRecommend")
    Call<BaseResponseModel<List<HomeRecommendBean>>> storeRecommendList(@QueryMap Map<String,String> map);

    /**
     * 根据分类获取商品列表
     * @param  map  page
     * @return callBack 回调
     */
    @POST("api/product/pageByCategoryId")
    Call<BaseResponseModel<List<HomeRecommendBean>>> productClassifyList(@QueryMap Map<String,String> map);



    /**
     * 上传文件
     * @return callBack 回调
     */
    @Multipart
    @POST("api/file/upload")
    Call<BaseResponseModel<PictureUrlBean>> upLoadFile(@Part MultipartBody.Part fileData);

    /**
     * 商品的优惠券列表
     * @return callBack 回调
     */
    @GET("api/product/selectProductCoupon")
    Call<String> productListCouponList(@QueryMap Map<String, String> map);



    /**
     * 根据商家的分类获取商品列表
     * @return callBack 回调
     */
    @POST("api/product/newpageByGrandCategoryIds")
    Call<String> pageByGrandCategoryList(@Body RequestBody bean);


    /**
     * 获取商家 店铺的商品列表
     * @return callBack 回调
     */
    @POST("api/product/newpageByStoreId")
    Call<String> productStoreShop(@Body RequestBody bean);


    /**
     * 品牌优惠券
     * @return callBack 回调
     */
    @GET("api/Coupon/selectBrandCoupon")
    Call<String> selectBrandCoupon(@QueryMap Map<String, String> map);



    /**
     * 商家店铺的首页列表
     * @return callBack 回调
     */
    @POST("api/product/newpageByBrandId")
    Call<String> storeHomeList(@Body RequestBody bean);


    /**
     * 店铺信息
     * @return callBack 回调
     */
    @GET("api/store/info")
    Call<BaseResponseModel<StoreHomeInfoBean>> storeProductInfo(@QueryMap Map<String, String> map);



    /**
     * 店铺的品牌接口
     * @return callBack 回调
     */
    @GET("api/brand/listByCategory")
    Call<BaseResponseModel<List<BrandLogoBean>>> brandScreenList(@Query("categoryId") String categoryId);


    /**
     * 商户的首页列表
     * @return callBack 回调
     */
    @GET("api/store/newlist")
    Call<BaseResponseModel<List<StoreBeanRes>>> businessHomeList(@QueryMap Map<String, String> map);



    /**
     * 商户的首页列表
     * @param  map   type  推荐值为1
     * @return callBack 回调
     */
    @GET("api/brand/page")
    Call<BaseResponseModel<List<BusinessHomeBean>>> brandHomeList(@QueryMap Map<String, String> map);

    /**
     * 推荐的品牌
     * @return callBack 回调
     */
    @POST("api/brand/indexRecommend")
    Call<BaseResponseModel<List<BrandLogoBean>>> indexBrandRecommend();

    /**
     * 品牌收藏
     * @return callBack 回调
     */
    @POST("api/brand/interestedIn")
    Call<BaseResponseModel<String>> flowBrand(@QueryMap Map<String, String> map);


    /**
     * 取消品牌收藏
     * @return callBack 回调
     */
    @POST("api/brand/uninterested")
    Call<BaseResponseModel<String>> unFlowBrand(@QueryMap Map<String, String> map);


    /**
     * 品牌收藏列表
     * @return callBack 回调
     */
    @POST("api/brand/interestedList")
    Call<BaseResponseModel<List<BrandListBean>>> flowBrandList(@QueryMap Map<String, String> map);


    /**
     * 店铺收藏
     * @return callBack 回调
     */
    @POST("api/store/interestedIn")
    Call<BaseResponseModel<String>> flowStore(@QueryMap Map<String, String> map);


    /**
     * 店铺收藏列表
     * @return callBack 回调
     */
    @POST("api/store/interestedList")
    Call<BaseResponseModel<List<StoreListBean>>> flowStoreList(@QueryMap Map<String, String> map);

    /**
     * 取消店铺收藏
     * @return callBack 回调
     */
    @POST("api/store/uninterested")
    Call<BaseResponseModel<String>> unFlowStore(@QueryMap Map<String, String> map);

    /**
     * 商品详情
     * @return callBack 回调
     */
    @GET("api/product/iterationNewDetail")
    Call<BaseResponseModel<ShopDetailRes>> shopDetail(@QueryMap Map<String, String> map);

    /**
     * 商品详情-商品的规格列表
     * @return callBack 回调
     */
    @GET("api/specification/listByProductId")
    Call<BaseResponseModel<List<SpecBean>>> shopSpecList(@Query("productId") String productId);

    /**
     * 商品详情 - 查询商品规格的库存
     * @return callBack 回调
     */
    @GET("api/productSku/stock")
    Call<BaseResponseModel<List<SkuStockBean>>> shopSpecStock(@Query("productId") String productId);


    /**
     * 加入购物车
     * @return callBack 回调
     */
    @POST("api/cart/addItem")
    Call<BaseResponseModel<String>> addShopCar(@QueryMap Map<String, String> map);


    /**
     * 购物车的列表
     * @return callBack 回调
     */
    @GET("api/cart/newlist")
    Call<BaseResponseModel<List<ShopCarBean>>> shopCarList(@QueryMap Map<String, String> map);


    /**
     * 删除购物车
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/cart/deleteItem")
    Call<BaseResponseModel<String>> deleteShopCarItem(@FieldMap Map<String, String> map);



    /**
     * 修改购物车商品数量
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/cart/updateQuantity")
    Call<BaseResponseModel<String>> updateShopCarItemQuantity(@FieldMap Map<String, String> map);


    /**
     * apk更新
     * @return callBack 回调
     */
    @GET("api/common/version")
    Call<BaseResponseModel<VersionBean>> updateVersionApk(@QueryMap Map<String, String> map);


    /**
     * 购物车提交订单
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/order/newcreateOrder")
    Call<BaseResponseModel<String>> commitShopCar(@Header("version") String version, @FieldMap Map<String, String> map);


    /**
     * 单个商品提交订单
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/order/createnewBySingleOrder")
    Call<BaseResponseModel<String>> commitSingleProduct(@Header("version") String version, @FieldMap Map<String, String> map);



    /**
     * 手机号的修改
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/member/changeUsername")
    Call<BaseResponseModel<String>> modifyPhone(@FieldMap Map<String, String> map);



    /**
     * 重置密码  头像 用户性别  设置用户的信息
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/member/update")
    Call<BaseResponseModel<String>> settingPwdNickNameHead(@FieldMap Map<String, String> map);



    /**
     * 用户信息查询 用户名  性别  头像
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/member/detail")
    Call<BaseResponseModel<PerSonUserInfoRes>> userInformation(@FieldMap Map<String, String> map);


    /**
     * 获取全新的地址列表
     * @return callBack 回调
     */
    @POST("api/receiver/list")
    Call<BaseResponseModel<List<AddressListBean>>> addressList(@QueryMap Map<String,String> linkedHashMap);



    /**
     * 默认地址
     * @return callBack 回调
     */
    @POST("api/receiver/default")
    Call<BaseResponseModel<AddressListBean>> defaultAddress(@QueryMap Map<String,String> linkedHashMap);


    /**
     * 物流信息
     * @return callBack 回调
     */
    @POST("api/expressWaybill/list")
    Call<BaseResponseModel<List<LogisticsInfoBean>>> getLogisticsInfo(@QueryMap Map<String,String> linkedHashMap);



    /**
     * 手动添加提现账号
     * @return callBack 回调
     */
    @POST("/api/userNumber/addManualUserNumber")
    Call<String> addAliPay(@Body RequestBody bean);

    /**
     * 支付宝授权信息
     * @return callBack 回调
     */
    @GET("api/userNumber/getAuth")
    Call<String> aliPayAuthor();



    /**
     * 添加地址
     * @return callBack 回调
     */
    @POST("api/receiver/save")
    Call<BaseResponseModel<String>> addNewAddress(@QueryMap Map<String,String> linkedHashMap);


    /**
     * 修改地址-修改
     * @return callBack 回调
     */
    @POST("api/receiver/update")
    Call<BaseResponseModel<String>> updateAddress(@QueryMap Map<String,String> linkedHashMap);


    /**
     * 删除地址
     * @return callBack 回调
     */
    @POST("api/receiver/delete")
    Call<BaseResponseModel<String>> deleteAddress(@QueryMap Map<String,String> linkedHashMap);


    /**
     *  我的等级接口
     * @return callBack 回调
     */
    @GET("api/memberCenter/selectMemberCenter")
    Call<String> memberCenter(@Query("memberId") String memberId);


    /**
     * 抽奖减免的金额
     */
    @POST("api/activity/prizeDraw")
    Call<BaseResponseModel<DiscountCarSaleBean>> orderReduceMoney(@Body RequestBody bean);




    /**
     *  会员参数查询
     * @return callBack 回调
     */
    @GET("api/member/selectMeberParameter")
    Call<String> addMemberCenter(@Query("memberParameter") String memberParameter);


    /**
     * 我的积分接口
     * @return callBack 回调
     */
    @GET("")
    Call<String> myIntegralList(@Body RequestBody bean);


    /**
     * 签到接口
     * @return callBack 回调
     */
    @GET("")
    Call<String> myIntegralSign(@Body RequestBody bean);


    /**
     * 每日签到列表
     * @return callBack 回调
     */
    @GET("")
    Call<String> integralSignList(@Body RequestBody bean);



    /**
     * 积分兑换接口
     * @return callBack 回调
     */
    @POST("")
    Call<String> integralExchange(@Body RequestBody bean);
    /**
     * 订单列表
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/order/page")
    Call<BaseResponseModel<List<OrderListBean>>> orderList(@FieldMap Map<String,String> linkedHashMap);
    /**
     * 订单详情
     * @return callBack 回调
     */
    @POST("api/order/newdetail")
    Call<BaseResponseModel<List<OrderDetailBean>>> orderDetail(@QueryMap Map<String,String> linkedHashMap);

    /**
     * 发货查看物流信息
     * @return callBack 回调
     */
    @POST("api/parcel/find")
    Call<BaseResponseModel<List<LogisticsInfoBean>>> getOrderCheckLogisticsInfo(@QueryMap Map<String,String> linkedHashMap);

    /**
     * 删除订单
     * @return callBack 回调
     */
    @POST("api/order/delete")
    Call<BaseResponseModel<String>> deleteOrder(@QueryMap Map<String,String> linkedHashMap);


    /**
     * 取消订单
     * @return callBack 回调
     */
    @POST("api/order/cancel")
    Call<BaseResponseModel<String>> cancelOrder(@QueryMap Map<String,String> linkedHashMap);

    /**
     * 提交反馈意见
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/feedback/save")
    Call<BaseResponseModel<String>> commitFeedBack(@FieldMap Map<String,String> linkedHashMap);



    /**
     *  会员充值接口
     * @return callBack 回调
     */
    @POST("api/payment/memberOrderPay")
    Call<BaseResponseModel<String>> payMemberOrder(@QueryMap Map<String,String> linkedHashMap);


    /**
     *  订单支付
     * @return callBack 回调
     */
    @FormUrlEncoded
    @POST("api/payment/orderPay")
    Call<BaseResponseModel<String>> payMethodOrder(@FieldMap Map<String,String> linkedHashMap);


    /**
     * 返回邀请人的名字
     *
     * @return callBack 回调
     */
    @GET("api/member/getInviter")
    Call<String> inviterMember(@QueryMap Map<String, String> linkedHashMap);

    /**
     * 快递公司信息
     *
     * @return callBack 回调
     */
    @POST("erp/parcel/getCompayInfo")
    Call<BaseResponseModel<FastMailBean>> fastMailInfoCommit();

    /**
     * 确认收货
     *
     * @return callBack 回调
     */
    @POST("api/order/confirm")
    Call<BaseResponseModel<String>> orderConfirmReceipt(@QueryMap Map<String,String> linkedHashMap);


    /**
     * 申请售后详情
     */
    @POST("api/afterSale/detail")
    Call<BaseResponseModel<AfterSaleDetailBeanRes>> applySaleDetail(@QueryMap Map<String,String> linkedHashMap);

    /**
     * 申请售后取消
     */
    @POST("api/afterSale/cancel")
    Call<BaseResponseModel<String>> applySaleCancel(@QueryMap Map<String,String> linkedHashMap);

    /**
     * 申请售后提交
     */
    @POST("api/afterSale/save")
    Call<BaseResponseModel<String>> applySaleCommit(@Body RequestBody bean);


    /**
     * 申请售后 - 物流公司提交
     */
    @POST("api/afterSale/send")
    Call<BaseResponseModel<String>> logisticsInfoCommit(@QueryMap Map<String,String> linkedHashMap);

    /**
     *  绑定第三方账号
     * @return callBack 回调
     */
    @POST("api/userNumber/addUserNumber")
    Call<String> accountBindThird(@Body RequestBody bean);


    /**
     * 会员实名认证
     *
     * @return callBack 回调
     */
    @POST("api/member/checkIdCard")
    Call<BaseResponseModel<String>> authenticationCommit(@QueryMap Map<String, String> linkedHashMap);

    /**
     * 领取优惠券
     *
     * @return callBack 回调
     */
    @POST("/api/Coupon/saveUserCoponByProduct ")
    Call<String> getCoupon(@Body RequestBody bean);


    /**
     * 我的优惠券列表
     *
     * @return callBack 回调
     */
    @POST("api/Coupon/selectUserCopon")
    Call<String> myCouponList(@Body RequestBody bean);


    /**
     * 会员充值的提交-会员充值
     *
     * @return callBack 回调
     */
    @POST("/api/order/createPayOrder")
    Call<BaseResponseModel<String>> payMemberVipOrder(@Body RequestBody bean);


    /**
     *  可选择的红包列表
     * @return callBack 回调
     */
    @POST("api/Coupon/selectUserCoponByproduct")
    Call<String> choiceCouponList(@Body RequestBody bean);


    /**
     *  获取优惠券和运费
     * @return callBack 回调
     */
    @POST("api/Coupon/selectCoponAndFreight")
    Call<String> getCost(@Body RequestBody bean);


    /**
     *  提现账号列表
     * @return callBack 回调
     */
    @POST("api/userNumber/selectNumber")
    Call<String> withdrawalManagerList(@Body RequestBody bean);

    /**
     *  提现 记录
     * @return callBack 回调
     */
    @POST("api/memberCenter/selectUserTransactionRecordPage")
    Call<String> withdrawalRecordList(@Body RequestBody bean);


    /**
     *  提现 提交
     * @return callBack 回调
     */
    @POST("api/withdrawal/userWithdrawal")
    Call<String> commitWithdrawalMoney(@Body RequestBody bean);



    /**
     * 退款方式
     *
     * @return callBack 回调
     */
    @POST("api/order/refundFee")
    Call<String> getBackMoneyInfo(@Body RequestBody bean);



    /**
     *  获取国家列表
     * @return callBack 回调
     */
    @GET("api/country/list")
    Call<String> countryList();

}
