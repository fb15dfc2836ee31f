/*
 * Replacement, written from its callers, for the player's controller that the app names
 * com.xiao.nicevideoplayer.TxVideoPlayerController: the title over the picture, a full-screen
 * button, and an error line when the source can't be played.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds only a title, an error line and a full-screen toggle; the library's controller also shows
 * play controls, a seek bar, the duration and a cover image.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView error;
    private final TextView fullScreen;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(Gravity.TOP | Gravity.START);
        error = text(Gravity.CENTER);
        error.setText("视频播放出错");
        error.setVisibility(View.GONE);
        fullScreen = text(Gravity.BOTTOM | Gravity.END);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (!player.exitFullScreen()) {
                player.enterFullScreen();
            }
        });
    }

    private TextView text(int gravity) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    void showError() {
        error.setVisibility(View.VISIBLE);
    }

    void onFullScreenChanged(boolean full) {
        fullScreen.setText(full ? "退出全屏" : "全屏");
    }
}
