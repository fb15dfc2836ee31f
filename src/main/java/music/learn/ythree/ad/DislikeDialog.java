/*
 * Custom dislike dialog for a banner ad: it flattens the ad's feedback reasons into one list,
 * shows each as a text row, and on a tap closes and reports the chosen reason to the one
 * registered listener. Through getLayoutId and getTTDislikeListViewIds it tells the SDK base class
 * which layout and list view hold the reasons. AdManager builds one per banner and clears the
 * banner on a pick.
 */
package music.learn.ythree.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import music.learn.ythree.R;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;

    private OnFilterWordClickListener itemClickListener;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo is dereferenced here, so it must not be null; AdManager checks it before
        // building.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }


    /**
     * Depth-first: a word with second-level options is replaced by its leaves, so [A, B{B1, B2},
     * C] becomes [A, B1, B2, C]; parent words are never listed, and a null list yields an empty
     * one.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> allFilterWords = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    allFilterWords.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    allFilterWords.add(filterWord);
                }
            }
        }
        return allFilterWords;
    }

    public void setDismissListener(OnDislikeDismissListener listener) {

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setItemClickListener(OnFilterWordClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * The ID must belong to the layout from getLayoutId, because onCreate looks it up there.
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = this.findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before checking for a listener, so a tap always closes the dialog.
                DislikeDialog.this.dismiss();
                if (itemClickListener == null) {
                    return;
                }
                FilterWord filterWord = null;
                // If reading the item fails, filterWord stays null and the listener is still
                // called with null.
                try {
                    filterWord = (FilterWord) parent.getAdapter().getItem(position);
                } catch (Throwable e) {
                }
                itemClickListener.onFilterWordSelected(filterWord);
            }
        });
    }

    public interface OnFilterWordClickListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface OnDislikeDismissListener {
    }

    /**
     * Positions map one-to-one onto the flattened filterWords list.
     */
    class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored: each row is a new TextView with 40 px padding and black
            // centered text showing the reason's name.
            FilterWord filterWord = (FilterWord) getItem(position);
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
