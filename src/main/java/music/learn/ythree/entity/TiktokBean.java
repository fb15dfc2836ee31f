/*
 * LitePal-persisted video entry (url, title, img, duration) with a helper that parses a JSON array
 * of such entries.
 */
package music.learn.ythree.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport {

    public String url;
    public String title;
    public String img;
    public String duration;

    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList<TiktokBean> element type, which
        // erasure would lose, so Gson builds TiktokBean objects instead of generic maps.
        Type listType = new TypeToken<ArrayList<TiktokBean>>() {}.getType();

        return new Gson().fromJson(str, listType);
    }
}
