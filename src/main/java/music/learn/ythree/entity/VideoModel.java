/*
 * Plain value holder for a video's image, title, time and url, all set together by its only
 * constructor.
 */
package music.learn.ythree.entity;

public class VideoModel {
    public VideoModel(String img, String title, String time, String url) {
        this.img = img;
        this.title = title;
        this.time=time;
        this.url=url;
    }
   public String url;
    public String img;
    public String title;
    public String time;
}
