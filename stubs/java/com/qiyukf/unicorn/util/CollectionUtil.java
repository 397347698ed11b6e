// Stands in for QiYu's CollectionUtil.
package com.qiyukf.unicorn.util;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
