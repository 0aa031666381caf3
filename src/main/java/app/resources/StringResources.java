package app.resources;

/**
 * Resource ids for compile time checking of resource ids 
 */
public final class StringResources {

    /**  Resource string abc_action_bar_home_description */
    public static final int abc_action_bar_home_description = 2131558400;

    /**  Resource string abc_action_bar_up_description */
    public static final int abc_action_bar_up_description = 2131558401;

    /**  Resource string abc_action_menu_overflow_description */
    public static final int abc_action_menu_overflow_description = 2131558402;

    /**  Resource string abc_action_mode_done */
    public static final int abc_action_mode_done = 2131558403;

    /**  Resource string abc_activity_chooser_view_see_all */
    public static final int abc_activity_chooser_view_see_all = 2131558404;

    /**  Resource string abc_activitychooserview_choose_application */
    public static final int abc_activitychooserview_choose_application = 2131558405;

    /**  Resource string abc_capital_off */
    public static final int abc_capital_off = 2131558406;

    /**  Resource string abc_capital_on */
    public static final int abc_capital_on = 2131558407;

    /**  Resource string abc_menu_alt_shortcut_label */
    public static final int abc_menu_alt_shortcut_label = 2131558408;

    /**  Resource string abc_menu_ctrl_shortcut_label */
    public static final int abc_menu_ctrl_shortcut_label = 2131558409;

    /**  Resource string abc_menu_delete_shortcut_label */
    public static final int abc_menu_delete_shortcut_label = 2131558410;

    /**  Resource string abc_menu_enter_shortcut_label */
    public static final int abc_menu_enter_shortcut_label = 2131558411;

    /**  Resource string abc_menu_function_shortcut_label */
    public static final int abc_menu_function_shortcut_label = 2131558412;

    /**  Resource string abc_menu_meta_shortcut_label */
    public static final int abc_menu_meta_shortcut_label = 2131558413;

    /**  Resource string abc_menu_shift_shortcut_label */
    public static final int abc_menu_shift_shortcut_label = 2131558414;

    /**  Resource string abc_menu_space_shortcut_label */
    public static final int abc_menu_space_shortcut_label = 2131558415;

    /**  Resource string abc_menu_sym_shortcut_label */
    public static final int abc_menu_sym_shortcut_label = 2131558416;

    /**  Resource string abc_prepend_shortcut_label */
    public static final int abc_prepend_shortcut_label = 2131558417;

    /**  Resource string abc_search_hint */
    public static final int abc_search_hint = 2131558418;

    /**  Resource string abc_searchview_description_clear */
    public static final int abc_searchview_description_clear = 2131558419;

    /**  Resource string abc_searchview_description_query */
    public static final int abc_searchview_description_query = 2131558420;

    /**  Resource string abc_searchview_description_search */
    public static final int abc_searchview_description_search = 2131558421;

    /**  Resource string abc_searchview_description_submit */
    public static final int abc_searchview_description_submit = 2131558422;

    /**  Resource string abc_searchview_description_voice */
    public static final int abc_searchview_description_voice = 2131558423;

    /**  Resource string abc_shareactionprovider_share_with */
    public static final int abc_shareactionprovider_share_with = 2131558424;

    /**  Resource string abc_shareactionprovider_share_with_application */
    public static final int abc_shareactionprovider_share_with_application = 2131558425;

    /**  Resource string abc_toolbar_collapse_description */
    public static final int abc_toolbar_collapse_description = 2131558426;

    /**  Resource string addEffect */
    public static final int addEffect = 2131558427;

    /**  Resource string add_text_hint */
    public static final int add_text_hint = 2131558428;

    /**  Resource string admob_app_id */
    public static final int admob_app_id = 2131558429;

    /**  Resource string advanced_text_edit */
    public static final int advanced_text_edit = 2131558430;

    /**  Resource string app_settings */
    public static final int app_settings = 2131558432;

    /**  Resource string askBeforeLeaveSummary */
    public static final int askBeforeLeaveSummary = 2131558433;

    /**  Resource string askBeforeLeaveTitle */
    public static final int askBeforeLeaveTitle = 2131558434;

    /**  Resource string attribution1 */
    public static final int attribution1 = 2131558435;

    /**  Resource string attribution2 */
    public static final int attribution2 = 2131558436;

    /**  Resource string auto_text_effect */
    public static final int auto_text_effect = 2131558439;

    /**  Resource string button_color */
    public static final int button_color = 2131558442;

    /**  Resource string button_effect */
    public static final int button_effect = 2131558444;

    /**  Resource string cancel */
    public static final int cancel = 2131558448;

    /**  Resource string caption_add_margin */
    public static final int caption_add_margin = 2131558450;

    /**  Resource string caption_background */
    public static final int caption_background = 2131558451;

    /**  Resource string caption_bottom_title */
    public static final int caption_bottom_title = 2131558452;

    /**  Resource string caption_text_color */
    public static final int caption_text_color = 2131558453;

    /**  Resource string caption_top_title */
    public static final int caption_top_title = 2131558454;

    /**  Resource string clearEffects */
    public static final int clearEffects = 2131558478;

    /**  Resource string color1_summary */
    public static final int color1_summary = 2131558483;

    /**  Resource string color1_title */
    public static final int color1_title = 2131558484;

    /**  Resource string color2_summary */
    public static final int color2_summary = 2131558485;

    /**  Resource string color2_title */
    public static final int color2_title = 2131558486;

    /**  Resource string color3_summary */
    public static final int color3_summary = 2131558487;

    /**  Resource string color3_title */
    public static final int color3_title = 2131558488;

    /**  Resource string color4_summary */
    public static final int color4_summary = 2131558489;

    /**  Resource string color4_title */
    public static final int color4_title = 2131558490;

    /**  Resource string common_google_play_services_unknown_issue */
    public static final int common_google_play_services_unknown_issue = 2131558491;

    /**  Resource string complete_action_using */
    public static final int complete_action_using = 2131558492;

    /**  Resource string confirm */
    public static final int confirm = 2131558493;

    /**  Resource string contactDevsSummary */
    public static final int contactDevsSummary = 2131558494;

    /**  Resource string contactDevsTitle */
    public static final int contactDevsTitle = 2131558495;

    /**  Resource string crop */
    public static final int crop = 2131558497;

    /**  Resource string crop_discard */
    public static final int crop_discard = 2131558498;

    /**  Resource string crop_rotate */
    public static final int crop_rotate = 2131558499;

    /**  Resource string crop_save */
    public static final int crop_save = 2131558500;

    /**  Resource string deleteDialog */
    public static final int deleteDialog = 2131558504;

    /**  Resource string deleteEffectFromSession */
    public static final int deleteEffectFromSession = 2131558505;

    /**  Resource string dialog_color_picker */
    public static final int dialog_color_picker = 2131558507;

    /**  Resource string editEffect */
    public static final int editEffect = 2131558509;

    /**  Resource string editEffectButton */
    public static final int editEffectButton = 2131558510;

    /**  Resource string editEffects */
    public static final int editEffects = 2131558511;

    /**  Resource string effectsBlur */
    public static final int effectsBlur = 2131558512;

    /**  Resource string effectsColor */
    public static final int effectsColor = 2131558513;

    /**  Resource string effectsDecoration */
    public static final int effectsDecoration = 2131558514;

    /**  Resource string effectsTransform */
    public static final int effectsTransform = 2131558515;

    /**  Resource string emptySession */
    public static final int emptySession = 2131558516;

    /**  Resource string excatch_dialog_dont_send */
    public static final int excatch_dialog_dont_send = 2131558520;

    /**  Resource string excatch_dialog_message */
    public static final int excatch_dialog_message = 2131558521;

    /**  Resource string excatch_dialog_remember */
    public static final int excatch_dialog_remember = 2131558522;

    /**  Resource string excatch_dialog_send */
    public static final int excatch_dialog_send = 2131558523;

    /**  Resource string external_storage_error */
    public static final int external_storage_error = 2131558524;

    /**  Resource string extraEmailLine */
    public static final int extraEmailLine = 2131558525;

    /**  Resource string favorites */
    public static final int favorites = 2131558526;

    /**  Resource string feedback_clipboard */
    public static final int feedback_clipboard = 2131558527;

    /**  Resource string feedback_input */
    public static final int feedback_input = 2131558528;

    /**  Resource string feedback_no */
    public static final int feedback_no = 2131558529;

    /**  Resource string feedback_simple_cancel */
    public static final int feedback_simple_cancel = 2131558530;

    /**  Resource string feedback_simple_message */
    public static final int feedback_simple_message = 2131558531;

    /**  Resource string feedback_simple_title */
    public static final int feedback_simple_title = 2131558532;

    /**  Resource string feedback_tap */
    public static final int feedback_tap = 2131558533;

    /**  Resource string feedback_text */
    public static final int feedback_text = 2131558534;

    /**  Resource string feedback_text_after */
    public static final int feedback_text_after = 2131558535;

    /**  Resource string feedback_thanks */
    public static final int feedback_thanks = 2131558536;

    /**  Resource string feedback_yes */
    public static final int feedback_yes = 2131558537;

    /**  Resource string feedback_your_rating */
    public static final int feedback_your_rating = 2131558538;

    /**  Resource string fileprovider_image_folder */
    public static final int fileprovider_image_folder = 2131558539;

    /**  Resource string format_time_days_ago */
    public static final int format_time_days_ago = 2131558551;

    /**  Resource string format_time_days_hours_ago */
    public static final int format_time_days_hours_ago = 2131558552;

    /**  Resource string format_time_hours_ago */
    public static final int format_time_hours_ago = 2131558553;

    /**  Resource string format_time_hours_min_ago */
    public static final int format_time_hours_min_ago = 2131558554;

    /**  Resource string format_time_minutes_ago */
    public static final int format_time_minutes_ago = 2131558555;

    /**  Resource string format_time_seconds_ago */
    public static final int format_time_seconds_ago = 2131558556;

    /**  Resource string format_time_yesterday */
    public static final int format_time_yesterday = 2131558557;

    /**  Resource string fx */
    public static final int fx = 2131558558;

    /**  Resource string get_more_effects */
    public static final int get_more_effects = 2131558559;

    /**  Resource string get_more_effects_install */
    public static final int get_more_effects_install = 2131558560;

    /**  Resource string get_more_effects_pay */
    public static final int get_more_effects_pay = 2131558561;

    /**  Resource string image_effect_dropshadow */
    public static final int image_effect_dropshadow = 2131558563;

    /**  Resource string image_effect_xray */
    public static final int image_effect_xray = 2131558564;

    /**  Resource string image_saved */
    public static final int image_saved = 2131558565;

    /**  Resource string imageSettings */
    public static final int imageSettings = 2131558562;

    /**  Resource string interstitial_exit */
    public static final int interstitial_exit = 2131558567;

    /**  Resource string interstitial_in_app */
    public static final int interstitial_in_app = 2131558568;

    /**  Resource string justgallery */
    public static final int justgallery = 2131558569;

    /**  Resource string last_image */
    public static final int last_image = 2131558570;

    /**  Resource string loadImage */
    public static final int loadImage = 2131558574;

    /**  Resource string loadSessionMessage */
    public static final int loadSessionMessage = 2131558575;

    /**  Resource string loading */
    public static final int loading = 2131558576;

    /**  Resource string loadingDialog */
    public static final int loadingDialog = 2131558577;

    /**  Resource string loadingEffectFromHistory */
    public static final int loadingEffectFromHistory = 2131558578;

    /**  Resource string loadingImageDialog */
    public static final int loadingImageDialog = 2131558579;

    /**  Resource string loadingImageMessage */
    public static final int loadingImageMessage = 2131558580;

    /**  Resource string loading_error */
    public static final int loading_error = 2131558581;

    /**  Resource string menu_borders */
    public static final int menu_borders = 2131558582;

    /**  Resource string menu_caption */
    public static final int menu_caption = 2131558583;

    /**  Resource string menu_effects */
    public static final int menu_effects = 2131558584;

    /**  Resource string menu_share */
    public static final int menu_share = 2131558585;

    /**  Resource string more_effects */
    public static final int more_effects = 2131558586;

    /**  Resource string more_effects_message */
    public static final int more_effects_message = 2131558587;

    /**  Resource string more_effects_message2 */
    public static final int more_effects_message2 = 2131558588;

    /**  Resource string more_effects_message3 */
    public static final int more_effects_message3 = 2131558589;

    /**  Resource string notification_channel_default_desc */
    public static final int notification_channel_default_desc = 2131558593;

    /**  Resource string notification_channel_default_name */
    public static final int notification_channel_default_name = 2131558594;

    /**  Resource string ok */
    public static final int ok = 2131558595;

    /**  Resource string onlyEffect */
    public static final int onlyEffect = 2131558596;

    /**  Resource string original */
    public static final int original = 2131558597;

    /**  Resource string other_apps */
    public static final int other_apps = 2131558598;

    /**  Resource string pick_a_photo_to_get_started */
    public static final int pick_a_photo_to_get_started = 2131558604;

    /**  Resource string pick_image_camera */
    public static final int pick_image_camera = 2131558605;

    /**  Resource string pick_image_camera_short */
    public static final int pick_image_camera_short = 2131558606;

    /**  Resource string pick_image_device_gallery */
    public static final int pick_image_device_gallery = 2131558607;

    /**  Resource string pick_image_device_gallery_short */
    public static final int pick_image_device_gallery_short = 2131558608;

    /**  Resource string pick_image_facebook */
    public static final int pick_image_facebook = 2131558609;

    /**  Resource string pick_image_facebook_short */
    public static final int pick_image_facebook_short = 2131558610;

    /**  Resource string pick_image_free_apps */
    public static final int pick_image_free_apps = 2131558611;

    /**  Resource string pick_image_free_apps_short */
    public static final int pick_image_free_apps_short = 2131558612;

    /**  Resource string pick_image_online_gallery */
    public static final int pick_image_online_gallery = 2131558613;

    /**  Resource string pick_image_online_gallery_short */
    public static final int pick_image_online_gallery_short = 2131558614;

    /**  Resource string pick_typeface */
    public static final int pick_typeface = 2131558615;

    /**  Resource string please_update */
    public static final int please_update = 2131558617;

    /**  Resource string pref_category */
    public static final int pref_category = 2131558619;

    /**  Resource string pref_key_ask_before_leave */
    public static final int pref_key_ask_before_leave = 2131558620;

    /**  Resource string pref_key_contact_devs */
    public static final int pref_key_contact_devs = 2131558623;

    /**  Resource string pref_key_quality */
    public static final int pref_key_quality = 2131558624;

    /**  Resource string pref_key_sharing_category */
    public static final int pref_key_sharing_category = 2131558625;

    /**  Resource string pref_key_signature */
    public static final int pref_key_signature = 2131558626;

    /**  Resource string pref_key_subject */
    public static final int pref_key_subject = 2131558627;

    /**  Resource string preferences */
    public static final int preferences = 2131558628;

    /**  Resource string press_color_to_apply */
    public static final int press_color_to_apply = 2131558630;

    /**  Resource string qualityDialogTitle */
    public static final int qualityDialogTitle = 2131558631;

    /**  Resource string qualitySummary */
    public static final int qualitySummary = 2131558632;

    /**  Resource string qualityTitle */
    public static final int qualityTitle = 2131558633;

    /**  Resource string reallyWantToLeave */
    public static final int reallyWantToLeave = 2131558634;

    /**  Resource string redo */
    public static final int redo = 2131558635;

    /**  Resource string retry */
    public static final int retry = 2131558640;

    /**  Resource string s1 */
    public static final int s1 = 2131558641;

    /**  Resource string s2 */
    public static final int s2 = 2131558642;

    /**  Resource string s3 */
    public static final int s3 = 2131558643;

    /**  Resource string s4 */
    public static final int s4 = 2131558644;

    /**  Resource string s5 */
    public static final int s5 = 2131558645;

    /**  Resource string s6 */
    public static final int s6 = 2131558646;

    /**  Resource string s7 */
    public static final int s7 = 2131558647;

    /**  Resource string save */
    public static final int save = 2131558648;

    /**  Resource string saveError */
    public static final int saveError = 2131558649;

    /**  Resource string saveImage */
    public static final int saveImage = 2131558650;

    /**  Resource string saveMemError */
    public static final int saveMemError = 2131558651;

    /**  Resource string saveToast */
    public static final int saveToast = 2131558652;

    /**  Resource string savedImage */
    public static final int savedImage = 2131558654;

    /**  Resource string savingDialog */
    public static final int savingDialog = 2131558656;

    /**  Resource string savingSession */
    public static final int savingSession = 2131558657;

    /**  Resource string scm_about */
    public static final int scm_about = 2131558659;

    /**  Resource string scm_app_for_android */
    public static final int scm_app_for_android = 2131558660;

    /**  Resource string scm_really_cool */
    public static final int scm_really_cool = 2131558661;

    /**  Resource string scm_send_friend */
    public static final int scm_send_friend = 2131558662;

    /**  Resource string scm_share */
    public static final int scm_share = 2131558663;

    /**  Resource string search_ad_channel */
    public static final int search_ad_channel = 2131558666;

    /**  Resource string search_ad_default_suffix */
    public static final int search_ad_default_suffix = 2131558667;

    /**  Resource string search_ad_fallback_config */
    public static final int search_ad_fallback_config = 2131558668;

    /**  Resource string search_menu_title */
    public static final int search_menu_title = 2131558671;

    /**  Resource string selectEffect */
    public static final int selectEffect = 2131558672;

    /**  Resource string select_text_hint */
    public static final int select_text_hint = 2131558675;

    /**  Resource string sendImage */
    public static final int sendImage = 2131558676;

    /**  Resource string sessionHistory */
    public static final int sessionHistory = 2131558677;

    /**  Resource string sessionTitle */
    public static final int sessionTitle = 2131558678;

    /**  Resource string sharingSection */
    public static final int sharingSection = 2131558684;

    /**  Resource string signatureDefault */
    public static final int signatureDefault = 2131558685;

    /**  Resource string signatureSummary */
    public static final int signatureSummary = 2131558686;

    /**  Resource string signatureTitle */
    public static final int signatureTitle = 2131558687;

    /**  Resource string status_bar_notification_info_overflow */
    public static final int status_bar_notification_info_overflow = 2131558689;

    /**  Resource string subjectDefault */
    public static final int subjectDefault = 2131558690;

    /**  Resource string subjectSummary */
    public static final int subjectSummary = 2131558691;

    /**  Resource string subjectTitle */
    public static final int subjectTitle = 2131558692;

    /**  Resource string text_message_hint */
    public static final int text_message_hint = 2131558693;

    /**  Resource string title */
    public static final int title = 2131558694;

    /**  Resource string toastAdded */
    public static final int toastAdded = 2131558695;

    /**  Resource string toastRemoved */
    public static final int toastRemoved = 2131558696;

    /**  Resource string top_apps */
    public static final int top_apps = 2131558697;

    /**  Resource string tos_continue */
    public static final int tos_continue = 2131558698;

    /**  Resource string tos_quit */
    public static final int tos_quit = 2131558699;

    /**  Resource string undo */
    public static final int undo = 2131558700;

    /**  Resource string welcome_message */
    public static final int welcome_message = 2131558703;

    /**  Resource string yes */
    public static final int yes = 2131558705;

    /**  Resource string yesBoth */
    public static final int yesBoth = 2131558706;

    /**  Resource string background_effect */
    public static final int background_effect = 2131558440;

    /**  Resource string background_layer_warning */
    public static final int background_layer_warning = 2131558441;

    /**  Resource string foreground_effect */
    public static final int foreground_effect = 2131558549;

    /**  Resource string foreground_layer_warning */
    public static final int foreground_layer_warning = 2131558550;

    /**  Resource string out_of_memory_toast */
    public static final int out_of_memory_toast = 2131558599;

}
