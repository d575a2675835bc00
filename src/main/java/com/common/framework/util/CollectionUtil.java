/*
 * A null collection or map counts as empty, so callers need no separate null check.
 */
package com.common.framework.util;

import java.util.Collection;
import java.util.Map;

/**
 * 集合判空
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
