/*
 * Exposes layout resource ids from R as plain int constants, so other code can name layouts
 * through LayoutIds instead of R. Each field copies the R.layout entry of the same name, and its
 * value is fixed when the class initializes. Nothing here inflates or checks a layout.
 * PagedAdapter reads loading, loading_error and gallery_item from this class.
 */
package app.ids;

public final class LayoutIds {
    public static final int activity_ex_catch = R.layout.activity_ex_catch;
    public static final int activity_ex_catch_log = R.layout.activity_ex_catch_log;
    public static final int favorites = R.layout.favorites;
    public static final int list_entry_favorites = R.layout.list_entry_favorites;
    public static final int loading = R.layout.loading;
    public static final int loading_error = R.layout.loading_error;
    public static final int gallery_item = R.layout.gallery_item;
    public static final int wallpaper_crop_activity = R.layout.wallpaper_crop_activity;
    public static final int effects_gallery_item = R.layout.effects_gallery_item;
    public static final int activity_image_effect = R.layout.activity_image_effect;
    public static final int modify_effect_view = R.layout.modify_effect_view;
    public static final int color_parameter_button = R.layout.color_parameter_button;
    public static final int image_selection_mode_activity = R.layout.image_selection_mode_activity;
    public static final int image_selection_activity = R.layout.image_selection_activity;
    public static final int selectable_gallery_item = R.layout.selectable_gallery_item;
}
