/*
 * Replacement, written from its callers, for a picked item that the app names
 * com.quexin.pickmedialib.i_2: l() is its path.
 */
package com.quexin.pickmedialib;

import android.net.Uri;

public class i_2 {
    private final Uri uri;

    i_2(Uri uri) {
        this.uri = uri;
    }

    public String l() {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
