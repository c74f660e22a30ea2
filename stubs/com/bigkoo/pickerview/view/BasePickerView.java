// Stand-in for Android-PickerView (com.contrarywind, not served): the picker overlay put over the activity's content, with the
// app's own layout inside and the wheels found in it by the library's ids (made when the layout has none).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;

public class BasePickerView {
    protected final Context context;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected ViewGroup decorView;
    protected View clickView;
    private boolean outSideCancelable = true;

    protected BasePickerView(Context context, ViewGroup decorView, int outSideColor, boolean cancelable) {
        this.context = context;
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        this.outSideCancelable = cancelable;
        rootView = new FrameLayout(context);
        rootView.setId(com.zenvonex.staff.R.id.outmost_container);
        rootView.setBackgroundColor(outSideColor);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (outSideCancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(context);
        contentContainer.setId(com.zenvonex.staff.R.id.content_container);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Inflates the app's layout (if any) and returns the wheels' container, the view with containerId in it. */
    protected ViewGroup inflateContent(int layoutRes, CustomListener customListener, int containerId) {
        View content = null;
        // With layoutRes 0 this stub adds just a bare row for the wheels, so nothing calls
        // returnData; the library inflates its default layout, whose submit button does.
        if (layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(layoutRes, contentContainer, false);
            contentContainer.addView(content);
            if (customListener != null) {
                customListener.customLayout(content);
            }
        }
        View container = content == null ? null : content.findViewById(containerId);
        if (!(container instanceof ViewGroup)) {
            LinearLayout made = new LinearLayout(context);
            made.setId(containerId);
            contentContainer.addView(made);
            container = made;
        }
        return (ViewGroup) container;
    }

    protected WheelView wheel(ViewGroup container, int id) {
        View found = container.findViewById(id);
        if (found instanceof WheelView) {
            return (WheelView) found;
        }
        WheelView made = new WheelView(context);
        made.setId(id);
        container.addView(made, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return made;
    }

    /**
     * Attaches the overlay at once; the library also plays an in-animation on the content.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show(View v) {
        clickView = v;
        show();
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Detaches at once, where the library first plays an out-animation and removes the view when
     * it ends.
     */
    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
