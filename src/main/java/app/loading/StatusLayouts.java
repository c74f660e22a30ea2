/*
 * Describes the empty, retry and loading views of a status display, each given either as a layout
 * id or as a ready View, plus click callbacks. A layout counts as set when its id is nonzero or
 * its View is non-null, so 0 and null both mean unset. Subclasses must supply onRetry and may
 * override the generators; loading stays unset unless they do.
 */
package app.loading;

import android.view.View;

public abstract class StatusLayouts {
    public int emptyViewId = 0;
    public int retryViewId = 0;
    public View emptyView = null;
    public View retryView = null;

    public View generateEmptyLayout() {
        return emptyView;
    }
    public int generateEmptyLayoutId() {
        return emptyViewId;
    }

    public View generateLoadingLayout() {
        return null;
    }
    public int generateLoadingLayoutId() {
        return 0;
    }

    public View generateRetryLayout() {
        return retryView;
    }
    public int generateRetryLayoutId() {
        return retryViewId;
    }

    public abstract void onRetry(View v);
    public void onEmptyViewClicked(View v) {

    }

    public boolean isSetEmptyLayout() {
        return (generateEmptyLayoutId() != 0 || generateEmptyLayout() != null);
    }

    public boolean isSetRetryLayout() {
        return (generateRetryLayoutId() != 0 || generateRetryLayout() != null);
    }

    /**
     * False by default, because both loading generators return 0 and null.
     */
    public boolean isSetLoadingLayout() {
        return (generateLoadingLayoutId() != 0 || generateLoadingLayout() != null);
    }

    public void setEmptyViewId(int emptyViewId) {
        this.emptyViewId = emptyViewId;
    }

    public void setRetryViewId(int retryViewId) {
        this.retryViewId = retryViewId;
    }

    public void setEmptyViewLayout(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setRetryViewLayout(View retryView) {
        this.retryView = retryView;
    }
}
