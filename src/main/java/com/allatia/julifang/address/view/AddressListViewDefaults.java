/*
 * Static no-op versions of the two default view callbacks, each taking the view as its first
 * argument.
 */
package com.allatia.julifang.address.view;

import java.util.List;

public final class AddressListViewDefaults {
    public static void $default$addressListData(AddressListView _this, List answer) {
    }

    public static void $default$AddOrUpdateAndDeleteAddress(AddressListView _this) {
    }
}
