/*
 * Defines 710 named int constants and nothing else, so callers can only read a field and use it as
 * an integer key. Every field is public static final with a literal initialiser, which makes each
 * one a compile-time constant that the Java compiler copies into each class that reads it. If a
 * value changes here, callers keep the old number until they are recompiled as well. Values rise
 * strictly from 2131755008 at the top to 2131755755 at the bottom, so no two fields share a value.
 * The run skips some integers, so ids must be read by name and never computed from a neighbour.
 */
package app.res3;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance adds nothing because every member is static and is
 * reached as StringIds.name.
 */
public final class StringIds {
  /**
   * PageState_no_data holds 2131755008, the smallest value in the class. The five PageState_
   * fields run from 2131755008 to 2131755012 with no gap, so within this block each value is the
   * one above it plus 1.
   */
  public static final int PageState_no_data = 2131755008;

  /**
   * Constant expressions over these fields are folded at compile time: PageState_no_data + 1
   * becomes 2131755009, which equals this field. That equality holds only inside an unbroken run
   * like this one and fails wherever an integer is skipped further down.
   */
  public static final int PageState_no_net = 2131755009;

  public static final int PageState_no_project = 2131755010;

  public static final int PageState_reload = 2131755011;

  public static final int PageState_search_no_data = 2131755012;

  /**
   * The abc_ fields run without a break from 2131755013 to 2131755039, 27 values for 27 fields (39
   * − 13 + 1). Because every value in the class is distinct and each field is a compile-time
   * constant, any mix of these fields can serve as case labels in one switch statement without a
   * duplicate-label error.
   */
  public static final int abc_action_bar_home_description = 2131755013;

  public static final int abc_action_bar_up_description = 2131755014;

  public static final int abc_action_menu_overflow_description = 2131755015;

  public static final int abc_action_mode_done = 2131755016;

  public static final int abc_activity_chooser_view_see_all = 2131755017;

  public static final int abc_activitychooserview_choose_application = 2131755018;

  public static final int abc_capital_off = 2131755019;

  public static final int abc_capital_on = 2131755020;

  public static final int abc_menu_alt_shortcut_label = 2131755021;

  public static final int abc_menu_ctrl_shortcut_label = 2131755022;

  public static final int abc_menu_delete_shortcut_label = 2131755023;

  public static final int abc_menu_enter_shortcut_label = 2131755024;

  public static final int abc_menu_function_shortcut_label = 2131755025;

  public static final int abc_menu_meta_shortcut_label = 2131755026;

  public static final int abc_menu_shift_shortcut_label = 2131755027;

  public static final int abc_menu_space_shortcut_label = 2131755028;

  public static final int abc_menu_sym_shortcut_label = 2131755029;

  public static final int abc_prepend_shortcut_label = 2131755030;

  public static final int abc_search_hint = 2131755031;

  public static final int abc_searchview_description_clear = 2131755032;

  public static final int abc_searchview_description_query = 2131755033;

  public static final int abc_searchview_description_search = 2131755034;

  public static final int abc_searchview_description_submit = 2131755035;

  public static final int abc_searchview_description_voice = 2131755036;

  public static final int abc_shareactionprovider_share_with = 2131755037;

  public static final int abc_shareactionprovider_share_with_application = 2131755038;

  public static final int abc_toolbar_collapse_description = 2131755039;

  /**
   * add_executor takes 2131755040, exactly one more than abc_toolbar_collapse_description. Here 32
   * fields sit above it and 2131755008 + 32 = 2131755040, so up to this point each value equals
   * the first value plus the number of fields above it.
   */
  public static final int add_executor = 2131755040;

  public static final int add_executor_list_title = 2131755041;

  public static final int add_notes_work_order_title = 2131755042;

  public static final int add_order = 2131755043;

  public static final int add_subtasks = 2131755044;

  public static final int add_task = 2131755045;

  public static final int affiliated_unit = 2131755046;

  public static final int all_file = 2131755047;

  public static final int all_news = 2131755048;

  public static final int all_order = 2131755049;

  public static final int all_select = 2131755050;

  public static final int all_task = 2131755051;

  /**
   * 2131755052 ends the first unbroken run. The next field skips 2131755053, which no field in
   * this class holds, so from there on a field's distance from 2131755008 exceeds the count of
   * fields above it.
   */
  public static final int androidx_camera_default_config_provider = 2131755052;

  /**
   * Despite the name, reading this field yields only the int 2131755054. It carries no text of its
   * own.
   */
  public static final int app_file_authority = 2131755054;

  public static final int app_file_type_upgrade = 2131755055;

  /**
   * Worked example of the skip above: 47 fields come before app_name, yet 2131755056 − 2131755008
   * = 48 because 2131755053 is unused. Code that treats the distance from PageState_no_data as a
   * field index lands one field too far from app_file_authority onward.
   */
  public static final int app_name = 2131755056;

  /**
   * Boxed as Integer, these values lie far outside the -128 to 127 range that Integer.valueOf must
   * cache, so two separately boxed copies of one id need not be the same object. Compare boxed ids
   * with equals or after unboxing, not with ==.
   */
  public static final int appbar_scrolling_view_behavior = 2131755057;

  public static final int application_system_dot = 2131755058;

  public static final int appraise_submit = 2131755059;

  public static final int appraise_title = 2131755060;

  public static final int audio_title = 2131755061;

  public static final int authentication_failed = 2131755062;

  public static final int authentication_not_supported = 2131755063;

  public static final int back_today = 2131755064;

  public static final int biometric_dialog_cancel = 2131755065;

  public static final int biometric_dialog_cancel_auth = 2131755066;

  public static final int biometric_dialog_state_error = 2131755067;

  public static final int biometric_dialog_state_failed = 2131755068;

  public static final int biometric_dialog_state_normal = 2131755069;

  public static final int biometric_dialog_state_succeeded = 2131755070;

  public static final int biometric_dialog_subtitle = 2131755071;

  public static final int biometric_dialog_title = 2131755072;

  public static final int biometric_dialog_use_password = 2131755073;

  public static final int bottom_sheet_behavior = 2131755074;

  public static final int brm_news = 2131755075;

  public static final int brm_title = 2131755076;

  public static final int brvah_app_name = 2131755077;

  public static final int brvah_load_end = 2131755078;

  public static final int brvah_load_failed = 2131755079;

  public static final int brvah_loading = 2131755080;

  public static final int cancel_transfer_button = 2131755081;

  public static final int cancel_transfer_dialog_msg = 2131755082;

  public static final int cannot_chose_own = 2131755083;

  public static final int cannot_enter = 2131755084;

  public static final int cannot_enter_line = 2131755085;

  public static final int cannot_transfer_own = 2131755086;

  public static final int change_environment = 2131755087;

  public static final int character_counter_content_description = 2131755088;

  public static final int character_counter_pattern = 2131755089;

  public static final int check_historical_completion = 2131755090;

  public static final int checking_download_address = 2131755091;

  public static final int choose_belong_company = 2131755092;

  public static final int clear_cache = 2131755093;

  public static final int clear_error = 2131755094;

  public static final int clear_finish = 2131755095;

  /**
   * Two single-integer skips surround this field: 2131755096 is unused before it and 2131755098
   * after it. As a result, close_order_success_tips at 2131755097 and close_task at 2131755099
   * differ by 2 although they are adjacent fields.
   */
  public static final int close_order_success_tips = 2131755097;

  public static final int close_task = 2131755099;

  public static final int close_task_dialog_tips = 2131755100;

  public static final int close_task_success_tips = 2131755101;

  public static final int closed_order = 2131755102;

  /**
   * cloud_file_module_label takes 2131755104, two above closed_order at 2131755102, and no field
   * holds 2131755103. Here 92 fields come first while 2131755104 − 2131755008 = 96, so four
   * integers have been skipped by this point.
   */
  public static final int cloud_file_module_label = 2131755104;

  public static final int collection = 2131755105;

  public static final int commission_approval_rejection = 2131755106;

  public static final int commission_approved = 2131755107;

  public static final int commission_approving = 2131755108;

  public static final int commission_calculation_completed = 2131755109;

  public static final int commission_end_lower_start = 2131755110;

  public static final int commission_list_title = 2131755111;

  public static final int commission_not_calculated = 2131755112;

  public static final int commission_start_exceed_end = 2131755113;

  public static final int commission_time_select = 2131755114;

  public static final int common_album = 2131755115;

  public static final int common_camera = 2131755116;

  public static final int common_download = 2131755117;

  public static final int common_download_success = 2131755118;

  public static final int common_hold_talk = 2131755119;

  public static final int common_no_content_found = 2131755120;

  public static final int common_not_download = 2131755121;

  public static final int common_quit = 2131755122;

  public static final int common_right_title_sure = 2131755123;

  public static final int common_submit = 2131755124;

  public static final int common_submit_success = 2131755125;

  public static final int common_submit_transfer = 2131755126;

  public static final int common_sure = 2131755127;

  public static final int common_up_cancel = 2131755128;

  public static final int company = 2131755129;

  public static final int completion = 2131755130;

  public static final int completion_time = 2131755131;

  public static final int continue_complete = 2131755132;

  public static final int copy_task = 2131755133;

  public static final int current_device_no_support = 2131755134;

  public static final int current_equipment_not_fingerprint = 2131755135;

  public static final int current_login_info_invalid = 2131755136;

  public static final int current_no_fr = 2131755137;

  public static final int current_processor_spot = 2131755138;

  /**
   * No field holds 2131755139, so current_processor_spot at 2131755138 and deadline_completed at
   * 2131755140 differ by 2. This is the fifth skipped integer.
   */
  public static final int deadline_completed = 2131755140;

  public static final int deadline_later_start_time = 2131755141;

  public static final int deadline_minimum_interval_thirty_minutes = 2131755142;

  public static final int deadline_task_later_start_time = 2131755143;

  public static final int deal_with_task = 2131755144;

  /**
   * The first two-integer skip: 2131755145 and 2131755146 are unused, so deal_with_task at
   * 2131755144 and this field at 2131755147 differ by 3.
   */
  public static final int delete_attachment_dialog_tips = 2131755147;

  public static final int delete_current_news = 2131755148;

  public static final int delete_success = 2131755149;

  public static final int dialog_input_cancellation_title = 2131755150;

  public static final int dialog_input_rejection_title = 2131755151;

  public static final int dialog_reject = 2131755152;

  public static final int dialog_submitter_input_rejection_title = 2131755153;

  public static final int dispatch_order_success = 2131755154;

  public static final int dispatch_order_title = 2131755155;

  public static final int dispatch_submit = 2131755156;

  public static final int dispatch_text = 2131755157;

  public static final int dispatched_order = 2131755158;

  public static final int distribute_order = 2131755159;

  public static final int distribute_text = 2131755160;

  /**
   * The ascending order also holds for this mixed-case name. download_APK_rejected (2131755161)
   * comes before downloading_app (2131755163) because '_' (code 95) sorts before 'i' (code 105) in
   * ASCII. download_APK_rejected_and_no_tips sits between them at 2131755162, since a name that is
   * a prefix of another sorts first.
   */
  public static final int download_APK_rejected = 2131755161;

  public static final int download_APK_rejected_and_no_tips = 2131755162;

  public static final int downloading_app = 2131755163;

  public static final int downloading_check_question_wait = 2131755164;

  public static final int downloading_ing = 2131755165;

  public static final int downloading_need = 2131755166;

  public static final int downloading_refuse = 2131755167;

  public static final int downloading_refuse_no_hint = 2131755168;

  public static final int downloading_service_error = 2131755169;

  /**
   * No field holds 2131755170. 155 fields precede earliest_time and 2131755171 − 2131755008 = 163,
   * so eight integers have been skipped so far.
   */
  public static final int earliest_time = 2131755171;

  public static final int earliest_time_cannot_latest_time = 2131755172;

  public static final int edit_executor_empty = 2131755173;

  public static final int ejected_to = 2131755174;

  public static final int employee_number = 2131755175;

  public static final int end_time = 2131755176;

  public static final int end_time_text = 2131755177;

  public static final int equipment_fail_open_permission = 2131755178;

  public static final int evaluate_bad = 2131755179;

  public static final int evaluate_commonly = 2131755180;

  public static final int evaluate_great = 2131755181;

  public static final int evaluate_satisfied = 2131755182;

  public static final int evaluate_status = 2131755183;

  public static final int evaluate_very_bad = 2131755184;

  public static final int evaluated = 2131755185;

  public static final int evaluated_work_order = 2131755186;

  public static final int execute_task = 2131755187;

  public static final int executor_text = 2131755188;

  public static final int fab_transformation_scrim_behavior = 2131755189;

  public static final int fab_transformation_sheet_behavior = 2131755190;

  public static final int face_dialog_sub_title = 2131755191;

  public static final int face_dialog_title = 2131755192;

  public static final int face_hint_title = 2131755193;

  public static final int face_title = 2131755194;

  public static final int failed_to_get_app_list = 2131755195;

  public static final int feedback_result_content = 2131755196;

  public static final int feedback_result_hint = 2131755197;

  public static final int feedback_result_submit = 2131755198;

  public static final int feedback_result_submit_success = 2131755199;

  public static final int feedback_result_title = 2131755200;

  public static final int file_list_empty = 2131755201;

  public static final int file_origin = 2131755202;

  public static final int file_title = 2131755203;

  public static final int fingerprint_identification_failed = 2131755204;

  public static final int finish_adding = 2131755205;

  public static final int first_upload_attachment = 2131755206;

  public static final int fk_title = 2131755207;

  public static final int forward_work_order_title = 2131755208;

  public static final int gesture_input_error = 2131755209;

  public static final int get_install_permission = 2131755210;

  public static final int glide_app_name = 2131755211;

  public static final int handle_feedback_text = 2131755212;

  public static final int handle_text = 2131755213;

  public static final int hide_bottom_view_on_scroll_behavior = 2131755214;

  public static final int historical_completion_title = 2131755215;

  public static final int historical_receiver = 2131755216;

  public static final int history_search_hint = 2131755217;

  public static final int i_history_order = 2131755218;

  public static final int i_join_order = 2131755219;

  public static final int i_start_order = 2131755220;

  public static final int imprint_list_empty = 2131755221;

  /**
   * 2131755222 and 2131755223 are both unused, so imprint_list_empty at 2131755221 and
   * input_address at 2131755224 differ by 3.
   */
  public static final int input_address = 2131755224;

  public static final int input_task_content = 2131755225;

  public static final int is_call_phone = 2131755226;

  public static final int is_close_order = 2131755227;

  public static final int is_not_clear_cache = 2131755228;

  public static final int is_not_login_out = 2131755229;

  public static final int is_repeal_order = 2131755230;

  public static final int is_sure_clear_read = 2131755231;

  public static final int jg_channel_name_p_default = 2131755232;

  public static final int jg_channel_name_p_high = 2131755233;

  public static final int jg_channel_name_p_low = 2131755234;

  public static final int jg_channel_name_p_min = 2131755235;

  public static final int last_record_time = 2131755236;

  public static final int last_record_time_day = 2131755237;

  public static final int last_record_time_hour = 2131755238;

  public static final int last_record_time_minute = 2131755239;

  public static final int last_record_time_month = 2131755240;

  public static final int last_record_time_week = 2131755241;

  public static final int last_record_time_year = 2131755242;

  public static final int latest_time = 2131755243;

  public static final int latest_time_cannot_earliest_time = 2131755244;

  public static final int loading_failed_click_Retry = 2131755245;

  public static final int login_auto_code_hint = 2131755246;

  public static final int login_auto_code_username_hint = 2131755247;

  public static final int login_auto_pwd_hint = 2131755248;

  public static final int login_code_send_succeed = 2131755249;

  public static final int login_common_input_phone = 2131755250;

  public static final int login_common_login = 2131755251;

  public static final int login_common_mobile_number_login = 2131755252;

  public static final int login_common_mobile_pwd_login = 2131755253;

  public static final int login_common_second = 2131755254;

  public static final int login_common_send_code = 2131755255;

  public static final int login_common_sms_verification_code = 2131755256;

  public static final int login_common_welcome_to_open_zenvonex = 2131755257;

  public static final int login_correct_auto_code_hint = 2131755258;

  public static final int login_double_click_quit = 2131755259;

  public static final int login_get_pwd = 2131755260;

  public static final int login_how_to_get_pwd = 2131755261;

  public static final int login_input_name_phone = 2131755262;

  /**
   * Three fields in a row each skip one integer: 2131755263, 2131755265 and 2131755267 are unused.
   * login_input_name_phone, login_input_pwd, login_module_label and look_detail therefore step by
   * 2 instead of 1.
   */
  public static final int login_input_pwd = 2131755264;

  public static final int login_module_label = 2131755266;

  public static final int look_detail = 2131755268;

  public static final int mail_list = 2131755269;

  /**
   * The 6 in the name has no counterpart in the value. The field is only the key 2131755270, so no
   * numeric limit can be read from it.
   */
  public static final int maximum_pictures_6 = 2131755270;

  public static final int me_about_info = 2131755271;

  public static final int me_about_user_agreement = 2131755272;

  public static final int me_about_we_service_email = 2131755273;

  public static final int me_about_we_service_email_email = 2131755274;

  public static final int me_about_we_service_tel = 2131755275;

  public static final int me_about_we_service_tel_phone = 2131755276;

  public static final int me_about_we_title = 2131755277;

  public static final int me_about_we_version = 2131755278;

  public static final int me_agreement_title = 2131755279;

  public static final int me_common_account_cancel = 2131755280;

  public static final int me_common_account_draw_email = 2131755281;

  public static final int me_common_account_draw_head = 2131755282;

  public static final int me_common_account_draw_password = 2131755283;

  public static final int me_common_account_draw_profession = 2131755284;

  public static final int me_common_account_draw_user_no = 2131755285;

  public static final int me_common_account_fingerprint = 2131755286;

  public static final int me_common_account_gesture = 2131755287;

  public static final int me_common_account_gesture_password = 2131755288;

  public static final int me_common_account_safe = 2131755289;

  public static final int me_common_birthday = 2131755290;

  public static final int me_common_environmental_config = 2131755291;

  public static final int me_common_me = 2131755292;

  public static final int me_common_personal_information = 2131755293;

  public static final int me_common_please_choose = 2131755294;

  public static final int me_common_preserve = 2131755295;

  public static final int me_common_setting_account_fingerprint = 2131755296;

  public static final int me_common_setting_account_gesture = 2131755297;

  public static final int me_common_system_setting = 2131755298;

  public static final int me_common_system_sign_out = 2131755299;

  public static final int me_common_tools = 2131755300;

  public static final int me_feed_ceiling_prompt = 2131755301;

  public static final int me_feed_pic_add = 2131755302;

  public static final int me_feed_question_hint = 2131755303;

  public static final int me_feed_question_phone = 2131755304;

  public static final int me_feed_question_title = 2131755305;

  public static final int me_feed_question_type = 2131755306;

  public static final int me_imprint_title = 2131755307;

  /**
   * No field holds 2131755308, so me_imprint_title at 2131755307 and me_responsible_company at
   * 2131755309 differ by 2.
   */
  public static final int me_responsible_company = 2131755309;

  public static final int me_saved_successfully = 2131755310;

  public static final int me_setting_voice_prompt = 2131755311;

  public static final int me_text = 2131755312;

  public static final int minimum_interval_thirty_minutes = 2131755313;

  public static final int module_login_hint = 2131755314;

  public static final int month = 2131755315;

  public static final int monthly_coming_soon_text = 2131755316;

  public static final int monthly_commission_text = 2131755317;

  public static final int monthly_oa_text = 2131755318;

  public static final int monthly_train_text = 2131755319;

  public static final int monthly_wages_text = 2131755320;

  public static final int mtrl_chip_close_icon_content_description = 2131755321;

  public static final int multitask_title = 2131755322;

  public static final int my_formation = 2131755323;

  public static final int my_module_label = 2131755324;

  /**
   * A four-integer skip: 2131755325 through 2131755328 are unused. my_module_label at 2131755324
   * and need_permission at 2131755329 therefore differ by 5.
   */
  public static final int need_permission = 2131755329;

  public static final int need_to_download_APK = 2131755330;

  public static final int new_add_gesture_failure = 2131755331;

  public static final int new_job_affiliated_company = 2131755332;

  public static final int new_job_application_system = 2131755333;

  public static final int new_job_back_hint = 2131755334;

  public static final int new_job_enter_your_needs = 2131755335;

  public static final int new_job_info = 2131755336;

  public static final int new_job_order_priority = 2131755337;

  public static final int new_job_priority = 2131755338;

  public static final int new_job_priority_select = 2131755339;

  public static final int new_job_speech_up_cancel = 2131755340;

  public static final int new_job_status = 2131755341;

  public static final int new_job_subject = 2131755342;

  public static final int new_job_subject_info = 2131755343;

  public static final int new_job_submit_success = 2131755344;

  public static final int new_job_system_select = 2131755345;

  public static final int new_job_title = 2131755346;

  public static final int new_job_type = 2131755347;

  public static final int new_job_type_select = 2131755348;

  public static final int new_job_upload_enclosure = 2131755349;

  public static final int new_task_title = 2131755350;

  /**
   * new_task_title (2131755350) comes before news_all_read (2131755351) because '_' sorts before
   * 's' in ASCII, and the values follow that order with no skip between them.
   */
  public static final int news_all_read = 2131755351;

  public static final int news_clear = 2131755352;

  public static final int news_common_news = 2131755353;

  public static final int news_common_system_news = 2131755354;

  public static final int news_common_system_news_details = 2131755355;

  public static final int news_common_task_news = 2131755356;

  public static final int news_details_empty_text = 2131755357;

  public static final int news_handle_order_priority = 2131755358;

  public static final int news_handle_order_system = 2131755359;

  public static final int news_handle_order_type = 2131755360;

  public static final int news_input_comment = 2131755361;

  public static final int news_input_comment_text = 2131755362;

  public static final int news_input_send_text = 2131755363;

  public static final int news_module_label = 2131755364;

  /**
   * No field holds 2131755365, so news_module_label at 2131755364 and news_no_search_content at
   * 2131755366 differ by 2.
   */
  public static final int news_no_search_content = 2131755366;

  public static final int news_order_call = 2131755367;

  public static final int news_order_cancel_transfer = 2131755368;

  public static final int news_order_change = 2131755369;

  public static final int news_order_dispatch = 2131755370;

  public static final int news_order_finish = 2131755371;

  public static final int news_order_rejected = 2131755372;

  public static final int news_order_transfer = 2131755373;

  public static final int news_overdue = 2131755374;

  public static final int news_repeal_tips = 2131755375;

  public static final int news_search_title = 2131755376;

  public static final int news_transfer_tips = 2131755377;

  public static final int next_level = 2131755378;

  public static final int no_attachments = 2131755379;

  public static final int no_cancel_transfer_button = 2131755380;

  public static final int no_data_available = 2131755381;

  public static final int no_emoticons = 2131755382;

  public static final int no_group_reject_later = 2131755383;

  public static final int no_need_complete = 2131755384;

  public static final int no_select_priority = 2131755385;

  public static final int no_support_file_format = 2131755386;

  public static final int no_system_news = 2131755387;

  public static final int no_task = 2131755388;

  public static final int no_task_news = 2131755389;

  public static final int no_view = 2131755390;

  public static final int no_visitors = 2131755391;

  public static final int no_work_order = 2131755392;

  public static final int not_evaluated = 2131755393;

  public static final int not_files = 2131755394;

  public static final int not_opened_wait = 2131755395;

  /**
   * No field holds 2131755396, so not_opened_wait at 2131755395 and not_support_emoticons at
   * 2131755397 differ by 2.
   */
  public static final int not_support_emoticons = 2131755397;

  public static final int not_support_format_to_mp4 = 2131755398;

  public static final int not_support_special_characters = 2131755399;

  public static final int now_loading = 2131755400;

  public static final int oa_news = 2131755401;

  public static final int oa_news_detail = 2131755402;

  /**
   * 2131755403 and 2131755404 are unused, so oa_news_detail at 2131755402 and this field at
   * 2131755405 differ by 3.
   */
  public static final int order_belong_company_text = 2131755405;

  public static final int order_close_date_text = 2131755406;

  public static final int order_conductor = 2131755407;

  public static final int order_conductor_dot = 2131755408;

  public static final int order_create_date_text = 2131755409;

  public static final int order_create_user_text = 2131755410;

  public static final int order_department_text = 2131755411;

  public static final int order_detail_call = 2131755412;

  public static final int order_detail_check_all = 2131755413;

  public static final int order_detail_close_order = 2131755414;

  public static final int order_detail_order_info = 2131755415;

  public static final int order_detail_pack_up = 2131755416;

  public static final int order_detail_priority = 2131755417;

  public static final int order_detail_progress = 2131755418;

  public static final int order_detail_remind_order = 2131755419;

  public static final int order_detail_repeal_order = 2131755420;

  public static final int order_detail_title = 2131755421;

  public static final int order_detail_view_more = 2131755422;

  public static final int order_email_text = 2131755423;

  public static final int order_finish_date_text = 2131755424;

  public static final int order_finished_text = 2131755425;

  public static final int order_handle_name_text = 2131755426;

  public static final int order_news = 2131755427;

  public static final int order_no_text = 2131755428;

  public static final int order_people = 2131755429;

  public static final int order_reject_date_text = 2131755430;

  public static final int order_reminded_text = 2131755431;

  public static final int order_repeal_date_text = 2131755432;

  public static final int order_repealed_text = 2131755433;

  public static final int order_state_text = 2131755434;

  public static final int order_submit_department_text = 2131755435;

  public static final int order_submit_text = 2131755436;

  public static final int order_title = 2131755437;

  public static final int order_total_time_text = 2131755438;

  public static final int other_comments_and_suggestions = 2131755439;

  public static final int otp_hint_behind = 2131755440;

  public static final int otp_hint_forward = 2131755441;

  public static final int otp_title = 2131755442;

  public static final int pass_on_order = 2131755443;

  public static final int password_toggle_content_description = 2131755444;

  public static final int path_acquisition_failed = 2131755445;

  public static final int path_password_eye = 2131755446;

  public static final int path_password_eye_mask_strike_through = 2131755447;

  public static final int path_password_eye_mask_visible = 2131755448;

  public static final int path_password_strike_through = 2131755449;

  public static final int permission_denied = 2131755450;

  public static final int permission_denied_hint = 2131755451;

  /**
   * The widest skip in the class: the eight integers 2131755452 through 2131755459 are unused. 422
   * fields precede picture_all_audio and 2131755460 − 2131755008 = 452, so 30 integers have been
   * skipped by here. The 61 picture_ fields that follow run from 2131755460 to 2131755520 with no
   * break.
   */
  public static final int picture_all_audio = 2131755460;

  public static final int picture_audio = 2131755461;

  public static final int picture_audio_empty = 2131755462;

  public static final int picture_audio_error = 2131755463;

  public static final int picture_camera = 2131755464;

  public static final int picture_camera_roll = 2131755465;

  public static final int picture_camera_roll_num = 2131755466;

  public static final int picture_cancel = 2131755467;

  public static final int picture_choose_limit_seconds = 2131755468;

  public static final int picture_choose_max_seconds = 2131755469;

  public static final int picture_choose_min_seconds = 2131755470;

  public static final int picture_completed = 2131755471;

  public static final int picture_confirm = 2131755472;

  public static final int picture_data_exception = 2131755473;

  public static final int picture_data_null = 2131755474;

  public static final int picture_done = 2131755475;

  public static final int picture_done_front_num = 2131755476;

  public static final int picture_empty = 2131755477;

  public static final int picture_empty_audio_title = 2131755478;

  public static final int picture_empty_title = 2131755479;

  public static final int picture_error = 2131755480;

  public static final int picture_gif_tag = 2131755481;

  public static final int picture_go_setting = 2131755482;

  public static final int picture_jurisdiction = 2131755483;

  public static final int picture_know = 2131755484;

  public static final int picture_long_chart = 2131755485;

  public static final int picture_message_audio_max_num = 2131755486;

  public static final int picture_message_max_num = 2131755487;

  public static final int picture_message_video_max_num = 2131755488;

  public static final int picture_min_img_num = 2131755489;

  public static final int picture_min_video_num = 2131755490;

  public static final int picture_not_crop_data = 2131755491;

  public static final int picture_original_image = 2131755492;

  public static final int picture_pause_audio = 2131755493;

  public static final int picture_photo_camera = 2131755494;

  public static final int picture_photo_pictures = 2131755495;

  public static final int picture_photo_recording = 2131755496;

  public static final int picture_photograph = 2131755497;

  public static final int picture_play_audio = 2131755498;

  public static final int picture_please = 2131755499;

  public static final int picture_please_select = 2131755500;

  public static final int picture_preview = 2131755501;

  public static final int picture_preview_image_num = 2131755502;

  public static final int picture_preview_num = 2131755503;

  public static final int picture_prompt = 2131755504;

  public static final int picture_prompt_content = 2131755505;

  public static final int picture_quit_audio = 2131755506;

  public static final int picture_record_video = 2131755507;

  public static final int picture_recording_time_is_short = 2131755508;

  public static final int picture_rule = 2131755509;

  public static final int picture_save_error = 2131755510;

  public static final int picture_save_success = 2131755511;

  public static final int picture_select = 2131755512;

  public static final int picture_send = 2131755513;

  public static final int picture_send_num = 2131755514;

  public static final int picture_stop_audio = 2131755515;

  public static final int picture_take_picture = 2131755516;

  public static final int picture_tape = 2131755517;

  public static final int picture_video_error = 2131755518;

  public static final int picture_video_toast = 2131755519;

  public static final int picture_warning = 2131755520;

  public static final int please_input = 2131755521;

  public static final int please_input_remind_content = 2131755522;

  public static final int please_select = 2131755523;

  /**
   * Holds the int 2131755524 and no URL. Passing it where a String is expected does not compile
   * without a conversion, and String.valueOf on it gives the digits of the key, not an address.
   */
  public static final int privacy_policy_url = 2131755524;

  public static final int problem_verification_retry = 2131755525;

  public static final int process_job_title = 2131755526;

  public static final int processing_no = 2131755527;

  public static final int processing_order = 2131755528;

  public static final int processing_time_spot = 2131755529;

  public static final int random_captcha_exception = 2131755530;

  public static final int reasons_for_cancellation = 2131755531;

  public static final int reasons_for_rejection = 2131755532;

  public static final int reasons_rejection = 2131755533;

  public static final int receiver_cannot_current_executor = 2131755534;

  public static final int recent_search = 2131755535;

  public static final int recent_visitors_title = 2131755536;

  public static final int record_hint = 2131755537;

  public static final int record_hint_text = 2131755538;

  public static final int reimbursement_news = 2131755539;

  public static final int rejected_order = 2131755540;

  public static final int rejected_text = 2131755541;

  public static final int remark_text = 2131755542;

  public static final int remind_default_text = 2131755543;

  public static final int remind_define_text = 2131755544;

  public static final int remind_news_text = 2131755545;

  public static final int remind_order = 2131755546;

  public static final int remind_order_success_tips = 2131755547;

  public static final int repeal_order_success_tips = 2131755548;

  public static final int reset = 2131755549;

  public static final int resolved_order = 2131755550;

  public static final int responsiveness = 2131755551;

  public static final int revoke_revoke_success = 2131755552;

  public static final int safe_setting = 2131755553;

  public static final int sales_slip_module_label = 2131755554;

  public static final int scan_error = 2131755555;

  public static final int scan_failed = 2131755556;

  public static final int scan_no_count = 2131755557;

  public static final int scan_tip = 2131755558;

  public static final int scan_used = 2131755559;

  /**
   * 2131755560 and 2131755562 are each unused, so scan_used (2131755559), schedule_module_label
   * (2131755561) and search (2131755563) step by 2.
   */
  public static final int schedule_module_label = 2131755561;

  public static final int search = 2131755563;

  public static final int search_menu_title = 2131755564;

  public static final int search_no_search_content = 2131755565;

  public static final int search_no_search_history = 2131755566;

  public static final int select_deadline = 2131755567;

  public static final int select_deadline_completed = 2131755568;

  public static final int select_delivery_time = 2131755569;

  public static final int select_execution_time = 2131755570;

  public static final int select_finish_time = 2131755571;

  public static final int select_job_type_first = 2131755572;

  public static final int select_recurrence = 2131755573;

  public static final int select_start_time = 2131755574;

  /**
   * No field holds 2131755575, so select_start_time at 2131755574 and send_content_not_empty at
   * 2131755576 differ by 2.
   */
  public static final int send_content_not_empty = 2131755576;

  public static final int send_success_tips = 2131755577;

  public static final int send_task = 2131755578;

  public static final int service_group_cannot_changed = 2131755579;

  public static final int service_people_cannot_changed = 2131755580;

  public static final int setting = 2131755581;

  public static final int setting_open_permission = 2131755582;

  public static final int show_more = 2131755583;

  /**
   * The 17 srl_ fields run from 2131755584 to 2131755600 with no break (600 − 584 + 1 = 17), so
   * within this block each value is the one above it plus 1.
   */
  public static final int srl_component_falsify = 2131755584;

  public static final int srl_content_empty = 2131755585;

  public static final int srl_footer_failed = 2131755586;

  public static final int srl_footer_finish = 2131755587;

  public static final int srl_footer_loading = 2131755588;

  public static final int srl_footer_nothing = 2131755589;

  public static final int srl_footer_pulling = 2131755590;

  public static final int srl_footer_refreshing = 2131755591;

  public static final int srl_footer_release = 2131755592;

  public static final int srl_header_failed = 2131755593;

  public static final int srl_header_finish = 2131755594;

  public static final int srl_header_loading = 2131755595;

  public static final int srl_header_pulling = 2131755596;

  public static final int srl_header_refreshing = 2131755597;

  public static final int srl_header_release = 2131755598;

  public static final int srl_header_secondary = 2131755599;

  public static final int srl_header_update = 2131755600;

  public static final int start_handle_text = 2131755601;

  public static final int start_time = 2131755602;

  public static final int start_time_title = 2131755603;

  public static final int status_bar_notification_info_overflow = 2131755604;

  public static final int sub_task_deadline_main_task_deadline = 2131755605;

  public static final int sub_task_deadline_main_task_later = 2131755606;

  public static final int submitter = 2131755607;

  public static final int submitter_person = 2131755608;

  public static final int support = 2131755609;

  public static final int sure_add = 2131755610;

  public static final int system_default_close_text = 2131755611;

  public static final int system_news = 2131755612;

  public static final int system_select_service = 2131755613;

  public static final int system_title = 2131755614;

  /**
   * No field holds 2131755615, so system_title at 2131755614 and task_add at 2131755616 differ by
   * 2. From here the 77 task_ fields run from 2131755616 to 2131755692 without a break.
   */
  public static final int task_add = 2131755616;

  public static final int task_add_copyer_title = 2131755617;

  public static final int task_add_executor_title = 2131755618;

  public static final int task_add_subtask = 2131755619;

  public static final int task_add_task_success = 2131755620;

  public static final int task_close = 2131755621;

  public static final int task_close_is_continue = 2131755622;

  public static final int task_close_tips = 2131755623;

  public static final int task_content_text = 2131755624;

  public static final int task_copyer = 2131755625;

  public static final int task_copyer_tip = 2131755626;

  public static final int task_create = 2131755627;

  public static final int task_create_time = 2131755628;

  public static final int task_creator = 2131755629;

  public static final int task_deadline_later_current_time = 2131755630;

  public static final int task_deadline_not_need_completed = 2131755631;

  public static final int task_delete_sub_task = 2131755632;

  public static final int task_delivery_time = 2131755633;

  public static final int task_detail_title = 2131755634;

  public static final int task_edit = 2131755635;

  public static final int task_end_time = 2131755636;

  public static final int task_executor = 2131755637;

  public static final int task_executor_title = 2131755638;

  public static final int task_finish = 2131755639;

  public static final int task_finish_time = 2131755640;

  public static final int task_finish_time_tips = 2131755641;

  public static final int task_finish_tips = 2131755642;

  public static final int task_finished = 2131755643;

  public static final int task_finished_num = 2131755644;

  public static final int task_history_person_title = 2131755645;

  public static final int task_info = 2131755646;

  public static final int task_new_executors_task = 2131755647;

  public static final int task_new_more_task = 2131755648;

  public static final int task_new_task_back_hint = 2131755649;

  public static final int task_new_timed_task = 2131755650;

  public static final int task_news = 2131755651;

  public static final int task_next_step = 2131755652;

  public static final int task_not_empty_tips = 2131755653;

  public static final int task_not_start = 2131755654;

  public static final int task_not_start_num = 2131755655;

  public static final int task_overdue = 2131755656;

  public static final int task_overdue_num = 2131755657;

  public static final int task_overtime_finish = 2131755658;

  public static final int task_person_cut = 2131755659;

  public static final int task_person_detail = 2131755660;

  public static final int task_person_name = 2131755661;

  public static final int task_please_first_select_main_task_end_time = 2131755662;

  public static final int task_please_first_select_main_task_start_time = 2131755663;

  public static final int task_please_first_select_son_task_start_time = 2131755664;

  public static final int task_please_first_select_task_start_time = 2131755665;

  public static final int task_processing = 2131755666;

  public static final int task_record_add_text = 2131755667;

  public static final int task_record_delete_text = 2131755668;

  public static final int task_remind_finish_text = 2131755669;

  public static final int task_repeat_every_day = 2131755670;

  public static final int task_repeat_every_month = 2131755671;

  public static final int task_repeat_every_week = 2131755672;

  public static final int task_repeat_every_year = 2131755673;

  public static final int task_repeat_execute_time = 2131755674;

  public static final int task_repeat_time = 2131755675;

  public static final int task_select_recurrence = 2131755676;

  public static final int task_select_start_time = 2131755677;

  public static final int task_set_delivery_time = 2131755678;

  public static final int task_set_end_time = 2131755679;

  public static final int task_set_execute_time = 2131755680;

  public static final int task_set_finish_time = 2131755681;

  public static final int task_set_start_time = 2131755682;

  public static final int task_start_time = 2131755683;

  public static final int task_start_time_earlier_task_deadline = 2131755684;

  public static final int task_start_time_later_current_time = 2131755685;

  public static final int task_start_time_later_deadline = 2131755686;

  public static final int task_sure_to_finish = 2131755687;

  public static final int task_task_content_tip = 2131755688;

  public static final int task_task_type_select = 2131755689;

  public static final int task_title = 2131755690;

  public static final int task_type = 2131755691;

  public static final int task_unfinished = 2131755692;

  public static final int team_members = 2131755693;

  /**
   * No field holds 2131755694, so team_members at 2131755693 and title_tips at 2131755695 differ
   * by 2.
   */
  public static final int title_tips = 2131755695;

  public static final int to_start_order = 2131755696;

  public static final int to_the_top = 2131755697;

  public static final int total_time = 2131755698;

  public static final int transfer_content_hint = 2131755699;

  public static final int transfer_content_title = 2131755700;

  public static final int transfer_job_submit_success = 2131755701;

  public static final int transfer_job_title = 2131755702;

  public static final int transfer_person = 2131755703;

  public static final int transfer_receiving_people_select = 2131755704;

  public static final int transfer_receiving_service_group = 2131755705;

  public static final int transfer_receiving_service_people = 2131755706;

  public static final int transfer_revoked = 2131755707;

  public static final int transfer_save_success = 2131755708;

  public static final int transfer_search_hint = 2131755709;

  public static final int transfer_text = 2131755710;

  /**
   * The nine ucrop_ fields run from 2131755711 to 2131755719 with no break.
   */
  public static final int ucrop_crop = 2131755711;

  public static final int ucrop_error_input_data_is_absent = 2131755712;

  public static final int ucrop_gif_tag = 2131755713;

  public static final int ucrop_label_edit_photo = 2131755714;

  public static final int ucrop_label_original = 2131755715;

  public static final int ucrop_menu_crop = 2131755716;

  public static final int ucrop_mutate_exception_hint = 2131755717;

  public static final int ucrop_rotate = 2131755718;

  public static final int ucrop_scale = 2131755719;

  public static final int undone_order = 2131755720;

  public static final int unzip_check_in_progress = 2131755721;

  public static final int update_now = 2131755722;

  public static final int update_voice_success_hint = 2131755723;

  public static final int upgrade_failed_download_address = 2131755724;

  public static final int upgrade_find_new_version = 2131755725;

  public static final int upload = 2131755726;

  public static final int url_null_tip = 2131755727;

  public static final int user_password_hint = 2131755728;

  public static final int util_open_file_fail = 2131755729;

  public static final int util_open_file_no_way = 2131755730;

  /**
   * The 4G in the name is not part of the value. None of these ids needs a long: the largest,
   * 2131755755, stays below Integer.MAX_VALUE (2147483647) by 15727892.
   */
  public static final int video_cannot_exceed_4G = 2131755731;

  public static final int video_large_not_upload = 2131755732;

  public static final int view_attachments = 2131755733;

  public static final int view_evaluate = 2131755734;

  public static final int viewed = 2131755735;

  public static final int wait_i_handle_order = 2131755736;

  public static final int without_permissions_to_view = 2131755737;

  public static final int work_order_system_title = 2131755738;

  public static final int work_order_title = 2131755739;

  /**
   * 2131755740 and 2131755741 are unused, so work_order_title at 2131755739 and this field at
   * 2131755742 differ by 3.
   */
  public static final int workbench_business_intelligence = 2131755742;

  public static final int workbench_data_platform = 2131755743;

  public static final int workbench_file = 2131755744;

  public static final int workbench_module_label = 2131755745;

  public static final int workbench_more_exciting = 2131755746;

  public static final int workbench_order = 2131755747;

  public static final int workbench_order_text1 = 2131755748;

  public static final int workbench_order_text2 = 2131755749;

  public static final int workbench_stay_tuned = 2131755750;

  /**
   * No field holds 2131755751, so workbench_stay_tuned at 2131755750 and workbench_use at
   * 2131755752 differ by 2. This is the last skipped integer before the end of the run.
   */
  public static final int workbench_use = 2131755752;

  public static final int workbench_use_immediately = 2131755753;

  public static final int workbench_workbench = 2131755754;

  /**
   * year holds the largest value, so year − PageState_no_data = 747, and an array indexed by that
   * difference needs 748 slots. 710 slots would be filled and 38 left empty, matching the skipped
   * integers above. Narrowing to short keeps only the low 16 bits: 2131755008 is exactly 32528 ×
   * 65536, so (short) PageState_no_data is 0 and (short) year is 747.
   */
  public static final int year = 2131755755;
}
