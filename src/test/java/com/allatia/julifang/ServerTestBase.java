package com.allatia.julifang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.allatia.julifang.bean.LoginBean;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.stub.server.StubServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.Call;

/** Runs the app under Robolectric against the stand-in server, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public abstract class ServerTestBase {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "abc123";
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(0);
        System.setProperty("julifang.base.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("julifang.base.url");
    }

    @Before
    public void forgetUser() {
        UserManager.sharedInstance().updateLoginUser(RuntimeEnvironment.getApplication(), null);
    }

    /** Lets the last click's debounce, which ButterKnife shares app-wide, run out before the next test. */
    @After
    public void finishPendingWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the app's requests to the local server have been answered: at least
     * 40 rounds, and on a slow machine on while an OkHttp call is still running (10 s at most).
     */
    protected static void settle() {
        long deadline = System.currentTimeMillis() + 10000;
        for (int i = 0; i < 40 || (callRunning() && System.currentTimeMillis() < deadline); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** OkHttp names a dispatcher thread after the URL while it runs a call. */
    private static boolean callRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Logs the data file's member in, as a finished login leaves it: the login kept by UserManager. */
    protected static LoginBean logIn() throws Exception {
        @SuppressWarnings("unchecked")
        Call<BaseResponseModel<LoginBean>> call = LoginCallManager.getLoginCall(PHONE, PASSWORD);
        LoginBean user = call.execute().body().resultContent;
        UserManager.sharedInstance().updateLoginUser(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** The activity the app asked to start last, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
