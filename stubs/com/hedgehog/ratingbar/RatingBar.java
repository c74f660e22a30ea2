// Stand-in for the hedgehog RatingBar (not served): five stars; a tap on a star (when clickable) sets the rating to it and
// tells the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private OnRatingChangeListener mListener;
    private float mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setOnClickListener(v -> {
                if (isClickable()) {
                    setStar(count);
                    if (mListener != null) {
                        mListener.onRatingChange(count);
                    }
                }
            });
            addView(star);
        }
        setClickable(true);
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /**
     * Stars are text glyphs and the rating rounds to whole stars, so 2.5 fills three (Math.round
     * gives 3); the library draws star images and can show a half star.
     */
    public void setStar(float starCount) {
        mStar = Math.max(0, Math.min(STAR_COUNT, starCount));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setText(i + 1 <= Math.round(mStar) ? "★" : "☆");
        }
    }
}
