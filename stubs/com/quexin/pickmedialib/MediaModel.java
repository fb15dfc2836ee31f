/*
 * Replacement, written from its callers, for a picked item of the media picker: getPath() is its
 * path.
 */
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaModel {
    private final Uri uri;

    MediaModel(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
