/*
 * Loads an asset file as UTF-8 text and hands it to TiktokBean.arrayTiktokBeanFromData.
 */
package music.learn.ythree.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import music.learn.ythree.entity.TiktokBean;

public class JsonAssets {
    /**
     * Reads a JSON array of videos from the app's assets.
     */
    public static List<TiktokBean> read(Context context, String path) {
        // try-with-resources closes the stream on every path; a missing or unreadable asset
        // becomes an unchecked exception that keeps the IOException as its cause.
        try (InputStream in = context.getAssets().open(path)) {
            return TiktokBean.arrayTiktokBeanFromData(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("asset " + path + " can't be read", e);
        }
    }
}
