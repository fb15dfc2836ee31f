/*
 * Replacement, written from its callers, for the media picker's request: picture(), video() or
 * audio() the kind, max(count) how many may be picked, requestCode(code) the code that comes back
 * in the result.
 */
package com.quexin.pickmedialib;

public class PickerMediaParameter {
    String type = "image/*";
    int max = 1;
    int code;

    public PickerMediaParameter picture() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter video() {
        type = "video/*";
        return this;
    }

    public PickerMediaParameter audio() {
        type = "audio/*";
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int code) {
        this.code = code;
        return this;
    }
}
