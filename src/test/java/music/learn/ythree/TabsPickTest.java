/*
 * Drives the main screen's tabs and the pick buttons on its test tab, using a MainActivity built
 * fresh before each test. pick taps a button, checks the GET_CONTENT request it started (its MIME
 * type and whether several items may be chosen), feeds back a result the way a picker would, and
 * returns the dialog that appeared, or null if the latest dialog didn't change. The tab test walks
 * all eight tabs in order, checking each fragment's class and top-bar title.
 */
package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.fragment.ArticleFrament;
import music.learn.ythree.fragment.QuestionFrament;
import music.learn.ythree.fragment.SettingFragment;
import music.learn.ythree.fragment.Tab2Frament;
import music.learn.ythree.fragment.Tab3Frament;
import music.learn.ythree.fragment.Tab4Fragment;
import music.learn.ythree.fragment.TestFragment;
import music.learn.ythree.fragment.VideoFrament;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TabsPickTest extends AppTestCase {
    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a pick button; the picker answers; returns the tip shown, or null. */
    private Dialog pick(int button, String type, boolean several, int result, Intent data) {
        // Keeping the previous dialog lets a result that shows no dialog be told apart from an
        // older one.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals(type, request.getType());
        // The default is the opposite of the expected value, so a missing extra fails the check
        // either way.
        assertEquals(several, request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !several));
        shadowOf(main).receiveResult(request, result, data);
        idle(0);
        // Dialogs are compared by identity, so a new dialog is returned even if it looks the same
        // as the old one.
        return ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
    }

    @Test
    public void everyTabShowsItsFragmentAndKeepsIt() {
        String[] tabs = {"首页", "题目", "课程", "明星", "壁纸", "语录", "测试", "我的"};
        // Each tab label matches its bar title except the seventh, whose bar reads differently.
        String[] titles = {"首页", "题目", "课程", "明星", "壁纸", "语录", "乐理学习", "我的"};
        Class<?>[] kinds = {ArticleFrament.class, QuestionFrament.class, VideoFrament.class, Tab2Frament.class,
                Tab3Frament.class, Tab4Fragment.class, TestFragment.class, SettingFragment.class};
        View firstView = showTab(main, "首页").getView();
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = showTab(main, tabs[i]);
            assertEquals(kinds[i], fragment.getClass());
            QMUITopBarLayout topBar = (QMUITopBarLayout) fragment.getView().findViewById(
                    i >= 3 && i <= 5 ? R.id.topbar : R.id.topBar);
            assertEquals(titles[i], topBar.getTitleView().getText().toString());
        }
        // Getting the same view object after visiting every tab shows the first fragment was kept
        // and not recreated.
        assertSame(firstView, showTab(main, "首页").getView());
    }

    @Test
    public void eachPickButtonAsksForItsKindAndShowsWhatCameBack() {
        showTab(main, "测试");
        // The tip shows the path of the returned URI, here "/sdcard/a.png".
        Dialog tip = pick(R.id.btnPickMedia, "image/*", false, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.png")));
        assertNotNull(withText(tip.getWindow().getDecorView(), "/sdcard/a.png"));

        // Several picks come back as ClipData, and three items give the three-image tip. The video
        // result below carries a single URI through setData and is counted as one.
        ClipData three = ClipData.newRawUri("", Uri.parse("file:///sdcard/1.png"));
        three.addItem(new ClipData.Item(Uri.parse("file:///sdcard/2.png")));
        three.addItem(new ClipData.Item(Uri.parse("file:///sdcard/3.png")));
        Intent images = new Intent();
        images.setClipData(three);
        tip = pick(R.id.btnPickImage, "image/*", true, Activity.RESULT_OK, images);
        assertNotNull(withText(tip.getWindow().getDecorView(), "选择了3张图片"));

        tip = pick(R.id.btnPickVideo, "video/*", true, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/v.mp4")));
        assertNotNull(withText(tip.getWindow().getDecorView(), "选择了1个视频"));

        // A canceled result with no data shows no tip.
        assertEquals(null, pick(R.id.btnPickAudio, "audio/*", true, Activity.RESULT_CANCELED, null));
    }

    @Test
    public void theQuotesTabsButtonStartsAPick() {
        showTab(main, "语录");
        // The button is found by its visible text "选择".
        withText(main.getWindow().getDecorView(), "选择").performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("image/*", request.getType());
        assertFalse(request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    }
}
