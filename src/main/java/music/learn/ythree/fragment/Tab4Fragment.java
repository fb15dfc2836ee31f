/*
 * Tab that sets its title and adds a right-hand text button. Tapping the button launches the
 * pickmedia picker for pictures with request code 1, through a launcher registered in initView.
 */
package music.learn.ythree.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import music.learn.ythree.R;
import music.learn.ythree.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        // The click handler reads pickLauncher at tap time, not when the listener is created, so
        // assigning the launcher a few lines later still works.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerMediaParameter pickSettings = new PickerMediaParameter();
                pickSettings.picture();
                pickSettings.requestCode(1);
                pickLauncher.launch(pickSettings);
            }
        });
        // androidx accepts registerForActivityResult only before the fragment is started, so
        // initView must run before that point.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public void onActivityResult(PickerMediaResult result) {
                result.isPicked();
            }
        });

    }

    @Override
    protected void onAdClosed() {

    }

    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

}
