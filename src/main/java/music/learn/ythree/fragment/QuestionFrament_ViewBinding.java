/*
 * Binds QuestionFrament's topBar and tabList to views in the inflated layout;
 * findRequiredViewAsType raises an error naming the field if an id is absent or the view has
 * another type.
 */
package music.learn.ythree.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import music.learn.ythree.R;

public class QuestionFrament_ViewBinding implements Unbinder {
  public QuestionFrament_ViewBinding(final QuestionFrament target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
