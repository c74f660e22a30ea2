/*
 * Holds 701 named int constants and nothing else: each field is public, static and final with a
 * literal value, and no method reads or writes them. The values run from 2131296258 to 2131297622.
 * They climb strictly as the field names go down in character-code order, where capitals sort
 * before underscores and underscores before lower case, so no two fields share a value. Callers
 * read a field by name, and the compiler copies the literal into the calling class. There is no
 * call order to keep and no mutable state to share.
 */
package app.resources4;

/**
 * Declared final so no subclass can add or shadow constants. No constructor is written, so Java
 * supplies a public no-argument one, but an instance would hold nothing because every member is
 * static. The fields can also be listed or read at run time through reflection such as
 * Class.getField, which returns the same numbers that callers have already inlined.
 */
public final class IdRes {
    /**
     * Each initializer is an int literal, which makes every field a constant variable. A reference
     * such as IdRes.BaseQuickAdapter_databinding_support compiles straight to 2131296258 and does
     * not load or initialize this class. Changing a value here therefore reaches already compiled
     * callers only after they are rebuilt as well.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296258;
    /**
     * The values are distinct compile-time constants, so any set of these fields can appear
     * together as case labels in one switch. Giving two fields the same number would make such a
     * switch fail to compile with a duplicate label.
     */
    public static final int BaseQuickAdapter_dragging_support = 2131296259;
    public static final int BaseQuickAdapter_swiping_support = 2131296260;
    public static final int BaseQuickAdapter_viewholder_support = 2131296261;
    /**
     * The values are not contiguous: BaseQuickAdapter_viewholder_support is 2131296261, while
     * FixedBehind jumps to 2131296265. One constant cannot be derived from another by adding 1
     * unless the two are known to be neighbours in value.
     */
    public static final int FixedBehind = 2131296265;
    public static final int FixedFront = 2131296266;
    public static final int Full = 2131296267;
    public static final int Half = 2131296268;
    public static final int MatchLayout = 2131296271;
    public static final int NO_DEBUG = 2131296272;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131296275 to 2131296277 in a row. Names that
     * start with a capital sort before every lower-case name, which is why these and the other
     * capitalised fields open the list with the smallest values.
     */
    public static final int SHOW_ALL = 2131296275;
    public static final int SHOW_PATH = 2131296276;
    public static final int SHOW_PROGRESS = 2131296277;
    public static final int Scale = 2131296279;
    public static final int Translate = 2131296281;
    /**
     * accelerate, at 2131296282, is the first lower-case name and directly follows Translate at
     * 2131296281.
     */
    public static final int accelerate = 2131296282;
    public static final int accessibility_action_clickable_span = 2131296283;
    /**
     * accessibility_custom_action_0 through _31 take the 32 consecutive values 2131296284 to
     * 2131296315. They are numbered in name order, not by the numeric suffix: _0 is 2131296284, _1
     * is 2131296285 and _10 is 2131296286.
     */
    public static final int accessibility_custom_action_0 = 2131296284;
    public static final int accessibility_custom_action_1 = 2131296285;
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
    /**
     * Here the suffix order breaks arithmetic: _2 is 2131296296, not 2131296284 + 2 = 2131296286,
     * which belongs to _10. Taking action n as the value of _0 plus n gives the right field only
     * for n equal to 0 or 1. A table indexed by suffix has to list the fields by name.
     */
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
    /**
     * _30 and _31 sit between _3 and _4, at 2131296308 and 2131296309, because "30" and "31" sort
     * after "3" and before "4" as text.
     */
    public static final int accessibility_custom_action_30 = 2131296308;
    public static final int accessibility_custom_action_31 = 2131296309;
    public static final int accessibility_custom_action_4 = 2131296310;
    public static final int accessibility_custom_action_5 = 2131296311;
    public static final int accessibility_custom_action_6 = 2131296312;
    public static final int accessibility_custom_action_7 = 2131296313;
    public static final int accessibility_custom_action_8 = 2131296314;
    /**
     * _9 closes the series at 2131296315, the highest value of the 32, even though 31 is the
     * largest suffix.
     */
    public static final int accessibility_custom_action_9 = 2131296315;
    /**
     * action0 follows at 2131296316 and sorts before action_bar because the digit 0 has a lower
     * character code than the underscore.
     */
    public static final int action0 = 2131296316;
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
    public static final int actionbarLayoutId = 2131296334;
    public static final int actions = 2131296335;
    public static final int activity_chooser_view_content = 2131296336;
    public static final int add = 2131296337;
    public static final int alertTitle = 2131296338;
    public static final int aligned = 2131296339;
    /**
     * always is 2131296341, two above aligned at 2131296339, so a name sorting between them could
     * still get a rising value. That is not possible between add and alertTitle, whose values
     * 2131296337 and 2131296338 touch.
     */
    public static final int always = 2131296341;
    public static final int animateToEnd = 2131296343;
    public static final int animateToStart = 2131296344;
    public static final int asConfigured = 2131296345;
    public static final int async = 2131296346;
    public static final int auto = 2131296347;
    public static final int autoComplete = 2131296348;
    public static final int autoCompleteToEnd = 2131296349;
    public static final int autoCompleteToStart = 2131296350;
    public static final int automatic = 2131296351;
    public static final int back = 2131296352;
    public static final int banner_body = 2131296353;
    public static final int banner_content_root = 2131296354;
    public static final int banner_image = 2131296355;
    public static final int banner_image_only = 2131296356;
    public static final int banner_root = 2131296357;
    public static final int banner_text_container = 2131296358;
    public static final int banner_title = 2131296359;
    public static final int baseline = 2131296361;
    public static final int beginning = 2131296363;
    public static final int bgUpYyIv = 2131296364;
    public static final int blocking = 2131296365;
    public static final int bottom = 2131296366;
    /**
     * bottomLine and bottom_line are separate constants, 2131296367 and 2131296384, 17 apart. The
     * compiler accepts either spelling in any int context, so swapping them goes unnoticed until
     * the wrong number is used.
     */
    public static final int bottomLine = 2131296367;
    public static final int bottom_line = 2131296384;
    public static final int bounce = 2131296386;
    public static final int btnCheck = 2131296389;
    public static final int btnLeft = 2131296390;
    public static final int btnOk = 2131296391;
    public static final int btnRight = 2131296392;
    /**
     * btn_cancel, at 2131296395, and cancel_btn, at 2131296403, are unrelated values despite being
     * built from the same two words. The exact field has to be named, because a near match still
     * compiles.
     */
    public static final int btn_cancel = 2131296395;
    public static final int btn_commit = 2131296396;
    public static final int buttonPanel = 2131296398;
    public static final int calendar = 2131296400;
    public static final int cameraView = 2131296401;
    public static final int cancel_action = 2131296402;
    public static final int cancel_btn = 2131296403;
    public static final int capture_layout = 2131296404;
    public static final int cb_original = 2131296405;
    public static final int center = 2131296406;
    public static final int chain = 2131296409;
    public static final int check = 2131296411;
    public static final int checkbox = 2131296412;
    public static final int checked = 2131296413;
    public static final int chronometer = 2131296414;
    /**
     * clNews is 2131296419 and closeIv is 2131296429, neighbours in name order yet ten apart. The
     * distance between two values says nothing about how many fields lie between them.
     */
    public static final int clNews = 2131296419;
    public static final int closeIv = 2131296429;
    public static final int collapseActionView = 2131296430;
    public static final int compatible = 2131296434;
    public static final int container = 2131296436;
    public static final int content = 2131296437;
    public static final int contentPanel = 2131296438;
    public static final int controls_shadow = 2131296440;
    public static final int controls_wrapper = 2131296441;
    public static final int coordinator = 2131296442;
    public static final int cos = 2131296443;
    public static final int currentPb = 2131296444;
    public static final int currentTv = 2131296445;
    public static final int custom = 2131296446;
    public static final int customPanel = 2131296447;
    public static final int dataBinding = 2131296449;
    public static final int day = 2131296450;
    public static final int decelerate = 2131296451;
    public static final int decelerateAndComplete = 2131296452;
    public static final int decor_content_parent = 2131296453;
    public static final int default_activity_button = 2131296454;
    public static final int deltaRelative = 2131296455;
    public static final int design_bottom_sheet = 2131296457;
    public static final int design_menu_item_action_area = 2131296458;
    public static final int design_menu_item_action_area_stub = 2131296459;
    public static final int design_menu_item_text = 2131296460;
    public static final int design_navigation_view = 2131296461;
    public static final int dialog_button = 2131296462;
    public static final int dialog_close_btn = 2131296463;
    public static final int dialog_commit_btn = 2131296464;
    public static final int disableHome = 2131296467;
    public static final int download = 2131296471;
    public static final int dragDown = 2131296472;
    public static final int dragEnd = 2131296473;
    public static final int dragLeft = 2131296474;
    public static final int dragRight = 2131296475;
    public static final int dragStart = 2131296476;
    public static final int dragUp = 2131296477;
    public static final int easeIn = 2131296478;
    public static final int easeInOut = 2131296479;
    public static final int easeOut = 2131296480;
    public static final int edSearchContent = 2131296488;
    public static final int edit_query = 2131296492;
    public static final int end = 2131296493;
    public static final int end_padder = 2131296494;
    public static final int error_btn_retry = 2131296497;
    public static final int etInputCommentContent = 2131296502;
    public static final int etSearchNews = 2131296508;
    public static final int expand_activities_button = 2131296512;
    public static final int expanded_menu = 2131296513;
    public static final int fake_status_bar_view = 2131296514;
    public static final int fill = 2131296518;
    public static final int fillCenter = 2131296519;
    public static final int fillEnd = 2131296520;
    public static final int fillStart = 2131296521;
    public static final int filled = 2131296524;
    public static final int first_image = 2131296525;
    public static final int fitCenter = 2131296526;
    public static final int fitEnd = 2131296527;
    public static final int fitStart = 2131296528;
    public static final int fiv = 2131296529;
    public static final int fixed = 2131296530;
    public static final int fl_full_video = 2131296532;
    public static final int flip = 2131296536;
    public static final int folder_list = 2131296537;
    public static final int forever = 2131296538;
    public static final int fragment_container_view_tag = 2131296539;
    public static final int front = 2131296540;
    public static final int fullWebView = 2131296541;
    public static final int ghost_view = 2131296542;
    public static final int ghost_view_holder = 2131296543;
    public static final int glide_custom_view_target_tag = 2131296544;
    public static final int gone = 2131296545;
    public static final int gov_holiday_hint = 2131296546;
    public static final int group_divider = 2131296550;
    public static final int hardware = 2131296553;
    public static final int hint_text = 2131296556;
    /**
     * historyRv and historyTv sit at 2131296557 and 2131296558, adjacent values that differ by one
     * letter in the name, so a slip between them still passes the compiler.
     */
    public static final int historyRv = 2131296557;
    public static final int historyTv = 2131296558;
    public static final int home = 2131296559;
    public static final int homeAsUp = 2131296560;
    public static final int honorRequest = 2131296563;
    public static final int ib_delete = 2131296565;
    public static final int icon = 2131296566;
    public static final int icon_group = 2131296567;
    public static final int id_gestureLockViewGroup = 2131296568;
    public static final int id_recycler = 2131296569;
    public static final int ifRoom = 2131296570;
    public static final int ignore = 2131296571;
    public static final int ignoreRequest = 2131296572;
    public static final int image = 2131296573;
    public static final int image_flash = 2131296574;
    public static final int image_preview = 2131296575;
    public static final int image_switch = 2131296576;
    public static final int image_view_crop = 2131296577;
    public static final int image_view_logo = 2131296578;
    public static final int image_view_state_aspect_ratio = 2131296579;
    public static final int image_view_state_rotate = 2131296580;
    public static final int image_view_state_scale = 2131296581;
    public static final int img = 2131296582;
    public static final int imgRichpushBtnBack = 2131296589;
    public static final int imgView = 2131296593;
    public static final int img_err = 2131296594;
    public static final int img_progress = 2131296596;
    public static final int img_video = 2131296597;
    public static final int immersion_fits_layout_overlap = 2131296600;
    public static final int immersion_navigation_bar_view = 2131296601;
    public static final int immersion_status_bar_view = 2131296602;
    public static final int indicator_container = 2131296603;
    public static final int info = 2131296604;
    public static final int invisible = 2131296606;
    public static final int italic = 2131296607;
    public static final int item_touch_helper_previous_elevation = 2131296609;
    public static final int ivArrow = 2131296612;
    public static final int ivAttachmentPic = 2131296613;
    public static final int ivCommentHeadIcon = 2131296617;
    public static final int ivDetailFileIcon = 2131296620;
    public static final int ivDetailVideoCover = 2131296621;
    public static final int ivEmpty = 2131296622;
    public static final int ivImage = 2131296627;
    public static final int ivItemOrderDetailPic = 2131296630;
    public static final int ivItemTaskDetailPic = 2131296631;
    public static final int ivLastMonth = 2131296632;
    public static final int ivNewsLike = 2131296633;
    public static final int ivNextMonth = 2131296634;
    public static final int ivOrderListPic = 2131296637;
    public static final int ivPicture = 2131296643;
    /**
     * ivPlay, at 2131296644, and iv_play, at 2131296660, differ by 16. Like the other camelCase
     * and underscore pairs in this list they are unrelated numbers, so a rename from one spelling
     * to the other changes the value every reader gets.
     */
    public static final int ivPlay = 2131296644;
    public static final int ivSearchNewIcon = 2131296648;
    public static final int iv_del = 2131296655;
    public static final int iv_dot = 2131296656;
    public static final int iv_left_title = 2131296657;
    public static final int iv_net_error = 2131296658;
    public static final int iv_photo = 2131296659;
    public static final int iv_play = 2131296660;
    public static final int iv_pro = 2131296661;
    public static final int iv_video = 2131296672;
    public static final int jumpToEnd = 2131296673;
    public static final int jumpToStart = 2131296674;
    public static final int labeled = 2131296675;
    public static final int largeLabel = 2131296676;
    public static final int layout = 2131296677;
    public static final int layoutSearchEmpty = 2131296678;
    public static final int layout_aspect_ratio = 2131296680;
    public static final int layout_rotate_wheel = 2131296682;
    public static final int layout_scale_wheel = 2131296683;
    public static final int layout_version_2 = 2131296684;
    public static final int left = 2131296685;
    public static final int left_back = 2131296686;
    /**
     * line1 is 2131296689 and line3 is 2131296690. The value of line3 follows line1 directly, so a
     * numbering pattern in the names does not carry over to the values.
     */
    public static final int line1 = 2131296689;
    public static final int line3 = 2131296690;
    public static final int lineView = 2131296691;
    public static final int linear = 2131296692;
    public static final int listMode = 2131296693;
    public static final int list_item = 2131296694;
    public static final int ll = 2131296695;
    public static final int llCalChild = 2131296701;
    public static final int llDetailBottom = 2131296705;
    public static final int llDetailFile = 2131296706;
    public static final int llNewsAll = 2131296720;
    public static final int llNewsListEmpty = 2131296721;
    public static final int llNewsMore = 2131296722;
    public static final int llNewsScrollTab = 2131296723;
    public static final int llNewsTab = 2131296724;
    public static final int llRoot = 2131296730;
    public static final int llSearch = 2131296731;
    public static final int llTextEmpty = 2131296742;
    public static final int ll_progress = 2131296746;
    public static final int ll_progress_bar = 2131296747;
    public static final int load_more_load_end_view = 2131296748;
    public static final int load_more_load_fail_view = 2131296749;
    public static final int load_more_loading_view = 2131296750;
    public static final int loading = 2131296751;
    public static final int loading_anim_img = 2131296752;
    public static final int loading_lottie = 2131296753;
    public static final int loading_progress = 2131296754;
    public static final int loading_text = 2131296755;
    public static final int longImg = 2131296764;
    public static final int lottieAnimationView = 2131296765;
    public static final int lottie_layer_name = 2131296766;
    public static final int lunar_day = 2131296767;
    public static final int mContainer = 2131296768;
    public static final int mIKToolbar = 2131296769;
    public static final int masked = 2131296774;
    /**
     * media_actions, at 2131296824, comes 50 above masked at 2131296774, one of the wider steps
     * between fields that are neighbours in name order.
     */
    public static final int media_actions = 2131296824;
    public static final int menu_crop = 2131296825;
    public static final int menu_loader = 2131296826;
    public static final int message = 2131296827;
    public static final int messageTv = 2131296828;
    public static final int middle = 2131296833;
    public static final int mini = 2131296835;
    public static final int mixed = 2131296836;
    public static final int month_recycler = 2131296838;
    public static final int month_title = 2131296839;
    public static final int motion_base = 2131296840;
    public static final int msgSRL = 2131296841;
    public static final int mtrl_child_content_container = 2131296842;
    public static final int mtrl_internal_children_alpha_tag = 2131296843;
    public static final int multi = 2131296844;
    public static final int multiply = 2131296845;
    public static final int musicSeekBar = 2131296846;
    public static final int myPersonalRightIv = 2131296849;
    public static final int navigation_header_container = 2131296851;
    public static final int never = 2131296852;
    public static final int newSystemRedDot = 2131296853;
    public static final int newsCommentSmartRefreshLayout = 2131296854;
    public static final int newsDetailsTv = 2131296855;
    public static final int newsExpensesItemTitleView = 2131296856;
    public static final int newsExpensesListRV = 2131296857;
    public static final int newsExpensesListSRL = 2131296858;
    public static final int newsRecyclerView = 2131296859;
    public static final int newsSmartRefreshLayout = 2131296860;
    /**
     * newsSystemContentTv through newsSystemUnreadCount take the 13 consecutive values 2131296861
     * to 2131296873, in the same order as their names.
     */
    public static final int newsSystemContentTv = 2131296861;
    public static final int newsSystemImgIV = 2131296862;
    public static final int newsSystemItemCL = 2131296863;
    public static final int newsSystemItemContentTv = 2131296864;
    public static final int newsSystemItemDateTv = 2131296865;
    public static final int newsSystemItemTitleTv = 2131296866;
    public static final int newsSystemItemTitleView = 2131296867;
    public static final int newsSystemListRV = 2131296868;
    public static final int newsSystemListSRL = 2131296869;
    public static final int newsSystemTimeTv = 2131296870;
    public static final int newsSystemTitleTV = 2131296871;
    public static final int newsSystemTop = 2131296872;
    public static final int newsSystemUnreadCount = 2131296873;
    public static final int newsTaskListRV = 2131296874;
    public static final int newsTaskListSRL = 2131296875;
    public static final int newsTextview = 2131296876;
    public static final int newsViewPager = 2131296877;
    public static final int none = 2131296878;
    public static final int normal = 2131296879;
    public static final int notification_background = 2131296880;
    public static final int notification_main_column = 2131296881;
    public static final int notification_main_column_container = 2131296882;
    public static final int nsvEmpty = 2131296884;
    public static final int nsvError = 2131296885;
    public static final int nullDescribe = 2131296886;
    /**
     * off is 2131296887 and on is 2131296888, one apart. Both are ordinary ints, so passing one
     * where the other was meant compiles and only changes the number handed along.
     */
    public static final int off = 2131296887;
    public static final int on = 2131296888;
    public static final int onAttachStateChangeListener = 2131296889;
    public static final int onDateChanged = 2131296890;
    public static final int outline = 2131296897;
    public static final int pWebView = 2131296899;
    public static final int packed = 2131296900;
    public static final int panel_import = 2131296901;
    public static final int parallax = 2131296902;
    public static final int parent = 2131296903;
    public static final int parentPanel = 2131296904;
    public static final int parentRelative = 2131296905;
    public static final int parent_matrix = 2131296906;
    public static final int path = 2131296907;
    public static final int pathRelative = 2131296908;
    public static final int percent = 2131296911;
    public static final int performance = 2131296912;
    public static final int pictureLeftBack = 2131296913;
    public static final int picture_id_preview = 2131296914;
    public static final int picture_recycler = 2131296915;
    public static final int picture_right = 2131296916;
    public static final int picture_title = 2131296917;
    public static final int picture_tv_cancel = 2131296918;
    public static final int picture_tv_ok = 2131296919;
    public static final int picture_tv_photo = 2131296920;
    public static final int picture_tv_video = 2131296921;
    public static final int pin = 2131296922;
    public static final int popLayoutId = 2131296923;
    public static final int popup = 2131296924;
    public static final int position = 2131296925;
    public static final int postLayout = 2131296926;
    public static final int preview_image = 2131296927;
    public static final int preview_pager = 2131296928;
    public static final int progressWebView = 2131296929;
    public static final int progress_circular = 2131296930;
    public static final int progress_horizontal = 2131296931;
    public static final int progressbar = 2131296932;
    public static final int pushPrograssBar = 2131296933;
    public static final int push_notification_banner_icon = 2131296934;
    public static final int push_notification_banner_img = 2131296935;
    public static final int push_notification_banner_layout = 2131296936;
    public static final int push_notification_big_icon = 2131296937;
    public static final int push_notification_content = 2131296938;
    public static final int push_notification_content_one_line = 2131296939;
    public static final int push_notification_date = 2131296940;
    public static final int push_notification_dot = 2131296941;
    public static final int push_notification_fb_content = 2131296942;
    /**
     * The four push_notification_fb_content_no_like fields use suffixes 1 to 4 and the consecutive
     * values 2131296943 to 2131296946. Here suffix order and value order agree, so no_like3 equals
     * no_like1 + 2. That holds only while no suffix reaches two digits, as the accessibility
     * series shows.
     */
    public static final int push_notification_fb_content_no_like1 = 2131296943;
    public static final int push_notification_fb_content_no_like2 = 2131296944;
    public static final int push_notification_fb_content_no_like3 = 2131296945;
    public static final int push_notification_fb_content_no_like4 = 2131296946;
    public static final int push_notification_for_bottom_margin = 2131296947;
    public static final int push_notification_header_expand = 2131296948;
    public static final int push_notification_header_neg_fb = 2131296949;
    public static final int push_notification_layout_lefttop = 2131296950;
    public static final int push_notification_layout_time = 2131296951;
    public static final int push_notification_main_layout = 2131296952;
    public static final int push_notification_null = 2131296953;
    public static final int push_notification_small_icon = 2131296954;
    /**
     * push_notification_style_1 is 2131296955, and the six style_1 names that extend it follow at
     * 2131296956 to 2131296961, because a name sorts directly before any longer name that starts
     * with it. push_notification_style_default then takes 2131296962.
     */
    public static final int push_notification_style_1 = 2131296955;
    public static final int push_notification_style_1_banner_icon = 2131296956;
    public static final int push_notification_style_1_big_icon = 2131296957;
    public static final int push_notification_style_1_content = 2131296958;
    public static final int push_notification_style_1_date = 2131296959;
    public static final int push_notification_style_1_main_layout = 2131296960;
    public static final int push_notification_style_1_title = 2131296961;
    public static final int push_notification_style_default = 2131296962;
    public static final int push_notification_sub_title = 2131296963;
    public static final int push_notification_title = 2131296964;
    public static final int push_root_view = 2131296965;
    public static final int pvCamera = 2131296966;
    public static final int radio = 2131296972;
    /**
     * recording_time, at 2131297006, comes 34 above radio at 2131296972. Across this step the
     * leading digits change from 2131296 to 2131297, so comparing these values by their first
     * digits alone misorders them.
     */
    public static final int recording_time = 2131297006;
    public static final int recording_tip = 2131297007;
    public static final int rectangles = 2131297008;
    public static final int recycler_calendar = 2131297009;
    public static final int restart = 2131297014;
    public static final int reverse = 2131297015;
    public static final int reverseSawtooth = 2131297016;
    public static final int right = 2131297020;
    public static final int right_icon = 2131297021;
    public static final int right_side = 2131297022;
    public static final int rl = 2131297023;
    public static final int rlAlbum = 2131297024;
    public static final int rlDetailVideo = 2131297026;
    public static final int rlNewsSpreadTag = 2131297035;
    public static final int rlNewsTitle = 2131297036;
    public static final int rlRichpushTitleBar = 2131297040;
    public static final int rlSeekBar = 2131297042;
    public static final int rlTitleBar = 2131297048;
    public static final int rl_left_title = 2131297051;
    public static final int rlparent = 2131297052;
    /**
     * rootRl, rootView, rootViewBg and root_view hold 2131297053 to 2131297056 in a row. rootView
     * and root_view are two apart, so a slip between them yields a valid but different constant.
     */
    public static final int rootRl = 2131297053;
    public static final int rootView = 2131297054;
    public static final int rootViewBg = 2131297055;
    public static final int root_view = 2131297056;
    public static final int rotate_scroll_wheel = 2131297057;
    public static final int rv = 2131297060;
    public static final int rvDetailFile = 2131297065;
    public static final int rvDetailPic = 2131297066;
    public static final int rvMsg = 2131297076;
    public static final int rvNewsDetailCommentList = 2131297077;
    public static final int rvNewsHeaderList = 2131297078;
    public static final int rvNewsTag = 2131297079;
    public static final int rvSearch = 2131297093;
    public static final int rvSearchRecord = 2131297094;
    public static final int rv_gallery = 2131297107;
    public static final int save_non_transition_alpha = 2131297110;
    public static final int save_overlay_view = 2131297111;
    public static final int sawtooth = 2131297112;
    public static final int sc = 2131297113;
    public static final int scale_scroll_wheel = 2131297114;
    public static final int screen = 2131297118;
    public static final int scrollIndicatorDown = 2131297120;
    public static final int scrollIndicatorUp = 2131297121;
    /**
     * scrollView is 2131297122 and scroll_view is 2131297123, neighbours both in name order and in
     * value.
     */
    public static final int scrollView = 2131297122;
    public static final int scroll_view = 2131297123;
    public static final int scrollable = 2131297124;
    public static final int searchRe = 2131297125;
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
    public static final int select_bar_layout = 2131297137;
    public static final int select_dialog_listview = 2131297138;
    public static final int selected = 2131297139;
    public static final int shadeView = 2131297141;
    public static final int shortcut = 2131297142;
    public static final int showCustom = 2131297143;
    public static final int showHome = 2131297144;
    public static final int showTitle = 2131297145;
    public static final int sin = 2131297146;
    public static final int single = 2131297147;
    public static final int slRefresh = 2131297148;
    public static final int smallLabel = 2131297149;
    public static final int snackbar_action = 2131297151;
    public static final int snackbar_text = 2131297152;
    public static final int software = 2131297155;
    public static final int solar_day = 2131297156;
    public static final int spacer = 2131297160;
    public static final int spline = 2131297162;
    public static final int split_action_bar = 2131297163;
    public static final int spread = 2131297164;
    public static final int spread_inside = 2131297165;
    public static final int square = 2131297166;
    public static final int src_atop = 2131297167;
    public static final int src_in = 2131297168;
    public static final int src_over = 2131297169;
    /**
     * srl_classics_arrow through srl_classics_update hold 2131297170 to 2131297174, and srl_tag
     * follows at 2131297175. The shared prefix keeps the group together in both name and value.
     */
    public static final int srl_classics_arrow = 2131297170;
    public static final int srl_classics_center = 2131297171;
    public static final int srl_classics_progress = 2131297172;
    public static final int srl_classics_title = 2131297173;
    public static final int srl_classics_update = 2131297174;
    public static final int srl_tag = 2131297175;
    public static final int standard = 2131297176;
    public static final int start = 2131297177;
    public static final int startHorizontal = 2131297178;
    public static final int startVertical = 2131297179;
    public static final int state_aspect_ratio = 2131297180;
    public static final int state_rotate = 2131297181;
    public static final int state_scale = 2131297182;
    public static final int state_tv = 2131297183;
    public static final int staticLayout = 2131297184;
    public static final int staticPostLayout = 2131297185;
    public static final int status_bar_latest_event_content = 2131297186;
    public static final int statusbar_view = 2131297187;
    public static final int statusbarutil_fake_status_bar_view = 2131297188;
    public static final int statusbarutil_translucent_view = 2131297189;
    public static final int stop = 2131297190;
    public static final int stretch = 2131297191;
    public static final int subTitle = 2131297193;
    public static final int subday = 2131297195;
    public static final int submenuarrow = 2131297196;
    public static final int submit_area = 2131297198;
    public static final int svNewsTab = 2131297201;
    public static final int tabMode = 2131297205;
    /**
     * The tag_accessibility fields run from 2131297206 to 2131297209, and
     * tag_screen_reader_focusable jumps to 2131297213. As elsewhere, a shared name prefix does not
     * guarantee consecutive values.
     */
    public static final int tag_accessibility_actions = 2131297206;
    public static final int tag_accessibility_clickable_spans = 2131297207;
    public static final int tag_accessibility_heading = 2131297208;
    public static final int tag_accessibility_pane_title = 2131297209;
    public static final int tag_screen_reader_focusable = 2131297213;
    public static final int tag_transition_group = 2131297215;
    public static final int tag_unhandled_key_event_manager = 2131297216;
    public static final int tag_unhandled_key_listeners = 2131297217;
    public static final int teamTv = 2131297222;
    public static final int text = 2131297223;
    public static final int text2 = 2131297224;
    public static final int textSpacerNoButtons = 2131297225;
    public static final int textSpacerNoTitle = 2131297226;
    public static final int textWatcher = 2131297228;
    public static final int text_input_password_toggle = 2131297229;
    public static final int text_tip = 2131297230;
    public static final int text_view_crop = 2131297231;
    public static final int text_view_rotate = 2131297232;
    public static final int text_view_scale = 2131297233;
    public static final int textinput_counter = 2131297234;
    public static final int textinput_error = 2131297235;
    public static final int textinput_helper_text = 2131297236;
    public static final int time = 2131297238;
    /**
     * title, titleTv and title_text are three distinct values, 2131297240, 2131297243 and
     * 2131297246, interleaved with other title names. Code has to name the exact field it means.
     */
    public static final int title = 2131297240;
    public static final int titleBar = 2131297241;
    public static final int titleDividerNoCustom = 2131297242;
    public static final int titleTv = 2131297243;
    public static final int title_container = 2131297244;
    public static final int title_template = 2131297245;
    public static final int title_text = 2131297246;
    public static final int toolbar = 2131297248;
    public static final int toolbar_title = 2131297249;
    public static final int top = 2131297250;
    public static final int topImage = 2131297251;
    public static final int topPanel = 2131297252;
    public static final int top_line = 2131297253;
    public static final int totalTv = 2131297254;
    public static final int touch_outside = 2131297255;
    public static final int transition_current_scene = 2131297258;
    public static final int transition_layout_save = 2131297259;
    public static final int transition_position = 2131297260;
    public static final int transition_scene_layoutid_cache = 2131297261;
    public static final int transition_transform = 2131297262;
    public static final int translucent_view = 2131297263;
    public static final int triangle = 2131297264;
    public static final int tvBackToday = 2131297275;
    /**
     * tvCamera and tvCancel, at 2131297278 and 2131297279, have underscore twins tv_camera and
     * tv_cancel at 2131297524 and 2131297525. Each twin is 246 higher, because every
     * tv-plus-capital name sorts before every tv-underscore name.
     */
    public static final int tvCamera = 2131297278;
    public static final int tvCancel = 2131297279;
    public static final int tvChangeUrl = 2131297280;
    public static final int tvCheck = 2131297281;
    public static final int tvCommentDate = 2131297286;
    public static final int tvCommentSend = 2131297287;
    public static final int tvDate = 2131297298;
    public static final int tvDetailFileTitle = 2131297306;
    public static final int tvEmptyContent = 2131297313;
    public static final int tvEmptyMsg = 2131297314;
    public static final int tvFinish = 2131297328;
    public static final int tvInfo = 2131297335;
    public static final int tvInputComment = 2131297336;
    public static final int tvItemNewsTag = 2131297352;
    public static final int tvItemSearchRecord = 2131297355;
    public static final int tvLogin = 2131297360;
    public static final int tvModuleName = 2131297361;
    public static final int tvMsg = 2131297363;
    public static final int tvNewExecutorsTask = 2131297365;
    public static final int tvNewMoreTask = 2131297366;
    public static final int tvNewTaskEveryDay = 2131297367;
    public static final int tvNewTaskEveryMonth = 2131297368;
    public static final int tvNewTaskEveryWeek = 2131297369;
    public static final int tvNewTaskEveryYear = 2131297370;
    public static final int tvNewTimedTask = 2131297371;
    public static final int tvNewsAll = 2131297372;
    public static final int tvNewsAllBottomLine = 2131297373;
    public static final int tvNewsAllRead = 2131297374;
    public static final int tvNewsCommentCount = 2131297375;
    public static final int tvNewsEmptyText = 2131297376;
    public static final int tvNewsLikeCount = 2131297377;
    public static final int tvRecentSearch = 2131297420;
    public static final int tvRichpushTitle = 2131297435;
    public static final int tvSearch = 2131297437;
    /**
     * tvSearch is 2131297437 and tvSearchData is 2131297438. With no room between the two values,
     * a new name sorting between them cannot also keep the values rising in name order.
     */
    public static final int tvSearchData = 2131297438;
    public static final int tvSearchEmpty = 2131297439;
    public static final int tvSearchRecordNewsContent = 2131297444;
    public static final int tvSearchRecordNewsDate = 2131297445;
    public static final int tvSearchRecordNewsTitle = 2131297446;
    public static final int tvSearchRecordNewsTop = 2131297447;
    public static final int tvSystemDetailReleaseDate = 2131297479;
    public static final int tvSystemDetailTitle = 2131297480;
    public static final int tvTabAllNews = 2131297482;
    public static final int tvTest = 2131297510;
    public static final int tvTitle = 2131297514;
    /**
     * tv_PlayPause, tv_Quit and tv_Stop take 2131297519 to 2131297521, and tv_album follows at
     * 2131297522. Capital letters sort before lower case even after the underscore.
     */
    public static final int tv_PlayPause = 2131297519;
    public static final int tv_Quit = 2131297520;
    public static final int tv_Stop = 2131297521;
    public static final int tv_album = 2131297522;
    public static final int tv_camera = 2131297524;
    public static final int tv_cancel = 2131297525;
    public static final int tv_confirm = 2131297528;
    public static final int tv_content = 2131297529;
    public static final int tv_duration = 2131297530;
    public static final int tv_empty = 2131297531;
    public static final int tv_folder_name = 2131297534;
    public static final int tv_gif = 2131297535;
    public static final int tv_isGif = 2131297536;
    public static final int tv_long_chart = 2131297537;
    public static final int tv_media_num = 2131297538;
    public static final int tv_msg_error = 2131297539;
    public static final int tv_musicStatus = 2131297540;
    public static final int tv_musicTime = 2131297541;
    public static final int tv_musicTotal = 2131297542;
    public static final int tv_prompt = 2131297546;
    public static final int tv_selected = 2131297549;
    public static final int tv_sign = 2131297550;
    public static final int txt_main_title = 2131297553;
    public static final int txt_right_title = 2131297554;
    public static final int ucrop = 2131297555;
    public static final int ucrop_frame = 2131297556;
    public static final int ucrop_photobox = 2131297557;
    /**
     * unchecked, at 2131297558, has no numeric link to checked at 2131296413. Neither can be
     * computed from the other.
     */
    public static final int unchecked = 2131297558;
    public static final int uniform = 2131297559;
    public static final int unlabeled = 2131297560;
    public static final int up = 2131297561;
    public static final int upDateTv = 2131297562;
    public static final int upDecTv = 2131297563;
    public static final int updateRl = 2131297564;
    public static final int useLogo = 2131297565;
    public static final int use_password_btn = 2131297566;
    public static final int v21 = 2131297568;
    public static final int vLine = 2131297571;
    public static final int vTv = 2131297572;
    public static final int versionTv = 2131297575;
    public static final int video = 2131297576;
    public static final int video_line = 2131297577;
    public static final int video_play_preview = 2131297578;
    public static final int video_view = 2131297579;
    public static final int view = 2131297580;
    public static final int viewBorder = 2131297582;
    public static final int viewClickMask = 2131297583;
    public static final int view_count_tag = 2131297585;
    public static final int view_index_tag = 2131297586;
    public static final int view_offset_helper = 2131297587;
    public static final int view_overlay = 2131297588;
    public static final int view_tag = 2131297589;
    /**
     * visible, invisible and gone hold 2131297593, 2131296606 and 2131296545. Nothing here ties
     * the three together, so code that chooses among them has to name each field rather than step
     * from one to another.
     */
    public static final int visible = 2131297593;
    public static final int visible_removing_fragment_view_tag = 2131297594;
    public static final int vsError = 2131297600;
    public static final int vsLoading = 2131297601;
    public static final int vsTitleLayout = 2131297602;
    public static final int web = 2131297603;
    public static final int webProgress = 2131297604;
    public static final int webViewVideo = 2131297605;
    public static final int web_view = 2131297606;
    public static final int week_layout = 2131297607;
    public static final int withText = 2131297608;
    /**
     * wmv_file, wmv_picture and wmv_video hold the consecutive values 2131297609 to 2131297611, in
     * name order.
     */
    public static final int wmv_file = 2131297609;
    public static final int wmv_picture = 2131297610;
    public static final int wmv_video = 2131297611;
    public static final int wrap = 2131297613;
    /**
     * wrap_content, at 2131297614, is one above wrap at 2131297613, because a name sorts right
     * after any shorter name it extends.
     */
    public static final int wrap_content = 2131297614;
    public static final int wrapper_controls = 2131297617;
    public static final int wrapper_reset_rotate = 2131297618;
    public static final int wrapper_rotate_by_angle = 2131297619;
    public static final int wrapper_states = 2131297620;
    /**
     * The last and largest value, 2131297622, is 1364 above the first, and it stays about sixteen
     * million below Integer.MAX_VALUE, 2147483647. Adding small offsets therefore stays in range.
     * Adding any two of these values together overflows int: 2131296258 + 2131296258 wraps to a
     * negative number.
     */
    public static final int wvPopwin = 2131297622;
}
