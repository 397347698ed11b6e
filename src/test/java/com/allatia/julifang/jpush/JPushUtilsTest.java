/*
 * Checks the push settings kept in the "jpush" shared preferences. After a login with details,
 * posting the event with type id 12293 records alias "1" and the tag set {"1"}. Logging out from
 * the settings screen, through its confirm dialog, removes the alias.
 */
package com.allatia.julifang.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.common.bean.EventNoticeBean;
import com.allatia.julifang.common.utils.EventBusUtil;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.mine.MineFragmentTest;
import com.allatia.julifang.mine.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

public class JPushUtilsTest extends ServerTestBase {

    @Test
    public void loginSetsThePushAliasAndTagAndLogOutClearsTheAlias() throws Exception {
        // Logs in and loads the member's details, which the alias and tag asserted below depend
        // on.
        MineFragmentTest.logInWithDetails();
        HomeActivity home = start(HomeActivity.class);
        EventBusUtil.post(new EventNoticeBean(12293)); // as the login screen does when done
        settle();
        SharedPreferences push = home.getSharedPreferences("jpush", Context.MODE_PRIVATE); // the push stand-in's record
        assertEquals("1", push.getString("alias", null));
        assertEquals(Collections.singleton("1"), push.getStringSet("tags", null));

        SettingActivity setting = start(SettingActivity.class);
        // The logout view opens a confirm dialog instead of logging out at once.
        setting.findViewById(R.id.tv_exist_login).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(confirm.size() - 1).performClick(); // the button, after the question that also holds the word
        settle();
        // Once the confirm is clicked and pending work has run, the alias is gone.
        assertNull(push.getString("alias", null));
    }
}
