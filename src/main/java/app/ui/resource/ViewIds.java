/*
 * Defines named int identifiers that other code reads as static constants, one field per
 * identifier, with no methods or instance state. The values climb in declaration order, which
 * follows the ASCII order of the names: names starting with a capital come before lowercase ones,
 * and an underscore sorts after capital letters. Most fields carry their value in the declaration
 * and are copied into callers at compile time. 23 are blank finals filled by the static
 * initializer at the bottom, so callers read those from this class once it has been initialized,
 * and only the first kind can be switch case labels.
 */
package app.ui.resource;

/**
 * Callers reference ViewIds.name directly and need no instance. Since every field is static final,
 * no identifier can change after class initialization, so an int a caller keeps from here stays
 * equal to the field it came from.
 */
public final class ViewIds {
  /**
   * ProgressBar01 and TextView01 come first and hold the two lowest values, 0x7f080005 and
   * 0x7f080008, because uppercase letters sort before lowercase ones in ASCII. The values skipped
   * before and between them belong to no field here.
   */
  public static final int ProgressBar01 = 0x7f080005;
  public static final int TextView01 = 0x7f080008;
  /**
   * accessibility_action_clickable_span precedes the custom action fields because 'a' sorts before
   * 'c' at the first character where the names differ. From 0x7f080009 through 0x7f080029 the
   * values run with no gaps.
   */
  public static final int accessibility_action_clickable_span = 0x7f080009;
  public static final int accessibility_custom_action_0 = 0x7f08000a;
  public static final int accessibility_custom_action_1 = 0x7f08000b;
  /**
   * accessibility_custom_action_10 follows _1 directly, at 0x7f08000c, because names compare
   * character by character. After the shared prefix, "1" is shorter than "10" and sorts first, and
   * "10" through "19" then come before "2".
   */
  public static final int accessibility_custom_action_10 = 0x7f08000c;
  public static final int accessibility_custom_action_11 = 0x7f08000d;
  public static final int accessibility_custom_action_12 = 0x7f08000e;
  public static final int accessibility_custom_action_13 = 0x7f08000f;
  public static final int accessibility_custom_action_14 = 0x7f080010;
  public static final int accessibility_custom_action_15 = 0x7f080011;
  public static final int accessibility_custom_action_16 = 0x7f080012;
  public static final int accessibility_custom_action_17 = 0x7f080013;
  public static final int accessibility_custom_action_18 = 0x7f080014;
  public static final int accessibility_custom_action_19 = 0x7f080015;
  /**
   * _2 gets 0x7f080016, right after _19 at 0x7f080015, so the suffix number does not give the
   * value. Adding the suffix to _0's value lands on the wrong field: 0x7f08000a + 2 gives
   * 0x7f08000c, which is _10, not _2.
   */
  public static final int accessibility_custom_action_2 = 0x7f080016;
  public static final int accessibility_custom_action_20 = 0x7f080017;
  public static final int accessibility_custom_action_21 = 0x7f080018;
  public static final int accessibility_custom_action_22 = 0x7f080019;
  public static final int accessibility_custom_action_23 = 0x7f08001a;
  public static final int accessibility_custom_action_24 = 0x7f08001b;
  public static final int accessibility_custom_action_25 = 0x7f08001c;
  public static final int accessibility_custom_action_26 = 0x7f08001d;
  public static final int accessibility_custom_action_27 = 0x7f08001e;
  public static final int accessibility_custom_action_28 = 0x7f08001f;
  public static final int accessibility_custom_action_29 = 0x7f080020;
  public static final int accessibility_custom_action_3 = 0x7f080021;
  public static final int accessibility_custom_action_30 = 0x7f080022;
  public static final int accessibility_custom_action_31 = 0x7f080023;
  public static final int accessibility_custom_action_4 = 0x7f080024;
  public static final int accessibility_custom_action_5 = 0x7f080025;
  public static final int accessibility_custom_action_6 = 0x7f080026;
  public static final int accessibility_custom_action_7 = 0x7f080027;
  public static final int accessibility_custom_action_8 = 0x7f080028;
  public static final int accessibility_custom_action_9 = 0x7f080029;
  /**
   * The action_bar fields through action_text all come before actions at 0x7f08003b, because '_'
   * (0x5F) sorts before 's' (0x73) at the first character where the names differ.
   */
  public static final int action_bar = 0x7f08002a;
  public static final int action_bar_activity_content = 0x7f08002b;
  public static final int action_bar_container = 0x7f08002c;
  public static final int action_bar_root = 0x7f08002d;
  public static final int action_bar_spinner = 0x7f08002e;
  public static final int action_bar_subtitle = 0x7f08002f;
  public static final int action_bar_title = 0x7f080030;
  public static final int action_container = 0x7f080031;
  public static final int action_context_bar = 0x7f080032;
  public static final int action_divider = 0x7f080033;
  public static final int action_image = 0x7f080034;
  public static final int action_menu_divider = 0x7f080035;
  public static final int action_menu_presenter = 0x7f080036;
  public static final int action_mode_bar = 0x7f080037;
  public static final int action_mode_bar_stub = 0x7f080038;
  public static final int action_mode_close_button = 0x7f080039;
  public static final int action_text = 0x7f08003a;
  public static final int actions = 0x7f08003b;
  public static final int activity_chooser_view_content = 0x7f08003c;
  /**
   * adPlaceholder is the first of the 23 blank finals in this class. It has no initializer, so the
   * static block must assign it exactly once, and it is not a constant variable. A read from
   * another class initializes ViewIds before it yields 0x7f08003d.
   */
  public static final int adPlaceholder;
  public static final int add = 0x7f08003e;
  public static final int alertTitle = 0x7f08003f;
  public static final int alignButtons = 0x7f080040;
  public static final int async = 0x7f080045;
  public static final int attribution = 0x7f080046;
  public static final int attributionRow;
  public static final int blocking = 0x7f080049;
  public static final int borderWidthIcon = 0x7f08004a;
  public static final int borderWidthSlider = 0x7f08004b;
  public static final int bottom = 0x7f08004c;
  public static final int browser_actions_header_text = 0x7f08004d;
  public static final int browser_actions_menu_item_icon = 0x7f08004e;
  public static final int browser_actions_menu_item_text = 0x7f08004f;
  public static final int browser_actions_menu_items = 0x7f080050;
  public static final int browser_actions_menu_view = 0x7f080051;
  public static final int buttonPanel = 0x7f080052;
  public static final int buttonsLayout = 0x7f080054;
  /**
   * cancel and cancelButton are distinct identifiers, 0x7f080056 and 0x7f080057. Only cancel is a
   * blank final, so callers read it from this class at run time, while cancelButton's literal is
   * compiled into them.
   */
  public static final int cancel;
  public static final int cancelButton = 0x7f080057;
  public static final int category_list;
  public static final int centerAlignButton = 0x7f08005a;
  public static final int checkbox = 0x7f08005d;
  public static final int checked = 0x7f08005e;
  public static final int chronometer = 0x7f08005f;
  public static final int clearTextButton = 0x7f080060;
  public static final int closeText;
  public static final int colorPanels = 0x7f080065;
  public static final int colorPickerView = 0x7f080066;
  public static final int colorView = 0x7f080067;
  public static final int content = 0x7f080068;
  public static final int contentPanel = 0x7f080069;
  public static final int controls = 0x7f08006a;
  public static final int copyrightButton;
  public static final int creator;
  public static final int creatorRow;
  public static final int credits;
  public static final int cropImageView = 0x7f080072;
  public static final int custom = 0x7f080073;
  public static final int customPanel = 0x7f080074;
  public static final int decor_content_parent = 0x7f080076;
  public static final int default_activity_button = 0x7f080077;
  public static final int dialog_button = 0x7f08007a;
  public static final int discardButton = 0x7f08007c;
  public static final int drawer_layout;
  public static final int edit_query = 0x7f08007e;
  public static final int edit_text = 0x7f08007f;
  public static final int effectView = 0x7f080080;
  public static final int effectsGallery = 0x7f080082;
  public static final int emptyView;
  public static final int end = 0x7f080084;
  public static final int excatch_cancel_button = 0x7f080085;
  public static final int excatch_dialog_message = 0x7f080086;
  public static final int excatch_log_ok = 0x7f080087;
  public static final int excatch_log_text = 0x7f080088;
  public static final int excatch_remember_box = 0x7f080089;
  public static final int excatch_send_button = 0x7f08008a;
  public static final int expand_activities_button = 0x7f08008b;
  public static final int expanded_menu = 0x7f08008c;
  public static final int feedback_dialog = 0x7f08008f;
  public static final int feedback_feedback = 0x7f080090;
  public static final int feedback_marketcopy = 0x7f080091;
  public static final int feedback_ratingbar = 0x7f080092;
  public static final int feedback_ratingtext = 0x7f080093;
  public static final int feedback_thanks = 0x7f080094;
  public static final int flagButton;
  public static final int fontButton = 0x7f080099;
  public static final int fontEffectButton = 0x7f08009a;
  public static final int forever = 0x7f08009b;
  public static final int gallery_item_details;
  public static final int group_divider = 0x7f08009e;
  public static final int home = 0x7f08009f;
  public static final int icon = 0x7f0800a1;
  public static final int icon_group = 0x7f0800a2;
  public static final int image;
  /**
   * imageView at 0x7f0800a6 sits between image at 0x7f0800a4 and image_grid at 0x7f0800a7, because
   * capital V (0x56) sorts before an underscore (0x5F) in ASCII. That keeps the run ascending.
   */
  public static final int imageView = 0x7f0800a6;
  public static final int image_grid;
  public static final int info = 0x7f0800a8;
  public static final int infoIcon;
  public static final int inputView = 0x7f0800aa;
  public static final int italic = 0x7f0800ab;
  public static final int item_divider = 0x7f0800ac;
  public static final int item_title = 0x7f0800ad;
  public static final int label = 0x7f0800af;
  public static final int layerSwitch = 0x7f0800b0;
  public static final int layerWarning = 0x7f0800b1;
  public static final int left = 0x7f0800b3;
  public static final int leftAlignButton = 0x7f0800b4;
  public static final int license;
  public static final int licenseImage;
  public static final int line1 = 0x7f0800b7;
  public static final int line3 = 0x7f0800b8;
  public static final int listMode = 0x7f0800ba;
  public static final int list_item = 0x7f0800bb;
  public static final int loading = 0x7f0800bc;
  public static final int loading_view = 0x7f0800bd;
  public static final int menu_borders = 0x7f0800be;
  public static final int menu_buttons = 0x7f0800bf;
  public static final int menu_caption = 0x7f0800c0;
  public static final int menu_effects = 0x7f0800c1;
  public static final int menu_save = 0x7f0800c2;
  public static final int menu_share = 0x7f0800c3;
  public static final int message = 0x7f0800c4;
  public static final int multiply = 0x7f0800c6;
  public static final int newColorPanel = 0x7f0800c8;
  public static final int noSelectedLayerView = 0x7f0800c9;
  public static final int none = 0x7f0800ca;
  public static final int normal = 0x7f0800cb;
  public static final int notification_background = 0x7f0800cc;
  public static final int notification_main_column = 0x7f0800cd;
  public static final int notification_main_column_container = 0x7f0800ce;
  public static final int off = 0x7f0800cf;
  /**
   * ok and okButton are separate identifiers, 0x7f0800d0 and 0x7f0800d1. ok gets its value in the
   * static block, while okButton's value is fixed in its declaration.
   */
  public static final int ok;
  public static final int okButton = 0x7f0800d1;
  public static final int oldColorPanel = 0x7f0800d2;
  public static final int on = 0x7f0800d3;
  public static final int optionList = 0x7f0800d4;
  public static final int overlayView = 0x7f0800d6;
  public static final int paramName = 0x7f0800d7;
  public static final int paramSeekBar = 0x7f0800d8;
  public static final int parameter = 0x7f0800d9;
  public static final int parentPanel = 0x7f0800da;
  public static final int previewImage = 0x7f0800db;
  public static final int progress_circular = 0x7f0800dc;
  public static final int progress_horizontal = 0x7f0800dd;
  public static final int radio = 0x7f0800de;
  public static final int reason;
  public static final int retry_button;
  public static final int right = 0x7f0800e3;
  public static final int rightAlignButton = 0x7f0800e4;
  public static final int right_icon = 0x7f0800e5;
  public static final int right_side = 0x7f0800e6;
  public static final int rotateButton = 0x7f0800e8;
  public static final int saveButton = 0x7f0800ea;
  public static final int screen = 0x7f0800eb;
  public static final int scrollIndicatorDown = 0x7f0800ec;
  public static final int scrollIndicatorUp = 0x7f0800ed;
  public static final int scrollView = 0x7f0800ee;
  public static final int search_badge = 0x7f0800ef;
  public static final int search_bar = 0x7f0800f0;
  public static final int search_button = 0x7f0800f1;
  public static final int search_close_btn = 0x7f0800f2;
  public static final int search_edit_frame = 0x7f0800f3;
  public static final int search_go_btn = 0x7f0800f4;
  public static final int search_mag_icon = 0x7f0800f5;
  public static final int search_plate = 0x7f0800f6;
  public static final int search_src_text = 0x7f0800f7;
  public static final int search_voice_btn = 0x7f0800f8;
  public static final int select_dialog_listview = 0x7f0800fa;
  public static final int shortcut = 0x7f0800fc;
  public static final int spacer = 0x7f080101;
  public static final int split_action_bar = 0x7f080102;
  public static final int src_atop = 0x7f080103;
  public static final int src_in = 0x7f080104;
  public static final int src_over = 0x7f080105;
  public static final int start = 0x7f080106;
  public static final int submenuarrow = 0x7f080108;
  public static final int submit_area = 0x7f080109;
  public static final int tabMode = 0x7f08010a;
  public static final int tag_accessibility_actions = 0x7f08010b;
  public static final int tag_accessibility_clickable_spans = 0x7f08010c;
  public static final int tag_accessibility_heading = 0x7f08010d;
  public static final int tag_accessibility_pane_title = 0x7f08010e;
  public static final int tag_screen_reader_focusable = 0x7f08010f;
  public static final int tag_transition_group = 0x7f080110;
  public static final int tag_unhandled_key_event_manager = 0x7f080111;
  public static final int tag_unhandled_key_listeners = 0x7f080112;
  public static final int text = 0x7f080113;
  public static final int text1 = 0x7f080114;
  public static final int text2 = 0x7f080115;
  public static final int textColorBorderButton = 0x7f080116;
  public static final int textColorBorderIcon = 0x7f080117;
  public static final int textColorBorderPreview = 0x7f080118;
  public static final int textColorButton = 0x7f080119;
  public static final int textColorIcon = 0x7f08011a;
  public static final int textColorPreview = 0x7f08011b;
  public static final int textOpacityButton = 0x7f08011c;
  public static final int textSkewIcon = 0x7f08011d;
  public static final int textSkewSlider = 0x7f08011e;
  public static final int textSpacerNoButtons = 0x7f08011f;
  public static final int textSpacerNoTitle = 0x7f080120;
  public static final int textView = 0x7f080121;
  public static final int time = 0x7f080122;
  /**
   * title is assigned 0x7f080123 in the static block, one below titleDivider at 0x7f080124. As
   * with the other prefix pairs, the shorter name gets the lower value.
   */
  public static final int title;
  public static final int titleDivider = 0x7f080124;
  public static final int titleDividerNoCustom = 0x7f080125;
  public static final int titleText = 0x7f080126;
  public static final int titleView = 0x7f080127;
  public static final int title_template = 0x7f080128;
  public static final int top = 0x7f08012a;
  public static final int topPanel = 0x7f08012b;
  public static final int unchecked = 0x7f08012c;
  public static final int uniform = 0x7f08012d;
  public static final int up = 0x7f08012e;
  public static final int url;
  /**
   * wrap_content holds the highest value in the class, 0x7f080135. The jump from url at 0x7f08012f
   * leaves values that no field here holds.
   */
  public static final int wrap_content = 0x7f080135;

  static {
    // Runs once during class initialization and is the only place the 23 blank finals above
    // receive values. Dropping one of these lines is a compile error, since a blank static final
    // must be definitely assigned here. The values keep the same ascending order as the
    // declarations: attributionRow at 0x7f080047 falls between attribution at 0x7f080046 and
    // blocking at 0x7f080049.
    adPlaceholder = 0x7f08003d;
    attributionRow = 0x7f080047;
    cancel = 0x7f080056;
    category_list = 0x7f080058;
    closeText = 0x7f080063;
    copyrightButton = 0x7f08006b;
    creator = 0x7f08006d;
    creatorRow = 0x7f08006e;
    credits = 0x7f08006f;
    drawer_layout = 0x7f08007d;
    emptyView = 0x7f080083;
    flagButton = 0x7f080098;
    gallery_item_details = 0x7f08009d;
    image = 0x7f0800a4;
    image_grid = 0x7f0800a7;
    infoIcon = 0x7f0800a9;
    license = 0x7f0800b5;
    licenseImage = 0x7f0800b6;
    ok = 0x7f0800d0;
    reason = 0x7f0800e0;
    retry_button = 0x7f0800e2;
    title = 0x7f080123;
    url = 0x7f08012f;
  }
}
