/*
 * Binds ArticleFrament's topBar and list1 fields to views in the inflated layout;
 * findRequiredViewAsType fails with the quoted field name if an id is missing or the view has
 * another type.
 */
package music.learn.ythree.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;

public class ArticleFrament_ViewBinding implements Unbinder {
  public ArticleFrament_ViewBinding(final ArticleFrament target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
