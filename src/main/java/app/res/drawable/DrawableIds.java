/*
 * Holds a flat table of int constants, one per drawable-style name, with no methods and no state
 * beyond these values. Callers read a field by name and pass the number on; nothing here looks
 * values up or checks them. Most fields get their value in the declaration, but three are blank
 * finals filled by the static block at the end, and that changes how the Java compiler treats them
 * at call sites. Across the whole class, the values climb in the same order as the names sort, and
 * no two fields share a value.
 */
package app.res.drawable;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but every member is static, so an instance is never needed to read a
 * value.
 */
public final class DrawableIds {
    /**
     * This is the smallest value in the class, 2131165184. Each later value, taken in name order,
     * is larger than the one before it, so the table reads as a sorted range that ends at
     * widget_title's 2131165343.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165184;
    public static final int abc_action_bar_item_background_material = 2131165185;
    public static final int abc_btn_borderless_material = 2131165186;
    public static final int abc_btn_check_material = 2131165187;
    public static final int abc_btn_check_material_anim = 2131165188;
    /**
     * Trailing digits sort as text, so abc_btn_check_to_on_mtrl_000 (2131165189) comes directly
     * before abc_btn_check_to_on_mtrl_015 (2131165190). The radio and switch pairs below follow
     * the same rule.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165189;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165190;
    public static final int abc_btn_colored_material = 2131165191;
    public static final int abc_btn_default_mtrl_shape = 2131165192;
    public static final int abc_btn_radio_material = 2131165193;
    public static final int abc_btn_radio_material_anim = 2131165194;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165197;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165198;
    public static final int abc_cab_background_internal_bg = 2131165199;
    public static final int abc_cab_background_top_material = 2131165200;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165201;
    public static final int abc_control_background_material = 2131165202;
    public static final int abc_dialog_material_background = 2131165203;
    public static final int abc_edit_text_material = 2131165204;
    public static final int abc_ic_ab_back_material = 2131165205;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165206;
    public static final int abc_ic_clear_material = 2131165207;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165208;
    public static final int abc_ic_go_search_api_material = 2131165209;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165210;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165211;
    public static final int abc_ic_menu_overflow_material = 2131165212;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165213;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165214;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165215;
    public static final int abc_ic_search_api_material = 2131165216;
    public static final int abc_ic_star_black_16dp = 2131165217;
    public static final int abc_ic_star_black_36dp = 2131165218;
    public static final int abc_ic_star_black_48dp = 2131165219;
    public static final int abc_ic_star_half_black_16dp = 2131165220;
    public static final int abc_ic_star_half_black_36dp = 2131165221;
    public static final int abc_ic_star_half_black_48dp = 2131165222;
    public static final int abc_ic_voice_search_api_material = 2131165223;
    public static final int abc_item_background_holo_dark = 2131165224;
    public static final int abc_item_background_holo_light = 2131165225;
    public static final int abc_list_divider_material = 2131165226;
    public static final int abc_list_divider_mtrl_alpha = 2131165227;
    public static final int abc_list_focused_holo = 2131165228;
    public static final int abc_list_longpressed_holo = 2131165229;
    public static final int abc_list_pressed_holo_dark = 2131165230;
    public static final int abc_list_pressed_holo_light = 2131165231;
    /**
     * A field initialised with a literal in its declaration, like this one, is a compile-time
     * constant. javac copies 2131165232 into any class that reads it, so changing the number here
     * has no effect on such a class until that class is recompiled. Such a field can also serve as
     * a switch case label.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;
    public static final int abc_list_selector_background_transition_holo_light = 2131165233;
    public static final int abc_list_selector_disabled_holo_dark = 2131165234;
    public static final int abc_list_selector_disabled_holo_light = 2131165235;
    public static final int abc_list_selector_holo_dark = 2131165236;
    public static final int abc_list_selector_holo_light = 2131165237;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;
    public static final int abc_popup_background_mtrl_mult = 2131165239;
    public static final int abc_ratingbar_indicator_material = 2131165240;
    public static final int abc_ratingbar_material = 2131165241;
    public static final int abc_ratingbar_small_material = 2131165242;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;
    public static final int abc_seekbar_thumb_material = 2131165248;
    public static final int abc_seekbar_tick_mark_material = 2131165249;
    public static final int abc_seekbar_track_material = 2131165250;
    public static final int abc_spinner_mtrl_am_alpha = 2131165251;
    public static final int abc_spinner_textfield_background_material = 2131165252;
    public static final int abc_switch_thumb_material = 2131165253;
    public static final int abc_switch_track_mtrl_alpha = 2131165254;
    public static final int abc_tab_indicator_material = 2131165255;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165256;
    public static final int abc_text_cursor_material = 2131165257;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165258;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165259;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165260;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165261;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165263;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165264;
    public static final int abc_textfield_default_mtrl_alpha = 2131165265;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165266;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165267;
    public static final int abc_textfield_search_material = 2131165268;
    public static final int abc_vector_test = 2131165269;
    /**
     * Ordering is by the full name, so the btn_ entries begin at 2131165270, one above the last
     * abc_ entry, abc_vector_test at 2131165269.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165270;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165271;
    public static final int btn_checkbox_unchecked_mtrl = 2131165272;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165273;
    public static final int btn_radio_off_mtrl = 2131165274;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165275;
    public static final int btn_radio_on_mtrl = 2131165276;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165277;
    public static final int camera_background = 2131165278;
    public static final int camera_crop_height = 2131165279;
    public static final int camera_crop_width = 2131165280;
    public static final int favorites_item_label_bg = 2131165281;
    public static final int fb_logo = 2131165282;
    /**
     * This is a blank final, so the static block must assign it exactly once; removing that
     * assignment or adding a second one is a compile error. Its value 2131165283 sits between
     * fb_logo (2131165282) and font_pattern_brush (2131165284), which keeps the sorted order.
     */
    public static final int feat_background;
    public static final int font_pattern_brush = 2131165284;
    public static final int highlight_gradient_background = 2131165285;
    public static final int ic_border_width = 2131165286;
    public static final int ic_cancel = 2131165287;
    public static final int ic_check = 2131165288;
    public static final int ic_color_picker = 2131165289;
    public static final int ic_crop = 2131165290;
    public static final int ic_delete_white_24dp = 2131165291;
    /**
     * This is another blank final assigned in the static block. Because it is not a compile-time
     * constant, it cannot be a switch case label. A read from another class loads and initialises
     * DrawableIds at run time instead of inlining the number.
     */
    public static final int ic_folder;
    public static final int ic_font_download_white_24dp = 2131165293;
    public static final int ic_font_effect = 2131165294;
    public static final int ic_format_align_center_white_24dp = 2131165295;
    public static final int ic_format_align_left_white_24dp = 2131165296;
    public static final int ic_format_align_right_white_24dp = 2131165297;
    public static final int ic_info_outline_white_24dp = 2131165298;
    public static final int ic_insert_emoticon_white_24dp = 2131165299;
    public static final int ic_keyboard_white_24dp = 2131165300;
    public static final int ic_menu_info_details = 2131165301;
    public static final int ic_next = 2131165302;
    public static final int ic_photos = 2131165303;
    public static final int ic_refresh_white_24dp = 2131165304;
    public static final int ic_save = 2131165305;
    public static final int ic_save_white_24dp = 2131165306;
    public static final int ic_share_white_24dp = 2131165307;
    public static final int ic_shuffle = 2131165308;
    public static final int ic_text_border_color = 2131165309;
    public static final int ic_text_color = 2131165310;
    public static final int ic_text_opacity = 2131165311;
    public static final int ic_text_skew = 2131165312;
    public static final int ic_typeface = 2131165313;
    public static final int indicator_autocrop = 2131165314;
    /**
     * Values are ordered but not always one apart: indicator_autocrop is 2131165314 and
     * layer_close is 2131165316, a step of two. So no ID can be derived from a neighbour by adding
     * a fixed offset.
     */
    public static final int layer_close = 2131165316;
    public static final int layer_transform = 2131165317;
    public static final int license_cc = 2131165318;
    public static final int license_pd = 2131165319;
    /**
     * Here the step is also two: license_pd is 2131165319 and notification_action_background is
     * 2131165321, so positions in this list do not map to fixed distances between values.
     */
    public static final int notification_action_background = 2131165321;
    public static final int notification_bg = 2131165322;
    public static final int notification_bg_low = 2131165323;
    public static final int notification_bg_low_normal = 2131165324;
    public static final int notification_bg_low_pressed = 2131165325;
    public static final int notification_bg_normal = 2131165326;
    public static final int notification_bg_normal_pressed = 2131165327;
    public static final int notification_icon_background = 2131165328;
    public static final int notification_template_icon_bg = 2131165329;
    public static final int notification_template_icon_low_bg = 2131165330;
    public static final int notification_tile_bg = 2131165331;
    public static final int notify_panel_notification_icon_bg = 2131165332;
    /**
     * This is the third blank final. Its value 2131165333 lies between
     * notify_panel_notification_icon_bg (2131165332) and rotate (2131165334). As with the other
     * two, its number is read from this class at run time rather than copied into callers.
     */
    public static final int placeholder;
    public static final int rotate = 2131165334;
    public static final int search = 2131165335;
    public static final int setaswallpaper = 2131165336;
    public static final int tab_background = 2131165337;
    public static final int tooltip_frame_dark = 2131165338;
    public static final int tooltip_frame_light = 2131165339;
    public static final int transparent_button = 2131165340;
    public static final int widget_bg = 2131165341;
    public static final int widget_button = 2131165342;
    /**
     * This is the largest value in the class, 2131165343. Every drawable value lies in 2131165184
     * to 2131165343, a range that does not overlap the ints in ViewIds, which start at 2131230725,
     * so a value from one table never equals one from the other.
     */
    public static final int widget_title = 2131165343;

    static {
        // The block runs once, when the class is initialised, and that finishes before a read of
        // these three fields from another class returns. Such callers therefore get the assigned
        // numbers rather than the default 0.
        feat_background = 2131165283;
        // ic_folder takes 2131165292, between ic_delete_white_24dp at 2131165291 and
        // ic_font_download_white_24dp at 2131165293, so it keeps its place in the sorted sequence.
        ic_folder = 2131165292;
        placeholder = 2131165333;
    }
}
