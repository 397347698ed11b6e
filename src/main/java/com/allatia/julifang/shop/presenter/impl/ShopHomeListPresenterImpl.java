/*
 * Presenter for the shop, brand and store screens. Each public method builds one network request
 * through ShopCallManager or HomeCallManager, sends it, and turns the callbacks into calls on the
 * view: data handlers, toasts, progress, and error layouts that offer a retry. Bean requests get a
 * parsed result through onSuc/onFail. String requests get raw JSON, parse it here with JSONUtil,
 * and treat only a code of "200" as success. The two paged list methods share the pageBean and
 * refresh fields, so their pagination state carries over from one call to the next. cancelBiz
 * stops the latest request of each kind.
 */
package com.allatia.julifang.shop.presenter.impl;

import com.allatia.julifang.R;
import com.allatia.julifang.bean.HomeRecommendBean;
import com.allatia.julifang.bean.HomeRecommendBeanRes;
import com.allatia.julifang.bean.HomeTitleTypeBean;
import com.allatia.julifang.bean.ShopDetailCommonBean;
import com.allatia.julifang.bean.StoreDetailBean;
import com.allatia.julifang.bean.StoreHomeInfoBean;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.common.utils.JuLiFangUtils;
import com.allatia.julifang.home.HomeCallManager;
import com.allatia.julifang.shop.ShopCallManager;
import com.allatia.julifang.shop.presenter.ShopHomeListPresenter;
import com.allatia.julifang.shop.view.ShopHomeListView;
import com.eldanix.rootlibrary.utils.CollectionUtil;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.StringUtil;
import com.eldanix.rootlibrary.widget.common.ThrowLayout;

import java.util.List;

public class ShopHomeListPresenterImpl extends ShopHomeListPresenter<ShopHomeListView> {

    /**
     * Holds the most recent bean-style request. Every bean method replaces it, so cancelBiz can
     * only reach the last one started, not earlier ones still in flight.
     */
    private BeanNetUnit beanNetUnit;
    /**
     * Holds the most recent raw-string request. It is replaced by brandCouponList, getCoupon and
     * both paged list methods, and cancelBiz can only reach the latest.
     */
    private StringNetUnit stringNetUnit;

    //分页
    private PageBean pageBean;
    /**
     * Set by both paged list methods at the start of each call. Only the empty-list branch of
     * shopHomeProductList reads it. The neighbouring pageBean is shared the same way, so switching
     * between the two list methods carries its page number across unless isFresh is passed.
     */
    private boolean refresh;//是否是刷新

    /**
     * Asks for a brand's coupons. The raw response is parsed into ShopDetailCommonBean and its
     * data goes to view.brandCoupon. The error, progress and load callbacks are empty, so a
     * network or system failure shows nothing to the user.
     */
    @Override
    public void brandCouponList(String brandId) {
        stringNetUnit=new StringNetUnit()
                .setCall(ShopCallManager.brandCouponList(brandId))
                .request(new NetStringListener() {
                    @Override
                    public void onResponse(String response) {
                        ShopDetailCommonBean shopDetailCommonBean =JSONUtil.jsonToObject(response, ShopDetailCommonBean.class);
                        // Success needs a non-empty code equal to "200". Anything else shows the
                        // server's msg as a toast and sends no data to the view.
                        if(StringUtil.isEmpty(shopDetailCommonBean.getCode())||!shopDetailCommonBean.getCode().equals("200")){
                            view.toast(shopDetailCommonBean.getMsg());

                            return;
                        }
                        view.brandCoupon(shopDetailCommonBean.getData());
                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });

    }

    /**
     * Passes both held requests to the base class cancel helper. Requests replaced in the fields
     * before this call are not part of it.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit,stringNetUnit);
    }

    /**
     * Sends the follow call for a brand and reports success through view.flowStore(). A progress
     * indicator is shown on load start and hidden on finish and on each error path.
     */
    @Override
    public void flowBrand(String brandId) {
        beanNetUnit=new BeanNetUnit<String>()
                .setCall(ShopCallManager.brandFlow(brandId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        view.flowStore();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // If either the code or msg is empty, the failure is dropped without a
                        // toast. Progress is left to onLoadFinished in that case.
                        if(StringUtil.isEmpty(code)|| StringUtil.isEmpty(msg)){
                            return;
                        }
                        view.hideProgress();
                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // The retry listener captures brandId and calls flowBrand again with it,
                        // so the retry reissues the same follow request.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                flowBrand(brandId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Sends the follow call for a store and reports success through view.flowStore(). Unlike
     * flowBrand, onFail hides the progress before the empty check, so the progress is hidden even
     * when the failure is dropped silently.
     */
    @Override
    public void flowStore(String storeId) {
        beanNetUnit=new BeanNetUnit<String>()
                .setCall(ShopCallManager.storeFlow(storeId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        view.flowStore();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        view.hideProgress();
                        // Failures with an empty code or msg end here without a toast.
                        if(StringUtil.isEmpty(code)|| StringUtil.isEmpty(msg)){
                            return;
                        }

                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                flowStore(storeId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Claims a coupon for a user. The response is not mapped to a bean: only the "code" and "msg"
     * fields are read. On success the view's getCouponSuf hook is called. No progress is shown for
     * this request.
     */
    @Override
    public void getCoupon(String couponId, String userId) {
        stringNetUnit=new StringNetUnit()
                .setCall(ShopCallManager.getCoupon(couponId,userId))
                .request(new NetStringListener() {
                    @Override
                    public void onResponse(String response) {
                        // Pulls just the "code" value out of the JSON text. An empty value or
                        // anything other than "200" counts as failure.
                        String code=JSONUtil.getOneOfJsonValue(response,"code");
                        if(StringUtil.isEmpty(code)||!code.equals("200")){
                            // Both the code and the "msg" value go through JuLiFangUtils.getErrMsg
                            // to build the toast text.
                            view.toast(JuLiFangUtils.getErrMsg(code,JSONUtil.getOneOfJsonValue(response,"msg")));
                            return;
                        }
                        view.getCouponSuf();
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // System errors ignore the given code and msg and show a fixed string
                        // resource instead.
                        view.toast(R.string.common_syserror_exc);
                    }

                    @Override
                    public void onNetErr() {
                        // Network failures show a fixed string resource rather than a retry
                        // layout.
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });
    }

    /**
     * Loads the list of title types through HomeCallManager and hands it to view.shopTitleType. No
     * progress is shown.
     */
    @Override
    public void homeTitleTypeList() {
        beanNetUnit=new BeanNetUnit<List<HomeTitleTypeBean>>()
                .setCall(HomeCallManager.getHomeTitleTypeCall())
                .request(new NetBeanListener<List<HomeTitleTypeBean>>() {
                    @Override
                    public void onSuc(List<HomeTitleTypeBean> data) {
                        view.shopTitleType(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // When the code or msg is empty, getErrMsg builds the message from
                        // whatever is present. Otherwise the server msg is shown as it is.
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                            return;
                        }
                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        // The retry simply calls homeTitleTypeList again, since it takes no
                        // arguments.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                homeTitleTypeList();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });

    }

    /**
     * Loads one page of a brand's home list, filtered by category and sorted by
     * orderProperty/orderDirection. The page number lives in pageBean. It is raised before each
     * request, lowered again when a request fails so a retry asks for the same page, and replaced
     * by the server's PageBean on success. Progress is shown for the request and
     * view.onLoadFinished() is always called at the end.
     */
    @Override
    public void shopHomeList(boolean isFresh,String brandId, String orderProperty, String orderDirection, String categoryId) {
        this.refresh=isFresh;
        // A fresh load, or the first load ever, starts a new PageBean and calls view.onReload() so
        // the view can clear its list. Otherwise the existing page state carries over and the next
        // page is requested.
        if(isFresh||pageBean==null){
            pageBean=new PageBean();

            view.onReload();
        }
        // The page number is raised before the call. For example, after page 2 has loaded, pageNo
        // 2 becomes 3 and page 3 is requested.
        pageBean.setPageNo(pageBean.getPageNo()+1);

        stringNetUnit=new StringNetUnit()
                .setCall(ShopCallManager.storeHomeList(brandId,orderProperty,orderDirection,categoryId,pageBean))
                .request(new NetStringListener() {
                    @Override
                    public void onResponse(String response) {
                        HomeRecommendBeanRes homeRecommendBeanRes=
                                JSONUtil.jsonToObject(response,HomeRecommendBeanRes.class);
                        if(StringUtil.isEmpty(homeRecommendBeanRes.getCode())||!homeRecommendBeanRes.getCode().equals("200")){
                            // A failure rolls pageNo back, for example from 3 to 2. Without this,
                            // each failed attempt would skip a page, because every call raises it
                            // again.
                            pageBean.setPageNo(pageBean.getPageNo()-1);
                            // The retry lambda reuses the original arguments, including isFresh. A
                            // failed refresh therefore retries as a refresh, building a new
                            // PageBean and calling onReload again.
                            view.showSysErrLayout(homeRecommendBeanRes.getMsg(), () -> shopHomeList(isFresh,brandId,orderProperty,orderDirection,categoryId));

                            return;
                        }

                        // getData() supplies both the item list and the server's paging values
                        // used below.
                        List<HomeRecommendBean> list=homeRecommendBeanRes.getData().getList();
                        if(CollectionUtil.isEmpty(list)){
                            // An empty page during a load-more means the list is finished, so the
                            // view is told everything is loaded. Here the requested page number is
                            // not rolled back.
                            if(!isFresh){
                                view.onLoadAll();
                                return;
                            }
                            // An empty first page or refresh shows the empty-content layout. Its
                            // retry always forces isFresh to true, so retrying starts again from a
                            // new PageBean.
                            view.showNullMessageLayout(() -> shopHomeList(true,brandId,orderProperty,orderDirection,categoryId));

                            return;
                        }
                        // From here on, pageBean is the object returned by the server. Its pageNo
                        // and pages drive the next increment and the end-of-list check.
                        pageBean=homeRecommendBeanRes.getData();
                        view.shopHomeList(homeRecommendBeanRes.getData().getList());
                        // When the current page equals the total page count, for example pageNo 3
                        // of pages 3, the view is told no more pages exist after showing this one.
                        if(pageBean.getPageNo()==pageBean.getPages()){
                            view.onLoadAll();
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        // System errors roll back the page number like the other failure paths.
                        // They only show a toast when a msg is present.
                        pageBean.setPageNo(pageBean.getPageNo()-1);
                        if(StringUtil.isEmpty(msg)){
                            return;
                        }
                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {

                        view.hideProgress();
                        pageBean.setPageNo(pageBean.getPageNo()-1);
                        // Network failures roll back the page and offer a retry with the same
                        // arguments through the error layout.
                        view.showNetErrorLayout(() -> shopHomeList(isFresh,brandId,orderProperty,orderDirection,categoryId));
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    // Runs after each request, so the view can stop any refresh or load-more
                    // indicator whatever the outcome.
                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                        view.onLoadFinished();
                    }
                });
    }

    /**
     * Loads one page of a store's products by goods type, using the same pageBean increment,
     * replace and end-of-list steps as shopHomeList. It differs in how it handles an empty page
     * and errors: it uses the refresh field and view.empty(), and errors are shown as toasts
     * rather than retry layouts.
     */
    @Override
    public void shopHomeProductList(boolean isFresh,String storeId, String orderProperty, String orderDirection, String goodsType) {
        this.refresh=isFresh;
        if(isFresh||pageBean==null){
            pageBean=new PageBean();

            view.onReload();
        }
        pageBean.setPageNo(pageBean.getPageNo()+1);

        stringNetUnit=new StringNetUnit()
                .setCall(ShopCallManager.storeHomeProductList(storeId,orderProperty,orderDirection,goodsType,pageBean))
                .request(new NetStringListener() {
                    @Override
                    public void onResponse(String response) {
                        HomeRecommendBeanRes homeRecommendBeanRes=
                                JSONUtil.jsonToObject(response,HomeRecommendBeanRes.class);
                        if(StringUtil.isEmpty(homeRecommendBeanRes.getCode())||!homeRecommendBeanRes.getCode().equals("200")){
                            // A non-"200" code rolls the page number back and shows the system
                            // error layout. Its retry repeats this call with the same arguments.
                            pageBean.setPageNo(pageBean.getPageNo()-1);
                            view.showSysErrLayout(homeRecommendBeanRes.getMsg(), () -> shopHomeProductList(isFresh,storeId,orderProperty,orderDirection,goodsType));

                            return;
                        }

                        List<HomeRecommendBean> list=homeRecommendBeanRes.getData().getList();
                        if(CollectionUtil.isEmpty(list)){
                            // Uses the refresh field set at the top of this call. An empty result
                            // on a refresh goes to view.empty(), and an empty later page goes to
                            // view.onLoadAll().
                            if(refresh){
                                view.empty();
                                return;
                            }
                            view.onLoadAll();
                            return;
                        }
                        // Adopts the server's PageBean, so the next call raises the page number
                        // the server reported.
                        pageBean=homeRecommendBeanRes.getData();
                        view.shopHomeProductList(homeRecommendBeanRes.getData().getList());
                        // The same last-page check as in shopHomeList: equal pageNo and pages ends
                        // paging.
                        if(pageBean.getPageNo()==pageBean.getPages()){
                            view.onLoadAll();
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                        view.hideProgress();
                        // The toast text comes from getErrMsg using both the code and msg.
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onNetErr() {

                        view.hideProgress();
                        // Network errors only show a fixed string resource, with no retry layout.
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                        view.onLoadFinished();
                    }
                });
    }

    /**
     * Fetches a brand's store detail for view.storeBrandDetail. No progress is shown. Failures
     * with an empty code or msg are dropped, and other failures show the server msg.
     */
    @Override
    public void storeBrandDetail(String brandId) {
        beanNetUnit=new BeanNetUnit<StoreDetailBean>()
                .setCall(ShopCallManager.storeBrandDetail(brandId))
                .request(new NetBeanListener<StoreDetailBean>() {
                    @Override
                    public void onSuc(StoreDetailBean data) {
                        view.storeBrandDetail(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            return;
                        }

                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {

                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }
                });

    }

    /**
     * Fetches product info for view.storeProductInfo, with progress shown on load start and hidden
     * on finish and on the error paths.
     */
    @Override
    public void storeProductInfo(String productId) {
        beanNetUnit = new BeanNetUnit<StoreHomeInfoBean>()
                .setCall(ShopCallManager.storeProductInfo(productId))
                .request(new NetBeanListener<StoreHomeInfoBean>() {
                    @Override
                    public void onSuc(StoreHomeInfoBean data) {
                        view.storeProductInfo(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // With an empty code or msg, a message is built by getErrMsg and the
                        // method returns before the explicit hideProgress. Hiding the progress is
                        // then left to onLoadFinished.
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                            return;
                        }
                        view.hideProgress();
                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.toast(R.string.common_neterror_exc);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {

                        view.hideProgress();
                    }
                });
    }
    /**
     * Fetches the recommended items for a product and passes them to view.storeRecommendList.
     * Failure handling matches storeProductInfo, except that a network error shows a retry layout
     * instead of a toast.
     */
    @Override
    public void storeRecommendList(String productId) {
        beanNetUnit = new BeanNetUnit<List<HomeRecommendBean>>()
                .setCall(ShopCallManager.storeRecommendList(productId))
                .request(new NetBeanListener<List<HomeRecommendBean>>() {
                    @Override
                    public void onSuc(List<HomeRecommendBean> data) {
                        view.storeRecommendList(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            view.toast(JuLiFangUtils.getErrMsg(code,msg));
                            return;
                        }
                        view.hideProgress();
                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // Retrying calls storeRecommendList again with the same productId.
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                storeRecommendList(productId);
                            }
                        });
                    }
                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }


                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {

                        view.hideProgress();
                    }
                });
    }

    /**
     * Sends the brand unfollow call through ShopCallManager.branUnFlow. Its success handler calls
     * view.flowStore(), the same view hook the follow methods use.
     */
    @Override
    public void unFlowBrand(String brandId) {
        beanNetUnit=new BeanNetUnit<String>()
                .setCall(ShopCallManager.branUnFlow(brandId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        view.flowStore();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures with an empty code or msg return without a toast or an explicit
                        // progress hide.
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            return;
                        }
                        view.hideProgress();
                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        // The lambda captures brandId, so the retry layout resends the same
                        // unfollow request.
                        view.showNetErrorLayout(() -> unFlowBrand(brandId));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }
                });
    }

    /**
     * Sends the store unfollow call and reports success through view.unFlowStore(). Its progress,
     * failure and retry handling follow the same pattern as unFlowBrand.
     */
    @Override
    public void unFlowStore(String storeId) {
        beanNetUnit=new BeanNetUnit<String>()
                .setCall(ShopCallManager.storeUnFlow(storeId))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        view.unFlowStore();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        if(StringUtil.isEmpty(code)||StringUtil.isEmpty(msg)){
                            return;
                        }
                        view.hideProgress();
                        view.toast(msg);
                    }

                    @Override
                    public void onNetErr() {
                        view.hideProgress();
                        view.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                // Retrying calls unFlowStore again with the captured storeId.
                                unFlowStore(storeId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        view.hideProgress();
                        view.toast(JuLiFangUtils.getErrMsg(code,msg));
                    }

                    @Override
                    public void onLoadStart() {
                        view.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        view.hideProgress();
                    }
                });
    }
}
