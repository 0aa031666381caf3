/*
 * Holds a flat table of named int constants, each a distinct value between 2131558400 and
 * 2131558706 that rises strictly in declaration order. Most fields take their value in their
 * declaration and so are compile-time constants. The fields declared without a value get theirs in
 * the static block at the end, which runs once when the class is first initialized. Callers only
 * read these fields: there are no methods, no mutable state and no call order to respect, beyond
 * the difference in how the two kinds of field are resolved.
 */
package app.ui.resource;

/**
 * Final, so no subclass can add or shadow constants. Every member is static, so values are read as
 * StringResources.name without an instance, and since every field is final, no value can change
 * after class initialization.
 */
public final class StringResources {
    /**
     * Initialized with a literal, this field is a constant variable. Code in other classes that
     * reads it gets 2131558400 copied in at its own compile time, so editing the number here
     * reaches those callers only after they are recompiled. Fields like this may also serve as
     * switch case labels and annotation values.
     */
    public static final int abc_action_bar_home_description = 2131558400;
    public static final int abc_action_bar_up_description = 2131558401;
    public static final int abc_action_menu_overflow_description = 2131558402;
    public static final int abc_action_mode_done = 2131558403;
    public static final int abc_activity_chooser_view_see_all = 2131558404;
    public static final int abc_activitychooserview_choose_application = 2131558405;
    public static final int abc_capital_off = 2131558406;
    public static final int abc_capital_on = 2131558407;
    public static final int abc_menu_alt_shortcut_label = 2131558408;
    public static final int abc_menu_ctrl_shortcut_label = 2131558409;
    public static final int abc_menu_delete_shortcut_label = 2131558410;
    public static final int abc_menu_enter_shortcut_label = 2131558411;
    public static final int abc_menu_function_shortcut_label = 2131558412;
    public static final int abc_menu_meta_shortcut_label = 2131558413;
    public static final int abc_menu_shift_shortcut_label = 2131558414;
    public static final int abc_menu_space_shortcut_label = 2131558415;
    public static final int abc_menu_sym_shortcut_label = 2131558416;
    public static final int abc_prepend_shortcut_label = 2131558417;
    public static final int abc_search_hint = 2131558418;
    public static final int abc_searchview_description_clear = 2131558419;
    public static final int abc_searchview_description_query = 2131558420;
    public static final int abc_searchview_description_search = 2131558421;
    public static final int abc_searchview_description_submit = 2131558422;
    public static final int abc_searchview_description_voice = 2131558423;
    public static final int abc_shareactionprovider_share_with = 2131558424;
    public static final int abc_shareactionprovider_share_with_application = 2131558425;
    public static final int abc_toolbar_collapse_description = 2131558426;
    public static final int addEffect = 2131558427;
    public static final int add_text_hint = 2131558428;
    public static final int admob_app_id = 2131558429;
    public static final int advanced_text_edit = 2131558430;
    /**
     * Values grow down the list but skip some numbers, for example 2131558430 above and 2131558432
     * here. An offset from one field can't be relied on to give the next, so look each value up by
     * name.
     */
    public static final int app_settings = 2131558432;
    public static final int askBeforeLeaveSummary = 2131558433;
    public static final int askBeforeLeaveTitle = 2131558434;
    public static final int attribution1 = 2131558435;
    public static final int attribution2 = 2131558436;
    public static final int auto_text_effect = 2131558439;
    public static final int background_effect = 2131558440;
    public static final int background_layer_warning = 2131558441;
    public static final int button_color = 2131558442;
    public static final int button_effect = 2131558444;
    /**
     * cancel holds 2131558448 as a literal, while cancel_button just below gets 2131558449 only
     * through the static block. Their numbers are adjacent, but callers resolve the two in
     * different ways.
     */
    public static final int cancel = 2131558448;
    /**
     * Blank final: it has no value here and must be assigned exactly once in the static block, or
     * the class fails to compile. It is not a compile-time constant, so callers read it at run
     * time, and that read can trigger initialization of this class. It also can't be a switch case
     * label: case StringResources.cancel compiles but case StringResources.cancel_button does not.
     */
    public static final int cancel_button;
    public static final int caption_add_margin = 2131558450;
    public static final int caption_background = 2131558451;
    public static final int caption_bottom_title = 2131558452;
    public static final int caption_text_color = 2131558453;
    public static final int caption_top_title = 2131558454;
    public static final int category_abstract = 2131558455;
    public static final int category_action = 2131558456;
    public static final int category_alltime_popular = 2131558457;
    public static final int category_animals = 2131558458;
    public static final int category_beaches = 2131558459;
    public static final int category_blue = 2131558460;
    public static final int category_bw = 2131558461;
    public static final int category_cities = 2131558462;
    public static final int category_drops = 2131558463;
    public static final int category_flowers = 2131558464;
    public static final int category_green = 2131558465;
    public static final int category_landscapes = 2131558466;
    public static final int category_latest = 2131558467;
    public static final int category_love = 2131558468;
    public static final int category_macro = 2131558469;
    public static final int category_mountains = 2131558470;
    public static final int category_nature = 2131558471;
    public static final int category_patterns = 2131558472;
    public static final int category_pink = 2131558473;
    public static final int category_recently_popular = 2131558474;
    public static final int category_space = 2131558475;
    public static final int category_still_life = 2131558476;
    public static final int category_winter = 2131558477;
    public static final int clearEffects = 2131558478;
    public static final int color1_summary = 2131558483;
    public static final int color1_title = 2131558484;
    public static final int color2_summary = 2131558485;
    public static final int color2_title = 2131558486;
    public static final int color3_summary = 2131558487;
    public static final int color3_title = 2131558488;
    public static final int color4_summary = 2131558489;
    public static final int color4_title = 2131558490;
    public static final int common_google_play_services_unknown_issue = 2131558491;
    public static final int complete_action_using = 2131558492;
    public static final int confirm = 2131558493;
    public static final int contactDevsSummary = 2131558494;
    public static final int contactDevsTitle = 2131558495;
    public static final int continue_button = 2131558496;
    public static final int crop = 2131558497;
    public static final int crop_discard = 2131558498;
    public static final int crop_rotate = 2131558499;
    public static final int crop_save = 2131558500;
    public static final int deleteDialog = 2131558504;
    public static final int deleteEffectFromSession = 2131558505;
    public static final int dialog_color_picker = 2131558507;
    public static final int editEffect = 2131558509;
    public static final int editEffectButton = 2131558510;
    public static final int editEffects = 2131558511;
    public static final int effectsBlur = 2131558512;
    public static final int effectsColor = 2131558513;
    public static final int effectsDecoration = 2131558514;
    public static final int effectsTransform = 2131558515;
    public static final int emptySession = 2131558516;
    /**
     * Same blank-final pattern as cancel_button. Its value, 2131558518, falls between emptySession
     * (2131558516) and excatch_dialog_dont_send (2131558520), keeping the rising order.
     */
    public static final int error_toast;
    public static final int excatch_dialog_dont_send = 2131558520;
    public static final int excatch_dialog_message = 2131558521;
    public static final int excatch_dialog_remember = 2131558522;
    public static final int excatch_dialog_send = 2131558523;
    public static final int external_storage_error = 2131558524;
    public static final int extraEmailLine = 2131558525;
    public static final int favorites = 2131558526;
    public static final int feedback_clipboard = 2131558527;
    public static final int feedback_input = 2131558528;
    public static final int feedback_no = 2131558529;
    public static final int feedback_simple_cancel = 2131558530;
    public static final int feedback_simple_message = 2131558531;
    public static final int feedback_simple_title = 2131558532;
    public static final int feedback_tap = 2131558533;
    public static final int feedback_text = 2131558534;
    public static final int feedback_text_after = 2131558535;
    public static final int feedback_thanks = 2131558536;
    public static final int feedback_yes = 2131558537;
    public static final int feedback_your_rating = 2131558538;
    public static final int fileprovider_image_folder = 2131558539;
    /**
     * flag_adult and flag_bad_quality are blank finals, while the flag_dialog_* fields just below
     * carry literals. Within this group only the dialog fields and flag_license are compile-time
     * constants, even though the numbers run consecutively from 2131558540 to 2131558548.
     */
    public static final int flag_adult;
    public static final int flag_bad_quality;
    public static final int flag_dialog_click_warning = 2131558542;
    public static final int flag_dialog_message = 2131558543;
    public static final int flag_dialog_title = 2131558544;
    public static final int flag_hateful;
    public static final int flag_license = 2131558546;
    public static final int flag_other;
    public static final int flag_violence;
    public static final int foreground_effect = 2131558549;
    public static final int foreground_layer_warning = 2131558550;
    public static final int format_time_days_ago = 2131558551;
    public static final int format_time_days_hours_ago = 2131558552;
    public static final int format_time_hours_ago = 2131558553;
    public static final int format_time_hours_min_ago = 2131558554;
    public static final int format_time_minutes_ago = 2131558555;
    public static final int format_time_seconds_ago = 2131558556;
    public static final int format_time_yesterday = 2131558557;
    public static final int fx = 2131558558;
    public static final int get_more_effects = 2131558559;
    public static final int get_more_effects_install = 2131558560;
    public static final int get_more_effects_pay = 2131558561;
    public static final int imageSettings = 2131558562;
    public static final int image_effect_dropshadow = 2131558563;
    public static final int image_effect_xray = 2131558564;
    public static final int image_saved = 2131558565;
    /**
     * Another blank final, set to 2131558566 in the static block. Renaming this field means
     * renaming the matching assignment there as well, or compilation fails on both the unassigned
     * field and the unknown name.
     */
    public static final int image_sucessfully_flagged_toast;
    public static final int interstitial_exit = 2131558567;
    public static final int interstitial_in_app = 2131558568;
    public static final int justgallery = 2131558569;
    public static final int last_image = 2131558570;
    public static final int loadImage = 2131558574;
    public static final int loadSessionMessage = 2131558575;
    /**
     * loading (2131558576) is a blank final, but loadingDialog next to it is a literal. Code that
     * branches over both has to compare loading with if/else rather than use it as a case label.
     */
    public static final int loading;
    public static final int loadingDialog = 2131558577;
    public static final int loadingEffectFromHistory = 2131558578;
    public static final int loadingImageDialog = 2131558579;
    public static final int loadingImageMessage = 2131558580;
    public static final int loading_error;
    public static final int menu_borders = 2131558582;
    public static final int menu_caption = 2131558583;
    public static final int menu_effects = 2131558584;
    public static final int menu_share = 2131558585;
    public static final int more_effects = 2131558586;
    public static final int more_effects_message = 2131558587;
    public static final int more_effects_message2 = 2131558588;
    public static final int more_effects_message3 = 2131558589;
    public static final int no_results_found = 2131558591;
    public static final int notification_channel_default_desc = 2131558593;
    public static final int notification_channel_default_name = 2131558594;
    public static final int ok = 2131558595;
    public static final int onlyEffect = 2131558596;
    public static final int original = 2131558597;
    public static final int other_apps = 2131558598;
    public static final int out_of_memory_toast;
    public static final int pick_a_photo_to_get_started = 2131558604;
    public static final int pick_image_camera = 2131558605;
    public static final int pick_image_camera_short = 2131558606;
    public static final int pick_image_device_gallery = 2131558607;
    public static final int pick_image_device_gallery_short = 2131558608;
    public static final int pick_image_facebook = 2131558609;
    public static final int pick_image_facebook_short = 2131558610;
    public static final int pick_image_free_apps = 2131558611;
    public static final int pick_image_free_apps_short = 2131558612;
    public static final int pick_image_online_gallery = 2131558613;
    public static final int pick_image_online_gallery_short = 2131558614;
    public static final int pick_typeface = 2131558615;
    public static final int please_select_flag_reason_toast;
    public static final int please_update = 2131558617;
    public static final int pref_category = 2131558619;
    public static final int pref_key_ask_before_leave = 2131558620;
    public static final int pref_key_contact_devs = 2131558623;
    public static final int pref_key_quality = 2131558624;
    public static final int pref_key_sharing_category = 2131558625;
    public static final int pref_key_signature = 2131558626;
    public static final int pref_key_subject = 2131558627;
    public static final int preferences = 2131558628;
    public static final int press_color_to_apply = 2131558630;
    public static final int qualityDialogTitle = 2131558631;
    public static final int qualitySummary = 2131558632;
    public static final int qualityTitle = 2131558633;
    public static final int reallyWantToLeave = 2131558634;
    public static final int redo = 2131558635;
    public static final int report_image = 2131558637;
    public static final int report_image_final;
    public static final int retry = 2131558640;
    /**
     * s1 through s7 hold consecutive values 2131558641 to 2131558647, each one above the last,
     * with no gap inside the run.
     */
    public static final int s1 = 2131558641;
    public static final int s2 = 2131558642;
    public static final int s3 = 2131558643;
    public static final int s4 = 2131558644;
    public static final int s5 = 2131558645;
    public static final int s6 = 2131558646;
    public static final int s7 = 2131558647;
    public static final int save = 2131558648;
    public static final int saveError = 2131558649;
    public static final int saveImage = 2131558650;
    public static final int saveMemError = 2131558651;
    public static final int saveToast = 2131558652;
    public static final int savedImage = 2131558654;
    public static final int savingDialog = 2131558656;
    public static final int savingSession = 2131558657;
    public static final int scm_about = 2131558659;
    public static final int scm_app_for_android = 2131558660;
    public static final int scm_really_cool = 2131558661;
    public static final int scm_send_friend = 2131558662;
    public static final int scm_share = 2131558663;
    /**
     * sd_card_problem_toast and search are blank finals set to 2131558664 and 2131558665, directly
     * before search_ad_channel at 2131558666. The three values are adjacent even though only the
     * last is a compile-time constant.
     */
    public static final int sd_card_problem_toast;
    public static final int search;
    public static final int search_ad_channel = 2131558666;
    public static final int search_ad_default_suffix = 2131558667;
    public static final int search_ad_fallback_config = 2131558668;
    public static final int search_hint = 2131558669;
    public static final int search_label = 2131558670;
    public static final int search_menu_title = 2131558671;
    public static final int selectEffect = 2131558672;
    public static final int select_text_hint = 2131558675;
    public static final int sendImage = 2131558676;
    public static final int sessionHistory = 2131558677;
    public static final int sessionTitle = 2131558678;
    public static final int sharingSection = 2131558684;
    public static final int signatureDefault = 2131558685;
    public static final int signatureSummary = 2131558686;
    public static final int signatureTitle = 2131558687;
    public static final int status_bar_notification_info_overflow = 2131558689;
    public static final int subjectDefault = 2131558690;
    public static final int subjectSummary = 2131558691;
    public static final int subjectTitle = 2131558692;
    public static final int text_message_hint = 2131558693;
    public static final int title = 2131558694;
    public static final int toastAdded = 2131558695;
    public static final int toastRemoved = 2131558696;
    public static final int top_apps = 2131558697;
    public static final int tos_continue = 2131558698;
    public static final int tos_quit = 2131558699;
    public static final int undo = 2131558700;
    public static final int welcome_message = 2131558703;
    public static final int yes = 2131558705;
    /**
     * The largest value in the table, 2131558706. It sits 15924941 below Integer.MAX_VALUE
     * (2147483647), so small offsets from any value here cannot overflow an int.
     */
    public static final int yesBoth = 2131558706;

    static {
        // Runs once, when StringResources is first initialized, for example on the first read of
        // cancel_button from another class. Each blank final above gets its only assignment here.
        // None of these statements reads another field, so their order does not affect any value.
        cancel_button = 2131558449;
        error_toast = 2131558518;
        // The five flag_ fields assigned here get 2131558540, 2131558541, 2131558545, 2131558547
        // and 2131558548. The numbers between them, 2131558542 to 2131558544 and 2131558546,
        // belong to the literal flag_dialog_* and flag_license fields.
        flag_adult = 2131558540;
        flag_bad_quality = 2131558541;
        flag_hateful = 2131558545;
        flag_other = 2131558547;
        flag_violence = 2131558548;
        // Values assigned here must stay distinct from every literal above. The compiler checks
        // only that each blank final is set once, not that its number is unique, so a duplicate
        // would go unnoticed at build time.
        image_sucessfully_flagged_toast = 2131558566;
        loading = 2131558576;
        loading_error = 2131558581;
        out_of_memory_toast = 2131558599;
        please_select_flag_reason_toast = 2131558616;
        report_image_final = 2131558638;
        sd_card_problem_toast = 2131558664;
        // Last assignment: search gets 2131558665 here. Moving a value like this into the field's
        // declaration would turn it into a compile-time constant that other classes inline, and it
        // would then need removing from this block to avoid a second assignment.
        search = 2131558665;
    }
}
