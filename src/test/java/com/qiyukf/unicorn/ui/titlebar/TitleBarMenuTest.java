/*
 * Checks how TitleBarMenu lays out its items in a bar it adds to the given container, and what its
 * click listener receives. The same menu is given two items, then three, and setItems rebuilds the
 * children of that same bar.
 */
package com.qiyukf.unicorn.ui.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TitleBarMenuTest {

    /** Two items sit in the bar; from three on, the first stays and the rest go to the "more" drop-down. */
    @Test
    public void showsItemsInlineOrInDropDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        final List<MenuItem> clicked = new ArrayList<>();
        TitleBarMenu menu = new TitleBarMenu(container);
        menu.setItemClickListener(item -> clicked.add(item));

        MenuItem human = new MenuItem(MenuItem.MenuItemType.SWITCH_HUMAN);
        MenuItem close = new MenuItem(MenuItem.MenuItemType.CLOSE);
        menu.setItems(Arrays.asList(human, close));
        // The menu adds its bar as the container's first child. That reference is reused after the
        // second setItems, so the bar's children are rebuilt in place.
        ViewGroup bar = (ViewGroup) container.getChildAt(0);
        assertEquals(2, bar.getChildCount());
        bar.getChildAt(1).performClick();
        assertEquals(Arrays.asList(close), clicked);

        menu.setItems(Arrays.asList(human, new MenuItem(MenuItem.MenuItemType.EVALUATE), close));
        // With three items the bar still has two children: the first item and a drop-down entry.
        assertEquals(2, bar.getChildCount());
        bar.getChildAt(1).performClick();
        // The popup is shown only after the main looper runs, so the looper is idled before it is
        // read.
        ShadowLooper.idleMainLooper();
        // The listener is also told about the drop-down tap, as a DROP_DOWN item after the earlier
        // close click.
        assertEquals(MenuItem.MenuItemType.DROP_DOWN, clicked.get(1).getType());
        PopupWindow popup = Shadows.shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // EVALUATE row, divider, CLOSE row
        assertEquals(3, ((ViewGroup) popup.getContentView()).getChildCount());
    }
}
