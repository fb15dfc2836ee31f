/*
 * Drives the article and quiz screens through Robolectric. tapItem opens a main-screen tab with
 * AppTestCase.showTab, taps one row of that tab's RecyclerView and returns the intent the tap
 * started; the first two tests then build the target activity from that intent and check what it
 * shows. The quiz tests build DatiActivity directly, with an "index" extra choosing the question
 * set, and check the answer counters, the option marks and the limits of Previous and Next. click
 * runs the main looper after each tap so the next tap is accepted.
 */
package music.learn.ythree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import music.learn.ythree.activty.ArticleDetailActivity;
import music.learn.ythree.activty.DatiActivity;
import music.learn.ythree.entity.ArticleModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ArticleQuizTest extends AppTestCase {

    /** Opens the main screen's tab and taps an item of its list; returns what that started. */
    static Intent tapItem(MainActivity main, String tab, int listId, int position) {
        // The row at this position must already be laid out: findViewHolderForAdapterPosition
        // returns null for a row that isn't bound, and the click would then throw.
        RecyclerView list = showTab(main, tab).getView().findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(100);
        // Null when the tap started nothing; callers then fail on getComponent.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife's listeners take the next one only after the main looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /**
     * Reads the resource id the ImageView's drawable was created from, so marks are compared as
     * R.drawable ids and not as pixels.
     */
    private static int mark(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anArticleTapOpensThatArticle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 1 of list1 on the first tab has to match index 1 of ArticleModel.getData(), which
        // the title and content checks below compare against.
        Intent detail = tapItem(main, "首页", R.id.list1, 1);
        assertEquals(ArticleDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
        ArticleModel article = ArticleModel.getData().get(1);
        assertEquals(article.title, text(page, R.id.tvTitle));
        assertEquals(article.content, text(page, R.id.tvContent));
    }

    @Test
    public void aSetTapOpensTheQuizOfThatSet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent quiz = tapItem(main, "题目", R.id.tabList, 2);
        assertEquals(DatiActivity.class.getName(), quiz.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(DatiActivity.class, quiz).setup().get();
        // The question text starts with "current/total", then two spaces, then the question
        // itself.
        assertEquals("1/10  下列各拍子中，是复拍子的为( )", text(page, R.id.tvQuestion));   // getData3
    }

    @Test
    public void answersAreCountedMarkedAndKept() {
        Activity quiz = Robolectric.buildActivity(DatiActivity.class, new Intent().putExtra("index", 0)).setup().get();
        // One wrong tap raises the wrong-answer counter to 1, marks A wrong and shows D as the
        // right option.
        quiz.findViewById(R.id.optionA).performClick();      // the answer is D
        assertEquals("答错：1", text(quiz, R.id.update_rong));
        assertEquals(R.drawable.option_wrong, mark(quiz, R.id.cbA));
        assertEquals(R.drawable.option_right, mark(quiz, R.id.cbD));
        // A second answer to the same question doesn't count: the right-answer counter stays at 0.
        quiz.findViewById(R.id.optionD).performClick();      // answered already
        assertEquals("答对：0", text(quiz, R.id.update_right));

        // Moving to the next question resets the marks; going back at the end restores the first
        // question's wrong mark, so each question keeps its own answer.
        click(quiz, R.id.tvNext);
        assertEquals(R.drawable.option_normal, mark(quiz, R.id.cbA));
        quiz.findViewById(R.id.optionD).performClick();
        assertEquals("答对：1", text(quiz, R.id.update_right));
        click(quiz, R.id.tvPre);
        assertEquals(R.drawable.option_wrong, mark(quiz, R.id.cbA));
    }

    @Test
    public void eachSetGradesItsKeyedOptionRight() {
        // {set, question, option}: the harmonic minor, the augmented second, the leading tone, the
        // diatonic semitone
        int[][] keys = {{0, 9, R.id.optionB}, {4, 9, R.id.optionD}, {5, 4, R.id.optionC}, {5, 8, R.id.optionA}};
        // Each key is {set index, number of Next taps, option id}. For example {5, 4, optionC}
        // opens set 5, taps Next four times to reach its fifth question, and expects option C to
        // be counted right.
        for (int[] key : keys) {
            Activity quiz = Robolectric.buildActivity(DatiActivity.class, new Intent().putExtra("index", key[0])).setup().get();
            for (int i = 0; i < key[1]; i++) {
                click(quiz, R.id.tvNext);
            }
            // No idle is needed here because no further tap follows before the check.
            quiz.findViewById(key[2]).performClick();
            assertEquals("答对：1", text(quiz, R.id.update_right));
        }
    }

    @Test
    public void previousAndNextStopAtTheEnds() {
        Activity quiz = Robolectric.buildActivity(DatiActivity.class, new Intent().putExtra("index", 1)).setup().get();
        // On the first question Previous only shows a toast; the "1/10" prefix shows the question
        // didn't change.
        click(quiz, R.id.tvPre);
        assertEquals("已经是第一题", ShadowToast.getTextOfLatestToast());
        assertEquals("1/10", text(quiz, R.id.tvQuestion).substring(0, 4));
        // Starting at question 1, nine taps reach 10/10 and the tenth tap only shows the
        // last-question toast.
        for (int i = 0; i < 10; i++) {
            click(quiz, R.id.tvNext);
        }
        assertEquals("已经是最后一题", ShadowToast.getTextOfLatestToast());
        assertEquals("10/10", text(quiz, R.id.tvQuestion).substring(0, 5));
    }

    @Test
    public void aTrueFalseQuestionHidesOptionsCAndD() {
        // Set 6 opens on a true/false question, which keeps A and B and hides both the row and the
        // mark of C and D.
        Activity quiz = Robolectric.buildActivity(DatiActivity.class, new Intent().putExtra("index", 6)).setup().get();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.optionB).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.optionC).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.cbD).getVisibility());
    }
}
