/*
 * Tests the need-order tab for a VIP member, whose web page talks to the app through a JS
 * interface named android. openTheTabAsVip makes the member a VIP, logs in, opens the tab and
 * picks up the web view's shadow and that interface. The tests then call the interface as the page
 * would and read the toasts, started intents and URLs loaded back into the page. endVip then
 * restores the server flag.
 */
package com.allatia.julifang.needorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.login.manager.UserManager;
import com.allatia.julifang.mine.MineFragmentTest;
import com.allatia.julifang.needorder.fragment.NeedOrderFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class NeedOrderFragmentTest extends ServerTestBase {
    private HomeActivity home;
    /**
     * Shadow of the tab's web view, for the loaded URLs and the registered JS interface.
     */
    private ShadowWebView web;
    /**
     * Object the page calls under the name android; the tests call its methods directly.
     */
    private NeedOrderFragment.MyJavascriptInterface page;

    @Before
    public void openTheTabAsVip() throws Exception {
        // Made a VIP before logging in, so the details stored at login already carry the flag.
        server.state().member().put("blackCard", "1");
        MineFragmentTest.logInWithDetails();
        home = start(HomeActivity.class);
        home.findViewById(R.id.ll_home_tab_need_order).performClick();
        settle();
        web = shadowOf((WebView) home.findViewById(R.id.ll_web_container));
        page = (NeedOrderFragment.MyJavascriptInterface) web.getJavascriptInterface("android");
    }

    @After
    public void endVip() {
        // Runs after each test whether it passed or failed.
        server.state().member().put("blackCard", "0");
    }

    /** Picks a picture of these bytes through the page's camera-or-picture call, as the picture screen answers. */
    private void pick(byte[] bytes) throws Exception {
        // Every pick overwrites the same cache file with the given bytes.
        File file = new File(home.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        page.openCameraOrPicture("1");
        settle(); // the page's call comes on another thread: the choice opens on the main one
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        // The picture choice is started for a result; answering that intent with one file returns
        // it as the picker does.
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        settle();
    }

    @Test
    public void theVipPageLoadsWithTheTokenAndGetsUploadedPictures() throws Exception {
        String token = UserManager.sharedInstance().getCurrentLoginUser(home).getLoginToken();
        // The page URL carries the login token as a query parameter.
        assertEquals(server.baseUrl() + "h5/index?token=" + token, web.getLastLoadedUrl());

        pick(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        String call = web.getLastLoadedUrl();
        // After the upload, the page receives a setImageStringJs call whose argument starts with "
        // 1" and the uploaded file's URL; the call is the failure message.
        assertTrue(call, call.startsWith("javascript:setImageStringJs(' 1" + server.baseUrl() + "files/"));

        Thread.sleep(800); // the picture screen ignores a second opening within 800 ms
        pick(new byte[0]); // the server refuses an empty file: the page hears nothing
        // No new javascript call was loaded into the page.
        assertEquals(call, web.getLastLoadedUrl());
    }

    @Test
    public void thePageSharesPreviewsAndPays() {
        // Share, preview and pay are called on the interface as the page's script would call them.
        page.startShare("需求单", "我的需求单", server.baseUrl() + "img/yellow.png", web.getLastLoadedUrl());
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        page.startPreview("http://127.0.0.1/doc.pdf");
        Intent view = shadowOf(home).getNextStartedActivity();
        // A preview is handed to any app that can view the URL.
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        page.startPay("wechat", "{\"prepayid\":\"p1\"}", "order");
        settle();
        // WeChat payment fails with the app-not-installed toast.
        assertEquals("未安装微信或微信版本过低！", ShadowToast.getTextOfLatestToast());
    }
}
