/*
 * Replacement, written from its callers, for the media picker's result: isPicked() whether anything
 * was picked, getRequestCode() the request's code, getResultData() the items.
 */
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {
    private final int code;
    private final List<MediaModel> items;

    PickerMediaResult(int code, List<MediaModel> items) {
        this.code = code;
        this.items = items;
    }

    public boolean isPicked() {
        return !items.isEmpty();
    }

    public int getRequestCode() {
        return code;
    }

    public List<MediaModel> getResultData() {
        return items;
    }
}
