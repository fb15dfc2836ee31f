/*
 * Builds a bar of eight tabs whose clicks swap the matching fragment into fragment_container.
 * TITLES, fragments and tabs are parallel arrays indexed by tab position, so all three must keep
 * the same length and order. showTab hides the visible fragment, shows or adds the chosen one, and
 * recolours the two labels involved, while current records which tab is on screen.
 */
package music.learn.ythree;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import music.learn.ythree.base.BaseActivity;
import music.learn.ythree.fragment.ArticleFrament;
import music.learn.ythree.fragment.QuestionFrament;
import music.learn.ythree.fragment.SettingFragment;
import music.learn.ythree.fragment.Tab2Frament;
import music.learn.ythree.fragment.Tab3Frament;
import music.learn.ythree.fragment.Tab4Fragment;
import music.learn.ythree.fragment.TestFragment;
import music.learn.ythree.fragment.VideoFrament;

/**
 * A tab for every fragment; a fragment that was shown once is only hidden, so it keeps its state.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TITLES = {"首页", "题目", "课程", "明星", "壁纸", "语录", "测试", "我的"};
    private final Fragment[] fragments = {new ArticleFrament(), new QuestionFrament(), new VideoFrament(),
            new Tab2Frament(), new Tab3Frament(), new Tab4Fragment(), new TestFragment(), new SettingFragment()};
    private final TextView[] tabs = new TextView[TITLES.length];
    /**
     * -1 until the first showTab call from initData, so that call has nothing to hide or grey out.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        LinearLayout tabBar = findViewById(R.id.tab_bar);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(TITLES[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(0, 24, 0, 24);
            tabs[i].setOnClickListener(v -> showTab(index));
            // Width 0 with weight 1 shares the bar's width equally among the eight tabs.
            tabBar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setTextColor(Color.GRAY);
        }
        // A fragment is added only on its first visit; later visits show the same instance again.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fragment_container, fragments[index]);
        }
        // commitNow runs the transaction at once, so isAdded is already true when the next tap
        // checks it.
        transaction.commitNow();
        tabs[index].setTextColor(getResources().getColor(R.color.app_color));
        current = index;
    }
}
