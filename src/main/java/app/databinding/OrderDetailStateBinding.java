/*
 * Declares the typed view holder for the item_order_detail_state layout. It exposes thirteen
 * views: top and bottom line, dot, title, type, priority, application system, detail and date
 * texts, picture and file lists, and a video area with its cover image. The row's data is an
 * OrderRecordBean stored through the abstract setStateBean. Static inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind. The shorter forms
 * supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;

import com.zenvonex.workbench.data.entity.OrderRecordBean;

public abstract class OrderDetailStateBinding extends ViewDataBinding {

    /**
     * Held under the variable name stateBean rather than itemData, so setVariable callers must use
     * the stateBean ID for this layout.
     */
    protected OrderRecordBean stateBean;

    public final ImageView videoCover;
    public final RelativeLayout rlItemDetailStateVideo;
    public final RecyclerView fileList;
    public final RecyclerView picList;
    public final TextView bottomLine;
    public final TextView dot;
    public final TextView applicationSystem;
    public final TextView detail;
    public final TextView priority;
    public final TextView createDate;
    public final TextView stateTitle;
    public final TextView stateType;
    public final TextView topLine;

    /**
     * Parameters are grouped by view type: image, relative layout, two recycler views, then nine
     * text views. Because the text views share a type, passing two of them in swapped positions
     * still compiles but shows data in the wrong view.
     */
    protected OrderDetailStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView videoCover
        , RelativeLayout rlItemDetailStateVideo
        , RecyclerView fileList
        , RecyclerView picList
        , TextView bottomLine
        , TextView dot
        , TextView applicationSystem
        , TextView detail
        , TextView priority
        , TextView createDate
        , TextView stateTitle
        , TextView stateType
        , TextView topLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoCover = videoCover;
        this.rlItemDetailStateVideo = rlItemDetailStateVideo;
        this.fileList = fileList;
        this.picList = picList;
        this.bottomLine = bottomLine;
        this.dot = dot;
        this.applicationSystem = applicationSystem;
        this.detail = detail;
        this.priority = priority;
        this.createDate = createDate;
        this.stateTitle = stateTitle;
        this.stateType = stateType;
        this.topLine = topLine;
    }

    /**
     * Subclasses decide how storing a bean schedules a view update.
     */
    public abstract void setStateBean(@Nullable OrderRecordBean stateBean);

    @Nullable
    public OrderRecordBean getStateBean() {
        return stateBean;
    }

    @NonNull
    public static OrderDetailStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderDetailStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component-taking overloads are deprecated; the shorter overloads reach them with
     * DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static OrderDetailStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_order_detail_state, null, false, component);
    }

    @NonNull
    @Deprecated
    public static OrderDetailStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.item_order_detail_state, root, attachToRoot, component);
    }

    /**
     * Binds to an existing view inflated from item_order_detail_state instead of inflating a new
     * one.
     */
    public static OrderDetailStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as an Object.
     */
    @Deprecated
    public static OrderDetailStateBinding bind(@NonNull View view, @Nullable Object component) {
        return (OrderDetailStateBinding)bind(component, view, LayoutRes.item_order_detail_state);
    }
}
