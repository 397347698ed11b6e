/*
 * Builds Retrofit calls for the business home list, the country list and the brand home list
 * through ApiService. The paged requests put page number, page size and a filter id into a request
 * model whose final map is passed to the service method.
 */
package com.allatia.julifang.business;

import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.manager.HttpManager;

import retrofit2.Call;

public class BusinessCallManager {

    /**
     * 生意的家
     */
    public static Call getBusinessHomeList(PageBean pageBean, String countryId){
        JuLiFangRequestModel beanModel = new JuLiFangRequestModel();
        // Page values are sent as strings, so a PageBean at page 2 with size 20 yields "2" and
        // "20".
        beanModel.putMap("pageNumber",String.valueOf(pageBean.getPageNo()));
        beanModel.putMap("pageSize",String.valueOf(pageBean.getPageSize()));
        beanModel.putMap("countryId",countryId);

        return HttpManager.getInstance().req(ApiService.class).businessHomeList(beanModel.getFinalRequestMap());
    }

    /**
     * Takes no parameters and builds no request map, unlike the paged calls.
     */
    public static Call getCountryList(){
        return HttpManager.getInstance().req(ApiService.class).countryList();
    }

    public static Call getBrandHomeList(PageBean pageBean, String categoryId){
        JuLiFangRequestModel beanModel = new JuLiFangRequestModel();
        beanModel.putMap("pageNumber",String.valueOf(pageBean.getPageNo()));
        beanModel.putMap("pageSize",String.valueOf(pageBean.getPageSize()));
        beanModel.putMap("categoryId",categoryId);

        return HttpManager.getInstance().req(ApiService.class).brandHomeList(beanModel.getFinalRequestMap());
    }
}
