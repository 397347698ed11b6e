// Stands in for QiYu's AnnexJumper: the app's own screens for picking and viewing attachments.
package com.qiyukf.unicorn.ui.component.annex;

import com.qiyukf.unicorn.mediaselect.internal.entity.Item;

import java.util.ArrayList;

public interface AnnexJumper {
    void jumpSelectAnnexActivity(int maxCount);

    void jumpWatchImgActivity(ArrayList<Item> items, int index);
}
