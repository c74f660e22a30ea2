/*
 * Holds one integer resource identifier constant, set in a static initializer.
 */
package app.res;

public final class ViewTreeResIds {
    public static final int view_tree_view_model_store_owner;

    static {
        view_tree_view_model_store_owner = 2131297592;
    }
}
