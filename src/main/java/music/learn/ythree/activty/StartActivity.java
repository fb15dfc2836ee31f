/*
 * Entry screen that gates the app behind the privacy dialog: agreeing opens LauncherActivity,
 * refusing just closes, and finish() on every path keeps this screen out of the back stack.
 */
package music.learn.ythree.activty;

import android.content.Intent;

import music.learn.ythree.R;
import music.learn.ythree.base.BaseActivity;
import music.learn.ythree.view.PrivacyDialog;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // A false return means no dialog is waiting for an answer, so the app moves on at once.
        if (!PrivacyDialog.showIfFirst(this, new PrivacyDialog.PrivacyListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
