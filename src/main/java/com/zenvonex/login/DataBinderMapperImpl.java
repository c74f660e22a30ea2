/*
 * Maps a layout id to a small index through a static table, then checks the root view's tag before
 * it constructs the matching binding. getLayoutId gives the reverse direction, from tag to layout
 * id.
 */
package com.zenvonex.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res3.LoginLayoutIds;
import login.databinding.ActivityLoginBindingImpl;
import login.databinding.ActivityModuleLoginBindingImpl;

/**
 * The login module's binding mapper (what the data-binding compiler generates): layout id and
 * root tag to binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutIdToIndex = new SparseIntArray(2);

    static {
        layoutIdToIndex.put(LoginLayoutIds.activity_login, 1);
        layoutIdToIndex.put(LoginLayoutIds.activity_module_login, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown id, which is why the indexes start at 1: 0
        // means this module does not own the layout, and null is returned.
        int index = layoutIdToIndex.get(layoutId);
        if (index == 0) return null;
        Object tag = view.getTag();
        if (index == 1 && "layout/activity_login_0".equals(tag)) return new ActivityLoginBindingImpl(component, view);
        if (index == 2 && "layout/activity_module_login_0".equals(tag)) return new ActivityModuleLoginBindingImpl(component, view);
        // A known layout whose root tag doesn't match its expected name ends here, for example
        // index 1 arriving with the tag of activity_module_login.
        throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_login_0".equals(tag)) return LoginLayoutIds.activity_login;
        if ("layout/activity_module_login_0".equals(tag)) return LoginLayoutIds.activity_module_login;
        // 0 tells the caller that the tag belongs to no layout here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
