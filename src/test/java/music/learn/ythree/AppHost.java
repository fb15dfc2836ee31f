/*
 * The app's host: Robolectric stands for the device. It resolves the launcher activity from the
 * manifest, starts it, and prints each screen it reaches (activity class and title) with what can be
 * tapped there; each line read from standard input taps the view of that label ("back" presses back).
 * Video sources play as a device would (ShadowMediaPlayer); the system picker is not there.
 */
package music.learn.ythree;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under JUnit so Robolectric sets up the manifest, resources and main looper; main() starts
 * that run from the command line.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /**
     * Open activities, top first: start pushes a screen, and settle pops finishing ones and brings
     * back the one below.
     */
    private final Deque<ActivityController<?>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    /**
     * Last screen line printed, so show prints a screen only when it changes.
     */
    private String shown = "";
    /**
     * Text of the last toast seen, so a toast with the same text as the one before is not printed
     * again.
     */
    private String toast;
    /**
     * Dialog already printed, compared by identity, so each dialog is announced once while it
     * shows.
     */
    private Dialog seenDialog;

    /**
     * Runs host() through JUnitCore, prints each failure's trace, and exits with 0 on success and
     * 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void host() throws Exception {
        // Every media source reports a 2000 ms duration and no preparation delay, so players can
        // reach playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The launch intent names the launcher activity, which start builds and pushes as the
        // first screen.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // settle() runs the app until it waits; once its last screen has closed, no line is read
        for (Map<String, View> taps = settle(); !stack.isEmpty(); taps = settle()) {
            String line = in.readLine();
            // End of input ends the session without the closing message.
            if (line == null) {
                return;
            }
            line = line.trim();
            // back goes to a showing dialog first, so it closes the dialog rather than the screen
            // beneath.
            if (line.equals("back")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    stack.peek().get().onBackPressed();
                }
            } else if (line.contains("=") && taps.get(line.substring(0, line.indexOf('='))) instanceof EditText) {
                ((EditText) taps.get(line.substring(0, line.indexOf('=')))).setText(line.substring(line.indexOf('=') + 1));
            } else if (taps.containsKey(line)) {
                View target = taps.get(line);
                // List and grid items need performItemClick so the AdapterView's item listener
                // runs; performClick on the row view wouldn't reach it.
                if (target.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) target.getParent();
                    int position = list.getPositionForView(target);
                    list.performItemClick(target, position, list.getItemIdAtPosition(position));
                } else {
                    target.performClick();
                }
            } else {
                // Also reached for label=text when the label is not a field.
                System.out.println("no such thing to tap: " + line);
            }
        }
        System.out.println("the app has closed");
    }

    private void start(Intent intent) throws ClassNotFoundException {
        // The class named in the component is loaded and checked to be an Activity; an intent
        // without a component makes getComponent null and this line throw.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) {
            // The covered screen is paused and stopped, as on a device.
            stack.peek().pause().stop();
        }
        // setup runs create, start, postCreate, resume and visible before the screen is printed.
        stack.push(Robolectric.buildActivity(type, intent).setup());
        show(stack.peek().get(), null);
    }

    private void show(Activity activity, View dialog) {
        // Example: the first quiz gives "DatiActivity | 乐理练习一", with " | dialog " and the dialog's
        // first text added when one is passed.
        String screen = activity.getClass().getSimpleName() + " | " + title(activity.getWindow().getDecorView())
                + (dialog == null ? "" : " | dialog " + text(dialog));
        if (!screen.equals(shown)) {
            System.out.println("screen: " + screen);
        }
        shown = screen;
    }

    /** The system picker's part: the user names the files, or nothing to cancel. */
    private void pick(Intent request) throws Exception {
        Activity activity = stack.peek().get();
        shadowOf(activity).getNextStartedActivityForResult();
        boolean several = request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        System.out.println("picker: " + request.getType() + (several ? ", several" : "") + ": file paths, or nothing to cancel");
        String line = in.readLine();
        // A blank or missing line answers RESULT_CANCELED with no data.
        if (line == null || line.isBlank()) {
            shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
            return;
        }
        // Paths are separated by whitespace; the first becomes the result's data URI, and without
        // multiple selection the rest are ignored.
        String[] paths = line.trim().split("\\s+");
        Intent data = new Intent().setData(Uri.fromFile(new File(paths[0])));
        // With EXTRA_ALLOW_MULTIPLE every path also goes into ClipData. Example: "a.mp4 b.mp4"
        // gives data a.mp4 and a clip of a.mp4 then b.mp4.
        if (several) {
            ClipData clip = ClipData.newRawUri("", data.getData());
            for (int i = 1; i < paths.length; i++) {
                clip.addItem(new ClipData.Item(Uri.fromFile(new File(paths[i]))));
            }
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** Runs the app until it waits for the user, then prints the screen and what can be tapped. */
    private Map<String, View> settle() throws Exception {
        // 80 rounds of 100 ms looper time give about 8 s of app time per input; each round also
        // sleeps 10 ms of real time so background threads can post their results.
        for (int round = 0; round < 80; round++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Picker requests (ACTION_GET_CONTENT) are answered from input; any other started
            // intent becomes a new screen. At most one started intent is handled per round.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
                pick(next);
            } else if (next != null) {
                start(next);
            }
            // A finished screen is destroyed and the one beneath restarted and resumed; several
            // screens can close in one round.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != seenDialog && dialog.isShowing()) {
                System.out.println("dialog: " + text(dialog.getWindow().getDecorView()));
                seenDialog = dialog;
            }
            // The latest toast stays latest across rounds, so its text is printed only when it
            // differs from the last one seen.
            String text = ShadowToast.getTextOfLatestToast();
            if (text != null && !text.equals(toast)) {
                System.out.println("toast: " + text);
            }
            toast = text;
        }
        // LinkedHashMap keeps labels in tree order for the tap line.
        Map<String, View> taps = new LinkedHashMap<>();
        if (stack.isEmpty()) {
            return taps;
        }
        Activity activity = stack.peek().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog takes the taps, so the screen behind it can't be tapped while it is
        // open.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, taps, texts);
        // The dialog's first text joins the screen line only when the dialog supplied the taps.
        show(activity, root == activity.getWindow().getDecorView() ? null : root);
        System.out.println("text: " + String.join(" | ", texts));
        System.out.println("tap: " + String.join(" | ", taps.keySet()) + " | back (type into a field: label=text)");
        return taps;
    }

    private static String title(View view) {
        // The first visible QMUIQQFaceView's text is read as the top bar title; empty if there is
        // none.
        return first(view, shown -> shown instanceof QMUIQQFaceView ? ((QMUIQQFaceView) shown).getText() : null);
    }

    /** The first text shown in the view, or beside it. */
    private static String text(View view) {
        return first(view, shown -> shown instanceof TextView ? ((TextView) shown).getText() : null);
    }

    /**
     * Depth-first with children in order; a hidden view and everything under it are skipped, and a
     * match with blank text yields empty, so the caller's loop goes on to the next child.
     */
    private static String first(View view, Function<View, CharSequence> textOf) {
        if (!view.isShown()) {
            return "";
        }
        CharSequence text = textOf.apply(view);
        if (text != null) {
            return text.toString().trim();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = first(((ViewGroup) view).getChildAt(i), textOf);
                if (!found.isEmpty()) {
                    return found;
                }
            }
        }
        return "";
    }

    /**
     * A view can add text and also be a tap; only TextViews without a click listener count as
     * plain text, cut to 40 characters plus an ellipsis.
     */
    private static void collect(View view, Map<String, View> taps, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            texts.add("page " + ((WebView) view).getUrl());
        }
        if (view instanceof TextView && !view.hasOnClickListeners() && text(view).length() > 0) {
            texts.add(text(view).length() > 40 ? text(view).substring(0, 40) + "…" : text(view));
        }
        if (view instanceof EditText) {
            // Fields are keyed by their hint, the label used in label=text; a field without a hint
            // is keyed "null".
            taps.put(String.valueOf(((EditText) view).getHint()), view);
        } else if (view.isClickable() && view.hasOnClickListeners() || view.getParent() instanceof AdapterView) {
            // The label falls back from the view's own text to its parent's, then to its id's
            // resource name such as tvPre; views left unlabelled are not offered.
            String label = text(view);
            if (label.isEmpty() && view.getParent() instanceof View) {
                label = text((View) view.getParent());
            }
            if (label.isEmpty() && view.getId() != View.NO_ID) {
                label = view.getResources().getResourceEntryName(view.getId());
            }
            if (!label.isEmpty()) {
                // putIfAbsent keeps the first view in tree order when two share a label.
                taps.putIfAbsent(label, view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), taps, texts);
            }
        }
    }
}
