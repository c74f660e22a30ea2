package app.resources;

/**
 * Data-binding variable ids (the BR of the binding classes). One number per name across the app:
 * infoBean 1, itemData 2, itemDate 3, stateBean 4, viewModel 5, commentList 6, itemTag 7.
 */
public final class BindingVariables {
    public static final int infoBean = 1;
    public static final int itemData = 2;
    public static final int itemDate = 3;
    public static final int stateBean = 4;
    public static final int viewModel = 5;
}
