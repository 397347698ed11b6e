/*
 * Tests HomeActivity's bottom tabs and its update check. The tabs are switched by clicks, by an
 * EventBus event and by new intents carrying a task extra. shown() reads the single visible
 * fragment in the tab container after each step. The update check edits the server's version data
 * in place, so the dialog appears only for a newer version and cannot be cancelled when the type
 * is 1.
 */
package com.allatia.julifang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.business.fragment.BusinessFragment;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.home.fragment.HomeFragment;
import com.allatia.julifang.login.activity.LoginActivity;
import com.allatia.julifang.mine.fragment.MineFragment;
import com.allatia.julifang.shopcar.fragment.ShopCarFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeActivityTest extends ServerTestBase {

    /** The one tab fragment that is shown; its tab view is the only one selected. */
    private static Class<?> shown(HomeActivity home) {
        Class<?> shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count, and a hidden tab stays attached.
            // assertNull fails as soon as a second visible tab is found.
            if (f.getId() == R.id.fragment_container_driver && !f.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void bottomBarEventsAndTasksSwitchTabs() {
        // setup() drives the activity through creation to resume. The controller is kept so
        // newIntent can be called later.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        HomeActivity home = controller.get();
        assertEquals(HomeFragment.class, shown(home));

        home.findViewById(R.id.ll_home_tab_business).performClick();
        settle();
        assertEquals(BusinessFragment.class, shown(home));
        assertTrue(home.findViewById(R.id.ll_home_tab_business).isSelected());
        assertFalse(home.findViewById(R.id.ll_home_tab_home).isSelected());

        home.findViewById(R.id.ll_home_tab_need_order).performClick();
        settle();
        // The need-order tab requires a login. Without one, LoginActivity is started and the
        // Business tab stays shown.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(BusinessFragment.class, shown(home));

        home.findViewById(R.id.ll_home_tab_mine).performClick();
        settle();
        assertEquals(MineFragment.class, shown(home));

        // Posting an EventNoticeBean with type id 12295 switches to ShopCarFragment.
        EventBusUtil.post(new EventNoticeBean(12295));
        settle();
        assertEquals(ShopCarFragment.class, shown(home));

        // The task "selectTab" with index 1 selects BusinessFragment. The task "exit" finishes the
        // activity.
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("task", "selectTab").putExtra("index", 1));
        settle();
        assertEquals(BusinessFragment.class, shown(home));
        controller.newIntent(new Intent(home, HomeActivity.class).putExtra("task", "exit"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateCheckShowsTheDialogOnlyForANewerVersionForcedForTypeOne() {
        start(HomeActivity.class);
        // With the server's default version data, no dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        // This is the server's live JSON object, so changes here affect the next HomeActivity
        // start. The finally block puts the version back.
        JSONObject version = server.state().data().getJSONObject("version");
        version.put("version", "9.0.0");
        version.put("type", "1");
        try {
            start(HomeActivity.class);
        } finally {
            version.put("version", "1.0.0");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Type 1 makes the dialog non-cancelable.
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
