/*
 * Fills the three view fields of a VideoFrament from an inflated layout by resource id.
 * findRequiredViewAsType throws if a view is missing or has another type, naming the field in its
 * message. unbind clears nothing.
 */
package music.learn.ythree.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;

public class VideoFrament_ViewBinding implements Unbinder {
    public VideoFrament_ViewBinding(VideoFrament target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.ivNpc = Utils.findRequiredViewAsType(source, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
