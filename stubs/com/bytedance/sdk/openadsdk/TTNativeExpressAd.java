/*
 * Stand-in for the ad SDK (a service that is not rebuilt here): plain, only lets the app's code run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The banner here renders at once at a fixed 600 by 90, never rotates and never reports shows or
 * clicks, unlike the SDK's express ad.
 */
public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo();
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /** A plain banner whose close mark shows the dislike dialog set on it. */
    public void render() {
        LinearLayout banner = new LinearLayout(context);
        banner.addView(TTAdNative.placeholder(context, "广告"), new LinearLayout.LayoutParams(0, 120, 1));
        TextView close = TTAdNative.placeholder(context, "×");
        close.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
        banner.addView(close, new LinearLayout.LayoutParams(120, 120));
        if (listener != null) {
            listener.onRenderSuccess(banner, 600, 90);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
