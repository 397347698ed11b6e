/*
 * Builds Retrofit calls through the shared HttpManager's ApiService proxy without running them;
 * callers execute or enqueue the returned raw Call. Paged requests take page number and size from
 * a PageBean. The key names differ per endpoint: pageNumber for the category list and pageNum for
 * the grand-category query. Only getPageByGrandCategoryCall sends a JSON body; the others pass a
 * string map, a single id or nothing.
 */
package com.allatia.julifang.home;

import com.allatia.julifang.api.ApiService;
import com.allatia.julifang.common.bean.JuLiFangRequestModel;
import com.allatia.julifang.common.bean.PageBean;
import com.allatia.julifang.common.net.manager.HttpManager;
import com.allatia.julifang.common.utils.JuLiFangUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class HomeCallManager {

    public static Call getBannerCall() {
        // A new request model with nothing set; its getFinalRequestMap supplies the parameter map
        // sent.
        JuLiFangRequestModel requestModel = new JuLiFangRequestModel();
        return HttpManager.getInstance().req(ApiService.class).addList(requestModel.getFinalRequestMap());
    }

    public static Call getBrandScreenCall(String productId) {
        return HttpManager.getInstance().req(ApiService.class).brandScreenList(productId);
    }

    public static Call getClassifyProductCall(String key, PageBean pageBean) {
        // Every value is sent as a string; page 3 with size 20 becomes pageNumber "3" and pageSize
        // "20".
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("categoryId", key);
        stringMap.put("pageNumber", String.valueOf(pageBean.getPageNo()));
        stringMap.put("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(ApiService.class).productClassifyList(stringMap);
    }

    public static Call getHomeTitleTypeCall() {
        return HttpManager.getInstance().req(ApiService.class).homeTitleType();
    }

    public static Call getIndexProductRecommendCall(String key) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("key", key);
        return HttpManager.getInstance().req(ApiService.class).indexProductRecommend(stringMap);
    }

    public static Call getIndexRecommendCall() {
        return HttpManager.getInstance().req(ApiService.class).indexBrandRecommend();
    }

    public static Call getPageByGrandCategoryCall(Map<String, String> map, PageBean pageBean) {
        // Copies the entries into an Object-valued map, the type the JSON body converter takes;
        // the caller's map is left unchanged.
        Map<String, Object> objectMap = new HashMap<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            objectMap.put(entry.getKey(), entry.getValue());
        }
        // Added after the copy, so pageNum or pageSize keys in the caller's map are overwritten by
        // the PageBean values.
        objectMap.put("pageNum", String.valueOf(pageBean.getPageNo()));
        objectMap.put("pageSize", String.valueOf(pageBean.getPageSize()));
        return HttpManager.getInstance().req(ApiService.class).pageByGrandCategoryList(JuLiFangUtils.convertToRequestMapToJsonBody(objectMap));
    }

}
