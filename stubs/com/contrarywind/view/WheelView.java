// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served): holds a list of items and the current one,
// and shows the current item with its label; a tap moves to the next item.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends TextView {
    private final List<String> mItems = new ArrayList<>();
    private int mCurrentItem;
    private String mLabel = "";

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (!mItems.isEmpty()) {
                setCurrentItem((mCurrentItem + 1) % mItems.size());
            }
        });
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        setCurrentItem(mCurrentItem);
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        setCurrentItem(mCurrentItem);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = mItems.isEmpty() ? 0 : Math.max(0, Math.min(currentItem, mItems.size() - 1));
        setText(mItems.isEmpty() ? "" : mItems.get(mCurrentItem) + mLabel);
    }
}
