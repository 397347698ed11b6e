/*
 * Keeps one Retrofit per manager instance and makes service proxies from it. req() compares the
 * current server address with the one Retrofit was built for, and only when they differ does it
 * build a new Retrofit and OkHttpClient. Services made earlier keep using the old address. The
 * client adds the token header by reading the login user at send time, and answers are delivered
 * on the main thread.
 */
package com.allatia.julifang.common.net.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.allatia.julifang.JuLiFangApplication;
import com.allatia.julifang.R;
import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.login.manager.UserManager;
import com.eldanix.rootlibrary.utils.StringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Makes the Retrofit services. Every request carries the login token as header "token" while a
 * user is logged in. The server address (baseUrl()) is read on each req() and Retrofit is rebuilt
 * when it changes.
 */
public class HttpManager {

    private static final String TAG = "HttpManager";
    private static HttpManager instance;

    /**
     * Set once in the constructor: true through getInstance() and false through NologHttpManager.
     * It decides whether buildClient adds the logging interceptor.
     */
    private final boolean log;
    private String baseUrl;
    private Retrofit retrofit;

    /**
     * Package-private so the subclass can pass false. Other code reaches the managers through
     * their getInstance methods.
     */
    HttpManager(boolean log) {
        this.log = log;
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager(true);
        }
        return instance;
    }

    /** The server address: the system property julifang.base.url, or else the string base_url. */
    public static String baseUrl() {
        String url = System.getProperty("julifang.base.url");
        return StringUtil.isEmpty(url) ? JuLiFangApplication.getInstance().getString(R.string.base_url) : url;
    }

    /**
     * Synchronized so that comparing baseUrl and replacing retrofit happen as one step when
     * several threads ask for services at once.
     */
    public synchronized <T> T req(Class<T> service) {
        String url = baseUrl();
        // For example, the first call builds for the base_url resource. If the julifang.base.url
        // property is later set to another address, the next call sees the mismatch and rebuilds.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(buildClient())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .build();
        }
        return retrofit.create(service);
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // The login user is looked up for every request, so logging in or out changes the
            // header without rebuilding the client. Without a user or with an empty token, the
            // request goes out unchanged.
            LoginBean user = UserManager.sharedInstance().getCurrentLoginUser(JuLiFangApplication.getInstance());
            if (user != null && !StringUtil.isEmpty(user.getLoginToken())) {
                request = request.newBuilder().header("token", user.getLoginToken()).build();
            }
            return chain.proceed(request);
        });
        if (log) {
            // Added after the token interceptor, so the request it logs already carries the
            // header. It logs the method, the URL and the status code.
            builder.addInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                Log.d(TAG, chain.request().method() + " " + chain.request().url() + " -> " + response.code());
                return response;
            });
        }
        return builder.build();
    }
}
