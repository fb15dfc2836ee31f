package music.learn.ythree.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.i_2;
import com.quexin.pickmedialib.l_2;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;

import java.util.HashMap;

import music.learn.ythree.R;
import music.learn.ythree.ViewIds;
import music.learn.ythree.base.BaseFragment;

/**
 * A test screen with one button per pick kind. The numbers 1 to 4 passed to r must match the cases
 * in the result switch.
 */
public final class TestFragment extends BaseFragment {
    private ActivityResultLauncher<m> pickLauncher;
    /**
     * Maps view ids to views. It is cleared in onDestroyView so views from an old layout are not
     * returned.
     */
    private HashMap viewCache;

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
        ((Button) this.findCachedView(ViewIds.btnPickMedia)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Guards against pickLauncher being null. It is only assigned in onAttach.
                if (TestFragment.getPickLauncher(TestFragment.this) != null) {
                    m pickSettings = new m();
                    pickSettings.q();
                    pickSettings.r(1);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
        ((Button) this.findCachedView(ViewIds.btnPickImage)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (TestFragment.getPickLauncher(TestFragment.this) != null) {
                    m pickSettings = new m();
                    pickSettings.q();
                    pickSettings.p(9);
                    pickSettings.r(2);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
        ((Button) this.findCachedView(ViewIds.btnPickVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (TestFragment.getPickLauncher(TestFragment.this) != null) {
                    m pickSettings = new m();
                    pickSettings.s();
                    pickSettings.p(9);
                    pickSettings.r(3);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
        ((Button) this.findCachedView(ViewIds.btnPickAudio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (TestFragment.getPickLauncher(TestFragment.this) != null) {
                    m pickSettings = new m();
                    pickSettings.j();
                    pickSettings.p(9);
                    pickSettings.r(4);
                    pickLauncher.launch(pickSettings);
                }
            }
        });
    }

    /**
     * Safe to call before any lookup has happened; a null cache is simply skipped.
     */
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A stored null also triggers a fresh lookup, so an id missing from the layout is searched
        // again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // There is no root before the view is created or after it is destroyed; this returns
            // null without caching anything.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered in onAttach, before the fragment is created, as the activity result API
        // requires.
        this.pickLauncher = this.registerForActivityResult(new l_2(), new ActivityResultCallback<n>() {
            @Override
            public final void onActivityResult(n res) {
                if (res.d()) {
                    // the request code tells which button started the pick
                    switch (res.b()) {
                        case 1:
                            // Shows only the first picked item; get(0) throws if the list is
                            // empty.
                            TestFragment.onPickResult(TestFragment.this, (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar), ((i_2) res.c().get(0)).l());
                            break;
                        case 2:
                            // Uses only the count. For example, 3 images give "选择了3张图片".
                            TestFragment.onPickResult(TestFragment.this, (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar), "选择了" + res.c().size() + "张图片");
                            break;
                        case 3:
                            TestFragment.onPickResult(TestFragment.this, (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar), "选择了" + res.c().size() + "个视频");
                            break;
                        case 4:
                            TestFragment.onPickResult(TestFragment.this, (QMUITopBarLayout) TestFragment.this.findCachedView(ViewIds.topBar), "选择了" + res.c().size() + "个音频");
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout, so the cache is dropped and the next view
        // is looked up afresh.
        this.clearViewCache();
    }

    /**
     * Static accessors that the anonymous listeners call with the fragment instance.
     */
    public static final ActivityResultLauncher getPickLauncher(TestFragment fragment) {
        return fragment.pickLauncher;
    }

    public static final void onPickResult(TestFragment fragment, View view, String msg) {
        fragment.showTip(view, msg);
    }
}
