/*
 * Drives the login, password reset and agreement screens end to end against the test server,
 * asserting on toasts, finishing screens and stored user data. A @Before logout makes every test
 * start with no user. Tests that change system properties or the server's member record restore
 * them afterwards. The static helpers type, click, clickText and find are package-visible or
 * public so that other tests can reuse them.
 */
package com.allatia.julifang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.activity.AgreementActivity;
import com.allatia.julifang.login.activity.ForgetPwdActivity;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.activity.ModifyPwdActivity;
import com.allatia.julifang.mine.activity.SettingPassWordActivity;
import com.allatia.julifang.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

public class LoginActivityTest extends ServerTestBase {

    /**
     * Runs before each test so that no user is logged in. One test also calls it halfway through
     * to reset.
     */
    @Before
    public void logOut() {
        UserManager.sharedInstance().logout(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Settles after the click so requests and posted work finish before the caller asserts.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** Clicks the view of a popup or screen that shows this text. */
    public static boolean clickText(View v, String text) {
        // contentEquals compares CharSequence text, and isShown skips hidden views with the same
        // text. The search is depth-first, stops at the first match, and returns false when
        // nothing matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            v.performClick();
            settle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void logsInWithPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_phone_pwd_login);
        type(login, R.id.ed_phone, PHONE);
        // After switching to password mode, the code field takes the password.
        type(login, R.id.ed_verify_code, PASSWORD);
        click(login, R.id.iv_login);

        assertTrue(login.isFinishing());
        assertNotNull(UserManager.sharedInstance().getCurrentLoginUser(login).getLoginToken());
        assertEquals("测试会员", UserInfoManager.sharedInstance().getCurrentLoginUserInfo(login).getNickName());
    }

    @Test
    public void logsInWithSmsCodeAndOffersToSetAPasswordOnFirstLogin() {
        // Reaches LoginActivity the way the app does, from the need-order tab with Home
        // underneath. The Home activity is destroyed at the end.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        home.get().findViewById(R.id.ll_home_tab_need_order).performClick();
        LoginActivity login = start(LoginActivity.class, nextStarted());
        type(login, R.id.ed_phone, "13900001111");
        click(login, R.id.btv_verify);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Sending the code starts a countdown. After one idle second the button shows 59 seconds
        // and stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView verify = login.findViewById(R.id.btv_verify);
        assertEquals("59秒后重发", verify.getText().toString());
        assertFalse(verify.isEnabled());
        // StubServer.lastCode returns the code the server issued for that phone.
        type(login, R.id.ed_verify_code, StubServer.lastCode("13900001111"));
        click(login, R.id.iv_login);

        assertTrue(login.isFinishing());
        // The new member's nickname ends with 1111, the last four digits of 13900001111.
        assertEquals("用户1111", UserInfoManager.sharedInstance().getCurrentLoginUserInfo(login).getNickName());
        // The push alias is set to the user code during this login.
        assertEquals(UserManager.sharedInstance().getUserCode(login),
                login.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        // A first login by SMS shows a dialog, and its "去设置" button starts
        // SettingPassWordActivity.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置"));
        assertEquals(SettingPassWordActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.destroy();
    }

    @Test
    public void logsInWithTheBoundWeChatIdentityOnly() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // The third-party login reads the default identity file, whose openid is bound to PHONE,
        // so it succeeds.
        click(login, R.id.tv_third_login);
        assertTrue(login.isFinishing());
        assertEquals(PHONE, UserInfoManager.sharedInstance().getCurrentLoginUserInfo(login).getMobile());

        logOut();
        // Copies that file with a different openid into a temp file and points the property at it.
        // The property is cleared in finally even if the click throws.
        File stranger = File.createTempFile("wechat", ".properties");
        Files.write(stranger.toPath(), new String(Files.readAllBytes(Paths.get("stubs/wechat_identity.properties")), "UTF-8")
                .replace("openid=wx-openid-0001", "openid=wx-openid-0002").getBytes("UTF-8"));
        System.setProperty("julifang.wechat.identity", stranger.getPath());
        try {
            login = start(LoginActivity.class);
            click(login, R.id.tv_third_login);
        } finally {
            System.clearProperty("julifang.wechat.identity");
        }
        assertFalse(login.isFinishing());
        assertEquals("该微信未绑定手机号，请使用手机号登录", ShadowToast.getTextOfLatestToast());
        // The unbound identity leaves the screen open, shows the toast and stores no user.
        assertNull(UserManager.sharedInstance().getCurrentLoginUser(login));
    }

    @Test
    public void loginRefusesEmptyOrWrongInputAndReportsAnUnreachableServer() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.iv_login);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_phone, PHONE);
        click(login, R.id.iv_login);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // In SMS mode, 000000 passes the empty-field check but the server rejects it.
        type(login, R.id.ed_verify_code, "000000");
        click(login, R.id.iv_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_phone_pwd_login);
        // The expected "password empty" toast means the field is empty after switching mode, even
        // though 000000 was typed earlier.
        click(login, R.id.iv_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.ed_verify_code, "wrong1");
        click(login, R.id.iv_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // With no server at this address the login fails with the network toast, and the finally
        // block restores the real url.
        System.setProperty("julifang.base.url", "http://127.0.0.1:1/");
        try {
            type(login, R.id.ed_verify_code, PASSWORD);
            click(login, R.id.iv_login);
        } finally {
            System.setProperty("julifang.base.url", server.baseUrl());
        }
        assertEquals("网络连接异常，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UserManager.sharedInstance().getCurrentLoginUser(login));
    }

    @Test
    public void resetsAForgottenPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_phone_pwd_login);
        click(login, R.id.btv_forget_pwd);
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, nextStarted());
        type(forget, R.id.ed_forget_phone, PHONE);
        click(forget, R.id.btv_forget_verify);
        // 000000 gets past the forget screen and is carried to ModifyPwdActivity as the code. The
        // commit then fails as a wrong code, leaving the stored password unchanged.
        type(forget, R.id.ed_forget_verify_code, "000000");
        click(forget, R.id.iv_forget_pwd);
        ModifyPwdActivity modify = start(ModifyPwdActivity.class, nextStarted());
        type(modify, R.id.ed_new_pwd, "newpass1");
        type(modify, R.id.ed_be_sure_pwd, "newpass2");
        click(modify, R.id.iv_modify_commit);
        // The two differing entries are refused on the screen itself before any request is made.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.ed_be_sure_pwd, "newpass1");
        click(modify, R.id.iv_modify_commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(PASSWORD, server.state().member().getString("password"));

        // A new screen started with the real last code commits successfully. Both screens finish,
        // and the member's password becomes newpass1.
        modify.getIntent().putExtra("code", StubServer.lastCode(PHONE));
        modify = start(ModifyPwdActivity.class, modify.getIntent());
        type(modify, R.id.ed_new_pwd, "newpass1");
        type(modify, R.id.ed_be_sure_pwd, "newpass1");
        click(modify, R.id.iv_modify_commit);
        assertTrue(modify.isFinishing());
        assertTrue(forget.isFinishing());
        assertEquals("newpass1", server.state().member().getString("password"));
        // Puts the original password back in the server state so that later tests can log in.
        server.state().member().put("password", PASSWORD);
    }

    @Test
    public void opensTheAgreementAndPrivacyPolicyFromTheLoginScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        TextView privacy = login.findViewById(R.id.tv_login_privacy);
        // The spans come in text order: service agreement first, then privacy policy.
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        String[] pages = {"service_agreement.html", "privacy_policy.html"};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(privacy);
            AgreementActivity page = start(AgreementActivity.class, nextStarted());
            WebView web = find(page.findViewById(R.id.ll_web_container), WebView.class);
            assertEquals("file:///android_asset/" + pages[i], shadowOf(web).getLastLoadedUrl());
            // AssetManager.open throws when the asset is missing, so this proves that the loaded
            // page exists.
            page.getAssets().open(pages[i]).close();
        }
    }

    /**
     * Depth-first search that returns the first view of the given type, v itself included, or null
     * when none exists.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
