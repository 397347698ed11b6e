/*
 * Describes one title-bar button: its type, enabled flag, an optional image address in content,
 * title, tip and link. It also carries dark and light icon resources, which resolveIcons fills
 * from the type and any TitleBarConfig overrides. TitleBarMenu compares items with equals to
 * decide whether to rebuild its views, and reads the icons when it draws them.
 */
package com.qiyukf.unicorn.ui.titlebar;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.UnicornCore;
import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;

public class MenuItem {

    public enum MenuItemType {
        DROP_DOWN, SHOP_ENTRANCE, SWITCH_HUMAN, EVALUATE, CLOSE, CUSTOM, ACTION_OPEN_LINK,
    }

    private MenuItemType type;
    /**
     * An image address; when it is not empty, TitleBarMenu loads it in place of the resource
     * icons.
     */
    private String content;
    private String tip;
    private boolean enabled;
    private String title;
    private String link;
    private int darkIconRes;
    private int lightIconRes;

    /**
     * Creates an enabled item with no content, tip or title.
     */
    public MenuItem(MenuItemType type) {
        this(type, null, true, null);
    }

    /**
     * The last argument becomes the title, and the tip stays null.
     */
    public MenuItem(MenuItemType type, String content, boolean enabled, String titleBar) {
        this(type, content, enabled, null, titleBar);
    }

    public MenuItem(MenuItemType type, String content, boolean enabled, String tip, String titleBar) {
        this.type = type;
        this.content = content;
        this.enabled = enabled;
        this.tip = tip;
        this.title = titleBar;
    }

    public MenuItem(MenuItemType type, boolean enabled) {
        this(type, null, enabled, null);
    }

    /**
     * Must run before the icons are read, since both icon fields start at 0. A non-zero override
     * from TitleBarConfig is used for both dark and light; otherwise the built-in pair is taken.
     * SHOP_ENTRANCE has no override. DROP_DOWN, CUSTOM and ACTION_OPEN_LINK return early and leave
     * any earlier icon values unchanged.
     */
    public void resolveIcons() {
        int darkIconRes;
        int lightIconRes;
        TitleBarConfig titleBarConfig = UnicornCore.getOptions().titleBarConfig;
        switch (type) {
            case SWITCH_HUMAN:
                if (titleBarConfig != null && titleBarConfig.titleBarRightHumanBtnBack != 0) {
                    darkIconRes = titleBarConfig.titleBarRightHumanBtnBack;
                    lightIconRes = titleBarConfig.titleBarRightHumanBtnBack;
                } else {
                    darkIconRes = R.drawable.ysf_human_service_dark1;
                    lightIconRes = R.drawable.ysf_human_service_light;
                }
                break;
            case SHOP_ENTRANCE:
                darkIconRes = R.drawable.ysf_default_shop_logo_dark1;
                lightIconRes = R.drawable.ysf_default_shop_logo_light;
                break;
            case EVALUATE:
                if (titleBarConfig != null && titleBarConfig.titleBarRightEvaluatorBtnBack != 0) {
                    darkIconRes = titleBarConfig.titleBarRightEvaluatorBtnBack;
                    lightIconRes = titleBarConfig.titleBarRightEvaluatorBtnBack;
                } else {
                    darkIconRes = R.drawable.ysf_evaluation_star_level_list_dark;
                    lightIconRes = R.drawable.ysf_evaluation_star_level_list_light;
                }
                break;
            case CLOSE:
                if (titleBarConfig != null && titleBarConfig.titleBarRightQuitBtnBack != 0) {
                    darkIconRes = titleBarConfig.titleBarRightQuitBtnBack;
                    lightIconRes = titleBarConfig.titleBarRightQuitBtnBack;
                } else {
                    darkIconRes = R.drawable.ysf_ic_menu_close_dark_selector;
                    lightIconRes = R.drawable.ysf_ic_menu_close_light_selector;
                }
                break;
            default:
                return;
        }
        this.darkIconRes = darkIconRes;
        this.lightIconRes = lightIconRes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public MenuItemType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getDarkIconRes() {
        return darkIconRes;
    }

    public int getLightIconRes() {
        return lightIconRes;
    }

    /**
     * Only type and enabled are compared, so two items that differ in content, title, tip or link
     * count as equal. As a result, TitleBarMenu.isMenuChanged does not rebuild the menu when only
     * those fields change.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof MenuItem)) {
            return false;
        }
        return type == ((MenuItem) o).type && enabled == ((MenuItem) o).enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
