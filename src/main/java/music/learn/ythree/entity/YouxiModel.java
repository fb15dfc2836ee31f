/*
 * LitePal-persisted record whose nine fields, score included, are all stored as strings.
 */
package music.learn.ythree.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String image;
    public String type;
    public String renqi;
    public String huamian;
    public String biaoqian;
    public String score;
    public String yunyingshang;
}
