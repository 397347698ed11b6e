/*
 * Handles a tap on a swipe menu item by closing the open menu, then reads which side the menu was
 * on and which item in it was tapped.
 */
package com.allatia.julifang.mine.fragment;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

class MyFlowMenuClickListener implements OnItemMenuClickListener {

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
        // Closed first so the row slides back regardless of which item was chosen.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
    }

}
