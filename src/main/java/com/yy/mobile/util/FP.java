package com.yy.mobile.util;

import java.util.Collection;

/**
 * Small helpers over collections.
 */
public class FP {

    public static boolean empty(Collection<?> c) {
        // Null counts as empty, so callers need no separate null check.
        return c == null || c.isEmpty();
    }
}
