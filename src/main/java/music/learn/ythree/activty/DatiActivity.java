/*
 * Runs a multiple-choice quiz over the question set picked by the "index" extra, one question on
 * screen at a time. answers holds the chosen letter per question, and right and wrong are tallied
 * as each first answer is given. showQuestion redraws the text, option visibility, marks and
 * counts from these fields after every answer or move. onViewClick steps between questions, and
 * the banner containers go to showAdIfDue after the first question is drawn.
 */
package music.learn.ythree.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import music.learn.ythree.R;
import music.learn.ythree.ad.AdActivity;
import music.learn.ythree.entity.QueEntity;
import music.learn.ythree.entity.TabModel;

/**
 * The quiz over one question set. An answered question keeps its marks and can't be answered again.
 */
public class DatiActivity extends AdActivity {
    private static final String[] LETTERS = {"A", "B", "C", "D"};

    QMUITopBarLayout topBar;
    TextView tvQuestion;
    TextView optionA;
    ImageView cbA;
    TextView optionB;
    ImageView cbB;
    TextView optionC;
    ImageView cbC;
    TextView optionD;
    ImageView cbD;
    ImageView img;
    TextView update_right;
    TextView update_wrong;
    FrameLayout bannerView;
    FrameLayout bannerView2;

    private TextView[] options;
    private ImageView[] marks;
    private List<QueEntity> questions;
    /**
     * One slot per question: null until answered, then the chosen letter A to D; answer() relies
     * on the null to accept only one answer.
     */
    private String[] answers;
    /**
     * Position of the shown question, kept from 0 to questions.size() - 1 by onViewClick.
     */
    private int index;
    /**
     * Counts of first answers that matched or missed getAnswerTrue; they are only ever
     * incremented.
     */
    private int right;
    private int wrong;

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, DatiActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dati;
    }

    @Override
    protected void initData() {
        // The same number picks both the question list and the TabModel title, so set 2 gives
        // getData3 and the title at position 2.
        int set = getIntent().getIntExtra("index", 0);
        questions = questionSet(set);
        answers = new String[questions.size()];
        topBar.setTitle(TabModel.getData().get(set).title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        options = new TextView[]{optionA, optionB, optionC, optionD};
        marks = new ImageView[]{cbA, cbB, cbC, cbD};
        for (int i = 0; i < options.length; i++) {
            final int option = i;
            options[i].setOnClickListener(v -> answer(option));
            marks[i].setOnClickListener(v -> answer(option));
        }
        showQuestion();
        showAdIfDue(bannerView, bannerView2);
    }

    /**
     * Maps sets 1 to 7 to getData2 to getData8; 0 and any other value fall back to getData.
     */
    private static List<QueEntity> questionSet(int set) {
        switch (set) {
            case 1:
                return QueEntity.getData2();
            case 2:
                return QueEntity.getData3();
            case 3:
                return QueEntity.getData4();
            case 4:
                return QueEntity.getData5();
            case 5:
                return QueEntity.getData6();
            case 6:
                return QueEntity.getData7();
            case 7:
                return QueEntity.getData8();
            default:
                return QueEntity.getData();
        }
    }

    /**
     * A later tap on an answered question is ignored, so each question counts once. Example:
     * tapping option 1 stores "B"; if getAnswerTrue is "B", right goes up, else wrong does.
     */
    private void answer(int option) {
        if (answers[index] != null) {
            return;
        }
        answers[index] = LETTERS[option];
        if (LETTERS[option].equals(questions.get(index).getAnswerTrue())) {
            right++;
        } else {
            wrong++;
        }
        showQuestion();
    }

    private void showQuestion() {
        QueEntity question = questions.get(index);
        tvQuestion.setText((index + 1) + "/" + questions.size() + "  " + question.Question);
        String[] texts = {question.An1, question.An2, question.An3, question.An4};
        for (int i = 0; i < options.length; i++) {
            // Judge questions show only options A and B; C and D are hidden together with their
            // marks.
            int visibility = i >= 2 && question.isJudge() ? View.GONE : View.VISIBLE;
            options[i].setText(LETTERS[i] + ". " + texts[i]);
            options[i].setVisibility(visibility);
            marks[i].setVisibility(visibility);
            marks[i].setImageResource(mark(question, LETTERS[i]));
        }
        // img is read as a URI string; null or empty hides the image view.
        if (TextUtils.isEmpty(question.img)) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            img.setImageURI(Uri.parse(question.img));
        }
        update_right.setText("答对：" + right);
        update_wrong.setText("答错：" + wrong);
    }

    /**
     * Once answered, the right option is marked right and a wrong choice wrong.
     */
    private int mark(QueEntity question, String letter) {
        String chosen = answers[index];
        if (chosen == null) {
            return R.drawable.option_normal;
        }
        if (letter.equals(question.getAnswerTrue())) {
            return R.drawable.option_right;
        }
        // Example: chosen B with right answer C marks C right, B wrong, and A and D normal.
        return letter.equals(chosen) ? R.drawable.option_wrong : R.drawable.option_normal;
    }

    /**
     * Any view other than tvPre moves forward; at either end a toast is shown and index stays in
     * range.
     */
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvPre) {
            if (index == 0) {
                Toast.makeText(this, "已经是第一题", Toast.LENGTH_SHORT).show();
                return;
            }
            index--;
        } else {
            if (index == questions.size() - 1) {
                Toast.makeText(this, "已经是最后一题", Toast.LENGTH_SHORT).show();
                return;
            }
            index++;
        }
        showQuestion();
    }
}
