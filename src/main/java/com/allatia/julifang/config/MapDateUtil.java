/*
 * Builds ordered maps that pair localized labels with fixed codes. Each method reads string
 * resources from the given context into a fresh LinkedHashMap, so iteration follows insertion
 * order and a language change shows up on the next call. Most maps are keyed by label with the
 * code as value. getStorePopData reverses this, keying by code, and moneyCount instead packs four
 * cart figures under named keys.
 */
package com.allatia.julifang.config;

import android.content.Context;

import com.allatia.julifang.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapDateUtil {
    public static Map<String, String> getAfterSaleStatusName(Context context) {
        // Keys are translated texts: if two resources translate to the same text, the entry keeps
        // its first position but takes the later code.
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put(context.getResources().getString(R.string.applying), "applying");
        maps.put(context.getResources().getString(R.string.refuse), "refuse");
        maps.put(context.getResources().getString(R.string.agreed), "agreed");
        maps.put(context.getResources().getString(R.string.notArrive), "notArrive");
        maps.put(context.getResources().getString(R.string.arrive), "arrive");
        maps.put(context.getResources().getString(R.string.send), "send");
        maps.put(context.getResources().getString(R.string.toBeRefund), "toBeRefund");
        maps.put(context.getResources().getString(R.string.refunded), "refunded");
        return maps;
    }

    /**
     * Two entries, iterated with the no-use label first.
     */
    public static Map<String, String> getCouponTable(Context context) {
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put(context.getResources().getString(R.string.no_use_coupon), "no_use_coupon");
        maps.put(context.getResources().getString(R.string.use_coupon), "use_coupon");
        return maps;
    }

    public static Map<String, String> getFlowTable(Context context) {
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put(context.getResources().getString(R.string.brand), "brand");
        maps.put(context.getResources().getString(R.string.shop), "shop");
        return maps;
    }

    public static Map<String, String> getOrderTable(Context context) {
        Map<String, String> maps = new LinkedHashMap<>();
        // The all entry carries an empty code, unlike the named statuses that follow.
        maps.put(context.getResources().getString(R.string.all), "");
        maps.put(context.getResources().getString(R.string.wait_pay), "needPay");
        maps.put(context.getResources().getString(R.string.wait_send), "unshipped");
        maps.put(context.getResources().getString(R.string.wait_receive), "shipped");
        maps.put(context.getResources().getString(R.string.already_complete), "completed");
        maps.put(context.getResources().getString(R.string.already_cancel), "cancelled");
        maps.put(context.getResources().getString(R.string.after_sale), "afterSale");
        return maps;
    }

    /**
     * Reuses the all and brand resources, so its labels always match those in getOrderTable and
     * getFlowTable.
     */
    public static Map<String, String> getSearchResultTable(Context context) {
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put(context.getResources().getString(R.string.all), "");
        maps.put(context.getResources().getString(R.string.brand), "brand");
        return maps;
    }

    public static Map<String, String> getStorePopData() {
        // These labels are hardcoded, not resources, so they ignore the device language. Unlike
        // the other methods, the code is the key and the label is the value.
        String[] strings = {"全部商品", "正常商品", "特卖商品", "预售商品"};
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put("", strings[0]);
        maps.put("normal", strings[1]);
        maps.put("discount", strings[2]);
        maps.put("advance", strings[3]);
        return maps;
    }

    /**
     * Watch the argument order: totalNumber comes third but is inserted last, so iteration yields
     * totalMoney, totalCount, cart_items_id, totalNumber.
     */
    public static Map<String, String> moneyCount(String totalMoney, String totalCount, String totalNumber, String cartItemIds) {
        Map<String, String> maps = new LinkedHashMap<>();
        maps.put("totalMoney", totalMoney);
        maps.put("totalCount", totalCount);
        maps.put("cart_items_id", cartItemIds);
        maps.put("totalNumber", totalNumber);

        return maps;
    }

}
