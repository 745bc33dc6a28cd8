/*
 * Draws a column of index letters that share the view's height equally and maps the height of a
 * touch to one of them. setLetterIndexList fills the letters, optionally after a "#" entry, and
 * redraws. The listener gets the letter under the finger on every press and move, then one call
 * when the finger lifts or the touch is cancelled. Without letters or a listener, touches go to
 * the default View handling.
 */
package com.lanvozo.shipper.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index beside the contact list: touching or sliding over a letter reports it, lifting
 * the finger reports the end of the touch.
 */
public class IndexSideBar extends View {

    public interface OnTouchLetterListener {
        void onTouchingLetterListener(String letter);

        void onTouchedLetterListener();
    }

    private final List<String> letters = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterListener listener;

    public IndexSideBar(Context context) {
        this(context, null);
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sized at 12 sp, so the letters follow the user's font size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /** @param withMarker a leading "#" entry for names that start with no letter */
    public void setLetterIndexList(List<String> list, boolean withMarker) {
        letters.clear();
        if (withMarker) letters.add("#");
        // A null list leaves only the marker, or nothing at all.
        if (list != null) letters.addAll(list);
        invalidate();
    }

    public void setOnTouchLetterListener(OnTouchLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        // Each letter gets an equal slice of the height. Its baseline sits a third of the text
        // size below the middle of the slice, so the glyph looks roughly centred.
        float cell = (float) getHeight() / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty() || listener == null) return super.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            listener.onTouchedLetterListener();
            return true;
        }
        // Scales the touch height to an index. With height 520 and 26 letters, y 105 gives 105 /
        // 520 × 26 = 5.25, which is index 5, the sixth letter.
        int index = (int) (event.getY() / getHeight() * letters.size());
        // Clamped so that a finger slid above or below the bar still reports the first or last
        // letter.
        index = Math.max(0, Math.min(letters.size() - 1, index));
        listener.onTouchingLetterListener(letters.get(index));
        // Returning true for the press keeps later moves coming to this view.
        return true;
    }
}
