/*
 * Covers the settings tab of MainActivity, the feedback screen, the policy pages and the consent
 * links on StartActivity. settingsRow builds a new MainActivity into the main field, and later
 * steps of the same test use that field to tap more rows and read the intents they start.
 * privacyPage builds PrivacyActivity with a "type" extra, waits up to about one second for its
 * loading dialog to close, and returns the URL its WebView loaded last.
 */
package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import rxhttp.wrapper.param.RxHttp;

import music.learn.ythree.activty.FeedbackActivity;
import music.learn.ythree.activty.PrivacyActivity;
import music.learn.ythree.activty.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestCase {
    private MainActivity main;

    private View settingsRow(int id) {
        // Each call replaces main with a new screen, so a test should call this only once.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return showTab(main, "我的").getView().findViewById(id);
    }

    private static String privacyPage(int type) throws InterruptedException {
        Activity page = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
        // The loop stops once the latest dialog is gone or hidden, or after 100 rounds; the
        // assertion after it fails if the dialog is still showing.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void thePersonalisedAdsSwitchStoresAndShowsTheChoice() {
        ImageView notice = (ImageView) settingsRow(R.id.qib_user_notice);
        // The switch starts open because nothing is stored yet under "isOpen" in "ADNotice".
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
        notice.performClick();
        idle(0);
        // The read defaults to true, so only a stored false passes; the later check defaults to
        // false for the same reason.
        assertFalse(main.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", true));
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(notice.getDrawable()).getCreatedFromResId());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        notice.performClick();
        idle(0);
        assertTrue(main.getSharedPreferences("ADNotice", Context.MODE_PRIVATE).getBoolean("isOpen", false));
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(notice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theRowsOpenFeedbackAndThePolicies() {
        settingsRow(R.id.feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // idle(0) between taps lets each listener accept the next tap.
        idle(0);
        main.findViewById(R.id.layoutPrivacy).performClick();
        // Type 0 and type 1 choose which page opens; the child-policy row below also asks for type
        // 0.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        idle(0);
        main.findViewById(R.id.policy).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        idle(0);
        main.findViewById(R.id.childPolicy).performClick();
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
    }

    @Test
    public void feedbackNeedsSomeText() {
        Activity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        feedback.findViewById(R.id.submit).performClick();
        idle(0);
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.etContent1)).setText("13800000000");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void thePolicyComesFromTheServerOrTheAppsOwnPage() throws Exception {
        // AppTestCase points the app at a port where nothing answers, so the request fails and the
        // page falls back to the bundled asset.
        assertEquals("file:///android_asset/privacy_policy.html", privacyPage(0));   // no server
        RxHttp.setServer(server());
        // Once the local server is up, type 0 loads the server's page, while type 1 still loads
        // the bundled agreement.
        assertEquals(server() + "m/privacy.html", privacyPage(0));
        assertEquals("file:///android_asset/user_agreement.html", privacyPage(1));
    }

    @Test
    public void theConsentLinksOpenTheAgreementAndThePolicy() {
        Robolectric.setupActivity(StartActivity.class);
        Spanned message = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText();
        // The span positions are character offsets into the consent message: the span at 10–11
        // opens type 1 and the span at 17–18 opens type 0. Changing the message text moves them.
        message.getSpans(10, 11, ClickableSpan.class)[0].onClick(null);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("type", -1));
        message.getSpans(17, 18, ClickableSpan.class)[0].onClick(null);
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("type", -1));
    }
}
