/*
 * Null-safe emptiness tests for any collection: a null reference counts as empty, so callers need
 * no separate null check before asking.
 */
package com.evredor.offlinedownload.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks for collections.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }
}
