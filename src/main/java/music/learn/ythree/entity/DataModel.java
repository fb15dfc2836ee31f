/*
 * LitePal-persisted record that pairs a title string with an image string.
 */
package music.learn.ythree.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;

    public DataModel() {
    }
}
