/*
 * Screen with four buttons, each of which launches the pickmedia picker with different settings
 * and shows the outcome in a tip. A single launcher, registered in onAttach, serves all four
 * buttons, and the request code set on each launch comes back in the result and selects the
 * message. Views are fetched through findCachedView, whose cache lasts only as long as the
 * fragment's view and is emptied in onDestroyView.
 */
package music.learn.ythree.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

import music.learn.ythree.R;
import music.learn.ythree.ViewIds;
import music.learn.ythree.base.BaseFragment;

/**
 * A test screen with one button per pick kind. The numbers 1 to 4 passed to requestCode must match
 * the cases in the result switch.
 */
public final class TestFragment extends BaseFragment {
    /**
     * Null until onAttach registers it; while it is null, the click handlers do nothing instead of
     * launching.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;
    /**
     * Maps a view id to the View found for it. The map is created on the first lookup and cleared
     * when the view hierarchy is destroyed.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListeners() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
        // Buttons 1 and 2 both ask for pictures, but only buttons 2, 3 and 4 set max to 9, so the
        // first button keeps whatever limit the picker applies by default.
        this.findCachedView(ViewIds.btnPickMedia).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter pickSettings = new PickerMediaParameter();
                    pickSettings.picture();
                    pickSettings.requestCode(1);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
        this.findCachedView(ViewIds.btnPickImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter pickSettings = new PickerMediaParameter();
                    pickSettings.picture();
                    pickSettings.max(9);
                    pickSettings.requestCode(2);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
        this.findCachedView(ViewIds.btnPickVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter pickSettings = new PickerMediaParameter();
                    pickSettings.video();
                    pickSettings.max(9);
                    pickSettings.requestCode(3);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
        this.findCachedView(ViewIds.btnPickAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (pickLauncher != null) {
                    PickerMediaParameter pickSettings = new PickerMediaParameter();
                    pickSettings.audio();
                    pickSettings.max(9);
                    pickSettings.requestCode(4);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
    }

    /**
     * Called from onDestroyView so that a new view hierarchy is never served views from the
     * destroyed one.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            // When getView() is null, before the view exists or after it is destroyed, the method
            // returns null and caches nothing.
            View root = this.getView();
            if (root == null) {
                return null;
            }
            // If the id is not in the layout, null is stored, and the next call treats it as a
            // miss and searches again.
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach meets androidx's rule that launchers be registered before the
        // fragment starts, and it makes pickLauncher non-null before the view and its buttons
        // exist.
        this.pickLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult res) {
                // When isPicked is false, or the code falls outside 1 to 4, no tip is shown.
                if (res.isPicked()) {
                    // the request code tells which button started the pick
                    switch (res.getRequestCode()) {
                        case 1:
                            // get(0) throws IndexOutOfBoundsException on an empty result list, so
                            // code 1 depends on a pick returning at least one item.
                            showTip(findCachedView(ViewIds.topBar), res.getResultData().get(0).getPath());
                            break;
                        case 2:
                            // For example, picking three images through the second button produces
                            // the tip 选择了3张图片.
                            showTip(findCachedView(ViewIds.topBar), "选择了" + res.getResultData().size() + "张图片");
                            break;
                        case 3:
                            showTip(findCachedView(ViewIds.topBar), "选择了" + res.getResultData().size() + "个视频");
                            break;
                        case 4:
                            showTip(findCachedView(ViewIds.topBar), "选择了" + res.getResultData().size() + "个音频");
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped after super.onDestroyView, so findCachedView looks them up
        // again in the next view.
        this.clearViewCache();
    }
}
