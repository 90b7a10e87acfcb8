/*
 * Reports a collection as empty when it is null or holds no elements.
 */
package com.norrolin.kds.touping2.common;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isEmpty(Collection col) {
        return col == null || col.size() == 0;
    }
}
