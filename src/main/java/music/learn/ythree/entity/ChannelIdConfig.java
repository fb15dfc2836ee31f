package music.learn.ythree.entity;

import music.learn.ythree.App;
import music.learn.ythree.R;

public class ChannelIdConfig {
    /**
     * The channel the app is built for (strings.xml "channel").
     */
    public static String getValue() {
        return App.getInstance().getString(R.string.channel);
    }
}
