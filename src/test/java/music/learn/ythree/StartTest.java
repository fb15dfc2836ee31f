/*
 * Starts the app the way the launcher does: it resolves the package's launch intent to its
 * activity class and builds that activity. The tests check the consent dialog on that first
 * screen. Agreeing starts LauncherActivity and finishes the screen. Refusing finishes it without
 * starting anything, and the dialog shows again at the next launch. After an agreement, a later
 * launch shows no new dialog and goes straight on.
 */
package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import music.learn.ythree.activty.LauncherActivity;
import music.learn.ythree.activty.StartActivity;
import music.learn.ythree.ad.AdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestCase {
    private Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launch intent, so the test follows whichever
        // activity is declared as the entry point.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void agreeingLeadsThroughTheLauncherToTheMainScreen() throws Exception {
        Activity start = launch();
        assertTrue(start instanceof StartActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        Intent launcher = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(start.isFinishing());

        Robolectric.buildActivity(LauncherActivity.class, launcher).setup();
        // no server: three tries, then ads off and the main screen
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(AdConfig.adDisabled);
    }

    @Test
    public void refusingClosesTheAppAndAsksAgainNextTime() throws Exception {
        Activity start = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(start.isFinishing());
        // Null means the refusal started no activity.
        assertNull(shadowOf(start).getNextStartedActivity());

        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLaterStartSkipsTheConsent() throws Exception {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.positive).performClick();
        // Clears the start caused by agreeing, so the check below sees only what the second launch
        // started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Activity start = launch();
        // The latest dialog is still the first one, so the second launch opened none.
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
