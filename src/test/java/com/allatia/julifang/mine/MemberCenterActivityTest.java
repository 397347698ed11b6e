/*
 * Checks the member center for a logged-in member: the end date, withdrawable balance and team
 * size it shows, and the two invite choices. Copying the link puts a URL with the member's id on
 * the clipboard. The invite-code choice starts a bar-code screen, and the test starts that screen
 * with the captured intent to check its name, its drawn code and saving the image.
 */
package com.allatia.julifang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.allatia.julifang.R;
import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.mine.activity.BarCodeActivity;
import com.allatia.julifang.mine.activity.MemberCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MemberCenterActivityTest extends ServerTestBase {

    @Test
    public void memberCenterShowsBalancesTeamAndEndDateAndSavesTheInviteCode() throws Exception {
        // The end date is put into the server's member data before login and before the screen
        // starts, so the member data read afterwards carries it.
        server.state().member().put("endTime", "2030-01-01");
        MineFragmentTest.logInWithDetails();
        MemberCenterActivity center = start(MemberCenterActivity.class);
        assertEquals("将于2030-01-01到期", ((TextView) center.findViewById(R.id.tv_sale_time)).getText().toString());
        assertEquals("可提现金额\n\n¥85.00", ((TextView) center.findViewById(R.id.tv_account_money)).getText().toString());
        assertEquals("我的团队（1人）", ((TextView) center.findViewById(R.id.tv_my_team_number)).getText().toString());

        center.findViewById(R.id.btv_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy_url).performClick();
        ClipboardManager clipboard = (ClipboardManager) center.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied invite link carries the member's id, which is 1 in the server data.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("id=1"));
        settle();
        center.findViewById(R.id.btv_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite_code).performClick();
        Intent invite = nextStarted();
        BarCodeActivity code = start(BarCodeActivity.class, invite);
        assertEquals("测试会员", ((TextView) code.findViewById(R.id.tv_share_name)).getText().toString());
        // The cast to BitmapDrawable fails the test if the bar-code view holds any other kind of
        // drawable.
        assertNotNull(((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_bar_code)).getDrawable()).getBitmap());
        // Storage permissions are granted first, so the save can run through to its success toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        code.findViewById(R.id.tv_save_image).performClick();
        settle();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
