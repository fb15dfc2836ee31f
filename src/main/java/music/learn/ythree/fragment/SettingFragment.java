/*
 * Settings tab that offers the recommendation switch, the feedback screen and two policy pages.
 * initView picks the switch icon from AdSdkHelper.isNoticeOpen. Each tap reads that same flag,
 * flips it through setNoticeOpen and swaps the icon, so the icon and the stored flag stay in step.
 */
package music.learn.ythree.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;
import music.learn.ythree.ad.AdSdkHelper;
import music.learn.ythree.activty.FeedbackActivity;
import music.learn.ythree.activty.PrivacyActivity;
import music.learn.ythree.base.BaseFragment;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("我的");
        if (AdSdkHelper.isNoticeOpen()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The personalised recommendation switch is only shown on the vivo channel
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.feedback, R.id.qib_user_notice,   R.id.policy, R.id.layoutPrivacy, R.id.childPolicy})
    public void viewClick(View view) {
        Intent intent;
        // The branch is chosen by view id. These five cases are the same five ids bound in
        // SettingFragment_ViewBinding, and an id without a case does nothing.
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // The current value is read before it is written, so the icon, the stored value
                // and the toast all describe the new setting; for example, an open switch becomes
                // closed and shows the closed icon.
                if (AdSdkHelper.isNoticeOpen()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkHelper.setNoticeOpen(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkHelper.setNoticeOpen(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;

            // Only this branch uses intent, which opens FeedbackActivity from the hosting
            // activity.
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.childPolicy:
            case R.id.layoutPrivacy:
                // PrivacyActivity.start receives 0 for these entries (the privacy policy covers
                // children's privacy) and 1 for policy; keep these values in step with what
                // PrivacyActivity expects.
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
        }
    }
}
