/*
 * Maps a layout resource id, or a root view's layout tag, to the binding class for the news
 * module's data-bound layouts. TAGS and LAYOUTS are parallel arrays: one index names the same
 * layout in both, and getDataBinder uses that index to choose the binding constructor. The View[]
 * overload and convertBrIdToString return null, so this mapper binds single-root layouts only.
 */
package com.zenvonex.news;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.news.databinding.ItemDetailFileBindingImpl;
import app.news.databinding.ItemNewsCommentsBindingImpl;
import app.news.databinding.ItemNewsSearchBindingImpl;
import app.news.databinding.ItemNewsTagBindingImpl;
import app.news.databinding.MsgListItemBinding;
import app.news.databinding.SystemNewsDetailsBindingImpl;
import newsres.Layouts;
import searchbinding.ItemSearchRecordBinding;

import app.resources4.LayoutRes;

/**
 * The news module's binding mapper (what the data-binding compiler generates): layout id and
 * root tag to binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The index order must match LAYOUTS and the switch cases in getDataBinder. Reordering one
     * without the others binds a view to the wrong class.
     */
    private static final String[] TAGS = {"item_news_tag", "item_news_search", "item_news_comments", "item_detail_file",
            "activity_system_news_details", "news_system_news_list_adapter", "item_search_record"};
    private static final int[] LAYOUTS = {LayoutRes.item_news_tag, LayoutRes.item_news_search, LayoutRes.item_news_comments,
            LayoutRes.item_detail_file, LayoutRes.activity_system_news_details, LayoutRes.news_system_news_list_adapter,
            Layouts.item_search_record};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This is a linear scan over seven entries. The first layout id that matches wins.
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] != layoutId) continue;
            Object tag = view.getTag();
            // The root must carry the tag "layout/<name>_0". For index 1 that is
            // "layout/item_news_search_0". Any other tag, null included, throws instead of binding
            // a mismatched view.
            if (!("layout/" + TAGS[i] + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + TAGS[i] + " is invalid. Received: " + tag);
            }
            // Index 6, item_search_record, is the only one that falls to the default case.
            switch (i) {
                case 0: return new ItemNewsTagBindingImpl(component, view);
                case 1: return new ItemNewsSearchBindingImpl(component, view);
                case 2: return new ItemNewsCommentsBindingImpl(component, view);
                case 3: return new ItemDetailFileBindingImpl(component, view);
                case 4: return new SystemNewsDetailsBindingImpl(component, view);
                case 5: return new MsgListItemBinding(component, view);
                default: return new ItemSearchRecordBinding(component, view);
            }
        }
        // Null is returned when the layout id is not one of this module's layouts.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse lookup. "layout/item_detail_file_0" gives LAYOUTS[3], and an unknown
        // or null tag gives 0.
        for (int i = 0; i < TAGS.length; i++) if (("layout/" + TAGS[i] + "_0").equals(tag)) return LAYOUTS[i];
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
