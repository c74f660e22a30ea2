package com.zenvonex.libcommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView for a drop-down grid (the news tags' "more" grid). */
public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(Context context) { super(context); }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
