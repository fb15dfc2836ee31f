package music.learn.ythree.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A question set; the position in getData() is the set DatiActivity picks.
 */
public class TabModel {
    public String title;

    public TabModel(String title) {
        this.title = title;
    }

    /**
     * One entry per QueEntity set, getData to getData8.
     */
    public static List<TabModel> getData() {
        String[] numbers = {"一", "二", "三", "四", "五", "六", "七", "八"};
        List<TabModel> list = new ArrayList<>();
        for (String number : numbers) {
            list.add(new TabModel("乐理练习" + number));
        }
        return list;
    }
}
