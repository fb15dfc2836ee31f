/*
 * Replacement, written from its callers, for the media picker's result that the app names
 * com.quexin.pickmedialib.n: d() whether anything was picked, b() the request code, c() the items.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class n {
    private final int code;
    private final List<i_2> items;

    n(int code, List<i_2> items) {
        this.code = code;
        this.items = items;
    }

    public boolean d() {
        return !items.isEmpty();
    }

    public int b() {
        return code;
    }

    public List<i_2> c() {
        return items;
    }
}
