/*
 * Fills a bar from the left edge across the share of the view's width given by progress, in a
 * single paint colour.
 */
package music.learn.ythree.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    private int progress;
    private int width;
    private int height;
    private Paint paint;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10);
        paint.setColor(0xFFFF0000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // progress is a percentage under integer division: width 300 and progress 45 give 300 * 45
        // / 100 = 135 pixels. Nothing clamps it, and width stays 0 until onSizeChanged runs.
        int w = width * progress / 100;
        canvas.drawRect(0, 0, w, height, paint);

        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        width = w;
        height = h;

        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Takes effect at the next redraw, because unlike setProgress it does not call invalidate.
     */
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
