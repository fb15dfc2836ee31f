/*
 * Replacement, written from its callers, for the media picker's request that the app names
 * com.quexin.pickmedialib.m: q() images, s() videos, j() audio, p(max) how many may be picked,
 * r(code) the request code that comes back in the result.
 */
package com.quexin.pickmedialib;

public class m {
    String type = "image/*";
    int max = 1;
    int code;

    public m q() {
        type = "image/*";
        return this;
    }

    public m s() {
        type = "video/*";
        return this;
    }

    public m j() {
        type = "audio/*";
        return this;
    }

    public m p(int max) {
        this.max = max;
        return this;
    }

    public m r(int code) {
        this.code = code;
        return this;
    }
}
