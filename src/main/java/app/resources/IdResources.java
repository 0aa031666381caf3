package app.resources;

/**
 * Resource ids for compile time checking of resource ids 
 */
public final class IdResources {

    /**  Resource id ProgressBar01 */
    public static final int ProgressBar01 = 2131230725;

    /**  Resource id TextView01 */
    public static final int TextView01 = 2131230728;

    /**  Resource id accessibility_action_clickable_span */
    public static final int accessibility_action_clickable_span = 2131230729;

    /**  Resource id accessibility_custom_action_0 */
    public static final int accessibility_custom_action_0 = 2131230730;

    /**  Resource id accessibility_custom_action_1 */
    public static final int accessibility_custom_action_1 = 2131230731;

    /**  Resource id accessibility_custom_action_10 */
    public static final int accessibility_custom_action_10 = 2131230732;

    /**  Resource id accessibility_custom_action_11 */
    public static final int accessibility_custom_action_11 = 2131230733;

    /**  Resource id accessibility_custom_action_12 */
    public static final int accessibility_custom_action_12 = 2131230734;

    /**  Resource id accessibility_custom_action_13 */
    public static final int accessibility_custom_action_13 = 2131230735;

    /**  Resource id accessibility_custom_action_14 */
    public static final int accessibility_custom_action_14 = 2131230736;

    /**  Resource id accessibility_custom_action_15 */
    public static final int accessibility_custom_action_15 = 2131230737;

    /**  Resource id accessibility_custom_action_16 */
    public static final int accessibility_custom_action_16 = 2131230738;

    /**  Resource id accessibility_custom_action_17 */
    public static final int accessibility_custom_action_17 = 2131230739;

    /**  Resource id accessibility_custom_action_18 */
    public static final int accessibility_custom_action_18 = 2131230740;

    /**  Resource id accessibility_custom_action_19 */
    public static final int accessibility_custom_action_19 = 2131230741;

    /**  Resource id accessibility_custom_action_2 */
    public static final int accessibility_custom_action_2 = 2131230742;

    /**  Resource id accessibility_custom_action_20 */
    public static final int accessibility_custom_action_20 = 2131230743;

    /**  Resource id accessibility_custom_action_21 */
    public static final int accessibility_custom_action_21 = 2131230744;

    /**  Resource id accessibility_custom_action_22 */
    public static final int accessibility_custom_action_22 = 2131230745;

    /**  Resource id accessibility_custom_action_23 */
    public static final int accessibility_custom_action_23 = 2131230746;

    /**  Resource id accessibility_custom_action_24 */
    public static final int accessibility_custom_action_24 = 2131230747;

    /**  Resource id accessibility_custom_action_25 */
    public static final int accessibility_custom_action_25 = 2131230748;

    /**  Resource id accessibility_custom_action_26 */
    public static final int accessibility_custom_action_26 = 2131230749;

    /**  Resource id accessibility_custom_action_27 */
    public static final int accessibility_custom_action_27 = 2131230750;

    /**  Resource id accessibility_custom_action_28 */
    public static final int accessibility_custom_action_28 = 2131230751;

    /**  Resource id accessibility_custom_action_29 */
    public static final int accessibility_custom_action_29 = 2131230752;

    /**  Resource id accessibility_custom_action_3 */
    public static final int accessibility_custom_action_3 = 2131230753;

    /**  Resource id accessibility_custom_action_30 */
    public static final int accessibility_custom_action_30 = 2131230754;

    /**  Resource id accessibility_custom_action_31 */
    public static final int accessibility_custom_action_31 = 2131230755;

    /**  Resource id accessibility_custom_action_4 */
    public static final int accessibility_custom_action_4 = 2131230756;

    /**  Resource id accessibility_custom_action_5 */
    public static final int accessibility_custom_action_5 = 2131230757;

    /**  Resource id accessibility_custom_action_6 */
    public static final int accessibility_custom_action_6 = 2131230758;

    /**  Resource id accessibility_custom_action_7 */
    public static final int accessibility_custom_action_7 = 2131230759;

    /**  Resource id accessibility_custom_action_8 */
    public static final int accessibility_custom_action_8 = 2131230760;

    /**  Resource id accessibility_custom_action_9 */
    public static final int accessibility_custom_action_9 = 2131230761;

    /**  Resource id action_bar */
    public static final int action_bar = 2131230762;

    /**  Resource id action_bar_activity_content */
    public static final int action_bar_activity_content = 2131230763;

    /**  Resource id action_bar_container */
    public static final int action_bar_container = 2131230764;

    /**  Resource id action_bar_root */
    public static final int action_bar_root = 2131230765;

    /**  Resource id action_bar_spinner */
    public static final int action_bar_spinner = 2131230766;

    /**  Resource id action_bar_subtitle */
    public static final int action_bar_subtitle = 2131230767;

    /**  Resource id action_bar_title */
    public static final int action_bar_title = 2131230768;

    /**  Resource id action_container */
    public static final int action_container = 2131230769;

    /**  Resource id action_context_bar */
    public static final int action_context_bar = 2131230770;

    /**  Resource id action_divider */
    public static final int action_divider = 2131230771;

    /**  Resource id action_image */
    public static final int action_image = 2131230772;

    /**  Resource id action_menu_divider */
    public static final int action_menu_divider = 2131230773;

    /**  Resource id action_menu_presenter */
    public static final int action_menu_presenter = 2131230774;

    /**  Resource id action_mode_bar */
    public static final int action_mode_bar = 2131230775;

    /**  Resource id action_mode_bar_stub */
    public static final int action_mode_bar_stub = 2131230776;

    /**  Resource id action_mode_close_button */
    public static final int action_mode_close_button = 2131230777;

    /**  Resource id action_text */
    public static final int action_text = 2131230778;

    /**  Resource id actions */
    public static final int actions = 2131230779;

    /**  Resource id activity_chooser_view_content */
    public static final int activity_chooser_view_content = 2131230780;

    /**  Resource id add */
    public static final int add = 2131230782;

    /**  Resource id alertTitle */
    public static final int alertTitle = 2131230783;

    /**  Resource id alignButtons */
    public static final int alignButtons = 2131230784;

    /**  Resource id async */
    public static final int async = 2131230789;

    /**  Resource id attribution */
    public static final int attribution = 2131230790;

    /**  Resource id blocking */
    public static final int blocking = 2131230793;

    /**  Resource id borderWidthIcon */
    public static final int borderWidthIcon = 2131230794;

    /**  Resource id borderWidthSlider */
    public static final int borderWidthSlider = 2131230795;

    /**  Resource id bottom */
    public static final int bottom = 2131230796;

    /**  Resource id browser_actions_header_text */
    public static final int browser_actions_header_text = 2131230797;

    /**  Resource id browser_actions_menu_item_icon */
    public static final int browser_actions_menu_item_icon = 2131230798;

    /**  Resource id browser_actions_menu_item_text */
    public static final int browser_actions_menu_item_text = 2131230799;

    /**  Resource id browser_actions_menu_items */
    public static final int browser_actions_menu_items = 2131230800;

    /**  Resource id browser_actions_menu_view */
    public static final int browser_actions_menu_view = 2131230801;

    /**  Resource id buttonPanel */
    public static final int buttonPanel = 2131230802;

    /**  Resource id buttonsLayout */
    public static final int buttonsLayout = 2131230804;

    /**  Resource id cancelButton */
    public static final int cancelButton = 2131230807;

    /**  Resource id centerAlignButton */
    public static final int centerAlignButton = 2131230810;

    /**  Resource id checkbox */
    public static final int checkbox = 2131230813;

    /**  Resource id checked */
    public static final int checked = 2131230814;

    /**  Resource id chronometer */
    public static final int chronometer = 2131230815;

    /**  Resource id clearTextButton */
    public static final int clearTextButton = 2131230816;

    /**  Resource id colorPanels */
    public static final int colorPanels = 2131230821;

    /**  Resource id colorPickerView */
    public static final int colorPickerView = 2131230822;

    /**  Resource id colorView */
    public static final int colorView = 2131230823;

    /**  Resource id content */
    public static final int content = 2131230824;

    /**  Resource id contentPanel */
    public static final int contentPanel = 2131230825;

    /**  Resource id controls */
    public static final int controls = 2131230826;

    /**  Resource id cropImageView */
    public static final int cropImageView = 2131230834;

    /**  Resource id custom */
    public static final int custom = 2131230835;

    /**  Resource id customPanel */
    public static final int customPanel = 2131230836;

    /**  Resource id decor_content_parent */
    public static final int decor_content_parent = 2131230838;

    /**  Resource id default_activity_button */
    public static final int default_activity_button = 2131230839;

    /**  Resource id dialog_button */
    public static final int dialog_button = 2131230842;

    /**  Resource id discardButton */
    public static final int discardButton = 2131230844;

    /**  Resource id edit_query */
    public static final int edit_query = 2131230846;

    /**  Resource id edit_text */
    public static final int edit_text = 2131230847;

    /**  Resource id effectView */
    public static final int effectView = 2131230848;

    /**  Resource id effectsGallery */
    public static final int effectsGallery = 2131230850;

    /**  Resource id end */
    public static final int end = 2131230852;

    /**  Resource id excatch_cancel_button */
    public static final int excatch_cancel_button = 2131230853;

    /**  Resource id excatch_dialog_message */
    public static final int excatch_dialog_message = 2131230854;

    /**  Resource id excatch_log_ok */
    public static final int excatch_log_ok = 2131230855;

    /**  Resource id excatch_log_text */
    public static final int excatch_log_text = 2131230856;

    /**  Resource id excatch_remember_box */
    public static final int excatch_remember_box = 2131230857;

    /**  Resource id excatch_send_button */
    public static final int excatch_send_button = 2131230858;

    /**  Resource id expand_activities_button */
    public static final int expand_activities_button = 2131230859;

    /**  Resource id expanded_menu */
    public static final int expanded_menu = 2131230860;

    /**  Resource id feedback_dialog */
    public static final int feedback_dialog = 2131230863;

    /**  Resource id feedback_feedback */
    public static final int feedback_feedback = 2131230864;

    /**  Resource id feedback_marketcopy */
    public static final int feedback_marketcopy = 2131230865;

    /**  Resource id feedback_ratingbar */
    public static final int feedback_ratingbar = 2131230866;

    /**  Resource id feedback_ratingtext */
    public static final int feedback_ratingtext = 2131230867;

    /**  Resource id feedback_thanks */
    public static final int feedback_thanks = 2131230868;

    /**  Resource id fontButton */
    public static final int fontButton = 2131230873;

    /**  Resource id fontEffectButton */
    public static final int fontEffectButton = 2131230874;

    /**  Resource id forever */
    public static final int forever = 2131230875;

    /**  Resource id group_divider */
    public static final int group_divider = 2131230878;

    /**  Resource id home */
    public static final int home = 2131230879;

    /**  Resource id icon */
    public static final int icon = 2131230881;

    /**  Resource id icon_group */
    public static final int icon_group = 2131230882;

    /**  Resource id image */
    public static final int image = 2131230884;

    /**  Resource id imageView */
    public static final int imageView = 2131230886;

    /**  Resource id info */
    public static final int info = 2131230888;

    /**  Resource id inputView */
    public static final int inputView = 2131230890;

    /**  Resource id italic */
    public static final int italic = 2131230891;

    /**  Resource id item_divider */
    public static final int item_divider = 2131230892;

    /**  Resource id item_title */
    public static final int item_title = 2131230893;

    /**  Resource id label */
    public static final int label = 2131230895;

    /**  Resource id layerSwitch */
    public static final int layerSwitch = 2131230896;

    /**  Resource id layerWarning */
    public static final int layerWarning = 2131230897;

    /**  Resource id left */
    public static final int left = 2131230899;

    /**  Resource id leftAlignButton */
    public static final int leftAlignButton = 2131230900;

    /**  Resource id line1 */
    public static final int line1 = 2131230903;

    /**  Resource id line3 */
    public static final int line3 = 2131230904;

    /**  Resource id listMode */
    public static final int listMode = 2131230906;

    /**  Resource id list_item */
    public static final int list_item = 2131230907;

    /**  Resource id loading */
    public static final int loading = 2131230908;

    /**  Resource id loading_view */
    public static final int loading_view = 2131230909;

    /**  Resource id menu_borders */
    public static final int menu_borders = 2131230910;

    /**  Resource id menu_buttons */
    public static final int menu_buttons = 2131230911;

    /**  Resource id menu_caption */
    public static final int menu_caption = 2131230912;

    /**  Resource id menu_effects */
    public static final int menu_effects = 2131230913;

    /**  Resource id menu_save */
    public static final int menu_save = 2131230914;

    /**  Resource id menu_share */
    public static final int menu_share = 2131230915;

    /**  Resource id message */
    public static final int message = 2131230916;

    /**  Resource id multiply */
    public static final int multiply = 2131230918;

    /**  Resource id newColorPanel */
    public static final int newColorPanel = 2131230920;

    /**  Resource id noSelectedLayerView */
    public static final int noSelectedLayerView = 2131230921;

    /**  Resource id none */
    public static final int none = 2131230922;

    /**  Resource id normal */
    public static final int normal = 2131230923;

    /**  Resource id notification_background */
    public static final int notification_background = 2131230924;

    /**  Resource id notification_main_column */
    public static final int notification_main_column = 2131230925;

    /**  Resource id notification_main_column_container */
    public static final int notification_main_column_container = 2131230926;

    /**  Resource id off */
    public static final int off = 2131230927;

    /**  Resource id okButton */
    public static final int okButton = 2131230929;

    /**  Resource id oldColorPanel */
    public static final int oldColorPanel = 2131230930;

    /**  Resource id on */
    public static final int on = 2131230931;

    /**  Resource id optionList */
    public static final int optionList = 2131230932;

    /**  Resource id overlayView */
    public static final int overlayView = 2131230934;

    /**  Resource id paramName */
    public static final int paramName = 2131230935;

    /**  Resource id paramSeekBar */
    public static final int paramSeekBar = 2131230936;

    /**  Resource id parameter */
    public static final int parameter = 2131230937;

    /**  Resource id parentPanel */
    public static final int parentPanel = 2131230938;

    /**  Resource id previewImage */
    public static final int previewImage = 2131230939;

    /**  Resource id progress_circular */
    public static final int progress_circular = 2131230940;

    /**  Resource id progress_horizontal */
    public static final int progress_horizontal = 2131230941;

    /**  Resource id radio */
    public static final int radio = 2131230942;

    /**  Resource id retry_button */
    public static final int retry_button = 2131230946;

    /**  Resource id right */
    public static final int right = 2131230947;

    /**  Resource id rightAlignButton */
    public static final int rightAlignButton = 2131230948;

    /**  Resource id right_icon */
    public static final int right_icon = 2131230949;

    /**  Resource id right_side */
    public static final int right_side = 2131230950;

    /**  Resource id rotateButton */
    public static final int rotateButton = 2131230952;

    /**  Resource id saveButton */
    public static final int saveButton = 2131230954;

    /**  Resource id screen */
    public static final int screen = 2131230955;

    /**  Resource id scrollIndicatorDown */
    public static final int scrollIndicatorDown = 2131230956;

    /**  Resource id scrollIndicatorUp */
    public static final int scrollIndicatorUp = 2131230957;

    /**  Resource id scrollView */
    public static final int scrollView = 2131230958;

    /**  Resource id search_badge */
    public static final int search_badge = 2131230959;

    /**  Resource id search_bar */
    public static final int search_bar = 2131230960;

    /**  Resource id search_button */
    public static final int search_button = 2131230961;

    /**  Resource id search_close_btn */
    public static final int search_close_btn = 2131230962;

    /**  Resource id search_edit_frame */
    public static final int search_edit_frame = 2131230963;

    /**  Resource id search_go_btn */
    public static final int search_go_btn = 2131230964;

    /**  Resource id search_mag_icon */
    public static final int search_mag_icon = 2131230965;

    /**  Resource id search_plate */
    public static final int search_plate = 2131230966;

    /**  Resource id search_src_text */
    public static final int search_src_text = 2131230967;

    /**  Resource id search_voice_btn */
    public static final int search_voice_btn = 2131230968;

    /**  Resource id select_dialog_listview */
    public static final int select_dialog_listview = 2131230970;

    /**  Resource id shortcut */
    public static final int shortcut = 2131230972;

    /**  Resource id spacer */
    public static final int spacer = 2131230977;

    /**  Resource id split_action_bar */
    public static final int split_action_bar = 2131230978;

    /**  Resource id src_atop */
    public static final int src_atop = 2131230979;

    /**  Resource id src_in */
    public static final int src_in = 2131230980;

    /**  Resource id src_over */
    public static final int src_over = 2131230981;

    /**  Resource id start */
    public static final int start = 2131230982;

    /**  Resource id submenuarrow */
    public static final int submenuarrow = 2131230984;

    /**  Resource id submit_area */
    public static final int submit_area = 2131230985;

    /**  Resource id tabMode */
    public static final int tabMode = 2131230986;

    /**  Resource id tag_accessibility_actions */
    public static final int tag_accessibility_actions = 2131230987;

    /**  Resource id tag_accessibility_clickable_spans */
    public static final int tag_accessibility_clickable_spans = 2131230988;

    /**  Resource id tag_accessibility_heading */
    public static final int tag_accessibility_heading = 2131230989;

    /**  Resource id tag_accessibility_pane_title */
    public static final int tag_accessibility_pane_title = 2131230990;

    /**  Resource id tag_screen_reader_focusable */
    public static final int tag_screen_reader_focusable = 2131230991;

    /**  Resource id tag_transition_group */
    public static final int tag_transition_group = 2131230992;

    /**  Resource id tag_unhandled_key_event_manager */
    public static final int tag_unhandled_key_event_manager = 2131230993;

    /**  Resource id tag_unhandled_key_listeners */
    public static final int tag_unhandled_key_listeners = 2131230994;

    /**  Resource id text */
    public static final int text = 2131230995;

    /**  Resource id text1 */
    public static final int text1 = 2131230996;

    /**  Resource id text2 */
    public static final int text2 = 2131230997;

    /**  Resource id textColorBorderButton */
    public static final int textColorBorderButton = 2131230998;

    /**  Resource id textColorBorderIcon */
    public static final int textColorBorderIcon = 2131230999;

    /**  Resource id textColorBorderPreview */
    public static final int textColorBorderPreview = 2131231000;

    /**  Resource id textColorButton */
    public static final int textColorButton = 2131231001;

    /**  Resource id textColorIcon */
    public static final int textColorIcon = 2131231002;

    /**  Resource id textColorPreview */
    public static final int textColorPreview = 2131231003;

    /**  Resource id textOpacityButton */
    public static final int textOpacityButton = 2131231004;

    /**  Resource id textSkewIcon */
    public static final int textSkewIcon = 2131231005;

    /**  Resource id textSkewSlider */
    public static final int textSkewSlider = 2131231006;

    /**  Resource id textSpacerNoButtons */
    public static final int textSpacerNoButtons = 2131231007;

    /**  Resource id textSpacerNoTitle */
    public static final int textSpacerNoTitle = 2131231008;

    /**  Resource id textView */
    public static final int textView = 2131231009;

    /**  Resource id time */
    public static final int time = 2131231010;

    /**  Resource id title */
    public static final int title = 2131231011;

    /**  Resource id titleDivider */
    public static final int titleDivider = 2131231012;

    /**  Resource id titleDividerNoCustom */
    public static final int titleDividerNoCustom = 2131231013;

    /**  Resource id titleText */
    public static final int titleText = 2131231014;

    /**  Resource id titleView */
    public static final int titleView = 2131231015;

    /**  Resource id title_template */
    public static final int title_template = 2131231016;

    /**  Resource id top */
    public static final int top = 2131231018;

    /**  Resource id topPanel */
    public static final int topPanel = 2131231019;

    /**  Resource id unchecked */
    public static final int unchecked = 2131231020;

    /**  Resource id uniform */
    public static final int uniform = 2131231021;

    /**  Resource id up */
    public static final int up = 2131231022;

    /**  Resource id wrap_content */
    public static final int wrap_content = 2131231029;

}
