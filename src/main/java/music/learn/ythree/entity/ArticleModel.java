/*
 * Pairs an article title with its body text. getData builds a new list of five built-in music
 * theory articles on every call, so changes to one returned list don't reach another. Serializable
 * lets ArticleDetailActivity carry an article in an Intent extra.
 */
package music.learn.ythree.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleModel implements Serializable {
    public String title;
    public String content;

    public ArticleModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("认识五线谱", "五线谱由五条等距离的平行横线组成，自下而上依次称为第一线至第五线，线与线之间的空隙称为间。音符记在线上或间内，位置越高，音越高。谱号决定五线谱上各线各间的音高，常用的有高音谱号和低音谱号。"));
        list.add(new ArticleModel("音符与时值", "音符表示音的长短。全音符的时值最长，二分音符是它的一半，四分音符是二分音符的一半，依此类推。附点音符的时值等于原音符再加上它的一半。"));
        list.add(new ArticleModel("节拍与拍号", "拍号写在乐曲开头，以分数表示：分母表示以几分音符为一拍，分子表示每小节有几拍。例如4/4拍表示以四分音符为一拍，每小节四拍，强弱规律为强、弱、次强、弱。"));
        list.add(new ArticleModel("音程", "两个音之间的高低关系叫做音程。音程的度数由两音之间包含的音级数目决定，音数则由其中全音与半音的数量决定。纯一度、纯八度、纯五度和纯四度是完全协和音程。"));
        list.add(new ArticleModel("大调与小调", "大调式的主和弦是大三和弦，色彩明亮；小调式的主和弦是小三和弦，色彩柔和。调号相同的大调与小调互为关系大小调，例如C大调与a小调。"));
        return list;
    }
}
