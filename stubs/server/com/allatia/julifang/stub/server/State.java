package com.allatia.julifang.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.allatia.julifang.stub.server.StubServer.Fail;
import com.allatia.julifang.stub.server.StubServer.Req;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** The stand-in server's in-memory data and the handlers of every endpoint. */
public final class State {
    /** A whole response body (envelope plus extra top-level keys), sent as it is. */
    static final class Top extends JSONObject {
        Top(Object data) {
            super(true);
            put("code", "200");
            put("msg", "ok");
            put("data", data);
        }

        Top with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private final String base;
    private final JSONObject d;
    private final JSONArray members, products, stores, brands, countries, coupons;
    private final JSONArray orders = new JSONArray(), cart = new JSONArray(), afterSales = new JSONArray();
    private final JSONArray feedback = new JSONArray(), payOrders = new JSONArray();
    private final Map<String, Object> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final Map<String, JSONObject> categories = new HashMap<>(), parents = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    State(File dataFile, String base, Map<String, String> lastCodes) throws IOException {
        this.base = base;
        this.lastCodes = lastCodes;
        d = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8).replace("{base}", base));
        members = d.getJSONArray("members");
        products = d.getJSONArray("products");
        stores = d.getJSONArray("stores");
        brands = d.getJSONArray("brands");
        countries = d.getJSONArray("countries");
        coupons = d.getJSONArray("coupons");
        indexCategories(d.getJSONArray("categories"), null);
        // the update package that version().src names
        uploads.put("julifang.apk", ("JuLiFang " + version().getString("version")).getBytes(StandardCharsets.UTF_8));
        uploadTypes.put("julifang.apk", "application/vnd.android.package-archive");
        for (JSONObject o : list(d.getJSONArray("orders"))) {
            JSONObject m = need(members, o.get("memberId"), "会员");
            JSONObject order = newOrder(m, lines(o.getJSONArray("lines"), m), find(arr(m, "addresses"), "id", o.get("addressId")),
                    o.getString("orderState"), o.getLongValue("createDate"));
            order.put("paymentMethod", o.getString("paymentMethod"));
            order.put("parcel", o.getJSONObject("parcel"));
        }
    }

    /** The seeded member (tests may change it, e.g. make it a black-card VIP with put("blackCard", "1")). */
    public JSONObject member() {
        return members.getJSONObject(0);
    }

    /** The seeded data as the handlers read it (tests may change e.g. "version" or add "products"). */
    public JSONObject data() {
        return d;
    }

    /** The app version the server offers (tests may raise it). */
    public JSONObject version() {
        return d.getJSONObject("version");
    }

    /** Feedback saved through api/feedback/save. */
    public JSONArray feedback() {
        return feedback;
    }

    /** The after-sale requests (tests stand in for the merchant's review, e.g. put("afterSaleState", "agreed")). */
    public JSONArray afterSales() {
        return afterSales;
    }

    /** The member orders (MO...) and the payments asked for (PAY...); none is ever paid here. */
    public JSONArray payOrders() {
        return payOrders;
    }

    JSONObject memberByToken(String token) {
        Object id = token == null ? null : tokens.get(token);
        return id == null ? null : find(members, "id", id);
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    String uploadType(String name) {
        return uploadTypes.get(name);
    }

    void routes(StubServer s) {
        // login / member
        s.on("GET", "api/common/sendMsgCode", false, this::sendCode);
        s.on("POST", "api/common/checkMsgCode", false, r -> {
            checkCode(r.need("phone", "请输入手机号"), r.s("code"), false);
            return "验证成功";
        });
        s.on("POST", "api/member/phoneExist", false, r -> String.valueOf(find(members, "phone", r.need("phone", "请输入手机号")) != null));
        s.on("POST", "api/member/loginByPassword", false, r -> {
            JSONObject m = find(members, "phone", r.need("phone", "请输入手机号"));
            if (m == null || m.getString("password").isEmpty() || !m.getString("password").equals(r.s("password"))) {
                throw fail("手机号或密码错误");
            }
            return login(m);
        });
        s.on("POST", "api/member/loginByCode", false, r -> {
            String phone = r.need("phone", "请输入手机号");
            checkCode(phone, r.s("code"), true);
            JSONObject m = find(members, "phone", phone);
            return login(m != null ? m : register(phone));
        });
        s.on("POST", "api/member/loginByWechat", false, r -> {
            JSONObject m = find(members, "wxOpenid", r.need("openid", "微信授权失败"));
            if (m == null) {
                throw fail("该微信未绑定手机号，请使用手机号登录");
            }
            return login(m);
        });
        s.on("POST", "api/member/loginByToken", true, r -> login(r.member));
        s.on("POST", "api/member/retrievePassword", false, r -> {
            JSONObject m = find(members, "phone", r.need("phone", "请输入手机号"));
            if (m == null) {
                throw fail("该手机号未注册");
            }
            String pwd = password(r.s("password"));
            checkCode(m.getString("phone"), r.s("code"), true);
            m.put("password", pwd);
            return "密码已重置";
        });
        s.on("POST", "api/member/changeUsername", true, r -> {
            String phone = r.need("phone", "请输入手机号");
            JSONObject other = find(members, "phone", phone);
            if (other != null) {
                throw fail(other == r.member ? "新手机号与原手机号相同" : "该手机号已被使用");
            }
            checkCode(phone, r.s("code"), true);
            r.member.put("phone", phone);
            return "手机号已更换";
        });
        s.on("POST", "api/member/update", true, this::updateMember);
        s.on("POST", "api/member/detail", true, r -> userInfo(r.member, r.token));
        s.on("POST", "api/member/checkIdCard", true, this::checkIdCard);
        s.on("GET", "api/common/version", false, r -> {
            JSONObject v = d.getJSONObject("version");
            if (compareVersions(v.getString("version"), r.s("version")) <= 0) {
                throw fail("已经是最新版本了");
            }
            return v;
        });
        s.on("POST", "api/file/upload", true, r -> o("url", store(r, "file")));
        s.on("POST", "upload/files", true, this::uploadFiles);
        s.on("POST", "api/feedback/save", true, r -> {
            JSONObject f = o("id", ++seq, "memberId", r.member.get("id"), "content", r.need("content", "请输入反馈内容"),
                    "memberName", r.s("memberName"), "createTime", now());
            for (int i = 1; i <= 5; i++) {
                f.put("pic" + i, r.s("pic" + i));
            }
            feedback.add(f);
            return "提交成功";
        });
        // catalogue
        s.on("POST", "api/product/searchKeywords", false, r -> {
            JSONArray a = new JSONArray();
            for (Object k : d.getJSONArray("hotKeywords")) {
                a.add(o("id", a.size() + 1, "keyWord", k));
            }
            return a;
        });
        s.on("POST", "api/product/search", false, r -> pageList(sort(goodsWhere(p -> matches(r.s("searchValue"), p.getString("name"),
                brandOf(p).getString("name"))), r), r, p -> goods(p, r.member)));
        s.on("POST", "api/brand/search", false, r -> pageList(listWhere(brands, b -> matches(r.s("searchValue"), b.getString("name"))),
                r, b -> brandView(b, true)));
        s.on("GET", "api/ad/newlist", false, r -> d.getJSONObject("ads"));
        s.on("GET", "api/productCategory/list", false, r -> d.getJSONArray("categories"));
        s.on("POST", "api/product/newindexRecommend", false, this::recommend);
        s.on("POST", "api/product/storeRecommend", false, r -> {
            String storeId = need(stores, r.need("storeId", "缺少店铺"), "店铺").getString("id");
            List<JSONObject> l = goodsWhere(p -> p.getString("storeId").equals(storeId));
            l.sort(Comparator.comparing((JSONObject p) -> !p.getBooleanValue("recommend")).thenComparing(p -> -p.getIntValue("sales")));
            return map(l.subList(0, Math.min(6, l.size())), p -> goods(p, r.member));
        });
        s.on("POST", "api/product/pageByCategoryId", false, r -> pageList(sort(goodsWhere(p -> inCategory(p, r.s("categoryId"))), r),
                r, p -> goods(p, r.member)));
        s.on("POST", "api/product/newpageByGrandCategoryIds", false, r -> goodsPage(r, p -> inCategory(p, r.s("categoryId"))
                && (r.s("goodsType").isEmpty() || r.s("goodsType").equals(p.getString("goodsType")))
                && (r.s("brandId").isEmpty() || r.s("brandId").equals(p.getString("brandId")))));
        s.on("POST", "api/product/newpageByStoreId", false, r -> goodsPage(r, p -> p.getString("storeId").equals(r.s("storeId"))
                && (r.s("goodsType").isEmpty() || r.s("goodsType").equals(p.getString("goodsType")))));
        s.on("POST", "api/product/newpageByBrandId", false, r -> goodsPage(r, p -> p.getString("brandId").equals(r.s("brandId"))
                && inCategory(p, r.s("categoryId"))));
        s.on("POST", "api/brand/indexRecommend", false, r -> map(listWhere(brands, b -> b.getBooleanValue("recommend")), this::brandLogo));
        s.on("GET", "api/brand/listByCategory", false, r -> map(listWhere(brands, b -> !goodsWhere(p -> p.getString("brandId")
                .equals(b.getString("id")) && inCategory(p, r.s("categoryId"))).isEmpty()), this::brandLogo));
        s.on("GET", "api/store/newlist", false, r -> pageList(listWhere(stores, st -> r.s("countryId").isEmpty()
                || r.s("countryId").equals(st.getString("countryId"))), r, st -> storeView(st, r.member, true)));
        s.on("GET", "api/brand/page", false, r -> pageList(listWhere(brands, b -> r.s("categoryId").isEmpty() || !goodsWhere(p ->
                p.getString("brandId").equals(b.getString("id")) && inCategory(p, r.s("categoryId"))).isEmpty()), r, b -> brandView(b, true)));
        s.on("GET", "api/country/list", false, r -> {
            List<JSONObject> l = map(list(countries), c -> o("id", c.getString("id"), "title", c.get("title")));
            return new Top(l).with("countryList", l);
        });
        s.on("GET", "api/product/iterationNewDetail", false, this::productDetail);
        s.on("GET", "api/specification/listByProductId", false, r -> {
            JSONArray a = new JSONArray();
            for (JSONObject sp : list(need(products, r.s("productId"), "商品").getJSONArray("specs"))) {
                a.add(o("id", sp.get("id"), "title", sp.get("title"), "specificationItems", sp.get("items")));
            }
            return a;
        });
        s.on("GET", "api/productSku/stock", false, r -> {
            JSONObject p = need(products, r.s("productId"), "商品");
            return map(list(p.getJSONArray("skus")), k -> o("id", k.get("id"), "stock", k.getIntValue("stock"), "difference", spec(p, k)[1].split(","),
                    "ordinaryPrice", price(p, k, "ordinaryPrice"), "memberPrice", price(p, k, "memberPrice"), "appPrice", price(p, k, r.member)));
        });
        s.on("GET", "api/store/info", false, r -> storeView(need(stores, r.s("storeId"), "店铺"), r.member, false));
        s.on("GET", "api/brand/newdetail", false, r -> {
            JSONObject b = need(brands, r.s("id"), "品牌");
            JSONObject v = brandView(b, false);
            v.put("banner", b.get("banner"));
            v.put("introduction", b.get("introduction"));
            v.put("isInterested", r.member != null && ids(r.member, "followBrands").contains(b.getString("id")));
            return v;
        });
        s.on("POST", "api/brand/interestedIn", true, r -> follow(r.member, "followBrands", brands, r.s("brandId"), true));
        s.on("POST", "api/brand/uninterested", true, r -> follow(r.member, "followBrands", brands, r.s("brandIds"), false));
        s.on("POST", "api/store/interestedIn", true, r -> follow(r.member, "followStores", stores, r.s("storeId"), true));
        s.on("POST", "api/store/uninterested", true, r -> follow(r.member, "followStores", stores, r.s("storeIds"), false));
        s.on("POST", "api/brand/interestedList", true, r -> pageList(map(ids(r.member, "followBrands"), id -> find(brands, "id", id)),
                r, b -> brandView(b, false)));
        s.on("POST", "api/store/interestedList", true, r -> pageList(map(ids(r.member, "followStores"), id -> find(stores, "id", id)),
                r, st -> storeView(st, r.member, false)));
        s.on("POST", "erp/parcel/getCompayInfo", false, r -> d.getJSONObject("couriers"));
        // coupons
        s.on("GET", "api/product/selectProductCoupon", false, r -> {
            JSONObject p = need(products, r.s("id"), "商品");
            return new Top(map(listWhere(coupons, c -> applies(c, p) && !expired(c)), c -> ticket(c, null, r.member)));
        });
        s.on("GET", "api/Coupon/selectBrandCoupon", false, r -> new Top(map(listWhere(coupons, c -> !expired(c)
                && ("0".equals(c.getString("useRange")) || "2".equals(c.getString("useRange")) && ids(c, "brandIds").contains(r.s("brandId")))),
                c -> ticket(c, null, r.member))));
        s.on("POST", "api/Coupon/saveUserCoponByProduct", true, this::receiveCoupon);
        s.on("POST", "api/Coupon/selectUserCopon", true, r -> {
            List<JSONObject> l = listWhere(arr(r.member, "coupons"), uc -> r.s("status").isEmpty() || r.s("status").equals(couponStatus(uc)));
            return new Top(page(map(l, uc -> ticket(find(coupons, "id", uc.get("couponId")), uc, r.member)), r));
        });
        // cart and checkout
        s.on("POST", "api/cart/addItem", true, this::addToCart);
        s.on("GET", "api/cart/newlist", true, r -> cartView(r.member));
        s.on("POST", "api/cart/updateQuantity", true, r -> {
            JSONObject ci = cartItem(r.member, r.s("cartItemId"));
            // the app sends the change (+1, -1, or 0 at the floor), not the new count
            int q = ci.getIntValue("quantity") + r.i("quantity", 0);
            if (q < 1) {
                throw fail("数量不能小于1");
            }
            JSONObject p = need(products, ci.get("productId"), "商品");
            if (q > stock(p, sku(p, ci.getString("skuId")))) {
                throw fail("库存不足");
            }
            ci.put("quantity", q);
            return "修改成功";
        });
        s.on("POST", "api/cart/deleteItem", true, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (String id : r.need("cartItemIds", "请选择商品").split(",")) {
                l.add(cartItem(r.member, id.trim()));
            }
            cart.removeAll(l);
            return "删除成功";
        });
        s.on("POST", "api/receiver/default", true, r -> {
            List<JSONObject> l = listWhere(arr(r.member, "addresses"), a -> a.getBooleanValue("isDefault"));
            return l.isEmpty() ? null : l.get(0);
        });
        s.on("POST", "api/receiver/list", true, r -> arr(r.member, "addresses"));
        s.on("POST", "api/receiver/save", true, r -> saveAddress(r, new JSONObject(true)));
        s.on("POST", "api/receiver/update", true, r -> saveAddress(r, need(arr(r.member, "addresses"), r.s("receiverId"), "地址")));
        s.on("POST", "api/receiver/delete", true, r -> {
            JSONArray addresses = arr(r.member, "addresses");
            JSONObject a = need(addresses, r.s("receiverId"), "地址");
            addresses.remove(a);
            if (a.getBooleanValue("isDefault") && !addresses.isEmpty()) {
                addresses.getJSONObject(0).put("isDefault", true);
            }
            return "删除成功";
        });
        s.on("POST", "api/activity/prizeDraw", true, r -> {
            List<JSONObject> lines = lines(bodyArray(r, null), r.member);
            JSONObject rule = d.getJSONObject("prizeDraw");
            if (total(lines, null) < rule.getDoubleValue("satisfyAmt")) {
                return o("voucher", "", "amount", 0);
            }
            String voucher = "V" + (++seq);
            obj(r.member, "vouchers").put(voucher, rule.getDoubleValue("amount"));
            return o("voucher", voucher, "amount", rule.getDoubleValue("amount"));
        });
        s.on("POST", "api/Coupon/selectUserCoponByproduct", true, r -> {
            List<JSONObject> lines = lines(bodyArray(r, "prizeDrawForm"), r.member);
            List<JSONObject> usable = listWhere(arr(r.member, "coupons"), uc -> usable(uc, lines));
            usable.sort(Comparator.comparingDouble(uc -> -coupon(uc).getDoubleValue("amt")));
            List<JSONObject> tickets = map(usable, uc -> ticket(coupon(uc), uc, r.member));
            return new Top(tickets).with("links", tickets.isEmpty() ? null : tickets.get(0));
        });
        s.on("POST", "api/Coupon/selectCoponAndFreight", true, r -> {
            List<JSONObject> lines = lines(bodyArray(r, "prizeDrawForm"), r.member);
            need(arr(r.member, "addresses"), r.s("receiverId"), "收货地址");
            double freight = 0;
            for (List<JSONObject> g : byStore(lines).values()) {
                freight += freight(g);
            }
            return new Top(money(freight));
        });
        s.on("POST", "api/order/newcreateOrder", true, r -> {
            List<JSONObject> items = new ArrayList<>();
            JSONArray form = new JSONArray();
            for (String id : r.need("cartItems", "请选择商品").split(",")) {
                JSONObject ci = cartItem(r.member, id.trim());
                items.add(ci);
                form.add(o("productId", ci.get("productId"), "skuId", ci.get("skuId"), "quantity", ci.get("quantity")));
            }
            String ids = createOrders(r, lines(form, r.member));
            cart.removeAll(items);
            return ids;
        });
        s.on("POST", "api/order/createnewBySingleOrder", true, r -> {
            JSONArray form = new JSONArray();
            form.add(o("productId", r.s("productId"), "skuId", r.s("productSkuId"), "quantity", r.i("quantity", 0)));
            return createOrders(r, lines(form, r.member));
        });
        s.on("POST", "api/payment/orderPay", true, r -> {
            double amount = 0;
            for (String id : r.need("orderIds", "缺少订单").split(",")) {
                JSONObject order = order(r.member, id.trim());
                if (!"needPay".equals(order.getString("orderState"))) {
                    throw fail("订单" + order.getString("sn") + "不是待付款状态");
                }
                amount += order.getDoubleValue("amount");
            }
            return payInfo(r.s("method"), r.s("orderIds"), amount);
        });
        // orders and after-sale
        s.on("POST", "api/order/page", true, r -> {
            List<JSONObject> l = listWhere(orders, o -> o.get("memberId").equals(r.member.get("id")) && !o.getBooleanValue("deleted")
                    && (r.s("orderState").isEmpty() || r.s("orderState").equals(o.getString("orderState")))
                    && (!"1".equals(r.s("isAfterSale")) || !o.getString("afterSaleId").isEmpty()));
            l.sort(Comparator.comparingInt((JSONObject o) -> -o.getIntValue("id")));
            return pageList(l, r, this::orderView);
        });
        s.on("POST", "api/order/newdetail", true, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (String id : r.need("orderId", "缺少订单").split(",")) {
                l.add(orderView(order(r.member, id.trim())));
            }
            return l;
        });
        s.on("POST", "api/order/cancel", true, r -> {
            JSONObject order = order(r.member, r.s("orderId"));
            if (!"needPay".equals(order.getString("orderState"))) {
                throw fail("只有待付款订单可以取消");
            }
            order.put("orderState", "cancelled");
            for (JSONObject it : list(order.getJSONArray("orderItems"))) {
                JSONObject p = find(products, "id", it.get("productId"));
                takeStock(p, sku(p, it.getString("skuId")), -it.getIntValue("quantity"));
            }
            for (JSONObject uc : listWhere(arr(r.member, "coupons"), uc -> order.get("id").equals(uc.get("orderId")))) {
                uc.put("status", "0");
                uc.remove("orderId");
            }
            if (!order.getString("voucher").isEmpty()) {
                obj(r.member, "vouchers").put(order.getString("voucher"), order.getDoubleValue("voucherAmount"));
            }
            return "订单已取消";
        });
        s.on("POST", "api/order/delete", true, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (String id : r.need("ids", "缺少订单").split(",")) {
                JSONObject order = order(r.member, id.trim());
                if (!order.getString("orderState").matches("cancelled|completed")) {
                    throw fail("只能删除已取消或已完成的订单");
                }
                l.add(order);
            }
            for (JSONObject order : l) {
                order.put("deleted", true);
            }
            return "删除成功";
        });
        s.on("POST", "api/order/confirm", true, r -> {
            JSONObject order = order(r.member, r.s("orderId"));
            if (!"shipped".equals(order.getString("orderState"))) {
                throw fail("订单未发货，不能确认收货");
            }
            order.put("orderState", "completed");
            return "已确认收货";
        });
        s.on("POST", "api/parcel/find", true, r -> {
            JSONObject order = find(listWhere(orders, o -> o.get("memberId").equals(r.member.get("id"))), "sn", r.s("orderSn"));
            if (order == null) {
                throw fail("订单不存在");
            }
            JSONObject parcel = order.getJSONObject("parcel");
            return parcel == null ? new JSONArray() : java.util.Collections.singletonList(logistics(parcel));
        });
        s.on("POST", "api/expressWaybill/list", true, r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject a : listWhere(afterSales, a -> a.get("memberId").equals(r.member.get("id")) && r.s("sn").equals(a.getString("sendSn")))) {
                l.add(logistics(a.getJSONObject("parcel")));
            }
            return l;
        });
        s.on("POST", "api/order/refundFee", true, r -> {
            double sum = 0;
            for (JSONObject b : list(bodyArray(r, null))) {
                JSONObject it = orderItem(r.member, b.getString("orderItemId"));
                int q = b.getIntValue("quantity");
                if (q < 1 || q > it.getIntValue("quantity")) {
                    throw fail("退款数量不正确");
                }
                sum += it.getDoubleValue("price") * q;
            }
            return new Top(String.format("%.2f", sum));
        });
        s.on("POST", "api/afterSale/save", true, this::applyAfterSale);
        s.on("POST", "api/afterSale/detail", true, r -> {
            List<JSONObject> l = listWhere(afterSales, a -> a.get("memberId").equals(r.member.get("id")) && a.getString("orderSn").equals(r.s("orderSn")));
            if (l.isEmpty()) {
                throw fail("售后申请不存在");
            }
            return l.get(l.size() - 1);
        });
        s.on("POST", "api/afterSale/cancel", true, r -> {
            JSONObject a = afterSale(r.member, r.s("afterSaleId"));
            if (!a.getString("afterSaleState").matches("applying|agreed")) {
                throw fail("当前状态不能撤销");
            }
            a.put("afterSaleState", "cancelled");
            a.put("isFinish", true);
            need(orders, a.get("orderId"), "订单").put("afterSaleId", "");
            return "已撤销";
        });
        s.on("POST", "api/afterSale/send", true, r -> {
            JSONObject a = afterSale(r.member, r.s("afterSaleId"));
            String company = r.need("kuaidi100CompanyCode", "请选择快递公司");
            if (!a.getString("serviceType").matches("returnRefund|returnOfgoods") || !a.getString("afterSaleState").matches("applying|agreed")) {
                throw fail("当前状态不能填写物流单号");
            }
            if (!d.getJSONObject("couriers").containsKey(company)) {
                throw fail("快递公司不存在");
            }
            a.put("sendSn", r.need("trackingNo", "请输入物流单号"));
            a.put("afterSaleState", "send");
            a.put("parcel", o("trackingNo", a.get("sendSn"), "kuaiDi100CompanyCode", company,
                    "logisticsCompany", d.getJSONObject("couriers").get(company), "traces", java.util.Collections.singletonList(
                    o("time", now(), "context", "买家已寄出，等待快递揽收"))));
            return "提交成功";
        });
        // membership and wallet
        s.on("GET", "api/memberCenter/selectMemberCenter", true, r -> {
            JSONObject b = r.member.getJSONObject("balance");
            return new Top(o("userAccountBalance", o("id", r.member.get("id"), "uid", "UA" + r.member.get("id"), "userId", r.member.getString("id"),
                    "accountAmt", b.get("accountAmt"), "frozenAmt", b.get("frozenAmt"), "profitAmt", b.get("profitAmt"),
                    "withdrawalAmt", String.format("%.2f", b.getDoubleValue("withdrawalAmt"))),
                    "endTime", r.member.getString("endTime"), "team", r.member.get("team")));
        });
        s.on("GET", "api/member/selectMeberParameter", true, r -> new Top(o("memberParameter", d.get("memberParameter"),
                "memberPrivilegeList", d.get("memberPrivileges"))));
        s.on("POST", "api/order/createPayOrder", true, r -> {
            if ("1".equals(r.member.getString("blackCard"))) {
                throw fail("您已是黑卡会员");
            }
            JSONObject po = o("id", "MO" + (++seq), "memberId", r.member.get("id"), "amount",
                    d.getJSONObject("memberParameter").getDoubleValue("privilegeAmt"), "paid", false);
            payOrders.add(po);
            return po.getString("id");
        });
        s.on("POST", "api/payment/memberOrderPay", true, r -> {
            JSONObject po = find(payOrders, "id", r.s("payOrderId"));
            if (po == null || !po.get("memberId").equals(r.member.get("id"))) {
                throw fail("会员订单不存在");
            }
            return payInfo("2".equals(r.s("payType")) || "wechat".equals(r.s("payType")) ? "wechat" : "alipay", po.getString("id"),
                    po.getDoubleValue("amount"));
        });
        // The Alipay auth info string here has app_id as a fixed word and sign as the word
        // unsigned. The auth info that Alipay's SDK takes is signed with the merchant's private
        // key over these parameters.
        s.on("GET", "api/userNumber/getAuth", true, r -> new Top("apiname=com.alipay.account.auth&app_id=stub&auth_type=AUTHACCOUNT"
                + "&target_id=" + UUID.randomUUID().toString().replace("-", "") + "&sign=unsigned"));
        s.on("POST", "api/userNumber/addManualUserNumber", true, r -> {
            String name = r.need("userName", "请输入真实姓名");
            String account = r.need("phone", "请输入支付宝账号");
            checkCode(account, r.s("code"), true);
            JSONObject row = r.s("id").isEmpty() ? find(arr(r.member, "accounts"), "accountName", "支付宝")
                    : need(arr(r.member, "accounts"), r.s("id"), "账户");
            row.put("accountType", 1);
            row.put("accountNo", account);
            row.put("nickName", name);
            return new Top(null).with("msg", "绑定成功");
        });
        s.on("POST", "api/userNumber/addUserNumber", true, r -> {
            JSONArray accounts = arr(r.member, "accounts");
            JSONObject row = find(accounts, "accountName", r.need("accountName", "缺少账户名称"));
            if (row == null) {
                accounts.add(row = o("id", ++seq, "accountName", r.s("accountName"), "status", "1"));
            }
            row.put("accountType", r.i("accountType", 1));
            row.put("accountNo", r.need("accountNo", "缺少账号"));
            row.put("nickName", r.s("nickName"));
            row.put("isDefault", r.s("isDefault"));
            return new Top(null).with("msg", "绑定成功");
        });
        s.on("POST", "api/userNumber/selectNumber", true, r -> new Top(arr(r.member, "accounts")));
        s.on("POST", "api/withdrawal/userWithdrawal", true, this::withdraw);
        s.on("POST", "api/memberCenter/selectUserTransactionRecordPage", true, r -> new Top(page(list(arr(r.member, "transactions")), r)));
    }

    // ---- member

    private Object sendCode(Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("\\d{5,15}")) {
            throw fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[stub-sms] +" + r.s("starts") + " " + phone + " code " + code);
        return "验证码已发送";
    }

    private void checkCode(String phone, String code, boolean consume) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw fail("验证码错误");
        }
        if (consume) {
            codes.remove(phone);
        }
    }

    private JSONObject register(String phone) {
        JSONObject m = o("id", ++seq, "phone", phone, "password", "", "nickName", "用户" + phone.substring(phone.length() - 4),
                "headImg", base + "img/gray.png", "blackCard", "0", "isIdentity", false, "realName", "", "idCard", "", "endTime", "",
                "balance", o("accountAmt", 0, "frozenAmt", 0, "profitAmt", 0, "withdrawalAmt", 0), "followBrands", new JSONArray(),
                "followStores", new JSONArray(), "team", new JSONArray(), "transactions", new JSONArray(), "addresses", new JSONArray(),
                "coupons", new JSONArray(), "accounts", JSON.parseArray(JSON.toJSONString(member().getJSONArray("accounts"))));
        for (JSONObject a : list(arr(m, "accounts"))) {
            a.put("accountType", 0);
            a.put("accountNo", "");
            a.put("nickName", "");
        }
        members.add(m);
        return m;
    }

    private JSONObject login(JSONObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.get("id"));
        return o("loginToken", token, "memberId", m.getString("id"), "isIdentity", m.getBooleanValue("isIdentity"),
                "isFirstLogin", m.getString("password").isEmpty());
    }

    private JSONObject userInfo(JSONObject m, String token) {
        int couponNumber = listWhere(arr(m, "coupons"), uc -> "0".equals(couponStatus(uc))).size();
        return o("id", m.get("id"), "memberId", m.getString("id"), "nickName", m.get("nickName"), "headImg", m.get("headImg"),
                "mobile", m.get("phone"), "isIdentity", m.getBooleanValue("isIdentity"), "identity", m.getBooleanValue("isIdentity"),
                "blackCard", m.getString("blackCard"), "memberEndTime", m.get("endTime"),
                "profitAmt", String.format("%.2f", m.getJSONObject("balance").getDoubleValue("profitAmt")),
                "couponNumber", couponNumber, "token", token, "isFirstLogin", m.getString("password").isEmpty());
    }

    private Object updateMember(Req r) {
        if (!r.s("password").isEmpty()) {
            r.member.put("password", password(r.s("password")));
        } else if (!r.s("nickName").isEmpty()) {
            if (r.s("nickName").length() > 20) {
                throw fail("昵称不能超过20个字");
            }
            r.member.put("nickName", r.s("nickName"));
        } else if (!r.s("headImg").isEmpty()) {
            r.member.put("headImg", r.s("headImg"));
        } else {
            throw fail("没有要修改的内容");
        }
        return "修改成功";
    }

    private static String password(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw fail("密码长度为6-20位");
        }
        return pwd;
    }

    private Object checkIdCard(Req r) {
        String name = r.need("name", "请输入真实姓名");
        String id = r.need("idCard", "请输入身份证号").toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z ]{1,39}")) {
            throw fail("姓名格式不正确");
        }
        if (!id.matches("\\d{17}[\\dX]")) {
            throw fail("身份证号格式不正确");
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) {
            throw fail("身份证号校验失败");
        }
        r.member.put("isIdentity", true);
        r.member.put("realName", name);
        r.member.put("idCard", id);
        return "认证成功";
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int num(String s) {
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private String store(Req r, String part) {
        byte[] bytes = r.files.get(part);
        if (bytes == null || bytes.length == 0) {
            throw fail("请选择文件");
        }
        String fileName = r.fileNames.get(part);
        String name = "u" + (++seq) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, bytes);
        String lower = name.toLowerCase();
        uploadTypes.put(name, lower.endsWith(".png") ? "image/png" : lower.matches(".*\\.jpe?g") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        return base + "files/" + name;
    }

    private Object uploadFiles(Req r) {
        JSONArray files = new JSONArray();
        for (String part : new ArrayList<>(r.files.keySet())) {
            files.add(o("name", r.fileNames.get(part), "size", r.files.get(part).length, "path", store(r, part)));
        }
        if (files.isEmpty()) {
            throw fail("请选择文件");
        }
        return o("app_code", "julifang", "module", r.s("module"), "shop_code", "", "size", files.size(),
                "url", files.getJSONObject(0).get("path"), "files", files);
    }

    private Object withdraw(Req r) {
        JSONObject account = need(arr(r.member, "accounts"), r.s("collectionType"), "提现账户");
        if (account.getIntValue("accountType") == 0) {
            throw fail("请先绑定提现账户");
        }
        double amt;
        try {
            amt = money(Double.parseDouble(r.s("amt")));
        } catch (NumberFormatException e) {
            throw fail("请输入提现金额");
        }
        JSONObject b = r.member.getJSONObject("balance");
        if (amt <= 0) {
            throw fail("提现金额必须大于0");
        }
        if (amt > b.getDoubleValue("withdrawalAmt")) {
            throw fail("提现金额超过可提现余额");
        }
        b.put("withdrawalAmt", money(b.getDoubleValue("withdrawalAmt") - amt));
        arr(r.member, "transactions").add(0, o("id", ++seq, "uid", "T" + seq, "userId", r.member.getString("id"),
                "amt", String.format("%.2f", amt), "content", "提现到" + account.getString("accountName"), "createTime", now(),
                "remark", account.getString("accountNo"), "status", "1"));
        return new Top(null).with("msg", "提现申请已提交");
    }

    // ---- catalogue

    private void indexCategories(JSONArray list, JSONObject parent) {
        if (list == null) {
            return;
        }
        for (JSONObject c : list(list)) {
            categories.put(c.getString("id"), c);
            parents.put(c.getString("id"), parent);
            indexCategories(c.getJSONArray("children"), c);
        }
    }

    private boolean inCategory(JSONObject p, Object categoryId) {
        String id = String.valueOf(categoryId);
        if (categoryId == null || id.isEmpty()) {
            return true;
        }
        for (JSONObject c = categories.get(p.getString("categoryId")); c != null; c = parents.get(c.getString("id"))) {
            if (c.getString("id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String keyword, String... texts) {
        for (String t : texts) {
            if (t.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private List<JSONObject> goodsWhere(Predicate<JSONObject> filter) {
        return listWhere(products, filter);
    }

    private List<JSONObject> sort(List<JSONObject> l, Req r) {
        String prop = r.s("orderProperty");
        String key = prop.startsWith("price") ? "ordinaryPrice" : prop.startsWith("sales") || prop.equals("hits") ? "sales"
                : prop.equals("id") ? "id" : "modifyDate";
        Comparator<JSONObject> c = Comparator.comparingDouble(p -> p.getDoubleValue(key));
        l.sort("asc".equalsIgnoreCase(r.s("orderDirection")) ? c : c.reversed());
        return l;
    }

    private Object goodsPage(Req r, Predicate<JSONObject> filter) {
        return new Top(page(map(sort(goodsWhere(filter), r), p -> goods(p, r.member)), r));
    }

    private Object recommend(Req r) {
        String key = r.s("key"), type = key.replace("_RECOMMEND", "").toLowerCase(); // ADVANCE_RECOMMEND: goods of type advance
        List<JSONObject> l = goodsWhere(p -> key.isEmpty() || key.equals("PRODUCT_RECOMMEND") ? p.getBooleanValue("recommend")
                : type.equals(p.getString("goodsType")) || inCategory(p, key) && categories.containsKey(key));
        if (key.equals("PRODUCT_RECOMMEND")) { // the home board holds the three best sellers
            l.sort(Comparator.comparing(p -> -p.getIntValue("sales")));
            l = l.subList(0, Math.min(3, l.size()));
        }
        Set<String> brandIds = new HashSet<>();
        List<JSONObject> brandList = new ArrayList<>();
        for (JSONObject p : l) {
            if (brandIds.add(p.getString("brandId"))) {
                brandList.add(brandLogo(brandOf(p)));
            }
        }
        return o("brand", brandList, "product", map(l, p -> goods(p, r.member)));
    }

    private JSONObject goods(JSONObject p, JSONObject m) {
        JSONObject g = pick(p, "id", "name", "image", "sn", "ordinaryPrice", "memberPrice", "appMarketPrice", "commissionPrice",
                "productCommissionProportion", "customizeDiscount", "goodsType");
        g.put("brandName", brandOf(p).get("name"));
        g.put("countryId", storeOf(p).get("countryId"));
        g.put("appPrice", price(p, null, m));
        g.put("sellScale", p.get("sales"));
        return g;
    }

    private Object productDetail(Req r) {
        JSONObject p = need(products, r.need("id", "缺少商品"), "商品");
        JSONObject st = storeOf(p), country = find(countries, "id", st.get("countryId"));
        JSONObject v = pick(p, "id", "name", "sn", "image", "video", "introduction", "ordinaryPrice", "memberPrice", "appMarketPrice",
                "commissionPrice", "productCommissionProportion", "customizeDiscount", "goodsType", "brandId");
        JSONArray pics = p.getJSONArray("pics");
        for (int i = 0; i < 5; i++) {
            v.put("pic" + (i + 1), pics != null && i < pics.size() ? pics.getString(i) : "");
        }
        v.put("appPrice", price(p, null, r.member));
        v.put("sellScale", p.get("sales"));
        v.put("hasSku", p.getJSONArray("skus") != null && !p.getJSONArray("skus").isEmpty());
        v.put("stock", stock(p, null));
        v.put("origin", find(countries, "id", brandOf(p).get("countryId")).get("title"));
        v.put("merchantName", st.get("title"));
        v.put("categoryName", categories.get(p.getString("categoryId")).get("name"));
        v.put("countryId", st.get("countryId"));
        v.put("country", pick(country, "id", "title", "code", "currency", "exchangeRate", "nationalFlag"));
        v.put("store", pick(st, "id", "logo", "merchantId", "storePromise", "title"));
        JSONArray params = new JSONArray();
        for (JSONObject a : list(p.getJSONArray("params"))) {
            params.add(o("id", params.size() + 1, "attributeName", a.get("attributeName"), "attributeChineseName", a.get("attributeName"),
                    "attributeValue", a.get("attributeValue"), "productSn", p.get("sn"), "merchantId", st.get("merchantId")));
        }
        v.put("productParameters", params);
        List<JSONObject> prices = map(list(p.getJSONArray("counterPrices")), c -> {
            JSONObject x = (JSONObject) c.clone();
            x.put("productId", p.getString("id"));
            return x;
        });
        return o("product", v, "specialCounterPrice", prices,
                "coupon", map(listWhere(coupons, c -> applies(c, p) && !expired(c)), c -> ticket(c, null, r.member)));
    }

    private JSONObject brandOf(JSONObject p) {
        return find(brands, "id", p.get("brandId"));
    }

    private JSONObject storeOf(JSONObject p) {
        return find(stores, "id", p.get("storeId"));
    }

    private JSONObject brandLogo(JSONObject b) {
        return pick(b, "id", "name", "logo");
    }

    private JSONObject brandView(JSONObject b, boolean withProducts) {
        JSONObject country = find(countries, "id", b.get("countryId"));
        List<JSONObject> goods = goodsWhere(p -> p.getString("brandId").equals(b.getString("id")));
        JSONObject v = o("id", b.get("id"), "name", b.get("name"), "logo", b.get("logo"), "origin", country.get("title"),
                "nationalFlag", country.get("nationalFlag"), "followNum", b.get("followNum"), "productNum", goods.size());
        if (withProducts) {
            v.put("products", map(goods.subList(0, Math.min(3, goods.size())), p -> goods(p, null)));
        }
        return v;
    }

    private JSONObject storeView(JSONObject st, JSONObject m, boolean withProducts) {
        JSONObject country = find(countries, "id", st.get("countryId"));
        List<JSONObject> goods = goodsWhere(p -> p.getString("storeId").equals(st.getString("id")));
        JSONObject v = pick(st, "id", "title", "logo", "merchantId", "followNum", "introduction", "categoryArray");
        v.put("countryName", country.get("title"));
        v.put("countryIcon", country.get("nationalFlag"));
        v.put("productNum", goods.size());
        v.put("isInterested", m != null && ids(m, "followStores").contains(st.getString("id")));
        if (withProducts) {
            v.put("products", JSON.toJSONString(map(goods.subList(0, Math.min(3, goods.size())), p -> goods(p, m))));
        }
        return v;
    }

    private Object follow(JSONObject m, String listKey, JSONArray all, String idList, boolean on) {
        JSONArray followed = arr(m, listKey);
        for (String id : idList.split(",")) {
            JSONObject target = need(all, id.trim(), "关注对象");
            boolean has = ids(m, listKey).contains(target.getString("id"));
            if (on != has) {
                if (on) {
                    followed.add(target.get("id"));
                } else {
                    followed.removeIf(x -> String.valueOf(x).equals(target.getString("id")));
                }
                target.put("followNum", Math.max(0, target.getIntValue("followNum") + (on ? 1 : -1)));
            }
        }
        return on ? "关注成功" : "已取消关注";
    }

    // ---- coupons

    private JSONObject coupon(JSONObject uc) {
        return find(coupons, "id", uc.get("couponId"));
    }

    private boolean expired(JSONObject c) {
        return now().compareTo(c.getString("validEndTime")) > 0;
    }

    /** 0 usable, 1 used, 2 expired, 3 not started (as MyCouponAdapter reads it). */
    private String couponStatus(JSONObject uc) {
        JSONObject c = coupon(uc);
        return "1".equals(uc.getString("status")) ? "1" : expired(c) ? "2" : now().compareTo(c.getString("validStartTime")) < 0 ? "3" : "0";
    }

    private boolean applies(JSONObject c, JSONObject p) {
        switch (c.getString("useRange")) {
            case "1":
                for (String id : ids(c, "categoryIds")) {
                    if (inCategory(p, id)) {
                        return true;
                    }
                }
                return false;
            case "2":
                return ids(c, "brandIds").contains(p.getString("brandId"));
            case "3":
                return ids(c, "productIds").contains(p.getString("id"));
            default:
                return true;
        }
    }

    private boolean usable(JSONObject uc, List<JSONObject> lines) {
        double amount = total(lines, coupon(uc));
        return "0".equals(couponStatus(uc)) && amount > 0 && amount >= coupon(uc).getDoubleValue("satisfyAmt");
    }

    private JSONObject ticket(JSONObject c, JSONObject uc, JSONObject m) {
        JSONObject t = pick(c, "id", "uid", "couponName", "amt", "satisfyAmt", "useRange", "useExplain", "validTimeType", "validDate",
                "validStartTime", "validEndTime");
        t.put("status", uc == null ? "0" : couponStatus(uc));
        if (uc != null) {
            t.put("uid", uc.get("uid"));
        }
        t.put("ifReceive", m != null && find(arr(m, "coupons"), "couponId", c.get("id")) != null ? "1" : "0");
        return t;
    }

    private Object receiveCoupon(Req r) {
        JSONObject c = find(coupons, "uid", r.need("couponId", "缺少优惠券"));
        if (c == null) {
            throw fail("优惠券不存在");
        }
        if (expired(c)) {
            throw fail("优惠券已过期");
        }
        if (find(arr(r.member, "coupons"), "couponId", c.get("id")) != null) {
            throw fail("您已领取过该优惠券");
        }
        arr(r.member, "coupons").add(o("uid", "UC" + (++seq), "couponId", c.get("id"), "status", "0"));
        return new Top(null).with("msg", "领取成功");
    }

    // ---- cart, checkout and orders

    private JSONObject sku(JSONObject p, String skuId) {
        JSONArray skus = p.getJSONArray("skus");
        if (skus == null || skus.isEmpty()) {
            return null;
        }
        JSONObject k = find(skus, "id", skuId);
        if (k == null) {
            throw fail("请选择商品规格");
        }
        return k;
    }

    private int stock(JSONObject p, JSONObject sku) {
        if (sku != null) {
            return sku.getIntValue("stock");
        }
        JSONArray skus = p.getJSONArray("skus");
        int sum = skus == null || skus.isEmpty() ? p.getIntValue("stock") : 0;
        for (JSONObject k : list(skus)) {
            sum += k.getIntValue("stock");
        }
        return sum;
    }

    private void takeStock(JSONObject p, JSONObject sku, int quantity) {
        JSONObject holder = sku != null ? sku : p;
        holder.put("stock", holder.getIntValue("stock") - quantity);
        p.put("sales", p.getIntValue("sales") + quantity);
    }

    private static double price(JSONObject p, JSONObject sku, String key) {
        return sku != null && sku.containsKey(key) ? sku.getDoubleValue(key) : p.getDoubleValue(key);
    }

    /** What the member pays: member price for a black-card VIP, else the ordinary price. */
    private static double price(JSONObject p, JSONObject sku, JSONObject m) {
        return price(p, sku, m != null && "1".equals(m.getString("blackCard")) ? "memberPrice" : "ordinaryPrice");
    }

    private String[] spec(JSONObject p, JSONObject sku) {
        if (sku == null) {
            return new String[]{"", ""};
        }
        StringBuilder text = new StringBuilder(), values = new StringBuilder();
        for (JSONObject sp : list(p.getJSONArray("specs"))) {
            for (JSONObject item : list(sp.getJSONArray("items"))) {
                if (ids(sku, "items").contains(item.getString("id"))) {
                    text.append(text.length() > 0 ? ";" : "").append(sp.getString("title")).append(":").append(item.getString("title"));
                    values.append(values.length() > 0 ? "," : "").append(item.getString("title"));
                }
            }
        }
        return new String[]{text.toString(), values.toString()};
    }

    private JSONArray bodyArray(Req r, String key) {
        JSONArray a = r.body instanceof JSONArray ? (JSONArray) r.body
                : r.body instanceof JSONObject && key != null ? ((JSONObject) r.body).getJSONArray(key) : null;
        if (a == null && !r.s("productId").isEmpty()) {
            a = new JSONArray();
            a.add(o("productId", r.s("productId"), "quantity", r.i("buyCount", 1)));
        }
        return a;
    }

    /** Goods lines {product, sku, quantity, price} from [{productId, skuId, quantity}]. */
    private List<JSONObject> lines(JSONArray form, JSONObject m) {
        if (form == null || form.isEmpty()) {
            throw fail("请选择商品");
        }
        List<JSONObject> lines = new ArrayList<>();
        for (JSONObject f : list(form)) {
            JSONObject p = need(products, f.get("productId"), "商品");
            JSONObject k = sku(p, f.getString("skuId"));
            int q = f.getIntValue("quantity");
            if (q < 1) {
                throw fail("购买数量不正确");
            }
            lines.add(o("product", p, "sku", k, "quantity", q, "price", price(p, k, m)));
        }
        return lines;
    }

    /** Sum of the lines, or of the lines the coupon applies to. */
    private double total(List<JSONObject> lines, JSONObject coupon) {
        double sum = 0;
        for (JSONObject l : lines) {
            if (coupon == null || applies(coupon, l.getJSONObject("product"))) {
                sum += l.getDoubleValue("price") * l.getIntValue("quantity");
            }
        }
        return money(sum);
    }

    private Map<String, List<JSONObject>> byStore(List<JSONObject> lines) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject l : lines) {
            groups.computeIfAbsent(l.getJSONObject("product").getString("storeId"), k -> new ArrayList<>()).add(l);
        }
        return groups;
    }

    private double freight(List<JSONObject> storeLines) {
        JSONObject st = storeOf(storeLines.get(0).getJSONObject("product"));
        return total(storeLines, null) >= st.getDoubleValue("freeFreightOver") ? 0 : st.getDoubleValue("freight");
    }

    private JSONObject cartItem(JSONObject m, String id) {
        JSONObject ci = find(cart, "id", id);
        if (ci == null || !ci.get("memberId").equals(m.get("id"))) {
            throw fail("购物车商品不存在");
        }
        return ci;
    }

    private Object addToCart(Req r) {
        JSONObject p = need(products, r.need("productId", "缺少商品"), "商品");
        JSONObject k = sku(p, r.s("productSkuId"));
        int q = r.i("quantity", 0);
        if (q < 1) {
            throw fail("购买数量不正确");
        }
        JSONObject ci = null;
        for (JSONObject c : listWhere(cart, c -> c.get("memberId").equals(r.member.get("id")) && c.getString("productId").equals(p.getString("id")))) {
            if (k == null || k.getString("id").equals(c.getString("skuId"))) {
                ci = c;
            }
        }
        int total = q + (ci == null ? 0 : ci.getIntValue("quantity"));
        if (total > stock(p, k)) {
            throw fail("库存不足");
        }
        if (ci == null) {
            cart.add(o("id", ++seq, "memberId", r.member.get("id"), "productId", p.get("id"), "skuId", k == null ? "" : k.getString("id"),
                    "quantity", total));
        } else {
            ci.put("quantity", total);
        }
        return "已加入购物车";
    }

    private List<JSONObject> cartView(JSONObject m) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject ci : listWhere(cart, c -> c.get("memberId").equals(m.get("id")))) {
            JSONObject p = find(products, "id", ci.get("productId"));
            JSONObject k = sku(p, ci.getString("skuId"));
            JSONObject st = storeOf(p), country = find(countries, "id", st.get("countryId"));
            JSONObject g = groups.computeIfAbsent(st.getString("id"), id -> o("storeId", st.get("id"), "storeName", st.get("title"),
                    "logo", st.get("logo"), "countryName", country.get("title"), "countryIcon", country.get("nationalFlag"), "cartItems", new JSONArray()));
            g.getJSONArray("cartItems").add(o("cartItemId", ci.get("id"), "countryId", st.get("countryId"), "productId", p.get("id"),
                    "productImage", p.get("image"), "productName", p.get("name"), "productPrice", price(p, k, m), "productSkuId", ci.get("skuId"),
                    "quantity", ci.get("quantity"), "specificationString", spec(p, k)[0], "stock", stock(p, k)));
        }
        return new ArrayList<>(groups.values());
    }

    private Object saveAddress(Req r, JSONObject a) {
        JSONArray addresses = arr(r.member, "addresses");
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("\\d{5,15}")) {
            throw fail("手机号格式不正确");
        }
        a.put("consignee", r.need("consignee", "请输入收货人"));
        a.put("phone", phone);
        a.put("areaName", r.need("areaName", "请选择所在地区"));
        a.put("address", r.need("address", "请输入详细地址"));
        boolean isDefault = "true".equals(r.s("isDefault")) || addresses.isEmpty() || addresses.size() == 1 && addresses.contains(a);
        if (isDefault) {
            for (JSONObject other : list(addresses)) {
                other.put("isDefault", false);
            }
        } else if (a.getBooleanValue("isDefault") && addresses.size() > 1) {
            addresses.getJSONObject(addresses.getJSONObject(0) == a ? 1 : 0).put("isDefault", true);
        }
        a.put("isDefault", isDefault);
        if (!addresses.contains(a)) {
            a.put("id", ++seq);
            addresses.add(a);
        }
        return "保存成功";
    }

    /** Creates one order per store from the lines, with the chosen address, coupon and lucky-draw voucher; answers the ids. */
    private String createOrders(Req r, List<JSONObject> lines) {
        JSONObject m = r.member;
        JSONObject address = find(arr(m, "addresses"), "id", r.s("receiverId"));
        if (address == null) {
            throw fail("请选择收货地址");
        }
        Map<String, Integer> wanted = new HashMap<>();
        for (JSONObject l : lines) {
            JSONObject p = l.getJSONObject("product"), k = l.getJSONObject("sku");
            String key = p.getString("id") + "/" + (k == null ? "" : k.getString("id"));
            wanted.merge(key, l.getIntValue("quantity"), Integer::sum);
            if (wanted.get(key) > stock(p, k)) {
                throw fail(p.getString("name") + "库存不足");
            }
        }
        JSONObject uc = null, c = null;
        if (!r.s("couponId").isEmpty()) {
            uc = find(arr(m, "coupons"), "uid", r.s("couponId"));
            if (uc == null || !usable(uc, lines)) {
                throw fail("优惠券不可用");
            }
            c = coupon(uc);
        }
        String voucher = r.s("voucher");
        if (!voucher.isEmpty() && !obj(m, "vouchers").containsKey(voucher)) {
            throw fail("抽奖优惠已失效");
        }
        double voucherAmount = voucher.isEmpty() ? 0 : obj(m, "vouchers").getDoubleValue(voucher);
        obj(m, "vouchers").remove(voucher);
        JSONArray ids = new JSONArray();
        for (List<JSONObject> group : byStore(lines).values()) {
            JSONObject order = newOrder(m, group, address, "needPay", System.currentTimeMillis());
            double offset = 0;
            if (c != null && total(group, c) > 0) {
                offset += c.getDoubleValue("amt");
                uc.put("status", "1");
                uc.put("orderId", order.get("id"));
                c = null;
            }
            if (voucherAmount > 0) {
                offset += voucherAmount;
                order.put("voucher", voucher);
                order.put("voucherAmount", voucherAmount);
                voucherAmount = 0;
            }
            offset = Math.min(offset, order.getDoubleValue("sumAmount"));
            order.put("offset", money(offset));
            order.put("amount", money(order.getDoubleValue("sumAmount") - offset + order.getDoubleValue("freight")));
            for (JSONObject l : group) {
                takeStock(l.getJSONObject("product"), l.getJSONObject("sku"), l.getIntValue("quantity"));
            }
            ids.add(order.get("id"));
        }
        return ids.toJSONString();
    }

    private JSONObject newOrder(JSONObject m, List<JSONObject> lines, JSONObject address, String state, long createDate) {
        int id = ++seq;
        JSONObject st = storeOf(lines.get(0).getJSONObject("product"));
        JSONArray items = new JSONArray();
        int quantity = 0;
        for (JSONObject l : lines) {
            JSONObject p = l.getJSONObject("product"), k = l.getJSONObject("sku");
            String[] spec = spec(p, k);
            int itemId = ++seq;
            items.add(o("id", itemId, "orderItemId", itemId, "productId", p.get("id"), "skuId", k == null ? "" : k.getString("id"),
                    "title", p.get("name"), "image", p.get("image"), "price", l.get("price"), "quantity", l.get("quantity"),
                    "specificationString", spec[0], "specificationValue", spec[1]));
            quantity += l.getIntValue("quantity");
        }
        double sum = total(lines, null), freight = freight(lines);
        JSONObject order = o("id", id, "sn", "JLF" + new SimpleDateFormat("yyyyMMdd").format(new Date(createDate)) + id,
                "memberId", m.get("id"), "orderState", state, "storeId", st.get("id"), "storeName", st.get("title"),
                "storeCountry", find(countries, "id", st.get("countryId")).get("title"), "groupId", "G" + id,
                "consignee", address.get("consignee"), "phone", address.get("phone"), "areaName", address.get("areaName"),
                "address", address.get("address"), "receiverId", address.get("id"), "paymentMethod", "", "createDate", createDate,
                "sumAmount", sum, "freight", freight, "offset", 0, "amount", money(sum + freight), "quantity", quantity,
                "afterSaleId", "", "voucher", "", "orderItems", items);
        orders.add(order);
        return order;
    }

    private JSONObject order(JSONObject m, String id) {
        JSONObject order = find(orders, "id", id);
        if (order == null || !order.get("memberId").equals(m.get("id")) || order.getBooleanValue("deleted")) {
            throw fail("订单不存在");
        }
        return order;
    }

    private JSONObject orderItem(JSONObject m, String itemId) {
        for (JSONObject order : listWhere(orders, o -> o.get("memberId").equals(m.get("id")))) {
            JSONObject it = find(order.getJSONArray("orderItems"), "id", itemId);
            if (it != null) {
                return it;
            }
        }
        throw fail("订单商品不存在");
    }

    private JSONObject orderView(JSONObject order) {
        JSONObject v = (JSONObject) order.clone();
        v.remove("parcel");
        v.put("returnOfGoodsType", "unshipped".equals(order.getString("orderState")) ? "refund" : "returnRefund");
        return v;
    }

    private JSONObject logistics(JSONObject parcel) {
        return o("id", parcel.getString("trackingNo").hashCode() & 0xffff, "trackingNo", parcel.get("trackingNo"),
                "logisticsCompany", parcel.get("logisticsCompany"), "kuaiDi100CompanyCode", parcel.get("kuaiDi100CompanyCode"),
                "isReceived", "0", "lastResult", JSON.toJSONString(o("returnCode", "200", "message", "ok", "data", parcel.get("traces"))));
    }

    private String payInfo(String method, String ids, double amount) {
        String payId = "PAY" + (++seq);
        payOrders.add(o("id", payId, "orderIds", ids, "method", method, "amount", money(amount), "paid", false));
        if ("wechat".equals(method)) {
            // This WeChat Pay parameter set uses a fixed partner id, the internal PAY id as prepay
            // id and the word unsigned as sign. Real WeChat Pay app parameters hold a prepay id
            // issued by the WeChat Pay service and a signature made with the merchant's key.
            return JSON.toJSONString(o("partnerid", "stub", "prepayid", payId, "package", "Sign=WXPay", "packageName", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "unsigned", "orderid", ids));
        }
        if (!"alipay".equals(method)) {
            throw fail("请选择支付方式");
        }
        // This Alipay order string puts app_id as a fixed word, out_trade_no and total_amount at
        // the top level, and sign as the word unsigned. A real alipay.trade.app.pay order string
        // carries the order fields inside biz_content, plus the merchant's app id and a signature
        // made with the merchant's private key.
        return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + payId + "&total_amount=" + String.format("%.2f", amount)
                + "&sign=unsigned";
    }

    private JSONObject afterSale(JSONObject m, String id) {
        JSONObject a = find(afterSales, "id", id);
        if (a == null || !a.get("memberId").equals(m.get("id"))) {
            throw fail("售后申请不存在");
        }
        return a;
    }

    private Object applyAfterSale(Req r) {
        JSONObject body = r.body instanceof JSONObject ? (JSONObject) r.body : new JSONObject();
        JSONObject apply = body.getJSONObject("afterSale") == null ? new JSONObject() : body.getJSONObject("afterSale");
        JSONObject order = find(listWhere(orders, o -> o.get("memberId").equals(r.member.get("id")) && !o.getBooleanValue("deleted")),
                "sn", body.getString("orderSn"));
        if (order == null) {
            throw fail("订单不存在");
        }
        if (!order.getString("orderState").matches("unshipped|shipped|completed")) {
            throw fail("该订单不能申请售后");
        }
        if (!order.getString("afterSaleId").isEmpty()) {
            throw fail("该订单已有售后申请");
        }
        String type = String.valueOf(apply.getString("serviceType"));
        if (!type.matches("refund|returnRefund|returnOfgoods")) {
            throw fail("售后类型不正确");
        }
        if (apply.getString("reason") == null || apply.getString("reason").trim().isEmpty()) {
            throw fail("请选择售后原因");
        }
        JSONArray items = new JSONArray();
        double refund = 0;
        for (JSONObject g : list(body.getJSONArray("afterSaleItems"))) {
            JSONObject it = find(order.getJSONArray("orderItems"), "id", g.get("orderItemId"));
            int q = g.getIntValue("quantity");
            if (it == null || q < 1 || q > it.getIntValue("quantity")) {
                throw fail("售后商品不正确");
            }
            JSONObject x = (JSONObject) it.clone();
            x.put("quantity", q);
            items.add(x);
            refund += it.getDoubleValue("price") * q;
        }
        if (items.isEmpty()) {
            throw fail("请选择售后商品");
        }
        int id = ++seq;
        afterSales.add(o("id", id, "sn", "AS" + id, "orderSn", order.get("sn"), "orderId", order.get("id"), "memberId", r.member.get("id"),
                "afterSaleState", "applying", "serviceType", type, "reason", apply.getString("reason"), "msg", apply.getString("msg"),
                "image", apply.getString("image"), "createDate", System.currentTimeMillis(), "isFinish", false, "isReceived", "0",
                "refundAmount", String.format("%.2f", "returnOfgoods".equals(type) ? 0 : Math.min(refund, order.getDoubleValue("amount"))),
                "sendSn", "", "backSn", "", "storeName", order.get("storeName"), "afterSaleItems", items));
        order.put("afterSaleId", String.valueOf(id));
        return "申请已提交";
    }

    // ---- small helpers

    static Fail fail(String msg) {
        return new Fail("500", msg);
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    private static JSONObject pick(JSONObject src, String... keys) {
        JSONObject j = new JSONObject(true);
        for (String k : keys) {
            if (src.containsKey(k)) {
                j.put(k, src.get(k));
            }
        }
        return j;
    }

    private static double money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            o.put(key, a = new JSONArray());
        }
        return a;
    }

    private static JSONObject obj(JSONObject o, String key) {
        JSONObject j = o.getJSONObject(key);
        if (j == null) {
            o.put(key, j = new JSONObject());
        }
        return j;
    }

    private static List<String> ids(JSONObject o, String key) {
        List<String> l = new ArrayList<>();
        for (Object x : arr(o, key)) {
            l.add(String.valueOf(x));
        }
        return l;
    }

    private static List<JSONObject> list(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) {
            l.add(a.getJSONObject(i));
        }
        return l;
    }

    private static List<JSONObject> listWhere(JSONArray a, Predicate<JSONObject> filter) {
        List<JSONObject> l = list(a);
        l.removeIf(filter.negate());
        return l;
    }

    private static <A, B> List<B> map(List<A> l, java.util.function.Function<A, B> f) {
        List<B> out = new ArrayList<>();
        for (A a : l) {
            B b = a == null ? null : f.apply(a);
            if (b != null) {
                out.add(b);
            }
        }
        return out;
    }

    private static JSONObject find(List<?> a, String key, Object value) {
        for (int i = 0; a != null && i < a.size(); i++) {
            JSONObject j = (JSONObject) a.get(i);
            if (value != null && String.valueOf(j.get(key)).equals(String.valueOf(value))) {
                return j;
            }
        }
        return null;
    }

    private static JSONObject need(JSONArray a, Object id, String what) {
        JSONObject j = find(a, "id", id);
        if (j == null) {
            throw fail(what + "不存在");
        }
        return j;
    }

    /** A page as the list beans read it: list, pages, total, pageNo/pageNum, pageSize, size. */
    private static JSONObject page(List<?> all, Req r) {
        int no = Math.max(1, r.i("pageNumber", r.i("pageNum", 1))), size = r.i("pageSize", 10) > 0 ? r.i("pageSize", 10) : 10;
        List<?> sub = all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
        return o("list", new ArrayList<>(sub), "pageNo", no, "pageNum", no, "pageSize", size, "pages", (all.size() + size - 1) / size,
                "total", all.size(), "size", sub.size());
    }

    @SuppressWarnings("unchecked")
    private static Object pageList(List<JSONObject> all, Req r, java.util.function.Function<JSONObject, JSONObject> view) {
        return map((List<JSONObject>) page(all, r).get("list"), view);
    }
}
