/*
 * Checks the course tab's video entries and the SimplePlayer screen. Before each test,
 * ShadowMediaPlayer is set to accept any source and record it into played, and url is read from
 * the first entry of the course JSON asset. assertOpens checks that an intent targets SimplePlayer
 * with the entry's title, and its url under the "rawId" extra.
 */
package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import music.learn.ythree.activty.SimplePlayer;
import music.learn.ythree.entity.TiktokBean;
import music.learn.ythree.util.JsonAssets;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class VideoTest extends AppTestCase {
    private final List<DataSource> played = new ArrayList<>();
    private String url;

    @Before
    public void playAnySource() {
        // The MediaInfo gives every source a 2000 ms length and no preparation delay, so playback
        // can start as soon as the source is set.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        url = JsonAssets.read(Robolectric.setupActivity(MainActivity.class), "json/提琴课程.json").get(0).url;
    }

    private static void assertOpens(TiktokBean entry, Intent intent) {
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals(entry.title, intent.getStringExtra("title"));
        assertEquals(entry.url, intent.getStringExtra("rawId"));
    }

    @Test
    public void theCoverAndTheListOpenTheirOwnEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<TiktokBean> entries = JsonAssets.read(main, "json/提琴课程.json");
        // Taps list row 1 and expects entry 2; the cover tap below expects entry 0.
        assertOpens(entries.get(2), ArticleQuizTest.tapItem(main, "课程", R.id.list1, 1));
        showTab(main, "课程").getView().findViewById(R.id.iv_npc).performClick();
        idle(100);
        assertOpens(entries.get(0), shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thePlayerPlaysTheEntryAndIsReleasedOnDestroy() {
        ActivityController<SimplePlayer> screen = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "空弦练习").putExtra("rawId", url)).setup();
        idle(100);
        NiceVideoPlayer player = screen.get().findViewById(R.id.video_player);
        // Exactly one source was set, and it is the url passed as "rawId".
        assertEquals(List.of(DataSource.toDataSource(url)), played);
        assertTrue(player.isPlaying());
        // After destroy the player has stopped.
        screen.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void backInFullScreenOnlyLeavesFullScreen() {
        SimplePlayer screen = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "空弦练习").putExtra("rawId", url)).setup().get();
        NiceVideoPlayer player = screen.findViewById(R.id.video_player);
        // Full screen is entered through the control labeled "全屏".
        withText(player, "全屏").performClick();
        assertTrue(player.isFullScreen());
        // The first back only leaves full screen; the second one finishes the screen.
        screen.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
