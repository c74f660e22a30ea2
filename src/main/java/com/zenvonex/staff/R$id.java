/*
 * Declares 1,370 public static final int constants in a class that can be neither instantiated nor
 * subclassed, so nothing here runs and values only leave through reads of these fields. The values
 * start at 2131296256 and rise by exactly one per field in the order the fields appear, ending at
 * 2131297625, so no two fields share a value. The fields appear in ascending order of their names,
 * compared character by character by character code. That order puts uppercase letters before
 * digits' neighbours such as underscore and puts a shorter name before every longer name that
 * extends it.
 */
package com.zenvonex.staff;

/**
 * Declared final, and paired with the private constructor at the end, so the type exists only as a
 * holder of static constants. Every field is a constant variable initialised from a literal, so
 * javac copies its number into each class that reads it, and a changed value here is not seen by
 * those classes until they are recompiled. Being compile-time constants, the fields are also legal
 * as switch case labels and annotation element values.
 */
public final class R$id {
  /**
   * First field and smallest value. Each later field adds one, so the field at position k (ALT
   * being position 0) holds 2131296256 plus k. For example, accelerate is at position 26 and holds
   * 2131296282.
   */
  public static final int ALT = 2131296256;

  /**
   * Java names are case-sensitive, so this field and the lowercase bottom are separate constants
   * with separate values: 2131296257 here, 2131296366 there.
   */
  public static final int BOTTOM = 2131296257;

  /**
   * Placed after BOTTOM because the second characters differ: uppercase O (code 79) is below
   * lowercase a (code 97), so every all-caps name beginning with B sorts before any name that
   * continues in lowercase.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296258;

  public static final int BaseQuickAdapter_dragging_support = 2131296259;

  public static final int BaseQuickAdapter_swiping_support = 2131296260;

  public static final int BaseQuickAdapter_viewholder_support = 2131296261;

  /**
   * Distinct from the lowercase center, which holds 2131296406; the two differ by 144 because 144
   * other names sort between them.
   */
  public static final int CENTER = 2131296262;

  public static final int CTRL = 2131296263;

  public static final int FUNCTION = 2131296264;

  /**
   * Follows FUNCTION because, at the second character, uppercase U (code 85) is below lowercase i
   * (code 105).
   */
  public static final int FixedBehind = 2131296265;

  public static final int FixedFront = 2131296266;

  public static final int Full = 2131296267;

  public static final int Half = 2131296268;

  /**
   * Separate from the lowercase left (2131296685). Only the exact spelling, including case,
   * selects which value a reader gets.
   */
  public static final int LEFT = 2131296269;

  public static final int META = 2131296270;

  /**
   * Sorted after META because E (code 69) is below a (code 97) at the second character.
   */
  public static final int MatchLayout = 2131296271;

  public static final int NO_DEBUG = 2131296272;

  /**
   * Separate from the lowercase right, which holds 2131297020.
   */
  public static final int RIGHT = 2131296273;

  public static final int SHIFT = 2131296274;

  public static final int SHOW_ALL = 2131296275;

  public static final int SHOW_PATH = 2131296276;

  public static final int SHOW_PROGRESS = 2131296277;

  /**
   * SYM precedes Scale because Y (code 89) is below c (code 99), even though Scale would come
   * first in a case-insensitive ordering.
   */
  public static final int SYM = 2131296278;

  public static final int Scale = 2131296279;

  /**
   * Separate from the lowercase top, which holds 2131297250.
   */
  public static final int TOP = 2131296280;

  public static final int Translate = 2131296281;

  /**
   * First name that starts with a lowercase letter. All 26 names before it start with uppercase
   * letters (codes 65 to 90), which sort below every lowercase start (codes 97 to 122). That is
   * why this value is exactly 2131296256 + 26.
   */
  public static final int accelerate = 2131296282;

  public static final int accessibility_action_clickable_span = 2131296283;

  /**
   * The 32 numbered names, 0 through 31, follow text order rather than numeric order. Here _1
   * holds 2131296285 and _10 comes straight after it with 2131296286. The ten names _10 to _19
   * fill 2131296286 to 2131296295, so _2 only arrives at 2131296296.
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
   * Equal to _1 plus 11, since _10 through _19 sit between them. By the same rule, _3 comes after
   * _29 and _30 and _31 come before _4.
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

  /**
   * Follows _29 (2131296306) directly; _30 and _31 come next, then _4 resumes at 2131296310.
   */
  public static final int accessibility_custom_action_3 = 2131296307;

  public static final int accessibility_custom_action_30 = 2131296308;

  public static final int accessibility_custom_action_31 = 2131296309;

  public static final int accessibility_custom_action_4 = 2131296310;

  public static final int accessibility_custom_action_5 = 2131296311;

  public static final int accessibility_custom_action_6 = 2131296312;

  public static final int accessibility_custom_action_7 = 2131296313;

  public static final int accessibility_custom_action_8 = 2131296314;

  public static final int accessibility_custom_action_9 = 2131296315;

  /**
   * The digit 0 (code 48) is below the underscore (code 95), so action0 precedes every action_
   * name.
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

  /**
   * Underscore (code 95) is below lowercase b (code 98), so this name comes only after every name
   * that starts with action_.
   */
  public static final int actionbarLayoutId = 2131296334;

  public static final int actions = 2131296335;

  public static final int activity_chooser_view_content = 2131296336;

  public static final int add = 2131296337;

  public static final int alertTitle = 2131296338;

  public static final int aligned = 2131296339;

  public static final int all = 2131296340;

  public static final int always = 2131296341;

  public static final int androidx_compose_ui_view_composition_context = 2131296342;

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

  public static final int barrier = 2131296360;

  public static final int baseline = 2131296361;

  public static final int beginOnFirstDraw = 2131296362;

  public static final int beginning = 2131296363;

  public static final int bgUpYyIv = 2131296364;

  public static final int blocking = 2131296365;

  /**
   * A name that is a prefix of others sorts first. The names bottomLine and bottomMenu... follow
   * it, and bottom_line comes after them because uppercase L and M (codes 76, 77) are below the
   * underscore.
   */
  public static final int bottom = 2131296366;

  /**
   * Holds 2131296367, while bottom_line holds 2131296384. The two names differ only by an
   * underscore and case, yet they are unrelated constants.
   */
  public static final int bottomLine = 2131296367;

  public static final int bottomMenuContactsLAV = 2131296368;

  public static final int bottomMenuContactsRl = 2131296369;

  public static final int bottomMenuContactsTV = 2131296370;

  public static final int bottomMenuMeRl = 2131296371;

  public static final int bottomMenuMeRlLAV = 2131296372;

  public static final int bottomMenuMeRlTV = 2131296373;

  public static final int bottomMenuNewsLav = 2131296374;

  public static final int bottomMenuNewsRl = 2131296375;

  public static final int bottomMenuNewsTv = 2131296376;

  public static final int bottomMenuScheduleLAV = 2131296377;

  public static final int bottomMenuScheduleRl = 2131296378;

  public static final int bottomMenuScheduleTV = 2131296379;

  public static final int bottomMenuWorkBenchLAV = 2131296380;

  public static final int bottomMenuWorkBenchRl = 2131296381;

  public static final int bottomMenuWorkBenchRlBottom = 2131296382;

  public static final int bottomMenuWorkBenchTV = 2131296383;

  /**
   * Placed after the whole run of bottomMenu... names; the gap of 17 from bottomLine is the count
   * of names sorted between them.
   */
  public static final int bottom_line = 2131296384;

  public static final int bottom_menu_bar = 2131296385;

  public static final int bounce = 2131296386;

  public static final int btPwdLogin = 2131296387;

  /**
   * btnCancel (2131296388) and btn_cancel (2131296395) are separate fields. The mixed-case forms
   * of btn come first because uppercase letters sort below the underscore.
   */
  public static final int btnCancel = 2131296388;

  public static final int btnCheck = 2131296389;

  public static final int btnLeft = 2131296390;

  public static final int btnOk = 2131296391;

  public static final int btnRight = 2131296392;

  public static final int btnShow = 2131296393;

  public static final int btnSubmit = 2131296394;

  public static final int btn_cancel = 2131296395;

  public static final int btn_commit = 2131296396;

  public static final int btn_submit_appraise = 2131296397;

  public static final int buttonPanel = 2131296398;

  public static final int cache_measures = 2131296399;

  public static final int calendar = 2131296400;

  public static final int cameraView = 2131296401;

  public static final int cancel_action = 2131296402;

  public static final int cancel_btn = 2131296403;

  public static final int capture_layout = 2131296404;

  public static final int cb_original = 2131296405;

  /**
   * See CENTER. Comparing an int against these fields matches at most one of them, because every
   * value is different.
   */
  public static final int center = 2131296406;

  public static final int center_horizontal = 2131296407;

  public static final int center_vertical = 2131296408;

  public static final int chain = 2131296409;

  public static final int chains = 2131296410;

  public static final int check = 2131296411;

  public static final int checkbox = 2131296412;

  public static final int checked = 2131296413;

  public static final int chronometer = 2131296414;

  public static final int circleProgress = 2131296415;

  /**
   * Shortest of the cl names, so it comes first. clearContentTv comes only after clWorkOrder,
   * because uppercase W (code 87) is below lowercase e (code 101).
   */
  public static final int cl = 2131296416;

  public static final int clCopyEr = 2131296417;

  public static final int clExecutor = 2131296418;

  public static final int clNews = 2131296419;

  public static final int clPerson = 2131296420;

  public static final int clPhoneCode = 2131296421;

  public static final int clSubtaskExecutor = 2131296422;

  public static final int clWorkFile = 2131296423;

  public static final int clWorkOrder = 2131296424;

  public static final int clearContentTv = 2131296425;

  public static final int clearTime = 2131296426;

  public static final int clip_horizontal = 2131296427;

  public static final int clip_vertical = 2131296428;

  public static final int closeIv = 2131296429;

  public static final int collapseActionView = 2131296430;

  public static final int column = 2131296431;

  public static final int column_reverse = 2131296432;

  public static final int comRv = 2131296433;

  public static final int compatible = 2131296434;

  public static final int compose_view_saveable_id_tag = 2131296435;

  public static final int container = 2131296436;

  public static final int content = 2131296437;

  public static final int contentPanel = 2131296438;

  public static final int content_container = 2131296439;

  public static final int controls_shadow = 2131296440;

  public static final int controls_wrapper = 2131296441;

  public static final int coordinator = 2131296442;

  public static final int cos = 2131296443;

  public static final int currentPb = 2131296444;

  public static final int currentTv = 2131296445;

  public static final int custom = 2131296446;

  public static final int customPanel = 2131296447;

  public static final int cvHistoricalCompletion = 2131296448;

  public static final int dataBinding = 2131296449;

  public static final int day = 2131296450;

  public static final int decelerate = 2131296451;

  public static final int decelerateAndComplete = 2131296452;

  public static final int decor_content_parent = 2131296453;

  public static final int default_activity_button = 2131296454;

  public static final int deltaRelative = 2131296455;

  public static final int dependency_ordering = 2131296456;

  public static final int design_bottom_sheet = 2131296457;

  public static final int design_menu_item_action_area = 2131296458;

  public static final int design_menu_item_action_area_stub = 2131296459;

  public static final int design_menu_item_text = 2131296460;

  public static final int design_navigation_view = 2131296461;

  public static final int dialog_button = 2131296462;

  public static final int dialog_close_btn = 2131296463;

  public static final int dialog_commit_btn = 2131296464;

  public static final int dimensions = 2131296465;

  public static final int direct = 2131296466;

  public static final int disableHome = 2131296467;

  public static final int disablePostScroll = 2131296468;

  public static final int disableScroll = 2131296469;

  public static final int dividerCopy = 2131296470;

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

  public static final int edAdvice = 2131296481;

  public static final int edContactWay = 2131296482;

  public static final int edContent = 2131296483;

  /**
   * Extends edContent by two digits, so it follows it directly: 2131296483 and 2131296484.
   */
  public static final int edContent11 = 2131296484;

  public static final int edExecutor = 2131296485;

  public static final int edFounder = 2131296486;

  public static final int edInfo = 2131296487;

  public static final int edSearchContent = 2131296488;

  public static final int edTheme = 2131296489;

  public static final int edTransferor = 2131296490;

  public static final int editTextClear = 2131296491;

  public static final int edit_query = 2131296492;

  public static final int end = 2131296493;

  public static final int end_padder = 2131296494;

  public static final int enterAlways = 2131296495;

  public static final int enterAlwaysCollapsed = 2131296496;

  public static final int error_btn_retry = 2131296497;

  public static final int etDefineText = 2131296498;

  public static final int etDesc = 2131296499;

  public static final int etDetailRemark = 2131296500;

  public static final int etInput = 2131296501;

  public static final int etInputCommentContent = 2131296502;

  public static final int etLoginPwd = 2131296503;

  public static final int etLoginUser = 2131296504;

  public static final int etSearchCompany = 2131296505;

  public static final int etSearchContent = 2131296506;

  public static final int etSearchFile = 2131296507;

  public static final int etSearchNews = 2131296508;

  public static final int etSubtaskContent = 2131296509;

  public static final int etUploadDesc = 2131296510;

  public static final int exitUntilCollapsed = 2131296511;

  public static final int expand_activities_button = 2131296512;

  public static final int expanded_menu = 2131296513;

  public static final int fake_status_bar_view = 2131296514;

  public static final int fileRecyclerView = 2131296515;

  public static final int fileSmartRefreshLayout = 2131296516;

  public static final int fileViewPager = 2131296517;

  public static final int fill = 2131296518;

  public static final int fillCenter = 2131296519;

  public static final int fillEnd = 2131296520;

  public static final int fillStart = 2131296521;

  public static final int fill_horizontal = 2131296522;

  public static final int fill_vertical = 2131296523;

  public static final int filled = 2131296524;

  public static final int first_image = 2131296525;

  public static final int fitCenter = 2131296526;

  public static final int fitEnd = 2131296527;

  public static final int fitStart = 2131296528;

  public static final int fiv = 2131296529;

  public static final int fixed = 2131296530;

  public static final int fl = 2131296531;

  public static final int fl_full_video = 2131296532;

  public static final int flashlight = 2131296533;

  public static final int flex_end = 2131296534;

  public static final int flex_start = 2131296535;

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

  public static final int graph = 2131296547;

  public static final int graph_wrap = 2131296548;

  public static final int groupName = 2131296549;

  public static final int group_divider = 2131296550;

  public static final int grouping = 2131296551;

  public static final int groups = 2131296552;

  public static final int hardware = 2131296553;

  public static final int header = 2131296554;

  public static final int hide_in_inspector_tag = 2131296555;

  public static final int hint_text = 2131296556;

  public static final int historyRv = 2131296557;

  public static final int historyTv = 2131296558;

  public static final int home = 2131296559;

  public static final int homeAsUp = 2131296560;

  public static final int homeMessageCountIv = 2131296561;

  public static final int homeView = 2131296562;

  public static final int honorRequest = 2131296563;

  public static final int hour = 2131296564;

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

  public static final int imgBack = 2131296583;

  public static final int imgHead = 2131296584;

  public static final int imgHint = 2131296585;

  /**
   * imgInpu1t precedes imgInput because at the seventh character the digit 1 (code 49) is below t
   * (code 116). They hold 2131296586 and 2131296587.
   */
  public static final int imgInpu1t = 2131296586;

  public static final int imgInput = 2131296587;

  public static final int imgPic = 2131296588;

  public static final int imgRichpushBtnBack = 2131296589;

  public static final int imgScreen = 2131296590;

  public static final int imgTaskInput = 2131296591;

  public static final int imgVideo = 2131296592;

  public static final int imgView = 2131296593;

  public static final int img_err = 2131296594;

  public static final int img_pic = 2131296595;

  public static final int img_progress = 2131296596;

  public static final int img_video = 2131296597;

  public static final int img_voice = 2131296598;

  public static final int img_voice1 = 2131296599;

  public static final int immersion_fits_layout_overlap = 2131296600;

  public static final int immersion_navigation_bar_view = 2131296601;

  public static final int immersion_status_bar_view = 2131296602;

  public static final int indicator_container = 2131296603;

  public static final int info = 2131296604;

  public static final int inspection_slot_table_set = 2131296605;

  public static final int invisible = 2131296606;

  public static final int italic = 2131296607;

  public static final int itemTvDelete = 2131296608;

  public static final int item_touch_helper_previous_elevation = 2131296609;

  public static final int ivAddExecutor = 2131296610;

  public static final int ivAllSelect = 2131296611;

  public static final int ivArrow = 2131296612;

  public static final int ivAttachmentPic = 2131296613;

  public static final int ivClear = 2131296614;

  public static final int ivClearPwd = 2131296615;

  public static final int ivClearUser = 2131296616;

  public static final int ivCommentHeadIcon = 2131296617;

  public static final int ivCopyEr = 2131296618;

  public static final int ivCurrentHandlerPhone = 2131296619;

  public static final int ivDetailFileIcon = 2131296620;

  public static final int ivDetailVideoCover = 2131296621;

  public static final int ivEmpty = 2131296622;

  public static final int ivExecutor = 2131296623;

  public static final int ivEye = 2131296624;

  public static final int ivFileIcon = 2131296625;

  public static final int ivHomeBanner = 2131296626;

  public static final int ivImage = 2131296627;

  public static final int ivItemDetailVideoCover = 2131296628;

  public static final int ivItemFileIcon = 2131296629;

  public static final int ivItemOrderDetailPic = 2131296630;

  public static final int ivItemTaskDetailPic = 2131296631;

  public static final int ivLastMonth = 2131296632;

  public static final int ivNewsLike = 2131296633;

  public static final int ivNextMonth = 2131296634;

  public static final int ivOrderDetailPhone = 2131296635;

  public static final int ivOrderListFileIcon = 2131296636;

  public static final int ivOrderListPic = 2131296637;

  public static final int ivOrderListVideo = 2131296638;

  public static final int ivPersonExecutor = 2131296639;

  public static final int ivPersonHeadPortrait = 2131296640;

  public static final int ivPersonStatus = 2131296641;

  public static final int ivPersonalClose = 2131296642;

  public static final int ivPicture = 2131296643;

  public static final int ivPlay = 2131296644;

  public static final int ivProjectListCL = 2131296645;

  public static final int ivRecordInfo = 2131296646;

  public static final int ivSearchFileIcon = 2131296647;

  public static final int ivSearchNewIcon = 2131296648;

  public static final int ivSelect = 2131296649;

  public static final int ivSubTaskExecutor = 2131296650;

  public static final int ivSubUpload = 2131296651;

  public static final int ivUpload = 2131296652;

  public static final int ivVideoPicture = 2131296653;

  public static final int ivVoice = 2131296654;

  /**
   * Comes after every ivXxx name, such as ivVoice, because the underscore is above all uppercase
   * letters. The iv_ run therefore starts only at 2131296655.
   */
  public static final int iv_del = 2131296655;

  public static final int iv_dot = 2131296656;

  public static final int iv_left_title = 2131296657;

  public static final int iv_net_error = 2131296658;

  public static final int iv_photo = 2131296659;

  public static final int iv_play = 2131296660;

  public static final int iv_pro = 2131296661;

  public static final int iv_project_list_atticle_ic = 2131296662;

  public static final int iv_project_list_atticle_ic_order = 2131296663;

  public static final int iv_project_list_atticle_right = 2131296664;

  public static final int iv_project_list_click = 2131296665;

  public static final int iv_project_list_pair_title = 2131296666;

  public static final int iv_project_list_pair_use = 2131296667;

  public static final int iv_project_list_text1 = 2131296668;

  public static final int iv_project_list_text2 = 2131296669;

  public static final int iv_project_list_title = 2131296670;

  public static final int iv_project_list_title_2 = 2131296671;

  public static final int iv_video = 2131296672;

  public static final int jumpToEnd = 2131296673;

  public static final int jumpToStart = 2131296674;

  public static final int labeled = 2131296675;

  public static final int largeLabel = 2131296676;

  public static final int layout = 2131296677;

  public static final int layoutSearchEmpty = 2131296678;

  public static final int layoutSubTask = 2131296679;

  public static final int layout_aspect_ratio = 2131296680;

  public static final int layout_pic_video_file = 2131296681;

  public static final int layout_rotate_wheel = 2131296682;

  public static final int layout_scale_wheel = 2131296683;

  public static final int layout_version_2 = 2131296684;

  public static final int left = 2131296685;

  public static final int left_back = 2131296686;

  public static final int lin_appraise = 2131296687;

  /**
   * line, line1, line3 and lineView run consecutively from 2131296688 to 2131296691. The digits 1
   * and 3 sort before uppercase V.
   */
  public static final int line = 2131296688;

  public static final int line1 = 2131296689;

  public static final int line3 = 2131296690;

  public static final int lineView = 2131296691;

  public static final int linear = 2131296692;

  public static final int listMode = 2131296693;

  public static final int list_item = 2131296694;

  public static final int ll = 2131296695;

  public static final int llAffiliatedCompany = 2131296696;

  public static final int llAllSelect = 2131296697;

  public static final int llAttachmentFileVideo = 2131296698;

  public static final int llBottomButton = 2131296699;

  public static final int llBottomFinish = 2131296700;

  public static final int llCalChild = 2131296701;

  public static final int llCopyEr = 2131296702;

  public static final int llDealWithTask = 2131296703;

  public static final int llDelete = 2131296704;

  public static final int llDetailBottom = 2131296705;

  public static final int llDetailFile = 2131296706;

  public static final int llDialogTaskContent = 2131296707;

  public static final int llDispatchBottomButton = 2131296708;

  public static final int llEndTime = 2131296709;

  public static final int llExecutor = 2131296710;

  public static final int llFileAll = 2131296711;

  public static final int llFileMore = 2131296712;

  public static final int llFileScrollTab = 2131296713;

  public static final int llFileSearch = 2131296714;

  public static final int llFileTab = 2131296715;

  public static final int llHandleOrderDetail = 2131296716;

  public static final int llHistoryPerson = 2131296717;

  public static final int llHistorySearch = 2131296718;

  public static final int llLayout = 2131296719;

  public static final int llNewsAll = 2131296720;

  public static final int llNewsListEmpty = 2131296721;

  public static final int llNewsMore = 2131296722;

  public static final int llNewsScrollTab = 2131296723;

  public static final int llNewsTab = 2131296724;

  public static final int llOrderDetailPriority = 2131296725;

  public static final int llOrderListFile = 2131296726;

  public static final int llRecord = 2131296727;

  public static final int llRejectClose = 2131296728;

  public static final int llRemark = 2131296729;

  public static final int llRoot = 2131296730;

  public static final int llSearch = 2131296731;

  public static final int llSearchEmpty = 2131296732;

  public static final int llSearchPerson = 2131296733;

  public static final int llSelectedAll = 2131296734;

  public static final int llSubTaskExecutor = 2131296735;

  public static final int llSubTaskHistoryPerson = 2131296736;

  public static final int llSubTaskPerson = 2131296737;

  public static final int llSubUploadAttachment = 2131296738;

  public static final int llSubmitterOrderDetail = 2131296739;

  public static final int llSubtask = 2131296740;

  public static final int llTaskDetailBottom = 2131296741;

  public static final int llTextEmpty = 2131296742;

  public static final int llTimeStatus = 2131296743;

  public static final int llUploadAttachment = 2131296744;

  public static final int llVideo = 2131296745;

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

  public static final int logOut = 2131296756;

  public static final int loginBtnLogin = 2131296757;

  public static final int loginBtnSendCode = 2131296758;

  public static final int loginBtnSettingUrl = 2131296759;

  public static final int loginPasswordEdt = 2131296760;

  public static final int loginPhoneNumberEdt = 2131296761;

  public static final int loginTitleNumberLoginTv = 2131296762;

  public static final int loginTitleOpenLoginTv = 2131296763;

  public static final int longImg = 2131296764;

  public static final int lottieAnimationView = 2131296765;

  public static final int lottie_layer_name = 2131296766;

  public static final int lunar_day = 2131296767;

  public static final int mContainer = 2131296768;

  public static final int mIKToolbar = 2131296769;

  public static final int mSmartRefreshLayout = 2131296770;

  public static final int mViewPage = 2131296771;

  public static final int magicIndicatorOrder = 2131296772;

  public static final int magicIndicatorTask = 2131296773;

  public static final int masked = 2131296774;

  public static final int meAboutCl = 2131296775;

  public static final int meAboutClickIv = 2131296776;

  public static final int meAboutTitleTv = 2131296777;

  public static final int meAccountSafeRL = 2131296778;

  public static final int meAccountSafeRV = 2131296779;

  public static final int meBirthdayContentTv = 2131296780;

  public static final int meBirthdayTv = 2131296781;

  public static final int meClearCl = 2131296782;

  public static final int meClearClickIv = 2131296783;

  public static final int meClearTitleTv = 2131296784;

  public static final int meDialogCancelTv = 2131296785;

  public static final int meDialogGestureGLVG = 2131296786;

  public static final int meDialogTitlelSubtitle = 2131296787;

  public static final int meDialogTitlelTv = 2131296788;

  public static final int meEmailContentTv = 2131296789;

  public static final int meEmailTv = 2131296790;

  public static final int meFeedBackCl = 2131296791;

  public static final int meFeedBackTitleTv = 2131296792;

  public static final int meFeedbackClickIv = 2131296793;

  public static final int meHeaderCl = 2131296794;

  public static final int meHeaderIv = 2131296795;

  public static final int meHeaderNameTv = 2131296796;

  public static final int meHeaderPositionTv = 2131296797;

  public static final int meHeaderShadow = 2131296798;

  public static final int meListClickIv = 2131296799;

  public static final int meListContentTv = 2131296800;

  public static final int meListImageIv = 2131296801;

  public static final int meListTitleTv = 2131296802;

  public static final int meProfessionContentTv = 2131296803;

  public static final int meProfessionTv = 2131296804;

  public static final int meProfessionUserNoTv = 2131296805;

  public static final int meRecyclerView = 2131296806;

  public static final int meSafeCl = 2131296807;

  public static final int meSafeClickIv = 2131296808;

  public static final int meSafeLineView = 2131296809;

  public static final int meSafeTitleIv = 2131296810;

  public static final int meSafeTitleTv = 2131296811;

  public static final int meSettingLineView = 2131296812;

  public static final int meSettingListClickIv = 2131296813;

  public static final int meSettingListContentTv = 2131296814;

  public static final int meSettingListTitleTv = 2131296815;

  public static final int meSmartRefreshLayout = 2131296816;

  public static final int meTitleTv = 2131296817;

  public static final int meUserNoTv = 2131296818;

  public static final int meVersionCl = 2131296819;

  public static final int meVersionClickIv = 2131296820;

  public static final int meVersionTitleTv = 2131296821;

  public static final int meVoiceIv = 2131296822;

  public static final int meVoiceListTitleTv = 2131296823;

  public static final int media_actions = 2131296824;

  public static final int menu_crop = 2131296825;

  public static final int menu_loader = 2131296826;

  public static final int message = 2131296827;

  public static final int messageTv = 2131296828;

  public static final int miHandleOrder = 2131296829;

  public static final int miOrderDetail = 2131296830;

  public static final int miOrderSystem = 2131296831;

  public static final int miTransferJob = 2131296832;

  public static final int middle = 2131296833;

  /**
   * min is a prefix of mini, so it sorts first; they hold 2131296834 and 2131296835.
   */
  public static final int min = 2131296834;

  public static final int mini = 2131296835;

  public static final int mixed = 2131296836;

  public static final int month = 2131296837;

  public static final int month_recycler = 2131296838;

  public static final int month_title = 2131296839;

  public static final int motion_base = 2131296840;

  public static final int msgSRL = 2131296841;

  public static final int mtrl_child_content_container = 2131296842;

  public static final int mtrl_internal_children_alpha_tag = 2131296843;

  public static final int multi = 2131296844;

  public static final int multiply = 2131296845;

  public static final int musicSeekBar = 2131296846;

  public static final int myHeaderTv = 2131296847;

  public static final int myPersonalHeaderIv = 2131296848;

  public static final int myPersonalRightIv = 2131296849;

  public static final int nScrollView = 2131296850;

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

  public static final int nowrap = 2131296883;

  public static final int nsvEmpty = 2131296884;

  public static final int nsvError = 2131296885;

  public static final int nullDescribe = 2131296886;

  public static final int off = 2131296887;

  public static final int on = 2131296888;

  public static final int onAttachStateChangeListener = 2131296889;

  public static final int onDateChanged = 2131296890;

  public static final int options1 = 2131296891;

  public static final int options2 = 2131296892;

  public static final int options3 = 2131296893;

  public static final int optionspicker = 2131296894;

  public static final int orderRecyclerView = 2131296895;

  public static final int orderSmartRefreshLayout = 2131296896;

  public static final int outline = 2131296897;

  public static final int outmost_container = 2131296898;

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

  public static final int pbPwdUnderline = 2131296909;

  public static final int pbUnderline = 2131296910;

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

  public static final int quickReplyRv = 2131296967;

  public static final int quickReplyRv1 = 2131296968;

  public static final int rab_completion = 2131296969;

  public static final int rab_completion_time = 2131296970;

  public static final int rab_responsiveness = 2131296971;

  public static final int radio = 2131296972;

  public static final int ratio = 2131296973;

  public static final int rbFinishedTask = 2131296974;

  public static final int rbGroup = 2131296975;

  public static final int rbNotStartTask = 2131296976;

  public static final int rbOverdueTask = 2131296977;

  public static final int rbPcOne = 2131296978;

  public static final int rbPerson = 2131296979;

  public static final int rbPre = 2131296980;

  public static final int rbProcessingTask = 2131296981;

  public static final int rbRelease = 2131296982;

  public static final int rbTest = 2131296983;

  public static final int rbUat = 2131296984;

  public static final int rbUat2 = 2131296985;

  public static final int reAddJobType = 2131296986;

  public static final int reCompany = 2131296987;

  public static final int reExecutors = 2131296988;

  public static final int reGroup = 2131296989;

  public static final int reGroup1 = 2131296990;

  public static final int reJobType = 2131296991;

  public static final int rePeople = 2131296992;

  public static final int rePeople1 = 2131296993;

  public static final int rePic = 2131296994;

  public static final int rePic1 = 2131296995;

  /**
   * rePicAppraise (2131296996) and rePic_appraise (2131296997) are neighbours because uppercase A
   * (code 65) is below the underscore (code 95). Despite the similar names, they are separate
   * constants.
   */
  public static final int rePicAppraise = 2131296996;

  public static final int rePic_appraise = 2131296997;

  public static final int rePriority = 2131296998;

  public static final int reSearchResult = 2131296999;

  public static final int reSpeech = 2131297000;

  public static final int reSpeech1 = 2131297001;

  public static final int reSystem = 2131297002;

  public static final int reTaskSpeech = 2131297003;

  public static final int reTaskType = 2131297004;

  public static final int reTheme = 2131297005;

  public static final int recording_time = 2131297006;

  public static final int recording_tip = 2131297007;

  public static final int rectangles = 2131297008;

  public static final int recycler_calendar = 2131297009;

  public static final int rel = 2131297010;

  public static final int relAppraise = 2131297011;

  public static final int replyLl = 2131297012;

  public static final int replyTv = 2131297013;

  public static final int restart = 2131297014;

  public static final int reverse = 2131297015;

  public static final int reverseSawtooth = 2131297016;

  public static final int rgSearch = 2131297017;

  public static final int rgTaskFour = 2131297018;

  public static final int rgUrl = 2131297019;

  public static final int right = 2131297020;

  public static final int right_icon = 2131297021;

  public static final int right_side = 2131297022;

  /**
   * The bare rl sorts first. rl_left_title comes after all rlXxx names, and rlparent comes after
   * rl_left_title because the underscore (code 95) is below lowercase p (code 112). This gives
   * 2131297051 then 2131297052.
   */
  public static final int rl = 2131297023;

  public static final int rlAlbum = 2131297024;

  public static final int rlAttachmentVideo = 2131297025;

  public static final int rlDetailVideo = 2131297026;

  public static final int rlDispatchBottomButton = 2131297027;

  public static final int rlEndTime = 2131297028;

  public static final int rlExecuteTime = 2131297029;

  public static final int rlFileSpreadTag = 2131297030;

  public static final int rlFinishTime = 2131297031;

  public static final int rlHistorySearch = 2131297032;

  public static final int rlIsContinue = 2131297033;

  public static final int rlItemDetailStateVideo = 2131297034;

  public static final int rlNewsSpreadTag = 2131297035;

  public static final int rlNewsTitle = 2131297036;

  public static final int rlOrderListVideo = 2131297037;

  public static final int rlPwd = 2131297038;

  public static final int rlRepeatTime = 2131297039;

  public static final int rlRichpushTitleBar = 2131297040;

  public static final int rlSearch = 2131297041;

  public static final int rlSeekBar = 2131297042;

  public static final int rlSelectedAll = 2131297043;

  public static final int rlStartTime = 2131297044;

  public static final int rlSubTaskEndTime = 2131297045;

  public static final int rlSubTaskStartTime = 2131297046;

  public static final int rlSure = 2131297047;

  public static final int rlTitleBar = 2131297048;

  public static final int rlUser = 2131297049;

  public static final int rlViewEvaluate = 2131297050;

  public static final int rl_left_title = 2131297051;

  public static final int rlparent = 2131297052;

  public static final int rootRl = 2131297053;

  /**
   * rootView (2131297054) and root_view (2131297056) are two fields. rootViewBg sits between them
   * because it extends rootView with uppercase letters, which sort below the underscore.
   */
  public static final int rootView = 2131297054;

  public static final int rootViewBg = 2131297055;

  public static final int root_view = 2131297056;

  public static final int rotate_scroll_wheel = 2131297057;

  public static final int row = 2131297058;

  public static final int row_reverse = 2131297059;

  public static final int rv = 2131297060;

  public static final int rvAttachList = 2131297061;

  public static final int rvAttachment = 2131297062;

  public static final int rvAttachmentList = 2131297063;

  public static final int rvAttachmentPictureList = 2131297064;

  public static final int rvDetailFile = 2131297065;

  public static final int rvDetailPic = 2131297066;

  public static final int rvExecutorGroup = 2131297067;

  public static final int rvExecutorSearchGroup = 2131297068;

  public static final int rvExecutorSearchPerson = 2131297069;

  public static final int rvExecutorSub = 2131297070;

  public static final int rvFileTag = 2131297071;

  public static final int rvHistoryPerson = 2131297072;

  public static final int rvItemAttachment = 2131297073;

  public static final int rvItemDetailStateFile = 2131297074;

  public static final int rvItemDetailStatePic = 2131297075;

  public static final int rvMsg = 2131297076;

  public static final int rvNewsDetailCommentList = 2131297077;

  public static final int rvNewsHeaderList = 2131297078;

  public static final int rvNewsTag = 2131297079;

  public static final int rvOrderDetailInfo = 2131297080;

  public static final int rvOrderDetailState = 2131297081;

  public static final int rvOrderEvaluate = 2131297082;

  public static final int rvOrderInfo = 2131297083;

  public static final int rvOrderPic = 2131297084;

  public static final int rvOrderStatus = 2131297085;

  public static final int rvOrderType = 2131297086;

  public static final int rvPersonGroup = 2131297087;

  public static final int rvPic = 2131297088;

  public static final int rvPriority = 2131297089;

  public static final int rvRecentVisitors = 2131297090;

  public static final int rvResponsibleCompany = 2131297091;

  public static final int rvScreenList = 2131297092;

  public static final int rvSearch = 2131297093;

  public static final int rvSearchRecord = 2131297094;

  public static final int rvSubAttachmentList = 2131297095;

  public static final int rvSubTaskHistoryPerson = 2131297096;

  public static final int rvSubTaskPerson = 2131297097;

  public static final int rvTaskDetailPerson = 2131297098;

  public static final int rvTaskHandlerInfo = 2131297099;

  public static final int rvTaskHandlerSubTask = 2131297100;

  public static final int rvTaskSubmitterInfo = 2131297101;

  public static final int rvTaskSubmitterPerson = 2131297102;

  public static final int rvTaskSubmitterRecord = 2131297103;

  public static final int rvTaskSubmitterSubTask = 2131297104;

  public static final int rvThree = 2131297105;

  public static final int rvType = 2131297106;

  public static final int rv_gallery = 2131297107;

  public static final int rv_home = 2131297108;

  public static final int rv_topbar = 2131297109;

  public static final int save_non_transition_alpha = 2131297110;

  public static final int save_overlay_view = 2131297111;

  public static final int sawtooth = 2131297112;

  public static final int sc = 2131297113;

  public static final int scale_scroll_wheel = 2131297114;

  public static final int schedulePwv = 2131297115;

  public static final int scheduleSRL = 2131297116;

  public static final int scheduleView = 2131297117;

  public static final int screen = 2131297118;

  public static final int scroll = 2131297119;

  public static final int scrollIndicatorDown = 2131297120;

  public static final int scrollIndicatorUp = 2131297121;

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

  public static final int second = 2131297136;

  public static final int select_bar_layout = 2131297137;

  public static final int select_dialog_listview = 2131297138;

  public static final int selected = 2131297139;

  public static final int settingUrl = 2131297140;

  public static final int shadeView = 2131297141;

  public static final int shortcut = 2131297142;

  public static final int showCustom = 2131297143;

  public static final int showHome = 2131297144;

  public static final int showTitle = 2131297145;

  public static final int sin = 2131297146;

  public static final int single = 2131297147;

  public static final int slRefresh = 2131297148;

  public static final int smallLabel = 2131297149;

  public static final int smartRefresh = 2131297150;

  public static final int snackbar_action = 2131297151;

  public static final int snackbar_text = 2131297152;

  public static final int snap = 2131297153;

  public static final int snapMargins = 2131297154;

  public static final int software = 2131297155;

  public static final int solar_day = 2131297156;

  public static final int space_around = 2131297157;

  public static final int space_between = 2131297158;

  public static final int space_evenly = 2131297159;

  public static final int spacer = 2131297160;

  public static final int spinner = 2131297161;

  public static final int spline = 2131297162;

  public static final int split_action_bar = 2131297163;

  public static final int spread = 2131297164;

  public static final int spread_inside = 2131297165;

  public static final int square = 2131297166;

  public static final int src_atop = 2131297167;

  public static final int src_in = 2131297168;

  public static final int src_over = 2131297169;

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

  public static final int subRv = 2131297192;

  public static final int subTitle = 2131297193;

  public static final int subTwoRv = 2131297194;

  public static final int subday = 2131297195;

  public static final int submenuarrow = 2131297196;

  public static final int submit = 2131297197;

  public static final int submit_area = 2131297198;

  public static final int svFileTab = 2131297199;

  public static final int svHandlerDetail = 2131297200;

  public static final int svNewsTab = 2131297201;

  public static final int svSubmitterDetail = 2131297202;

  public static final int sv_view = 2131297203;

  public static final int systemName = 2131297204;

  public static final int tabMode = 2131297205;

  public static final int tag_accessibility_actions = 2131297206;

  public static final int tag_accessibility_clickable_spans = 2131297207;

  public static final int tag_accessibility_heading = 2131297208;

  public static final int tag_accessibility_pane_title = 2131297209;

  public static final int tag_on_apply_window_listener = 2131297210;

  public static final int tag_on_receive_content_listener = 2131297211;

  public static final int tag_on_receive_content_mime_types = 2131297212;

  public static final int tag_screen_reader_focusable = 2131297213;

  public static final int tag_state_description = 2131297214;

  public static final int tag_transition_group = 2131297215;

  public static final int tag_unhandled_key_event_manager = 2131297216;

  public static final int tag_unhandled_key_listeners = 2131297217;

  public static final int tag_window_insets_animation_callback = 2131297218;

  public static final int taskRecyclerView = 2131297219;

  public static final int taskSmartRefreshLayout = 2131297220;

  public static final int task_sub_task_index = 2131297221;

  public static final int teamTv = 2131297222;

  /**
   * text and text2 come first. The text_ names then precede textinput_counter, since the
   * underscore (code 95) is below lowercase i (code 105).
   */
  public static final int text = 2131297223;

  public static final int text2 = 2131297224;

  public static final int textSpacerNoButtons = 2131297225;

  public static final int textSpacerNoTitle = 2131297226;

  public static final int textStart = 2131297227;

  public static final int textWatcher = 2131297228;

  public static final int text_input_password_toggle = 2131297229;

  public static final int text_tip = 2131297230;

  public static final int text_view_crop = 2131297231;

  public static final int text_view_rotate = 2131297232;

  public static final int text_view_scale = 2131297233;

  public static final int textinput_counter = 2131297234;

  public static final int textinput_error = 2131297235;

  public static final int textinput_helper_text = 2131297236;

  public static final int threeInfo = 2131297237;

  public static final int time = 2131297238;

  public static final int timepicker = 2131297239;

  public static final int title = 2131297240;

  public static final int titleBar = 2131297241;

  public static final int titleDividerNoCustom = 2131297242;

  public static final int titleTv = 2131297243;

  public static final int title_container = 2131297244;

  public static final int title_template = 2131297245;

  public static final int title_text = 2131297246;

  public static final int toggle = 2131297247;

  public static final int toolbar = 2131297248;

  public static final int toolbar_title = 2131297249;

  public static final int top = 2131297250;

  public static final int topImage = 2131297251;

  public static final int topPanel = 2131297252;

  public static final int top_line = 2131297253;

  public static final int totalTv = 2131297254;

  public static final int touch_outside = 2131297255;

  public static final int transitionToEnd = 2131297256;

  public static final int transitionToStart = 2131297257;

  public static final int transition_current_scene = 2131297258;

  public static final int transition_layout_save = 2131297259;

  public static final int transition_position = 2131297260;

  public static final int transition_scene_layoutid_cache = 2131297261;

  public static final int transition_transform = 2131297262;

  public static final int translucent_view = 2131297263;

  public static final int triangle = 2131297264;

  /**
   * tv is the shortest name of its group, so it sorts first. tv2 follows because the digit 2 (code
   * 50) is below the uppercase A that starts tvAdd.
   */
  public static final int tv = 2131297265;

  public static final int tv2 = 2131297266;

  public static final int tvAdd = 2131297267;

  public static final int tvAddOrder = 2131297268;

  public static final int tvAddSubtask = 2131297269;

  public static final int tvAdvice = 2131297270;

  public static final int tvAgreement = 2131297271;

  public static final int tvArrowMore = 2131297272;

  public static final int tvAttachmentDesc = 2131297273;

  public static final int tvAttachmentLine = 2131297274;

  public static final int tvBackToday = 2131297275;

  public static final int tvBrowseCount = 2131297276;

  public static final int tvCallPhone = 2131297277;

  public static final int tvCamera = 2131297278;

  public static final int tvCancel = 2131297279;

  public static final int tvChangeUrl = 2131297280;

  public static final int tvCheck = 2131297281;

  public static final int tvCheckHistorical = 2131297282;

  public static final int tvClose = 2131297283;

  public static final int tvCloseOrder = 2131297284;

  public static final int tvCloseTask = 2131297285;

  public static final int tvCommentDate = 2131297286;

  public static final int tvCommentSend = 2131297287;

  public static final int tvCompany = 2131297288;

  public static final int tvCompanyName = 2131297289;

  public static final int tvCompanySearch = 2131297290;

  public static final int tvCompanyText = 2131297291;

  public static final int tvConditionName = 2131297292;

  public static final int tvCopyErCut = 2131297293;

  public static final int tvCopyErNum = 2131297294;

  public static final int tvCopyErTip = 2131297295;

  public static final int tvCurrentHandler = 2131297296;

  public static final int tvCurrentState = 2131297297;

  public static final int tvDate = 2131297298;

  public static final int tvDealWithTask = 2131297299;

  public static final int tvDefaultLine = 2131297300;

  public static final int tvDefaultText = 2131297301;

  public static final int tvDefineLine = 2131297302;

  public static final int tvDepartmentName = 2131297303;

  public static final int tvDesc = 2131297304;

  public static final int tvDescNum = 2131297305;

  public static final int tvDetailFileTitle = 2131297306;

  public static final int tvDetailRemarkNum = 2131297307;

  public static final int tvDialogTaskContent = 2131297308;

  public static final int tvDispatchCloseOrder = 2131297309;

  public static final int tvDispatchOrder = 2131297310;

  public static final int tvDispatchRemindOrder = 2131297311;

  public static final int tvDispatchRepealOrder = 2131297312;

  public static final int tvEmptyContent = 2131297313;

  public static final int tvEmptyMsg = 2131297314;

  public static final int tvEndTime = 2131297315;

  public static final int tvEvaluateStatus = 2131297316;

  public static final int tvExecuteTime = 2131297317;

  public static final int tvExecutorCut = 2131297318;

  public static final int tvExecutorListSure = 2131297319;

  public static final int tvExecutorNum = 2131297320;

  public static final int tvExecutorSearch = 2131297321;

  public static final int tvExecutorSure = 2131297322;

  public static final int tvExecutorTotalNum = 2131297323;

  public static final int tvFileAll = 2131297324;

  public static final int tvFileAllBottomLine = 2131297325;

  public static final int tvFileAttachmentLine = 2131297326;

  public static final int tvFileName = 2131297327;

  public static final int tvFinish = 2131297328;

  public static final int tvFinishOrder = 2131297329;

  public static final int tvGetPwd = 2131297330;

  public static final int tvGroup = 2131297331;

  public static final int tvGroup1 = 2131297332;

  public static final int tvGroupName = 2131297333;

  public static final int tvHandleTime = 2131297334;

  public static final int tvInfo = 2131297335;

  public static final int tvInputComment = 2131297336;

  public static final int tvIsContinue = 2131297337;

  public static final int tvItemDetailBottomLine = 2131297338;

  public static final int tvItemDetailDot = 2131297339;

  public static final int tvItemDetailStateApplicationSystem = 2131297340;

  public static final int tvItemDetailStateDesc = 2131297341;

  public static final int tvItemDetailStatePriority = 2131297342;

  public static final int tvItemDetailStateTime = 2131297343;

  public static final int tvItemDetailStateTitle = 2131297344;

  public static final int tvItemDetailStateType = 2131297345;

  public static final int tvItemDetailTopLine = 2131297346;

  public static final int tvItemFileHeaderTime = 2131297347;

  public static final int tvItemFileName = 2131297348;

  public static final int tvItemFileSize = 2131297349;

  public static final int tvItemFileTag = 2131297350;

  public static final int tvItemFileTime = 2131297351;

  public static final int tvItemNewsTag = 2131297352;

  public static final int tvItemOrderDetailInfoText1 = 2131297353;

  public static final int tvItemOrderDetailInfoText2 = 2131297354;

  public static final int tvItemSearchRecord = 2131297355;

  public static final int tvItemTime = 2131297356;

  public static final int tvJobName = 2131297357;

  public static final int tvJobType = 2131297358;

  public static final int tvLastRecordTime = 2131297359;

  public static final int tvLogin = 2131297360;

  public static final int tvModuleName = 2131297361;

  public static final int tvMonth = 2131297362;

  public static final int tvMsg = 2131297363;

  public static final int tvName = 2131297364;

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

  public static final int tvNoContent = 2131297378;

  public static final int tvNoDate = 2131297379;

  public static final int tvNull = 2131297380;

  public static final int tvNum = 2131297381;

  public static final int tvOrder = 2131297382;

  public static final int tvOrderConductor = 2131297383;

  public static final int tvOrderContent = 2131297384;

  public static final int tvOrderDetailApplicationSystem = 2131297385;

  public static final int tvOrderDetailConductor = 2131297386;

  public static final int tvOrderDetailContent = 2131297387;

  public static final int tvOrderDetailDepartment = 2131297388;

  public static final int tvOrderDetailPriority = 2131297389;

  public static final int tvOrderDetailSystem = 2131297390;

  public static final int tvOrderDetailTheme = 2131297391;

  public static final int tvOrderDetailType = 2131297392;

  public static final int tvOrderDetailViewMore = 2131297393;

  public static final int tvOrderEvaluate = 2131297394;

  public static final int tvOrderHandler = 2131297395;

  public static final int tvOrderInfoLine = 2131297396;

  public static final int tvOrderListFileName = 2131297397;

  public static final int tvOrderListHandler = 2131297398;

  public static final int tvOrderListSubmitter = 2131297399;

  public static final int tvOrderListTotalTime = 2131297400;

  public static final int tvOrderPriority = 2131297401;

  public static final int tvOrderStatus = 2131297402;

  public static final int tvOrderSubmitter = 2131297403;

  public static final int tvOrderTheme = 2131297404;

  public static final int tvOrderTotalTime = 2131297405;

  public static final int tvOrderType = 2131297406;

  public static final int tvOtherLoginWay = 2131297407;

  public static final int tvPeople = 2131297408;

  public static final int tvPeople1 = 2131297409;

  public static final int tvPersonEditor = 2131297410;

  public static final int tvPersonName = 2131297411;

  public static final int tvPersonTitle = 2131297412;

  public static final int tvPersonalCompany = 2131297413;

  public static final int tvPersonalName = 2131297414;

  public static final int tvPersonalNumber = 2131297415;

  public static final int tvPhoneLoginWay = 2131297416;

  public static final int tvPriority = 2131297417;

  public static final int tvPriorityName = 2131297418;

  public static final int tvProgress = 2131297419;

  public static final int tvRecentSearch = 2131297420;

  public static final int tvRecord = 2131297421;

  public static final int tvRecordName = 2131297422;

  public static final int tvRecordRemindFinish = 2131297423;

  public static final int tvRecordShow = 2131297424;

  public static final int tvRecordStatus = 2131297425;

  public static final int tvRecordTime = 2131297426;

  public static final int tvRejectOrder = 2131297427;

  public static final int tvRejectedOrder = 2131297428;

  public static final int tvRemindDefault = 2131297429;

  public static final int tvRemindDefine = 2131297430;

  public static final int tvRemindOrder = 2131297431;

  public static final int tvRepealOrder = 2131297432;

  public static final int tvRepeatTime = 2131297433;

  public static final int tvReset = 2131297434;

  public static final int tvRichpushTitle = 2131297435;

  public static final int tvScheduleTitle = 2131297436;

  public static final int tvSearch = 2131297437;

  public static final int tvSearchData = 2131297438;

  public static final int tvSearchEmpty = 2131297439;

  public static final int tvSearchFileName = 2131297440;

  public static final int tvSearchFileSize = 2131297441;

  public static final int tvSearchFileTime = 2131297442;

  public static final int tvSearchGroup = 2131297443;

  public static final int tvSearchRecordNewsContent = 2131297444;

  public static final int tvSearchRecordNewsDate = 2131297445;

  public static final int tvSearchRecordNewsTitle = 2131297446;

  public static final int tvSearchRecordNewsTop = 2131297447;

  public static final int tvSetEndTime = 2131297448;

  public static final int tvSetFinishTime = 2131297449;

  public static final int tvSetStartTime = 2131297450;

  public static final int tvShow = 2131297451;

  public static final int tvSize = 2131297452;

  public static final int tvSpeech = 2131297453;

  public static final int tvSpeech1 = 2131297454;

  public static final int tvStart = 2131297455;

  public static final int tvStartTime = 2131297456;

  public static final int tvState = 2131297457;

  public static final int tvStatus = 2131297458;

  public static final int tvSubContent = 2131297459;

  public static final int tvSubDescText = 2131297460;

  public static final int tvSubExecutorEdit = 2131297461;

  public static final int tvSubName = 2131297462;

  public static final int tvSubRemark = 2131297463;

  public static final int tvSubTaskContent = 2131297464;

  public static final int tvSubTaskCut = 2131297465;

  public static final int tvSubTaskDate = 2131297466;

  public static final int tvSubTaskDelete = 2131297467;

  public static final int tvSubTaskDetailFinish = 2131297468;

  public static final int tvSubTaskExecutorNum = 2131297469;

  public static final int tvSubTaskNumber = 2131297470;

  public static final int tvSubTaskOverTimeDays = 2131297471;

  public static final int tvSubTaskSetEndTime = 2131297472;

  public static final int tvSubTaskSetStartTime = 2131297473;

  public static final int tvSubTaskTitle = 2131297474;

  public static final int tvSubTaskType = 2131297475;

  public static final int tvSubmitterText = 2131297476;

  public static final int tvSure = 2131297477;

  public static final int tvSureRemind = 2131297478;

  public static final int tvSystemDetailReleaseDate = 2131297479;

  public static final int tvSystemDetailTitle = 2131297480;

  public static final int tvTabAllFile = 2131297481;

  public static final int tvTabAllNews = 2131297482;

  public static final int tvTaskContent = 2131297483;

  public static final int tvTaskCreateTime = 2131297484;

  public static final int tvTaskCreatorText = 2131297485;

  public static final int tvTaskDeadline = 2131297486;

  public static final int tvTaskEndTime = 2131297487;

  public static final int tvTaskExecuteContent = 2131297488;

  public static final int tvTaskExecuteEndTime = 2131297489;

  public static final int tvTaskExecuteStatusFinish = 2131297490;

  public static final int tvTaskExecuteSubContent = 2131297491;

  public static final int tvTaskExecuteType = 2131297492;

  public static final int tvTaskFinishCancel = 2131297493;

  public static final int tvTaskFinishSure = 2131297494;

  public static final int tvTaskHandlerContent = 2131297495;

  public static final int tvTaskHandlerFinish = 2131297496;

  public static final int tvTaskHandlerName = 2131297497;

  public static final int tvTaskHandlerStatus = 2131297498;

  public static final int tvTaskHandlerType = 2131297499;

  public static final int tvTaskInfoContent = 2131297500;

  public static final int tvTaskInfoTitle = 2131297501;

  public static final int tvTaskOrderSubmitter = 2131297502;

  public static final int tvTaskOverTimeDays = 2131297503;

  public static final int tvTaskSpeech = 2131297504;

  public static final int tvTaskStatus = 2131297505;

  public static final int tvTaskSubmitterContent = 2131297506;

  public static final int tvTaskSubmitterStatus = 2131297507;

  public static final int tvTaskSubmitterType = 2131297508;

  public static final int tvTaskType = 2131297509;

  public static final int tvTest = 2131297510;

  public static final int tvText = 2131297511;

  public static final int tvTheme = 2131297512;

  public static final int tvTime = 2131297513;

  public static final int tvTitle = 2131297514;

  public static final int tvTransferOrder = 2131297515;

  public static final int tvVersion = 2131297516;

  public static final int tvViewEvaluate = 2131297517;

  public static final int tvYear = 2131297518;

  /**
   * Follows tvYear, since every tvXxx name sorts before the underscore. Within the tv_ names, the
   * uppercase-led ones (PlayPause, Quit, Stop) come before tv_album.
   */
  public static final int tv_PlayPause = 2131297519;

  public static final int tv_Quit = 2131297520;

  public static final int tv_Stop = 2131297521;

  public static final int tv_album = 2131297522;

  public static final int tv_appraise_title = 2131297523;

  public static final int tv_camera = 2131297524;

  public static final int tv_cancel = 2131297525;

  public static final int tv_completion = 2131297526;

  public static final int tv_completion_time = 2131297527;

  public static final int tv_confirm = 2131297528;

  public static final int tv_content = 2131297529;

  public static final int tv_duration = 2131297530;

  public static final int tv_empty = 2131297531;

  public static final int tv_finish = 2131297532;

  public static final int tv_finish_time = 2131297533;

  public static final int tv_folder_name = 2131297534;

  public static final int tv_gif = 2131297535;

  public static final int tv_isGif = 2131297536;

  public static final int tv_long_chart = 2131297537;

  public static final int tv_media_num = 2131297538;

  public static final int tv_msg_error = 2131297539;

  public static final int tv_musicStatus = 2131297540;

  public static final int tv_musicTime = 2131297541;

  public static final int tv_musicTotal = 2131297542;

  public static final int tv_name = 2131297543;

  public static final int tv_name2 = 2131297544;

  public static final int tv_order_content = 2131297545;

  public static final int tv_prompt = 2131297546;

  public static final int tv_responsiveness = 2131297547;

  public static final int tv_scan = 2131297548;

  public static final int tv_selected = 2131297549;

  public static final int tv_sign = 2131297550;

  public static final int tv_type = 2131297551;

  public static final int tv_velocity = 2131297552;

  public static final int txt_main_title = 2131297553;

  public static final int txt_right_title = 2131297554;

  public static final int ucrop = 2131297555;

  public static final int ucrop_frame = 2131297556;

  public static final int ucrop_photobox = 2131297557;

  public static final int unchecked = 2131297558;

  public static final int uniform = 2131297559;

  public static final int unlabeled = 2131297560;

  public static final int up = 2131297561;

  public static final int upDateTv = 2131297562;

  public static final int upDecTv = 2131297563;

  public static final int updateRl = 2131297564;

  public static final int useLogo = 2131297565;

  public static final int use_password_btn = 2131297566;

  /**
   * v is a prefix of v21 and of vDivider1, so it holds the lower value, 2131297567.
   */
  public static final int v = 2131297567;

  public static final int v21 = 2131297568;

  public static final int vDivider1 = 2131297569;

  public static final int vDivider2 = 2131297570;

  public static final int vLine = 2131297571;

  public static final int vTv = 2131297572;

  public static final int versionRv = 2131297573;

  public static final int versionSmart = 2131297574;

  public static final int versionTv = 2131297575;

  public static final int video = 2131297576;

  public static final int video_line = 2131297577;

  public static final int video_play_preview = 2131297578;

  public static final int video_view = 2131297579;

  /**
   * view is a prefix of both viewAndCountLl and view_count_tag. The camel-case extensions come
   * first, so view_count_tag lands at 2131297585, five above view.
   */
  public static final int view = 2131297580;

  public static final int viewAndCountLl = 2131297581;

  public static final int viewBorder = 2131297582;

  public static final int viewClickMask = 2131297583;

  public static final int viewLine = 2131297584;

  public static final int view_count_tag = 2131297585;

  public static final int view_index_tag = 2131297586;

  public static final int view_offset_helper = 2131297587;

  public static final int view_overlay = 2131297588;

  public static final int view_tag = 2131297589;

  public static final int view_tree_lifecycle_owner = 2131297590;

  public static final int view_tree_saved_state_registry_owner = 2131297591;

  public static final int view_tree_view_model_store_owner = 2131297592;

  public static final int visible = 2131297593;

  public static final int visible_removing_fragment_view_tag = 2131297594;

  public static final int vpOrderDetail = 2131297595;

  public static final int vpOrderSystem = 2131297596;

  public static final int vpTask = 2131297597;

  public static final int vpTransferJob = 2131297598;

  public static final int vpWorkOrder = 2131297599;

  public static final int vsError = 2131297600;

  public static final int vsLoading = 2131297601;

  public static final int vsTitleLayout = 2131297602;

  public static final int web = 2131297603;

  public static final int webProgress = 2131297604;

  public static final int webViewVideo = 2131297605;

  public static final int web_view = 2131297606;

  public static final int week_layout = 2131297607;

  public static final int withText = 2131297608;

  public static final int wmv_file = 2131297609;

  public static final int wmv_picture = 2131297610;

  public static final int wmv_video = 2131297611;

  public static final int workbenchHomeXBanner = 2131297612;

  public static final int wrap = 2131297613;

  public static final int wrap_content = 2131297614;

  public static final int wrap_reverse = 2131297615;

  public static final int wrapped_composition_tag = 2131297616;

  public static final int wrapper_controls = 2131297617;

  public static final int wrapper_reset_rotate = 2131297618;

  public static final int wrapper_rotate_by_angle = 2131297619;

  public static final int wrapper_states = 2131297620;

  public static final int wvGetPwd = 2131297621;

  public static final int wvPopwin = 2131297622;

  public static final int xbanner_pointId = 2131297623;

  public static final int year = 2131297624;

  /**
   * Last and largest value, 2131297625, which is 1369 above ALT and matches 1,370 fields counted
   * from position 0.
   */
  public static final int zxingImg = 2131297625;

  /**
   * Private and empty, so code outside this class cannot create an instance. All members are
   * static, so no instance would have any state to hold.
   */
  private R$id() {}
}
