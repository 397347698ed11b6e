/*
 * Builds Retrofit calls for the search screens without running them, leaving callers to enqueue or
 * execute each one. The product and brand calls put the search text, sort field, sort direction
 * and paging into one string map and pass it to the matching ApiService method.
 */
package com.allatia.julifang.search;

import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.manager.HttpManager;
import com.eldanix.rootlibrary.utils.JSONUtil;
import com.eldanix.rootlibrary.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SearchCallManager {

    public static Call searchHistoryHotCall(){
        return HttpManager.getInstance().req(ApiService.class).searchHistoryHotList();
    }

    /**
     * Paging values become strings by concatenation, so a PageBean with page 2 and size 10 sends
     * "2" and "10". The orderDerection argument is stored under the key orderDirection.
     */
    public static Call searchProductResultCall(String name,String orderProperty,String orderDerection,PageBean pageBean){
        Map<String,String> value = new HashMap<>();
        value.put("searchValue",name);
        value.put("orderProperty",orderProperty);
        value.put("orderDirection",orderDerection);
        value.put("pageNumber",pageBean.getPageNo()+"");
        value.put("pageSize",pageBean.getPageSize()+"");
        // Logs the whole request map as JSON at error level before the call is built.
        LogUtils.e("ssss"+JSONUtil.objectToJSON(value));
        return HttpManager.getInstance().req(ApiService.class).productSearchList(value);
    }

    /**
     * Builds the same map as the product search, but skips the log and targets brandSearchList.
     */
    public static Call searchBrandResultCall(String name,String orderProperty,String orderDerection,PageBean pageBean){
        Map<String,String> value = new HashMap<>();
        value.put("searchValue",name);
        value.put("orderProperty",orderProperty);
        value.put("orderDirection",orderDerection);
        value.put("pageNumber",pageBean.getPageNo()+"");
        value.put("pageSize",pageBean.getPageSize()+"");
        return HttpManager.getInstance().req(ApiService.class).brandSearchList(value);
    }
}
