// Stand-in for the maker's widget library com.pelletro.mylibrary: a page indicator drawn as a row
// of short sticks.
package com.pelletro.mylibrary.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one stick per page, centred; the first page's stick is highlighted.
 */
public class YStickIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int totalCount;

    public YStickIndicator(Context context) {
        this(context, null);
    }

    public YStickIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float stick = 12 * density;
        float gap = 6 * density;
        float thick = 3 * density;
        float left = (getWidth() - (totalCount * stick + (totalCount - 1) * gap)) / 2;
        float top = (getHeight() - thick) / 2;
        for (int i = 0; i < totalCount; i++) {
            paint.setColor(i == 0 ? Color.WHITE : Color.GRAY);
            float x = left + i * (stick + gap);
            canvas.drawRoundRect(x, top, x + stick, top + thick, thick / 2, thick / 2, paint);
        }
    }
}
