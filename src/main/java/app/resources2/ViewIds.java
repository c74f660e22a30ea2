/*
 * Declares only public static final int constants, one per name, in a final class with no other
 * members. Because they are compile-time constants, Java copies each value into the classes that
 * use it. Those classes therefore must be recompiled if a value here changes. Being int constants,
 * they can also serve as switch case labels.
 */
package app.resources2;

public final class ViewIds {
    /**
     * The names are sorted by character code, so uppercase names come first. The values rise in
     * that same order with no value repeated.
     */
    public static final int NO_DEBUG = 2131296272;
    public static final int SHOW_ALL = 2131296275;
    public static final int SHOW_PATH = 2131296276;
    public static final int SHOW_PROGRESS = 2131296277;
    /**
     * The values are not contiguous. SHOW_PROGRESS is 2131296277 and accelerate is 2131296282, a
     * gap of 5.
     */
    public static final int accelerate = 2131296282;
    public static final int accessibility_action_clickable_span = 2131296283;
    /**
     * The numbered accessibility_custom_action_ names from 0 to 31 take 32 consecutive values,
     * from 2131296284 to 2131296315.
     */
    public static final int accessibility_custom_action_0 = 2131296284;
    public static final int accessibility_custom_action_1 = 2131296285;
    /**
     * Because the sort is by character, _10 to _19 sit between _1 and _2, and each value still
     * follows the previous one by 1.
     */
    public static final int accessibility_custom_action_10 = 2131296286;
    public static final int accessibility_custom_action_11 = 2131296287;
    public static final int accessibility_custom_action_12 = 2131296288;
    public static final int accessibility_custom_action_13 = 2131296289;
    public static final int accessibility_custom_action_14 = 2131296290;
    public static final int accessibility_custom_action_15 = 2131296291;
    public static final int accessibility_custom_action_16 = 2131296292;
    public static final int accessibility_custom_action_17 = 2131296293;
    public static final int accessibility_custom_action_18 = 2131296294;
    public static final int accessibility_custom_action_19 = 2131296295;
    public static final int accessibility_custom_action_2 = 2131296296;
    public static final int accessibility_custom_action_20 = 2131296297;
    public static final int accessibility_custom_action_21 = 2131296298;
    public static final int accessibility_custom_action_22 = 2131296299;
    public static final int accessibility_custom_action_23 = 2131296300;
    public static final int accessibility_custom_action_24 = 2131296301;
    public static final int accessibility_custom_action_25 = 2131296302;
    public static final int accessibility_custom_action_26 = 2131296303;
    public static final int accessibility_custom_action_27 = 2131296304;
    public static final int accessibility_custom_action_28 = 2131296305;
    public static final int accessibility_custom_action_29 = 2131296306;
    public static final int accessibility_custom_action_3 = 2131296307;
    public static final int accessibility_custom_action_30 = 2131296308;
    public static final int accessibility_custom_action_31 = 2131296309;
    public static final int accessibility_custom_action_4 = 2131296310;
    public static final int accessibility_custom_action_5 = 2131296311;
    public static final int accessibility_custom_action_6 = 2131296312;
    public static final int accessibility_custom_action_7 = 2131296313;
    public static final int accessibility_custom_action_8 = 2131296314;
    public static final int accessibility_custom_action_9 = 2131296315;
    public static final int action_bar = 2131296317;
    public static final int action_bar_activity_content = 2131296318;
    public static final int action_bar_container = 2131296319;
    public static final int action_bar_root = 2131296320;
    public static final int action_bar_spinner = 2131296321;
    public static final int action_bar_subtitle = 2131296322;
    public static final int action_bar_title = 2131296323;
    public static final int action_container = 2131296324;
    public static final int action_context_bar = 2131296325;
    public static final int action_divider = 2131296326;
    public static final int action_image = 2131296327;
    public static final int action_menu_divider = 2131296328;
    public static final int action_menu_presenter = 2131296329;
    public static final int action_mode_bar = 2131296330;
    public static final int action_mode_bar_stub = 2131296331;
    public static final int action_mode_close_button = 2131296332;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296335;
    public static final int activity_chooser_view_content = 2131296336;
    public static final int add = 2131296337;
    public static final int alertTitle = 2131296338;
    public static final int aligned = 2131296339;
    public static final int animateToEnd = 2131296343;
    public static final int animateToStart = 2131296344;
    public static final int asConfigured = 2131296345;
    public static final int async = 2131296346;
    public static final int autoComplete = 2131296348;
    public static final int autoCompleteToEnd = 2131296349;
    public static final int autoCompleteToStart = 2131296350;
    public static final int back = 2131296352;
    public static final int baseline = 2131296361;
    public static final int blocking = 2131296365;
    public static final int bottom = 2131296366;
    public static final int bounce = 2131296386;
    public static final int buttonPanel = 2131296398;
    public static final int cancel_btn = 2131296403;
    public static final int center = 2131296406;
    public static final int chain = 2131296409;
    public static final int checkbox = 2131296412;
    public static final int checked = 2131296413;
    public static final int chronometer = 2131296414;
    public static final int content = 2131296437;
    public static final int contentPanel = 2131296438;
    public static final int cos = 2131296443;
    public static final int custom = 2131296446;
    public static final int customPanel = 2131296447;
    public static final int dataBinding = 2131296449;
    public static final int decelerate = 2131296451;
    public static final int decelerateAndComplete = 2131296452;
    public static final int decor_content_parent = 2131296453;
    public static final int default_activity_button = 2131296454;
    public static final int deltaRelative = 2131296455;
    public static final int dialog_button = 2131296462;
    /**
     * dragDown through dragUp take consecutive values 2131296472 to 2131296477, and easeIn,
     * easeInOut and easeOut continue the run to 2131296480.
     */
    public static final int dragDown = 2131296472;
    public static final int dragEnd = 2131296473;
    public static final int dragLeft = 2131296474;
    public static final int dragRight = 2131296475;
    public static final int dragStart = 2131296476;
    public static final int dragUp = 2131296477;
    public static final int easeIn = 2131296478;
    public static final int easeInOut = 2131296479;
    public static final int easeOut = 2131296480;
    public static final int edit_query = 2131296492;
    public static final int end = 2131296493;
    public static final int expand_activities_button = 2131296512;
    public static final int expanded_menu = 2131296513;
    public static final int flip = 2131296536;
    public static final int forever = 2131296538;
    public static final int gone = 2131296545;
    public static final int group_divider = 2131296550;
    public static final int hint_text = 2131296556;
    public static final int home = 2131296559;
    public static final int honorRequest = 2131296563;
    public static final int icon = 2131296566;
    public static final int icon_group = 2131296567;
    public static final int id_gestureLockViewGroup = 2131296568;
    public static final int ignore = 2131296571;
    public static final int ignoreRequest = 2131296572;
    public static final int image = 2131296573;
    public static final int immersion_fits_layout_overlap = 2131296600;
    public static final int immersion_navigation_bar_view = 2131296601;
    public static final int immersion_status_bar_view = 2131296602;
    public static final int info = 2131296604;
    public static final int invisible = 2131296606;
    public static final int italic = 2131296607;
    public static final int jumpToEnd = 2131296673;
    public static final int jumpToStart = 2131296674;
    public static final int layout = 2131296677;
    public static final int left = 2131296685;
    public static final int line1 = 2131296689;
    public static final int line3 = 2131296690;
    public static final int linear = 2131296692;
    public static final int listMode = 2131296693;
    public static final int list_item = 2131296694;
    public static final int message = 2131296827;
    public static final int middle = 2131296833;
    public static final int motion_base = 2131296840;
    public static final int multiply = 2131296845;
    public static final int none = 2131296878;
    public static final int normal = 2131296879;
    public static final int notification_background = 2131296880;
    public static final int notification_main_column = 2131296881;
    public static final int notification_main_column_container = 2131296882;
    public static final int off = 2131296887;
    public static final int on = 2131296888;
    public static final int onAttachStateChangeListener = 2131296889;
    public static final int onDateChanged = 2131296890;
    public static final int packed = 2131296900;
    public static final int parent = 2131296903;
    public static final int parentPanel = 2131296904;
    public static final int parentRelative = 2131296905;
    public static final int path = 2131296907;
    public static final int pathRelative = 2131296908;
    public static final int percent = 2131296911;
    public static final int position = 2131296925;
    public static final int postLayout = 2131296926;
    public static final int progress_circular = 2131296930;
    public static final int progress_horizontal = 2131296931;
    public static final int radio = 2131296972;
    public static final int rectangles = 2131297008;
    public static final int reverseSawtooth = 2131297016;
    public static final int right = 2131297020;
    public static final int right_icon = 2131297021;
    public static final int right_side = 2131297022;
    public static final int root_view = 2131297056;
    public static final int sawtooth = 2131297112;
    public static final int screen = 2131297118;
    public static final int scrollIndicatorDown = 2131297120;
    public static final int scrollIndicatorUp = 2131297121;
    public static final int scrollView = 2131297122;
    /**
     * The ten search_ names, from search_badge to search_voice_btn, take consecutive values
     * 2131297126 to 2131297135.
     */
    public static final int search_badge = 2131297126;
    public static final int search_bar = 2131297127;
    public static final int search_button = 2131297128;
    public static final int search_close_btn = 2131297129;
    public static final int search_edit_frame = 2131297130;
    public static final int search_go_btn = 2131297131;
    public static final int search_mag_icon = 2131297132;
    public static final int search_plate = 2131297133;
    public static final int search_src_text = 2131297134;
    public static final int search_voice_btn = 2131297135;
    public static final int select_dialog_listview = 2131297138;
    public static final int shortcut = 2131297142;
    public static final int sin = 2131297146;
    public static final int spacer = 2131297160;
    public static final int spline = 2131297162;
    public static final int split_action_bar = 2131297163;
    public static final int spread = 2131297164;
    public static final int spread_inside = 2131297165;
    public static final int square = 2131297166;
    public static final int src_atop = 2131297167;
    public static final int src_in = 2131297168;
    public static final int src_over = 2131297169;
    public static final int standard = 2131297176;
    public static final int start = 2131297177;
    public static final int startHorizontal = 2131297178;
    public static final int startVertical = 2131297179;
    public static final int state_tv = 2131297183;
    public static final int staticLayout = 2131297184;
    public static final int staticPostLayout = 2131297185;
    public static final int stop = 2131297190;
    public static final int subTitle = 2131297193;
    public static final int submenuarrow = 2131297196;
    public static final int submit_area = 2131297198;
    public static final int tabMode = 2131297205;
    /**
     * The tag_ names do not form one run. tag_accessibility_pane_title is 2131297209, and the
     * next, tag_screen_reader_focusable, is 2131297213.
     */
    public static final int tag_accessibility_actions = 2131297206;
    public static final int tag_accessibility_clickable_spans = 2131297207;
    public static final int tag_accessibility_heading = 2131297208;
    public static final int tag_accessibility_pane_title = 2131297209;
    public static final int tag_screen_reader_focusable = 2131297213;
    public static final int tag_transition_group = 2131297215;
    public static final int tag_unhandled_key_event_manager = 2131297216;
    public static final int tag_unhandled_key_listeners = 2131297217;
    public static final int text = 2131297223;
    public static final int text2 = 2131297224;
    public static final int textSpacerNoButtons = 2131297225;
    public static final int textSpacerNoTitle = 2131297226;
    public static final int textWatcher = 2131297228;
    public static final int time = 2131297238;
    public static final int title = 2131297240;
    public static final int titleDividerNoCustom = 2131297242;
    public static final int title_template = 2131297245;
    public static final int title_text = 2131297246;
    public static final int top = 2131297250;
    public static final int topImage = 2131297251;
    public static final int topPanel = 2131297252;
    public static final int triangle = 2131297264;
    /**
     * Between triangle at 2131297264 and unchecked at 2131297558 lies the largest gap in the
     * class, 294.
     */
    public static final int unchecked = 2131297558;
    public static final int uniform = 2131297559;
    public static final int up = 2131297561;
    public static final int use_password_btn = 2131297566;
    public static final int visible = 2131297593;
    public static final int wrap = 2131297613;
    /**
     * wrap_content holds the largest value, 2131297614, and NO_DEBUG holds the smallest,
     * 2131296272.
     */
    public static final int wrap_content = 2131297614;
}
