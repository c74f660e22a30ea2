package app.resources3;

/**
 * Data-binding variable ids (the BR of the binding classes). One number per name across the app:
 * infoBean 1, itemData 2, itemDate 3, stateBean 4, viewModel 5, commentList 6, itemTag 7.
 */
public final class VariableIds {
    public static final int itemData = 2;
}
