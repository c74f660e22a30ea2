/*
 * Draws nine dots on a grid sized by the view's shorter side and turns a drag across them into an
 * ordered list of dot ids. Touch events fill chosen, and onDraw reads it to colour the dots and
 * draw the connecting line. Lifting the finger delivers a copy of the list to onLastChoose and
 * clears it. Only onBlockSelected and onLastChoose are called from this class.
 */
package com.example.libthirdparty.zhuyun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture pattern pad: a finger drawn over the dots selects them (numbered 1 to 9, row by
 * row); lifting the finger hands the chosen sequence to the listener's onLastChoose.
 */
public class GestureLockViewGroup extends RelativeLayout {

    public interface OnGestureLockViewListener {
        void onBlockSelected(int cId);

        void onGestureEvent(boolean matched);

        void onUnmatchedExceedBoundary();

        void onLastChoose(List<Integer> choose);
    }

    private final List<Integer> chosen = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnGestureLockViewListener listener;
    private boolean trace = true;
    /**
     * The latest touch point, kept so onDraw can stretch the line from the last chosen dot to the
     * finger.
     */
    private float lastX, lastY;

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, so without this line neither the dots nor the path
        // would paint.
        setWillNotDraw(false);
        paint.setStrokeWidth(8f);
    }

    public void setTrace(boolean trace) {
        this.trace = trace;
        invalidate();
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    /**
     * The cell side is a third of the shorter dimension, so the grid fills the top-left square.
     * For example, a 300x450 view gives cells of 100.
     */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * For ids 1 to 9, the column is (id-1)%3 and the row is (id-1)/3, centred in the cell. For
     * example, id 6 is column 2, row 1, so with cell 100 its centre is (250, 150).
     */
    private float centerX(int id) {
        return ((id - 1) % 3 + 0.5f) * cell();
    }

    private float centerY(int id) {
        return ((id - 1) / 3 + 0.5f) * cell();
    }

    /** The dot under (x, y), within a third of a cell of its centre, or 0. */
    private int dotAt(float x, float y) {
        float c = cell();
        // Before layout the width and height are 0, so no dot can be hit.
        if (c <= 0) return 0;
        for (int id = 1; id <= 9; id++) {
            float dx = x - centerX(id), dy = y - centerY(id);
            // Comparing squared distances avoids a square root. With cell 100 the hit radius is
            // about 33.3 px, larger than the drawn radius of cell/6.
            if (dx * dx + dy * dy <= (c / 3f) * (c / 3f)) return id;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here. DOWN clears the previous attempt and falls through to
                // MOVE, so the dot under the first touch is selected at once.
                chosen.clear();
            case MotionEvent.ACTION_MOVE:
                int id = dotAt(lastX, lastY);
                // A dot is added only once per gesture, and only when the finger enters it. Dots
                // skipped between two chosen ones are not filled in.
                if (id != 0 && !chosen.contains(id)) {
                    chosen.add(id);
                    if (listener != null) listener.onBlockSelected(id);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A copy is handed over because chosen is cleared on the next line. A tap that hit
                // no dot reports nothing. Other actions, including a cancel, leave chosen as it is
                // until the next DOWN.
                if (listener != null && !chosen.isEmpty()) listener.onLastChoose(new ArrayList<>(chosen));
                chosen.clear();
                break;
            default:
                break;
        }
        // Returning true claims the gesture from its DOWN, so the later MOVE and UP events keep
        // arriving here.
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = cell() / 6f;
        for (int id = 1; id <= 9; id++) {
            paint.setStyle(Paint.Style.STROKE);
            // With trace off, every dot stays grey even while selected and no path is drawn, so
            // the pattern stays hidden.
            paint.setColor(chosen.contains(id) && trace ? Color.rgb(0, 124, 255) : Color.GRAY);
            canvas.drawCircle(centerX(id), centerY(id), r, paint);
        }
        if (trace && !chosen.isEmpty()) {
            Path path = new Path();
            path.moveTo(centerX(chosen.get(0)), centerY(chosen.get(0)));
            for (int id : chosen) path.lineTo(centerX(id), centerY(id));
            // The path ends at the finger's latest point. After UP, chosen is empty, so the line
            // disappears on the next draw.
            path.lineTo(lastX, lastY);
            paint.setColor(Color.rgb(0, 124, 255));
            canvas.drawPath(path, paint);
        }
    }
}
