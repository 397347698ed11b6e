/*
 * An item a filter list pop-up can show, given as the string getSift returns.
 */
package com.eldanix.rootlibrary.bean;

/**
 * 可在筛选列表弹窗中显示的条目
 */
public interface BaseSiftTxt {

    String getSift();
}
