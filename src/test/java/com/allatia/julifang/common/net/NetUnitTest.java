/*
 * Runs BeanNetUnit and StringNetUnit requests against the ServerTestBase server and against a
 * local HttpServer that misbehaves on purpose. Every listener callback and every EventBus event
 * goes into one ordered list, and each test compares that list as a whole. The tests issue a
 * request, call settle() to run pending work, and only then issue the next request, so the
 * recorded order is fixed. A callback that runs off the main looper is tagged " off main", so the
 * expected lists also prove that results arrive on the main thread.
 */
package com.allatia.julifang.common.net;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.net.netlisenter.NetBeanListener;
import com.allatia.julifang.common.net.netlisenter.NetStringListener;
import com.allatia.julifang.common.net.netunti.BeanNetUnit;
import com.allatia.julifang.common.net.netunti.StringNetUnit;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.mine.MineCallManager;
import com.allatia.julifang.mine.activity.WithdrawalRecordActivity;
import com.eldanix.rootlibrary.mvp.presenter.impl.BasePresenter;
import com.eldanix.rootlibrary.mvp.view.IBaseView;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The envelope rules of the net units, against the stand-in server and a server that misbehaves. */
public class NetUnitTest extends ServerTestBase {
    /**
     * The list is synchronized because a callback off the main thread would append from another
     * thread. The suffix added by add() makes such a delivery fail the equality checks.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the last onSuc result. Only the first test reads it, after casting it to
     * PerSonUserInfoRes.
     */
    private Object data;

    /**
     * The subscriber only receives events while the first test has it registered. Recording the
     * type id shows where the event falls among the listener callbacks.
     */
    @Subscribe
    public void onEvent(EventNoticeBean event) {
        seen.add("event " + event.getTypeId());
    }

    /**
     * None of the expected lists contains the " off main" suffix, so every callback must run on
     * the main looper.
     */
    private void add(String what) {
        seen.add(Looper.myLooper() == Looper.getMainLooper() ? what : what + " off main");
    }

    /**
     * Each callback maps to one label. onFail keeps both code and message, while onSysErr keeps
     * only the code, so system error messages are never compared.
     */
    private <T> NetBeanListener<T> beanListener() {
        return new NetBeanListener<T>() {
            public void onLoadStart() { add("start"); }
            public void onLoadFinished() { add("finished"); }
            public void onSuc(T result) { data = result; add("suc"); }
            public void onFail(String code, String msg) { add("fail " + code + " " + msg); }
            public void onSysErr(int code, String msg) { add("sysErr " + code); }
            public void onNetErr() { add("netErr"); }
        };
    }

    /**
     * onResponse records the raw body, so a body that is not JSON can still be compared verbatim.
     */
    private NetStringListener stringListener() {
        return new NetStringListener() {
            public void onLoadStart() { add("start"); }
            public void onLoadFinished() { add("finished"); }
            public void onResponse(String json) { add("response " + json); }
            public void onSysErr(int code, String msg) { add("sysErr " + code); }
            public void onNetErr() { add("netErr"); }
        };
    }

    @Test
    public void envelopeCodesReachTheirCallbacksAndTheTokenHeaderPassesTheLoginGate() throws Exception {
        // Registration is undone in finally, so the default bus holds no reference to this test
        // afterwards.
        EventBus.getDefault().register(this);
        try {
            new BeanNetUnit<>().setCall(LoginCallManager.getLoginCall(PHONE, "wrong")).request(beanListener());
            settle();
            new BeanNetUnit<>().setCall(LoginCallManager.userInformation()).request(beanListener());
            settle();
            // Trace: the wrong password gives start, finished, then fail 500 with the server's
            // message. The call without a token gives start, then the event with type id 12289,
            // then finished, then fail 401. In both cases the fail arrives after finished.
            assertEquals(asList("start", "finished", "fail 500 手机号或密码错误", "start", "event 12289", "finished",
                    "fail 401 登录已失效，请重新登录"), seen);
            seen.clear();
            // logIn stores a token, and the unit sends it as a header, so the same userInformation
            // call now succeeds.
            logIn();
            new BeanNetUnit<>().setCall(LoginCallManager.userInformation()).request(beanListener());
            settle();
            assertEquals(asList("start", "finished", "suc"), seen);
            assertEquals(PHONE, ((PerSonUserInfoRes) data).getMobile());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void httpAndParseErrorsAreSystemErrorsAndAClosedPortANetworkError() throws Exception {
        logIn();
        // The status lives in an array so the handler lambda sees the later change to 200.
        final int[] status = {500};
        // Binding to port 0 on loopback lets the OS pick a free port.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            // The same HTML body is sent for every status. With 500 the request is an HTTP error
            // (sysErr 500). With 200 the bean unit cannot parse the body (sysErr -1), while the
            // string unit passes it on unchanged.
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status[0], body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        // Points the net units at this server. The finally block restores server.baseUrl() for
        // later tests.
        System.setProperty("julifang.base.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        try {
            new BeanNetUnit<>().setCall(LoginCallManager.getLoginCall(PHONE, PASSWORD)).request(beanListener());
            settle();
            new StringNetUnit().setCall(MineCallManager.aliPayAuthorCall()).request(stringListener());
            settle();
            status[0] = 200;
            new BeanNetUnit<>().setCall(LoginCallManager.getLoginCall(PHONE, PASSWORD)).request(beanListener());
            settle();
            new StringNetUnit().setCall(MineCallManager.aliPayAuthorCall()).request(stringListener());
            settle();
            // Once the server is stopped, the next request cannot connect and reports onNetErr.
            http.stop(0);
            new BeanNetUnit<>().setCall(LoginCallManager.getLoginCall(PHONE, PASSWORD)).request(beanListener());
            settle();
            // A real screen: its title bar, and its ThrowLayout in the net-error state over the list.
            WithdrawalRecordActivity screen = start(WithdrawalRecordActivity.class);
            assertEquals(screen.getString(R.string.transaction_record),
                    ((TextView) screen.findViewById(R.id.tv_common_title)).getText().toString());
            ArrayList<View> shown = new ArrayList<>();
            screen.getWindow().getDecorView().findViewsWithText(shown, screen.getString(R.string.throw_net_error),
                    View.FIND_VIEWS_WITH_TEXT);
            // The base url still points at the stopped server, so exactly one view shows the
            // net-error text.
            assertEquals(1, shown.size());
        } finally {
            // Stop is called again so the port is released even if an assertion failed before the
            // first stop.
            http.stop(0);
            System.setProperty("julifang.base.url", server.baseUrl());
        }
        // The list holds five start/finished pairs, one per request, in the order of the status
        // and server changes above.
        assertEquals(asList("start", "finished", "sysErr 500", "start", "finished", "sysErr 500",
                "start", "finished", "sysErr -1", "start", "finished", "response <html>busy</html>",
                "start", "finished", "netErr"), seen);
    }

    @Test
    public void theUnitsAPresenterCancelsReportNothingMore() {
        // request returns the unit itself, which is what lets it be passed to cancelRequest.
        final BeanNetUnit<Object> unit = new BeanNetUnit<>().setCall(LoginCallManager.getLoginCall(PHONE, PASSWORD))
                .request(beanListener());
        new BasePresenter<IBaseView>() {
            @Override
            public void cancelBiz() {
                cancelRequest(unit, null);
            }
        }.cancelBiz();
        settle();
        // Only start was recorded. After the cancel, neither finished nor any result callback
        // reaches the listener.
        assertEquals(asList("start"), seen);
    }
}
