/*
 * Keeps two parallel arrays, TAGS and LAYOUTS, in which position i pairs a root tag with its
 * layout id and also picks the binding class in the switch. getDataBinder searches the arrays by
 * layout id, and getLayoutId searches them by tag.
 */
package com.zenvonex.my;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ActivityPersonalCenterBindingImpl;
import app.databinding2.ItemImprintBindingImpl;
import app.databinding2.MeListItemBindingImpl;
import app.databinding2.MeSettingListItemBindingImpl;
import app.resources3.LayoutIds;

/**
 * The "my" module's binding mapper (what the data-binding compiler generates): layout id and root
 * tag to binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The order must stay the same in both arrays and in the switch below; moving one entry pairs
     * tags, ids and bindings wrongly.
     */
    private static final String[] TAGS = {"layout/activity_personal_center_0", "layout/item_imprint_0",
            "layout/item_me_list_0", "layout/item_me_setting_list_0"};
    private static final int[] LAYOUTS = {LayoutIds.activity_personal_center, LayoutIds.item_imprint,
            LayoutIds.item_me_list, LayoutIds.item_me_setting_list};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) continue;
            Object tag = view.getTag();
            // A layout that is found but whose root tag differs throws here instead of trying the
            // other entries.
            if (!TAGS[i].equals(tag)) throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
            switch (i) {
                case 0: return new ActivityPersonalCenterBindingImpl(component, view);
                case 1: return new ItemImprintBindingImpl(component, view);
                case 2: return new MeListItemBindingImpl(component, view);
                // default covers index 3, the last entry.
                default: return new MeSettingListItemBindingImpl(component, view);
            }
        }
        // Null when no entry has this layout id, meaning the layout is not this module's.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) if (TAGS[i].equals(tag)) return LAYOUTS[i];
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
