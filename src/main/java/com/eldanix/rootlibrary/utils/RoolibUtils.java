/*
 * Wraps each string of the list, in order, in a new CommListPopBean, the input CommListPopupWindow
 * takes; a null list throws NullPointerException.
 */
package com.eldanix.rootlibrary.utils;

import com.eldanix.rootlibrary.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

public class RoolibUtils {

    public static List<CommListPopBean> convert2PopBeans(List<String> names) {
        List<CommListPopBean> beans = new ArrayList<>();
        for (String name : names) {
            beans.add(new CommListPopBean(name));
        }
        return beans;
    }
}
