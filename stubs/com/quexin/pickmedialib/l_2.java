/*
 * Replacement, written from its callers, for the media picker that the app names
 * com.quexin.pickmedialib.l_2: an ActivityResultContract over the system picker (ACTION_GET_CONTENT)
 * that gives back the request's code and the picked items; a cancelled pick gives none.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class l_2 extends ActivityResultContract<m, n> {
    private m request = new m();

    @Override
    public Intent createIntent(Context context, m input) {
        request = input;
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(input.type)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.max > 1);
    }

    @Override
    public n parseResult(int resultCode, Intent intent) {
        List<i_2> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < request.max; i++) {
                    items.add(new i_2(clip.getItemAt(i).getUri()));
                }
            } else if (intent.getData() != null) {
                items.add(new i_2(intent.getData()));
            }
        }
        return new n(request.code, items);
    }
}
