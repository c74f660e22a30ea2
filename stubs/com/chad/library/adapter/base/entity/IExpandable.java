// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, not served): an item with sub-items it can show below itself.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
