/*
 * Static do-nothing counterparts of the four default methods of BusinessHomeListView, each taking
 * the view as its first argument and the list as a raw List, matching the interface's empty
 * default bodies.
 */
package com.allatia.julifang.business.view;

import java.util.List;

public final class BusinessHomeListViewDefaults {
    public static void $default$empty(BusinessHomeListView businessHomeListView) {

    }
    public static void $default$businessHomeList(BusinessHomeListView businessHomeListView, List businessHomeBeanList) {

    }
    public static void $default$countryList(BusinessHomeListView brandHomeView, List businessHomeBeanList) {
    }
    public static void $default$brandHomeList(BusinessHomeListView brandHomeView, List businessHomeBeanList) {

    }
}
