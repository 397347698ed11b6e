/*
 * Draws the right side of a title bar as a horizontal row of menu buttons inside a given
 * container. Extra items overflow into a popup panel opened by a "more" button. setItems and
 * setCurrentItemAndItems decide whether the list changed, resolve each item's icons, clear the row
 * and rebuild it either inline or through addMoreMenu and buildPopupMenu. All of these create
 * their buttons with createItemView. A button click closes the popup and reports the item to the
 * listener, and the activity window is dimmed while the popup is open. The customization and the
 * evaluate binder are read only when buttons are built, so setting them later leaves existing
 * buttons unchanged.
 */
package com.qiyukf.unicorn.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiyukf.uikit.ImageLoaderUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.ui.evaluate.EvaluateEntryBinder;
import com.qiyukf.unicorn.util.CollectionUtil;
import com.qiyukf.unicorn.util.ScreenUtil;
import com.qiyukf.unicorn.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TitleBarMenu {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(MenuItem item);
    }

    private Context context;

    private ViewGroup container;

    private LinearLayout menuLayout;

    /**
     * The item shown ahead of the list in setCurrentItemAndItems. It keeps its old value when that
     * method is called with null.
     */
    private MenuItem currentItem;
    private List<MenuItem> menuItems;

    /**
     * Replaced by a new window each time the overflow menu is built.
     */
    private PopupWindow popupWindow;

    private OnMenuItemClickListener itemClickListener;

    private UICustomization uiCustomization;

    private EvaluateEntryBinder evaluateHandler;

    /**
     * Popup rows (isDrop) show the title and use the dark icon. Inline buttons use the light icon
     * under the dark bar style and the dark icon otherwise. A non-empty content is loaded as an
     * image into the icon at the title-bar icon size, in place of the resource icon.
     */
    private View createItemView(final MenuItem item, boolean isDrop) {
        final int resId = isDrop ? R.layout.ysf_service_action_menu_item_folded : R.layout.ysf_service_action_menu_item;
        final View view = LayoutInflater.from(context).inflate(resId, null);
        final ImageView icon = view.findViewById(R.id.ysf_action_menu_icon);
        if (isDrop) {
            final TextView title = view.findViewById(R.id.ysf_action_menu_title);
            title.setText(item.getTitle());
            if (TextUtils.isEmpty(item.getContent())) {
                icon.setImageResource(item.getDarkIconRes());
            }
            applyTextColor(title, R.color.ysf_title_bar_text_color_dark_selector);
            title.setEllipsize(TextUtils.TruncateAt.END);
        } else if (TextUtils.isEmpty(item.getContent())) {
            icon.setImageResource(isDarkStyle() ? item.getLightIconRes() : item.getDarkIconRes());
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            int size = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
            ImageLoaderUtil.displayImage(item.getContent(), icon, size, size);
        }

        ViewUtil.setEnabled(view, item.isEnabled());

        // Evaluate buttons are disabled whatever their enabled flag says. If an evaluate binder is
        // set, it is then handed the view together with the item's link.
        if (item.getType() == MenuItem.MenuItemType.EVALUATE) {
            ViewUtil.setEnabled(view, false);
            if (evaluateHandler != null) {
                evaluateHandler.bind(view, item.getLink());
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, so a click inside it never leaves it open; then the
                // listener gets the item.
                dismissPopup();
                if (itemClickListener != null) {
                    itemClickListener.onMenuItemClick(item);
                }
            }
        });

        return view;
    }

    /**
     * 构造函数
     *
     * @param container title bar 右侧菜单的容器
     */
    public TitleBarMenu(ViewGroup container) {
        // With a null container nothing is initialised, and the public set methods then return at
        // once because they check container.
        if (container == null) {
            return;
        }
        this.container = container;
        this.context = container.getContext();
        initLayout();
    }

    /**
     * Removes whatever the container held before and puts the single horizontal row into it.
     */
    private void initLayout() {
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        menuLayout.setGravity(Gravity.CENTER_VERTICAL);
        menuLayout.setPadding(ScreenUtil.dpToPx(15), 0, ScreenUtil.dpToPx(15), 0);
        container.removeAllViews();
        container.addView(menuLayout);
    }

    /**
     * Only takes effect when the container's context is an Activity; otherwise the window is left
     * as it is.
     */
    private void setWindowAlpha(float alpha) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    /**
     * With dropIndex 2 (from setItems), the first item goes inline before the more button and the
     * rest go to the popup. With dropIndex 1 (from setCurrentItemAndItems), no list item goes
     * inline, so the popup holds all of them. For example, setItems with four items gives item 0
     * inline, then the more button, with items 1 to 3 in the popup.
     */
    private void addMoreMenu(int dropIndex) {
        if (dropIndex > 1) {
            View item = createItemView(menuItems.get(0), false);
            menuLayout.addView(item);
        }

        ImageView more = new ImageView(context);
        more.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        more.setImageResource(isDarkStyle() ? R.drawable.ysf_ic_menu_more_light : R.drawable.ysf_ic_menu_more_dark);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the panel just left of and below the row and dims the window to half; the
                // dismiss listener restores full opacity. The listener also receives a new
                // DROP_DOWN item, which is not part of the list.
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(menuLayout, -ScreenUtil.dpToPx(30), ScreenUtil.dpToPx(10));
                    setWindowAlpha(0.5f);
                }
                if (itemClickListener != null) {
                    itemClickListener.onMenuItemClick(new MenuItem(MenuItem.MenuItemType.DROP_DOWN));
                }
            }
        });

        int size = (int) context.getResources().getDimension(R.dimen.ysf_title_bar_icon_size);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = ScreenUtil.dpToPx(10);
        menuLayout.addView(more, params);

        buildPopupMenu(this.menuItems, dropIndex);
    }

    /**
     * A non-zero title-bar text colour from the options overrides the given colour selector.
     */
    private void applyTextColor(TextView title, int resId){

        if (UnicornCore.getOptions().titleBarConfig != null &&
                UnicornCore.getOptions().titleBarConfig.titleBarRightTextColor != 0) {
            title.setTextColor(UnicornCore.getOptions().titleBarConfig.titleBarRightTextColor);
        } else {
            title.setTextColor(context.getResources().getColorStateList(resId));
        }
    }

    /**
     * A half-dp divider goes before every row except the first, so three rows get two dividers.
     * The popup is 140dp wide, focusable and has a transparent background.
     */
    private void buildPopupMenu(final List<MenuItem> items, int dropIndex) {
        LinearLayout popupLayout = new LinearLayout(context);
        popupLayout.setOrientation(LinearLayout.VERTICAL);
        popupLayout.setBackgroundResource(R.drawable.ysf_menu_panel_background);
        if (dropIndex > 1) {
            for (int i = 1; i < items.size(); i++) {
                final MenuItem item = items.get(i);
                if (i > 1) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, popupLayout, false);
                    popupLayout.addView(divider, -1, ScreenUtil.dpToPx(0.5f));
                }
                View itemView = createItemView(item, true);
                popupLayout.addView(itemView, -1, -2);
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                final MenuItem item = items.get(i);
                if (i > 0) {
                    View divider = LayoutInflater.from(context).inflate(R.layout.ysf_include_divider, popupLayout, false);
                    popupLayout.addView(divider, -1, ScreenUtil.dpToPx(0.5f));
                }
                View itemView = createItemView(item, true);
                popupLayout.addView(itemView, -1, -2);
            }
        }

        this.popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ScreenUtil.dpToPx(140));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupLayout);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * Every item becomes a button with a 10dp left gap.
     */
    private void addItemsInline() {
        for (int i = 0; i < menuItems.size(); i++) {
            View item = createItemView(menuItems.get(i), false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
            params.leftMargin = ScreenUtil.dpToPx(10);
            item.setLayoutParams(params);
            menuLayout.addView(item);
        }
    }

    /**
     * Relies on MenuItem.equals, which compares only type and enabled. A null on either side or a
     * difference in size counts as a change.
     */
    private boolean isMenuChanged(List<MenuItem> items) {
        if (this.menuItems == null || items == null || this.menuItems.size() != items.size()) {
            return true;
        }
        for (int i = 0; i < this.menuItems.size(); i++) {
            if (!this.menuItems.get(i).equals(items.get(i))) {
                return true;
            }
        }
        return false;
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dark style means the customization's titleBarStyle is 1. With no customization set, inline
     * buttons use the dark icons.
     */
    private boolean isDarkStyle() {
        return uiCustomization != null && uiCustomization.titleBarStyle == 1;
    }

    public void setCustomization(UICustomization uiCustomization) {
        this.uiCustomization = uiCustomization;
    }

    public void setItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCurrentItemAndItems(MenuItem menuItem, List<MenuItem> items) {
        if (container == null) {
            return;
        }
        // The container is hidden only when there is neither a current item nor any list item.
        if (CollectionUtil.isEmpty(items) && (menuItem == null)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        // A null current item forces a rebuild every time. Otherwise the row is rebuilt when the
        // list or the current item differs by type or enabled.
        if (isMenuChanged(items) || menuItem == null || !menuItem.equals(currentItem)) {
            menuLayout.removeAllViews();


            if (menuItem != null) {
                currentItem = menuItem;
                currentItem.resolveIcons();
                View item = createItemView(currentItem, false);
                menuLayout.addView(item);
            }

            if (!CollectionUtil.isEmpty(items)) {
                this.menuItems = items;
                for (MenuItem menuItem1 : menuItems) {
                    menuItem1.resolveIcons();
                }
                // A single list item goes inline after the current item. Two or more all go into
                // the popup behind the more button.
                if (menuItems.size() < 2) {
                    addItemsInline();

                } else {
                    addMoreMenu(1);
                }
            }else {
                // Stores an empty list, so later size comparisons in isMenuChanged see zero
                // entries.
                menuItems = new ArrayList<>();
            }
        }
    }

    public void setEvaluateHandler(EvaluateEntryBinder evaluateHandler) {
        this.evaluateHandler = evaluateHandler;
    }

    /**
     * Ignores any current item and closes an open popup before rebuilding. A list that is
     * unchanged by type and enabled leaves the row as it is.
     */
    public void setItems(List<MenuItem> items) {
        if (container == null) {
            return;
        }

        if (CollectionUtil.isEmpty(items)) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);

        if (!isMenuChanged(items)) {
            return;
        }

        this.menuItems = items;
        dismissPopup();

        for (MenuItem item : menuItems) {
            item.resolveIcons();
        }

        menuLayout.removeAllViews();
        // Up to two items fit inline. From three on, the first stays inline and the rest move to
        // the popup.
        if (menuItems.size() < 3) {
            addItemsInline();
        } else {
            addMoreMenu(2);
        }
    }
}
