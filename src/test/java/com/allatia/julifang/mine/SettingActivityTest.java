/*
 * Tests the account screens reached from Setting against the server state. Each test first calls
 * openSetting, which logs in, stores the member's details and starts Setting. Helpers tap and
 * settle, open a row's screen from the intent it started, and hand a finished screen's result back
 * to Setting as the system would. Picture choices are answered with small cache files packed into
 * the picker's result intent. Tests that change the member's password, phone, nickname, identity
 * flag or the server version put those values back afterwards.
 */
package com.allatia.julifang.mine;

import static com.allatia.julifang.login.LoginActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.bean.PerSonUserInfoRes;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.net.bean.BaseResponseModel;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.LoginCallManager;
import com.allatia.julifang.login.manager.UserInfoManager;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.activity.EditResultActivity;
import com.allatia.julifang.mine.activity.FeedBackActivity;
import com.allatia.julifang.mine.activity.ReplaceBindPhoneActivity;
import com.allatia.julifang.mine.activity.SettingActivity;
import com.allatia.julifang.mine.activity.SettingPassWordActivity;
import com.allatia.julifang.stub.server.StubServer;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/** The account screens reached from Setting, with the member logged in as a finished login leaves it. */
public class SettingActivityTest extends ServerTestBase {
    /**
     * Application context for the managers and preferences, taken once per test instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Setting screen started fresh before each test; rows are tapped on it and results are handed
     * back to it.
     */
    private SettingActivity setting;

    @Before
    public void openSetting() throws Exception {
        // Same steps as MineFragmentTest.logInWithDetails, plus auto-login turned on before the
        // details are stored.
        logIn();
        UserManager.sharedInstance().setAutoLogin(app, true);
        @SuppressWarnings("unchecked")
        Call<BaseResponseModel<PerSonUserInfoRes>> info = LoginCallManager.userInformation();
        UserInfoManager.sharedInstance().updateLoginUserInfo(app, info.execute().body().resultContent);
        setting = start(SettingActivity.class);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Settling after each tap finishes the requests and posted work the tap started before any
        // toast or server value is read.
        a.findViewById(id).performClick();
        settle();
    }

    private static View dialog() {
        // The decor view covers the dialog's whole window, so findViewById reaches every view in
        // it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Opens the screen that this Setting row starts and returns it with the intent it was started by. */
    private <T extends Activity> T open(int row, Class<T> type) {
        // Fails if the row starts some other screen, then starts the expected one with the same
        // intent so its extras arrive.
        click(setting, row);
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Hands a finished screen's result back to Setting, as the system does. */
    private void returnTo(Activity done, Intent startedBy) {
        // Only a finishing screen may hand back its result. Its result code and data reach Setting
        // as the answer to the intent that started it.
        assertTrue(done.isFinishing());
        shadowOf(setting).receiveResult(startedBy, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** What the picture picker hands back: one small PNG per path name. */
    private static Intent picked(Context context, String... names) throws Exception {
        List<LocalMedia> list = new ArrayList<>();
        for (String name : names) {
            // Each name becomes a cache file holding its own text; for example, face.png holds the
            // bytes of "PNG face.png".
            File file = new File(context.getCacheDir(), name);
            Files.write(file.toPath(), ("PNG " + name).getBytes());
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            list.add(media);
        }
        return PictureSelector.putIntentResult(list);
    }

    @Test
    public void setsTheLoginPassword() {
        SettingPassWordActivity pwd = open(R.id.ll_st_pwd, SettingPassWordActivity.class);
        // An empty field is refused first, then the 5-character "12345" fails the 6 to 16 length
        // rule.
        click(pwd, R.id.iv_setting_commit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.ed_new_pwd, "12345");
        click(pwd, R.id.iv_setting_commit);
        assertEquals("密码长度应该6-16位之间", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.ed_new_pwd, "secret7");
        type(pwd, R.id.ed_be_sure_pwd, "secret8");
        click(pwd, R.id.iv_setting_commit);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        // A mismatch between the two fields must leave the server password untouched.
        assertEquals(PASSWORD, server.state().member().getString("password"));

        type(pwd, R.id.ed_be_sure_pwd, "secret7");
        click(pwd, R.id.iv_setting_commit);
        assertTrue(pwd.isFinishing());
        assertEquals("secret7", server.state().member().getString("password"));
        // Puts the member's password back in the server state.
        server.state().member().put("password", PASSWORD);
    }

    @Test
    public void changesTheBoundPhoneWithAnAreaCode() {
        click(setting, R.id.ll_phone_number);
        Intent startedBy = nextStarted();
        // The row passes the current phone number to the rebind screen in the MINE_PHONE extra.
        assertEquals(PHONE, startedBy.getStringExtra("MINE_PHONE"));
        ReplaceBindPhoneActivity bind = start(ReplaceBindPhoneActivity.class, startedBy);
        click(bind, R.id.tv_login_name_6);
        WheelView wheel = dialog().findViewById(R.id.wheel_view);
        // The touch point lies below the wheel's middle by 1.2 × 18 × 2.2 = 47.52, scaled by
        // scaledDensity. A down and an up at that same spot select the entry there, and after
        // completing, the label must read +852.
        float y = wheel.getHeight() / 2f + 1.2f * 18 * 2.2f * bind.getResources().getDisplayMetrics().scaledDensity;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, y, 0));
        dialog().findViewById(R.id.tv_international_complete).performClick();
        assertEquals("+852", ((TextView) bind.findViewById(R.id.tv_login_name_6)).getText().toString());

        // The send-code checks run in order: an empty phone, then the member's own number (already
        // taken), then a free number that gets a code.
        click(bind, R.id.tv_send_verify_code);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ed_new_phone, PHONE);
        click(bind, R.id.tv_send_verify_code);
        assertEquals("用户已存在", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ed_new_phone, "51234567");
        click(bind, R.id.tv_send_verify_code);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ed_bind_verify_code, "000000");
        click(bind, R.id.tv_bind_commit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // StubServer.lastCode returns the code the server sent to that number.
        type(bind, R.id.ed_bind_verify_code, StubServer.lastCode("51234567"));
        click(bind, R.id.tv_bind_commit);
        returnTo(bind, startedBy);
        // put returns the previous value, so this one line both checks that the server saved the
        // new number and restores the original phone.
        assertEquals("51234567", server.state().member().put("phone", PHONE));
        // After the result is handed back, Setting's phone label shows the new number.
        assertEquals("51234567", ((TextView) setting.findViewById(R.id.tv_st_phone)).getText().toString());
    }

    @Test
    public void editsTheNickname() {
        click(setting, R.id.ll_nick);
        Intent startedBy = nextStarted();
        EditResultActivity edit = start(EditResultActivity.class, startedBy);
        // A single space counts as an empty nickname.
        type(edit, R.id.ed_nick_name, " ");
        click(edit, R.id.tv_nick_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.ed_nick_name, "新的昵称");
        click(edit, R.id.tv_nick_save);

        returnTo(edit, startedBy);
        assertEquals("新的昵称", server.state().member().getString("nickName"));
        assertEquals("新的昵称", ((TextView) setting.findViewById(R.id.tv_st_nick_name)).getText().toString());
        // Restores the nickname the other tests expect.
        server.state().member().put("nickName", "测试会员");
    }

    @Test
    public void changesTheAvatar() throws Exception {
        // Tapping the avatar opens a choice dialog. Choosing pictures starts the picker, whose
        // result is fed back with one file.
        click(setting, R.id.iv_st_head);
        dialog().findViewById(R.id.tv_picture).performClick();
        shadowOf(setting).receiveResult(nextStarted(), Activity.RESULT_OK, picked(setting, "face.png"));
        // Settling lets the upload and the profile update finish.
        settle();

        String url = server.state().member().getString("headImg");
        // The server stores the file under files/ with the picked name at the end of the URL; the
        // URL is the failure message.
        assertTrue(url, url.startsWith(server.baseUrl() + "files/") && url.endsWith("face.png"));
        // The stored login info must hold the same URL as the server.
        assertEquals(url, UserInfoManager.sharedInstance().getCurrentLoginUserInfo(setting).getHeadImg());
    }

    @Test
    public void verifiesTheRealName() throws Exception {
        click(setting, R.id.ll_authentication);
        View form = dialog();
        form.findViewById(R.id.tv_authentication_commit).performClick();
        // With nothing entered, the name is checked first.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_authentication_real_name)).setText("张三");
        ((EditText) form.findViewById(R.id.ed_authentication_card_no)).setText("110101199003070000");
        form.findViewById(R.id.tv_authentication_commit).performClick();
        settle();
        // The first card number is refused, and the label stays unverified.
        assertEquals("身份证号校验失败", ShadowToast.getTextOfLatestToast());
        assertEquals("未认证", ((TextView) setting.findViewById(R.id.tv_authentication)).getText().toString());

        Thread.sleep(1000); // Setting ignores a second click on a row within a second
        // Only the card number is changed on the second try; the name typed before stays in the
        // form view captured earlier.
        click(setting, R.id.ll_authentication);
        ((EditText) form.findViewById(R.id.ed_authentication_card_no)).setText("11010119900307803X");
        form.findViewById(R.id.tv_authentication_commit).performClick();
        settle();
        assertEquals("已认证", ((TextView) setting.findViewById(R.id.tv_authentication)).getText().toString());
        assertTrue(server.state().member().getBooleanValue("isIdentity"));
        // Resets the identity flag in the server state.
        server.state().member().put("isIdentity", false);
    }

    @Test
    public void sendsFeedbackWithPictures() throws Exception {
        FeedBackActivity feedback = open(R.id.tv_feed_back, FeedBackActivity.class);
        // Empty text is refused before any picture is involved.
        click(feedback, R.id.tv_submit_suggestion);
        assertEquals("请输入描述内容", ShadowToast.getTextOfLatestToast());
        // The fiv view opens the same picture choice dialog, and the picker answers with two
        // files.
        feedback.findViewById(R.id.fiv).performClick();
        dialog().findViewById(R.id.tv_picture).performClick();
        shadowOf(feedback).receiveResult(nextStarted(), Activity.RESULT_OK, picked(feedback, "a.png", "b.png"));
        type(feedback, R.id.ed_suggestion, "希望多上新品");
        feedback.findViewById(R.id.tv_submit_suggestion).performClick(); // before the pictures are uploaded
        assertEquals("图片尚未上传完成", ShadowToast.getTextOfLatestToast());
        // Settling lets both uploads finish, after which the submit goes through and the screen
        // finishes.
        settle();
        click(feedback, R.id.tv_submit_suggestion);

        assertTrue(feedback.isFinishing());
        // The newest feedback entry is the last one in the server's list; its memberName holds the
        // member's phone.
        JSONObject saved = server.state().feedback().getJSONObject(server.state().feedback().size() - 1);
        assertEquals("希望多上新品", saved.getString("content"));
        assertEquals(PHONE, saved.getString("memberName"));
        assertTrue(saved.getString("pic1").startsWith(server.baseUrl() + "files/"));
        assertTrue(saved.getString("pic2").startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void checksForAnUpdateAndDownloadsIt() throws Exception {
        click(setting, R.id.tv_check_update);
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());

        // A higher server version makes the check offer an update. The finally block restores the
        // version even when the dialog assertion fails.
        server.state().version().put("version", "1.0.1");
        try {
            // Waits out Setting's one-second guard against repeated row clicks.
            Thread.sleep(1000);
            click(setting, R.id.tv_check_update);
            assertTrue(clickText(dialog(), "立即更新"));
        } finally {
            server.state().version().put("version", "1.0.0");
        }
        // The download and install span several rounds of work, so settle is repeated up to 10
        // times until the package installer has a session.
        for (int i = 0; i < 10 && app.getPackageManager().getPackageInstaller().getAllSessions().isEmpty(); i++) {
            settle();
        }
        // The saved file holds the server's download body, and exactly one install session was
        // opened.
        assertEquals("JuLiFang 1.0.0", new String(Files.readAllBytes(new File(app.getFilesDir(), "julifang.apk").toPath())));
        assertEquals(1, app.getPackageManager().getPackageInstaller().getAllSessions().size());
    }

    @Test
    public void logsOutFromSetting() {
        click(setting, R.id.tv_exist_login);
        // Confirming logs out: Setting finishes, the login and stored user info are gone, and the
        // alias preference is removed.
        assertTrue(clickText(dialog(), "确定"));
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.sharedInstance().isUserLogin(app));
        assertNull(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(app));
        assertNull(app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void anExpiredLoginIsLoggedOutOnHomeAndTheExitEventLeavesThroughHome() {
        // Only the token changes; the home screen's requests with it end in the expired-login
        // toast.
        UserManager.sharedInstance().getCurrentLoginUser(app).setLoginToken("expired");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The logout comes after the toast, within the 400 ms idled here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(UserManager.sharedInstance().isUserLogin(app));

        // The event with code 12290 starts home again with task "exit". Delivering that intent to
        // the running home makes it finish.
        EventBusUtil.post(new EventNoticeBean(12290));
        Intent exit = nextStarted();
        assertEquals("exit", exit.getStringExtra("task"));
        home.newIntent(exit);
        assertTrue(home.get().isFinishing());
        // Destroys the activity this test built by hand.
        home.destroy();
    }
}
