/*
 * Runs JSONUtil the way the app's callers do. A field is read from an envelope, its value is
 * parsed into beans, and a bean is written out and read back. A bean is also turned into a map and
 * searched by value.
 */
package com.eldanix.rootlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.allatia.julifang.bean.FastMailBean;
import com.allatia.julifang.bean.LoginBean;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** JSONUtil as the app's callers use it: envelopes read by hand, beans, the courier picker's map. */
public class JSONUtilTest {

    @Test
    public void envelopesBeansAndLookupMapsRoundTrip() {
        String json = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":[{\"loginToken\":\"t1\",\"memberId\":\"7\"}]}";
        // getOneOfJsonValue returns a top-level field as a string, so the "data" array can be
        // passed on as JSON text.
        assertEquals("200", JSONUtil.getOneOfJsonValue(json, "code"));
        List<LoginBean> users = JSONUtil.jsonToListObject(JSONUtil.getOneOfJsonValue(json, "data"), LoginBean.class);
        LoginBean user = JSONUtil.jsonToObject(JSONUtil.objectToJSON(users.get(0)), LoginBean.class);
        assertEquals("t1", user.getLoginToken());
        assertEquals("7", user.getMemberId());

        // The courier bean maps codes to display names. Turned into a map, getKeyOne finds the
        // code "yunda" from its shown name.
        FastMailBean couriers = JSONUtil.jsonToObject("{\"ems\":\"EMS\",\"yunda\":\"韵达快递\"}", FastMailBean.class);
        Map<String, Object> byCode = JSONUtil.object2Map(couriers);
        assertEquals("yunda", JSONUtil.getKeyOne(byCode, "韵达快递"));

        Map<String, String> states = new LinkedHashMap<>();
        states.put("待付款", "needPay");
        assertEquals("待付款", JSONUtil.getKey(states, "needPay"));
        // getKey returns null when no entry has the given value.
        assertNull(JSONUtil.getKey(states, "shipped"));
    }
}
