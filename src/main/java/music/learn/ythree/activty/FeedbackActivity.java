/*
 * Feedback screen with two text fields and a submit button, bound through ButterKnife. Submitting
 * checks that at least one field holds non-blank text, shows a toast, and closes the screen when
 * the check passes.
 */
package music.learn.ythree.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;
import music.learn.ythree.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        topBar.setTitle("问题反馈");
        // The back arrow in the top bar just closes this screen.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    @OnClick(R.id.submit)
    public void onViewClick(View view){
        if(view.getId()==R.id.submit){
            String questionContent = etContent1.getText().toString();
            // Both fields are trimmed before the check, so input made only of spaces counts as
            // empty. Text in either field alone is enough to pass.
            if (etContent.getText().toString().trim().isEmpty() && questionContent.trim().isEmpty()) {
                Toast.makeText(mContext, "未输入内容", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                // Finishing right after the toast is fine, because a toast stays on screen after
                // the activity that created it has closed.
                finish();
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }
}
