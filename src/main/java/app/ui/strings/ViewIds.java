/*
 * Holds a second fixed table of named int constants, again with no methods, no mutable state and
 * no call order. Every field is static, final and set from an int literal, so each is a
 * compile-time constant that the Java compiler copies into the classes that read it, and editing a
 * value here only reaches them once they are recompiled. Values rise strictly with the names taken
 * in character-code order, where digits sort before uppercase letters, uppercase before the
 * underscore and the underscore before lowercase, so every field's value is distinct. The span
 * runs from 2131230725 to 2131231029, wholly above every value in DrawableIds, so the two tables
 * never collide.
 */
package app.ui.strings;

/**
 * Final, so it cannot be extended; with no constructor declared Java supplies a public no-argument
 * one, and an instance would hold nothing since every field is static.
 */
public final class ViewIds {

    /**
     * Lowest value in the table; the two capitalised names come first because the ordering follows
     * character codes, in which every uppercase letter precedes every lowercase one.
     */
    public static final int ProgressBar01 = 2131230725;
    /**
     * The step from ProgressBar01 skips 2131230726 and 2131230727, which no field here holds; gaps
     * like this recur throughout, so neighbouring fields do not always differ by one.
     */
    public static final int TextView01 = 2131230728;
    public static final int accessibility_action_clickable_span = 2131230729;
    /**
     * The thirty-two numbered fields that follow are ordered by their names as text, not by the
     * number they end in, so _10 through _19 come after _1 and before _2:
     * accessibility_custom_action_19 is 2131230741 while _2 is 2131230742. Code needing the field
     * for an index n therefore has to name it directly; adding n to the value of _0 gives the
     * wrong field for every n from 2 upward.
     */
    public static final int accessibility_custom_action_0 = 2131230730;
    public static final int accessibility_custom_action_1 = 2131230731;
    public static final int accessibility_custom_action_10 = 2131230732;
    public static final int accessibility_custom_action_11 = 2131230733;
    public static final int accessibility_custom_action_12 = 2131230734;
    public static final int accessibility_custom_action_13 = 2131230735;
    public static final int accessibility_custom_action_14 = 2131230736;
    public static final int accessibility_custom_action_15 = 2131230737;
    public static final int accessibility_custom_action_16 = 2131230738;
    public static final int accessibility_custom_action_17 = 2131230739;
    public static final int accessibility_custom_action_18 = 2131230740;
    public static final int accessibility_custom_action_19 = 2131230741;
    public static final int accessibility_custom_action_2 = 2131230742;
    public static final int accessibility_custom_action_20 = 2131230743;
    public static final int accessibility_custom_action_21 = 2131230744;
    public static final int accessibility_custom_action_22 = 2131230745;
    public static final int accessibility_custom_action_23 = 2131230746;
    public static final int accessibility_custom_action_24 = 2131230747;
    public static final int accessibility_custom_action_25 = 2131230748;
    public static final int accessibility_custom_action_26 = 2131230749;
    public static final int accessibility_custom_action_27 = 2131230750;
    public static final int accessibility_custom_action_28 = 2131230751;
    public static final int accessibility_custom_action_29 = 2131230752;
    public static final int accessibility_custom_action_3 = 2131230753;
    public static final int accessibility_custom_action_30 = 2131230754;
    public static final int accessibility_custom_action_31 = 2131230755;
    /**
     * Only here does the numbering catch up with the text order again: _3 at 2131230753 and _30 at
     * 2131230754 sit between _29 and _4, matching the "3" then "30" then "31" then "4" sort of
     * their names.
     */
    public static final int accessibility_custom_action_4 = 2131230756;
    public static final int accessibility_custom_action_5 = 2131230757;
    public static final int accessibility_custom_action_6 = 2131230758;
    public static final int accessibility_custom_action_7 = 2131230759;
    public static final int accessibility_custom_action_8 = 2131230760;
    public static final int accessibility_custom_action_9 = 2131230761;
    /**
     * From action_bar through activity_chooser_view_content the nineteen values run without a gap,
     * 2131230762 to 2131230780; the next field, add, then skips 2131230781.
     */
    public static final int action_bar = 2131230762;
    public static final int action_bar_activity_content = 2131230763;
    public static final int action_bar_container = 2131230764;
    public static final int action_bar_root = 2131230765;
    public static final int action_bar_spinner = 2131230766;
    public static final int action_bar_subtitle = 2131230767;
    public static final int action_bar_title = 2131230768;
    public static final int action_container = 2131230769;
    public static final int action_context_bar = 2131230770;
    public static final int action_divider = 2131230771;
    public static final int action_image = 2131230772;
    public static final int action_menu_divider = 2131230773;
    public static final int action_menu_presenter = 2131230774;
    public static final int action_mode_bar = 2131230775;
    public static final int action_mode_bar_stub = 2131230776;
    public static final int action_mode_close_button = 2131230777;
    public static final int action_text = 2131230778;
    public static final int actions = 2131230779;
    public static final int activity_chooser_view_content = 2131230780;
    public static final int add = 2131230782;
    public static final int alertTitle = 2131230783;
    public static final int alignButtons = 2131230784;
    /**
     * Around this field the gaps are short but frequent: 2131230785 lies between alignButtons and
     * all_images, and 2131230787 and 2131230788 between all_images and async.
     */
    public static final int all_images = 2131230786;
    public static final int async = 2131230789;
    public static final int attribution = 2131230790;
    public static final int blocking = 2131230793;
    public static final int borderWidthIcon = 2131230794;
    public static final int borderWidthSlider = 2131230795;
    public static final int bottom = 2131230796;
    public static final int browser_actions_header_text = 2131230797;
    public static final int browser_actions_menu_item_icon = 2131230798;
    public static final int browser_actions_menu_item_text = 2131230799;
    public static final int browser_actions_menu_items = 2131230800;
    public static final int browser_actions_menu_view = 2131230801;
    public static final int buttonPanel = 2131230802;
    public static final int buttonsLayout = 2131230804;
    public static final int camera_folder = 2131230805;
    public static final int cancelButton = 2131230807;
    public static final int centerAlignButton = 2131230810;
    public static final int checkbox = 2131230813;
    public static final int checked = 2131230814;
    public static final int chronometer = 2131230815;
    public static final int clearTextButton = 2131230816;
    public static final int colorPanels = 2131230821;
    public static final int colorPickerView = 2131230822;
    public static final int colorView = 2131230823;
    public static final int content = 2131230824;
    public static final int contentPanel = 2131230825;
    public static final int controls = 2131230826;
    public static final int cropImageView = 2131230834;
    public static final int custom = 2131230835;
    public static final int customPanel = 2131230836;
    public static final int custom_images = 2131230837;
    public static final int decor_content_parent = 2131230838;
    public static final int default_activity_button = 2131230839;
    public static final int default_and_camera_folder = 2131230840;
    public static final int default_folder = 2131230841;
    public static final int dialog_button = 2131230842;
    public static final int discardButton = 2131230844;
    public static final int edit_query = 2131230846;
    public static final int edit_text = 2131230847;
    public static final int effectView = 2131230848;
    public static final int effectsGallery = 2131230850;
    public static final int end = 2131230852;
    /**
     * The six excatch-prefixed fields, like the six feedback-prefixed ones below, are consecutive
     * (2131230853 to 2131230858 and 2131230863 to 2131230868), so within such a group each value
     * is the previous one plus one.
     */
    public static final int excatch_cancel_button = 2131230853;
    public static final int excatch_dialog_message = 2131230854;
    public static final int excatch_log_ok = 2131230855;
    public static final int excatch_log_text = 2131230856;
    public static final int excatch_remember_box = 2131230857;
    public static final int excatch_send_button = 2131230858;
    public static final int expand_activities_button = 2131230859;
    public static final int expanded_menu = 2131230860;
    public static final int feedback_dialog = 2131230863;
    public static final int feedback_feedback = 2131230864;
    public static final int feedback_marketcopy = 2131230865;
    public static final int feedback_ratingbar = 2131230866;
    public static final int feedback_ratingtext = 2131230867;
    public static final int feedback_thanks = 2131230868;
    public static final int fontButton = 2131230873;
    public static final int fontEffectButton = 2131230874;
    public static final int forever = 2131230875;
    public static final int group_divider = 2131230878;
    public static final int home = 2131230879;
    public static final int icon = 2131230881;
    public static final int icon_group = 2131230882;
    public static final int image = 2131230884;
    public static final int imageView = 2131230886;
    public static final int info = 2131230888;
    public static final int inputView = 2131230890;
    public static final int italic = 2131230891;
    public static final int item_divider = 2131230892;
    public static final int item_title = 2131230893;
    public static final int label = 2131230895;
    public static final int layerSwitch = 2131230896;
    public static final int layerWarning = 2131230897;
    public static final int left = 2131230899;
    public static final int leftAlignButton = 2131230900;
    /**
     * line1 and line3 hold adjacent values, 2131230903 and 2131230904, because no line2 field
     * exists in this table; the numbers follow the names actually present, not any sequence
     * implied by the digits in them.
     */
    public static final int line1 = 2131230903;
    public static final int line3 = 2131230904;
    public static final int list = 2131230905;
    public static final int listMode = 2131230906;
    public static final int list_item = 2131230907;
    public static final int loading = 2131230908;
    public static final int loading_view = 2131230909;
    public static final int menu_borders = 2131230910;
    public static final int menu_buttons = 2131230911;
    public static final int menu_caption = 2131230912;
    public static final int menu_effects = 2131230913;
    public static final int menu_save = 2131230914;
    public static final int menu_share = 2131230915;
    public static final int message = 2131230916;
    public static final int multiply = 2131230918;
    public static final int newColorPanel = 2131230920;
    public static final int noSelectedLayerView = 2131230921;
    /**
     * Java does not stop two fields from sharing a value, so any field added near plain-word names
     * such as this one needs its number checked against the whole table and against DrawableIds.
     */
    public static final int none = 2131230922;
    public static final int normal = 2131230923;
    public static final int notification_background = 2131230924;
    public static final int notification_main_column = 2131230925;
    public static final int notification_main_column_container = 2131230926;
    public static final int off = 2131230927;
    public static final int okButton = 2131230929;
    public static final int oldColorPanel = 2131230930;
    public static final int on = 2131230931;
    public static final int optionList = 2131230932;
    public static final int overlay = 2131230933;
    public static final int overlayView = 2131230934;
    public static final int paramName = 2131230935;
    public static final int paramSeekBar = 2131230936;
    public static final int parameter = 2131230937;
    public static final int parentPanel = 2131230938;
    public static final int previewImage = 2131230939;
    public static final int progress_circular = 2131230940;
    public static final int progress_horizontal = 2131230941;
    public static final int radio = 2131230942;
    public static final int radio_group = 2131230943;
    public static final int refresh = 2131230945;
    public static final int retry_button = 2131230946;
    public static final int right = 2131230947;
    public static final int rightAlignButton = 2131230948;
    public static final int right_icon = 2131230949;
    public static final int right_side = 2131230950;
    public static final int rotateButton = 2131230952;
    public static final int save = 2131230953;
    public static final int saveButton = 2131230954;
    public static final int screen = 2131230955;
    public static final int scrollIndicatorDown = 2131230956;
    public static final int scrollIndicatorUp = 2131230957;
    public static final int scrollView = 2131230958;
    public static final int search_badge = 2131230959;
    public static final int search_bar = 2131230960;
    public static final int search_button = 2131230961;
    public static final int search_close_btn = 2131230962;
    public static final int search_edit_frame = 2131230963;
    public static final int search_go_btn = 2131230964;
    public static final int search_mag_icon = 2131230965;
    public static final int search_plate = 2131230966;
    public static final int search_src_text = 2131230967;
    public static final int search_voice_btn = 2131230968;
    public static final int select_all = 2131230969;
    public static final int select_dialog_listview = 2131230970;
    public static final int shortcut = 2131230972;
    public static final int spacer = 2131230977;
    public static final int split_action_bar = 2131230978;
    public static final int src_atop = 2131230979;
    public static final int src_in = 2131230980;
    public static final int src_over = 2131230981;
    public static final int start = 2131230982;
    public static final int submenuarrow = 2131230984;
    public static final int submit_area = 2131230985;
    public static final int tabMode = 2131230986;
    public static final int tag_accessibility_actions = 2131230987;
    public static final int tag_accessibility_clickable_spans = 2131230988;
    public static final int tag_accessibility_heading = 2131230989;
    public static final int tag_accessibility_pane_title = 2131230990;
    public static final int tag_screen_reader_focusable = 2131230991;
    public static final int tag_transition_group = 2131230992;
    public static final int tag_unhandled_key_event_manager = 2131230993;
    public static final int tag_unhandled_key_listeners = 2131230994;
    /**
     * The text group shows the ordering rule: a bare name sorts before its extensions, and digits
     * (character codes 48 to 57) sort before uppercase letters (65 to 90), so text1 at 2131230996
     * and text2 at 2131230997 come before textColorBorderButton at 2131230998.
     */
    public static final int text = 2131230995;
    public static final int text1 = 2131230996;
    public static final int text2 = 2131230997;
    public static final int textColorBorderButton = 2131230998;
    public static final int textColorBorderIcon = 2131230999;
    public static final int textColorBorderPreview = 2131231000;
    public static final int textColorButton = 2131231001;
    public static final int textColorIcon = 2131231002;
    public static final int textColorPreview = 2131231003;
    public static final int textOpacityButton = 2131231004;
    public static final int textSkewIcon = 2131231005;
    public static final int textSkewSlider = 2131231006;
    public static final int textSpacerNoButtons = 2131231007;
    public static final int textSpacerNoTitle = 2131231008;
    /**
     * textView at 2131231009 follows textSpacerNoTitle because the uppercase V (code 86) outranks
     * the uppercase S (code 83) once the shared prefix text has matched.
     */
    public static final int textView = 2131231009;
    public static final int time = 2131231010;
    public static final int title = 2131231011;
    public static final int titleDivider = 2131231012;
    public static final int titleDividerNoCustom = 2131231013;
    public static final int titleText = 2131231014;
    public static final int titleView = 2131231015;
    /**
     * title_template lands after titleView (2131231016 against 2131231015) because the
     * underscore's character code, 95, is higher than that of any uppercase letter, whereas among
     * lowercase names the underscore sorts first.
     */
    public static final int title_template = 2131231016;
    public static final int toggle = 2131231017;
    public static final int top = 2131231018;
    public static final int topPanel = 2131231019;
    public static final int unchecked = 2131231020;
    public static final int uniform = 2131231021;
    public static final int up = 2131231022;
    /**
     * Highest value in the table, 2131231029; the numbers 2131231023 to 2131231028 between up and
     * this field belong to no field here, so a field sorting between those two names could take
     * one of them without disturbing the ascending order.
     */
    public static final int wrap_content = 2131231029;

}
