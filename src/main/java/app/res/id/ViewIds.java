/*
 * Maps view-style names to int constants in a static layout. Every member is a static final int,
 * there are no methods, and the only code that runs is a static block that sets five blank finals.
 * The values rise with the names' ASCII sort order, with uppercase letters and digits compared as
 * characters, and no value repeats within the class. javac inlines fields with literal
 * initialisers into the classes that read them, while the five fields set in the static block are
 * read from this class at run time.
 */
package app.res.id;

/**
 * The class is final and declares no constructor, so Java gives it a default public one. All
 * members are static, so an instance is never needed to read a value.
 */
public final class ViewIds {
    /**
     * ProgressBar01 leads the table because uppercase letters sort before lowercase in ASCII.
     * ProgressBar01 (2131230725) and TextView01 (2131230728) both come before
     * accessibility_action_clickable_span (2131230729).
     */
    public static final int ProgressBar01 = 2131230725;
    public static final int TextView01 = 2131230728;
    public static final int accessibility_action_clickable_span = 2131230729;
    /**
     * The numbered actions sort as text, not as numbers. _0 is 2131230730 and _1 is 2131230731,
     * then _10 through _19 take 2131230732 to 2131230741, and _2 only follows at 2131230742. So _3
     * is 2131230753, not 2131230733, and adding an index to _0's value does not give the matching
     * action.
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
    public static final int accessibility_custom_action_4 = 2131230756;
    public static final int accessibility_custom_action_5 = 2131230757;
    public static final int accessibility_custom_action_6 = 2131230758;
    public static final int accessibility_custom_action_7 = 2131230759;
    public static final int accessibility_custom_action_8 = 2131230760;
    public static final int accessibility_custom_action_9 = 2131230761;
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
    /**
     * add (2131230782) is two above activity_chooser_view_content (2131230780). Values in this
     * class are ordered but often not consecutive, so no ID can be derived from its neighbour.
     */
    public static final int add = 2131230782;
    public static final int alertTitle = 2131230783;
    public static final int async = 2131230789;
    public static final int attribution = 2131230790;
    public static final int blocking = 2131230793;
    public static final int bottom = 2131230796;
    public static final int browser_actions_header_text = 2131230797;
    public static final int browser_actions_menu_item_icon = 2131230798;
    public static final int browser_actions_menu_item_text = 2131230799;
    public static final int browser_actions_menu_items = 2131230800;
    public static final int browser_actions_menu_view = 2131230801;
    public static final int buttonPanel = 2131230802;
    public static final int checkbox = 2131230813;
    public static final int checked = 2131230814;
    public static final int chronometer = 2131230815;
    /**
     * This is a blank final, and the static block gives it 2131230821, which places it after
     * chronometer (2131230815) and before colorPickerView (2131230822). Because it is not a
     * compile-time constant, it cannot label a switch case, and each read goes through this class
     * at run time.
     */
    public static final int colorPanels;
    public static final int colorPickerView;
    public static final int content = 2131230824;
    public static final int contentPanel = 2131230825;
    public static final int cropImageView = 2131230834;
    public static final int custom = 2131230835;
    public static final int customPanel = 2131230836;
    public static final int decor_content_parent = 2131230838;
    public static final int default_activity_button = 2131230839;
    public static final int dialog_button = 2131230842;
    public static final int discardButton = 2131230844;
    public static final int edit_query = 2131230846;
    public static final int end = 2131230852;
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
    public static final int forever = 2131230875;
    public static final int group_divider = 2131230878;
    public static final int home = 2131230879;
    public static final int icon = 2131230881;
    public static final int icon_group = 2131230882;
    public static final int image = 2131230884;
    public static final int info = 2131230888;
    public static final int italic = 2131230891;
    public static final int item_divider = 2131230892;
    public static final int item_title = 2131230893;
    public static final int left = 2131230899;
    public static final int line1 = 2131230903;
    public static final int line3 = 2131230904;
    /**
     * In ASCII, uppercase letters sort before the underscore, so listMode (2131230906) comes ahead
     * of list_item (2131230907).
     */
    public static final int listMode = 2131230906;
    public static final int list_item = 2131230907;
    public static final int loading_view = 2131230909;
    public static final int message = 2131230916;
    public static final int multiply = 2131230918;
    /**
     * This blank final is set to 2131230920 in the static block, between multiply (2131230918) and
     * none (2131230922).
     */
    public static final int newColorPanel;
    public static final int none = 2131230922;
    public static final int normal = 2131230923;
    public static final int notification_background = 2131230924;
    public static final int notification_main_column = 2131230925;
    public static final int notification_main_column_container = 2131230926;
    public static final int off = 2131230927;
    /**
     * okButton and oldColorPanel are the last two blank finals, set to 2131230929 and 2131230930,
     * just below on at 2131230931. "ok" sorts before "old" because 'k' comes before 'l', and both
     * follow off (2131230927).
     */
    public static final int okButton;
    public static final int oldColorPanel;
    public static final int on = 2131230931;
    public static final int optionList = 2131230932;
    public static final int parentPanel = 2131230938;
    public static final int previewImage = 2131230939;
    public static final int progress_circular = 2131230940;
    public static final int progress_horizontal = 2131230941;
    public static final int radio = 2131230942;
    public static final int retry_button = 2131230946;
    public static final int right = 2131230947;
    public static final int right_icon = 2131230949;
    public static final int right_side = 2131230950;
    public static final int rotateButton = 2131230952;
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
     * A name sorts before any longer name that starts with it, so text (2131230995) comes before
     * text1 and text2.
     */
    public static final int text = 2131230995;
    public static final int text1 = 2131230996;
    public static final int text2 = 2131230997;
    /**
     * Digits sort before uppercase letters, so text2 at 2131230997 comes before
     * textSpacerNoButtons at 2131231007.
     */
    public static final int textSpacerNoButtons = 2131231007;
    public static final int textSpacerNoTitle = 2131231008;
    public static final int time = 2131231010;
    public static final int title = 2131231011;
    public static final int titleDivider = 2131231012;
    public static final int titleDividerNoCustom = 2131231013;
    public static final int titleText = 2131231014;
    public static final int title_template = 2131231016;
    public static final int top = 2131231018;
    public static final int topPanel = 2131231019;
    public static final int unchecked = 2131231020;
    public static final int uniform = 2131231021;
    public static final int up = 2131231022;
    /**
     * This is the largest value here, 2131231029. All ViewIds values lie from 2131230725 to
     * 2131231029, a range disjoint from the drawable range that ends at 2131165343.
     */
    public static final int wrap_content = 2131231029;

    static {
        // The block runs during class initialisation, so other classes that read these five fields
        // get the assigned numbers rather than 0. The compiler requires each blank final to be set
        // exactly once, and each is set exactly once here.
        colorPanels = 2131230821;
        colorPickerView = 2131230822;
        newColorPanel = 2131230920;
        okButton = 2131230929;
        oldColorPanel = 2131230930;
    }
}
