package app.resource;

import app.R;

/**
 * Layout ids of the gallery screens.
 */
public final class LayoutResources {
    /**
     * These copy the R.layout ids when the class loads, so no number is fixed here.
     */
    public static final int flag_dialog = R.layout.flag_dialog;
    public static final int item_info_dialog = R.layout.item_info_dialog;
    public static final int loading = R.layout.loading;
}
