/*
 * Robolectric tests of ad gating seen from the screens: the prompt shown before an action when
 * AdConfig.adMode is 2, the dislike flow that clears a quiz banner, and the interval between
 * banners. Each test starts with AdConfig.adDisabled set to false.
 */
package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import music.learn.ythree.activty.ArticleDetailActivity;
import music.learn.ythree.activty.DatiActivity;
import music.learn.ythree.ad.AdActivity;
import music.learn.ythree.ad.AdConfig;
import music.learn.ythree.ad.DislikeDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class AdGateTest extends AppTestCase {
    @Before
    public void adsOn() {
        AdConfig.adDisabled = false;
    }

    /**
     * Opens a new DatiActivity on set 0, runs the main looper for 100 ms so any banner can load,
     * and returns the container with the given id.
     */
    private static ViewGroup quizBanner(int id) {
        DatiActivity quiz = Robolectric.buildActivity(DatiActivity.class, new Intent().putExtra("index", 0)).setup().get();
        idle(100);
        return quiz.findViewById(id);
    }

    @Test
    public void thePromptGatesTheActionOfTheScreenThatAskedAndComesOnce() {
        // In mode 2 a gated tap shows the prompt, and the tapped item starts nothing yet.
        AdConfig.adMode = 2;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ArticleQuizTest.tapItem(main, "题目", R.id.tabList, 2));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("观看广告可以解锁所有功能哦！", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();     // 取消: nothing happens
        idle(5000);
        // Even after 5 s of looper time, the declined quiz has not started.
        assertNull(shadowOf(main).getNextStartedActivity());

        assertNull(ArticleQuizTest.tapItem(main, "首页", R.id.list1, 0));
        prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();     // 观看广告
        idle(100);
        // The positive button brings up the ad dialog, and the article waits until the ad has run.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());                // the ad
        assertNull(shadowOf(main).getNextStartedActivity());
        // After 3 s the ad has ended and exactly one activity, the article, has been started.
        idle(3000);
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());                   // not the cancelled quiz

        // The prompt comes once: the next gated tap opens the article directly and no new dialog
        // appears.
        Intent next = ArticleQuizTest.tapItem(main, "首页", R.id.list1, 1);
        assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDislikeReasonRemovesTheBanner() {
        ViewGroup banner = quizBanner(R.id.bannerView);
        assertEquals(1, banner.getChildCount());
        // The banner's close mark opens a DislikeDialog; picking its first reason must remove the
        // banner view and close the dialog.
        withText(banner, "×").performClick();
        DislikeDialog dislike = (DislikeDialog) ShadowDialog.getLatestDialog();
        ListView reasons = dislike.findViewById(R.id.lv_dislike_custom);
        reasons.performItemClick(reasons.getAdapter().getView(0, null, reasons), 0, 0);
        assertEquals(0, banner.getChildCount());
        assertFalse(dislike.isShowing());
    }

    @Test
    public void bannersComeOncePerInterval() {
        assertEquals(1, quizBanner(R.id.bannerView).getChildCount());
        // Each quizBanner call opens a new quiz; the third, still within the interval after the
        // first banner, gets no banner.
        assertEquals(0, quizBanner(R.id.bannerView2).getChildCount());    // mode 0: no full-screen ad
        assertEquals(0, quizBanner(R.id.bannerView).getChildCount());
        // Moving lastAdShownTime back by adIntervalMillis makes the interval look elapsed without
        // waiting.
        AdActivity.lastAdShownTime -= AdActivity.adIntervalMillis;        // an interval later
        assertEquals(1, quizBanner(R.id.bannerView).getChildCount());
    }
}
