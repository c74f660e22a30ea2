/*
 * Defines a flat table of named int constants. Every value lies in the 0x7f10xxxx range, and the
 * numbers rise as the names run in character order. Most fields are compile-time constants set on
 * their declaration. The rest are declared blank and assigned in the static initializer at the
 * end, so they behave as ordinary static final fields. Those are read from this class at run time,
 * and reading one triggers class initialization. There are no methods and no mutable state, and
 * the only ordering need is that the static block finishes before the blank fields are read.
 */
package app.base;

/**
 * Final, so it cannot be subclassed; every member is static, so nothing needs an instance. The
 * PageState_ entries come first because uppercase letters sort before lowercase. After them the
 * names continue alphabetically, for example download_APK_rejected before downloading_app, since
 * the underscore sorts ahead of the letter i.
 */
public final class StringIds {
  /**
   * The first value, 0x7f100000, is 2131755008 in decimal: 0x7f times 16777216 plus 0x10 times
   * 65536. Every value in the class keeps the 0x7f10 upper half. All of them are therefore
   * positive and well below Integer.MAX_VALUE (2147483647), so they never turn negative when
   * treated as signed ints.
   */
  public static final int PageState_no_data = 0x7f100000;
  public static final int PageState_no_net = 0x7f100001;
  public static final int PageState_no_project = 0x7f100002;
  public static final int PageState_reload = 0x7f100003;
  public static final int PageState_search_no_data = 0x7f100004;
  /**
   * The abc_ block fills 0x7f100005 through 0x7f10001f: twenty-seven consecutive values, one per
   * line. It follows directly after the five PageState_ entries at 0x7f100000 to 0x7f100004.
   */
  public static final int abc_action_bar_home_description = 0x7f100005;
  public static final int abc_action_bar_up_description = 0x7f100006;
  public static final int abc_action_menu_overflow_description = 0x7f100007;
  public static final int abc_action_mode_done = 0x7f100008;
  public static final int abc_activity_chooser_view_see_all = 0x7f100009;
  public static final int abc_activitychooserview_choose_application = 0x7f10000a;
  public static final int abc_capital_off = 0x7f10000b;
  public static final int abc_capital_on = 0x7f10000c;
  public static final int abc_menu_alt_shortcut_label = 0x7f10000d;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f10000e;
  public static final int abc_menu_delete_shortcut_label = 0x7f10000f;
  public static final int abc_menu_enter_shortcut_label = 0x7f100010;
  public static final int abc_menu_function_shortcut_label = 0x7f100011;
  public static final int abc_menu_meta_shortcut_label = 0x7f100012;
  public static final int abc_menu_shift_shortcut_label = 0x7f100013;
  public static final int abc_menu_space_shortcut_label = 0x7f100014;
  public static final int abc_menu_sym_shortcut_label = 0x7f100015;
  public static final int abc_prepend_shortcut_label = 0x7f100016;
  public static final int abc_search_hint = 0x7f100017;
  public static final int abc_searchview_description_clear = 0x7f100018;
  public static final int abc_searchview_description_query = 0x7f100019;
  public static final int abc_searchview_description_search = 0x7f10001a;
  public static final int abc_searchview_description_submit = 0x7f10001b;
  public static final int abc_searchview_description_voice = 0x7f10001c;
  public static final int abc_shareactionprovider_share_with = 0x7f10001d;
  public static final int abc_shareactionprovider_share_with_application = 0x7f10001e;
  public static final int abc_toolbar_collapse_description = 0x7f10001f;
  /**
   * Values continue at 0x7f100020, one past the last abc_ value. Within an unbroken stretch like
   * this, a value can be read as the previous one plus one. That shortcut fails wherever the
   * sequence skips a number or hands a slot to a field assigned in the static block.
   */
  public static final int add_executor = 0x7f100020;
  public static final int add_executor_list_title = 0x7f100021;
  public static final int add_notes_work_order_title = 0x7f100022;
  public static final int add_order = 0x7f100023;
  public static final int add_subtasks = 0x7f100024;
  public static final int add_task = 0x7f100025;
  public static final int affiliated_unit = 0x7f100026;
  public static final int all_file = 0x7f100027;
  public static final int all_news = 0x7f100028;
  public static final int all_order = 0x7f100029;
  public static final int all_select = 0x7f10002a;
  public static final int all_task = 0x7f10002b;
  /**
   * The next inline value after this one is 0x7f100031, on appbar_scrolling_view_behavior. The
   * three names in between take 0x7f10002e to 0x7f100030 from the static initializer, and no field
   * in this class holds 0x7f10002d.
   */
  public static final int androidx_camera_default_config_provider = 0x7f10002c;
  /**
   * Declared without an initializer, so this is a blank final that the static block must assign
   * exactly once; it receives 0x7f10002e there. Because it is not a constant variable, javac reads
   * it from this class at run time instead of copying the number into callers. It also cannot
   * serve as a switch case label or an annotation element value.
   */
  public static final int app_file_authority;
  /**
   * Also blank; it is assigned 0x7f10002f, one above app_file_authority. The static block keeps
   * the same name-to-value order the inline fields follow.
   */
  public static final int app_file_type_upgrade;
  /**
   * Blank, and assigned 0x7f100030, the value just below appbar_scrolling_view_behavior's
   * 0x7f100031. Reading app_name from another class triggers initialization of StringIds. Reading
   * an inline field such as PageState_no_data does not, because the compiler substitutes the
   * literal at the use site.
   */
  public static final int app_name;
  public static final int appbar_scrolling_view_behavior = 0x7f100031;
  public static final int application_system_dot = 0x7f100032;
  public static final int appraise_submit = 0x7f100033;
  public static final int appraise_title = 0x7f100034;
  public static final int audio_title = 0x7f100035;
  public static final int authentication_failed = 0x7f100036;
  public static final int authentication_not_supported = 0x7f100037;
  public static final int back_today = 0x7f100038;
  public static final int biometric_dialog_cancel = 0x7f100039;
  public static final int biometric_dialog_cancel_auth = 0x7f10003a;
  public static final int biometric_dialog_state_error = 0x7f10003b;
  public static final int biometric_dialog_state_failed = 0x7f10003c;
  public static final int biometric_dialog_state_normal = 0x7f10003d;
  public static final int biometric_dialog_state_succeeded = 0x7f10003e;
  public static final int biometric_dialog_subtitle = 0x7f10003f;
  public static final int biometric_dialog_title = 0x7f100040;
  public static final int biometric_dialog_use_password = 0x7f100041;
  public static final int bottom_sheet_behavior = 0x7f100042;
  public static final int brm_news = 0x7f100043;
  public static final int brm_title = 0x7f100044;
  public static final int brvah_app_name = 0x7f100045;
  public static final int brvah_load_end = 0x7f100046;
  public static final int brvah_load_failed = 0x7f100047;
  public static final int brvah_loading = 0x7f100048;
  public static final int cancel_transfer_button = 0x7f100049;
  public static final int cancel_transfer_dialog_msg = 0x7f10004a;
  public static final int cannot_chose_own = 0x7f10004b;
  public static final int cannot_enter = 0x7f10004c;
  public static final int cannot_enter_line = 0x7f10004d;
  public static final int cannot_transfer_own = 0x7f10004e;
  public static final int change_environment = 0x7f10004f;
  public static final int character_counter_content_description = 0x7f100050;
  public static final int character_counter_pattern = 0x7f100051;
  public static final int check_historical_completion = 0x7f100052;
  /**
   * Blank final, assigned 0x7f100053 in the static block. It fills the slot between
   * check_historical_completion at 0x7f100052 and choose_belong_company at 0x7f100054, so declared
   * order and numeric order still agree across the split.
   */
  public static final int checking_download_address;
  public static final int choose_belong_company = 0x7f100054;
  public static final int clear_cache = 0x7f100055;
  public static final int clear_error = 0x7f100056;
  public static final int clear_finish = 0x7f100057;
  /**
   * The sequence skips 0x7f100058 after clear_finish (0x7f100057), and close_task just below skips
   * 0x7f10005a. A field's value therefore cannot be derived by counting its position in the list.
   */
  public static final int close_order_success_tips = 0x7f100059;
  public static final int close_task = 0x7f10005b;
  public static final int close_task_dialog_tips = 0x7f10005c;
  public static final int close_task_success_tips = 0x7f10005d;
  /**
   * Blank final, assigned 0x7f10005e, which follows close_task_success_tips at 0x7f10005d. The
   * next inline entry, cloud_file_module_label, sits at 0x7f100060, and no field here holds
   * 0x7f10005f.
   */
  public static final int closed_order;
  public static final int cloud_file_module_label = 0x7f100060;
  public static final int collection = 0x7f100061;
  public static final int commission_approval_rejection = 0x7f100062;
  public static final int commission_approved = 0x7f100063;
  public static final int commission_approving = 0x7f100064;
  public static final int commission_calculation_completed = 0x7f100065;
  public static final int commission_end_lower_start = 0x7f100066;
  public static final int commission_list_title = 0x7f100067;
  public static final int commission_not_calculated = 0x7f100068;
  public static final int commission_start_exceed_end = 0x7f100069;
  public static final int commission_time_select = 0x7f10006a;
  public static final int common_album = 0x7f10006b;
  public static final int common_camera = 0x7f10006c;
  public static final int common_download = 0x7f10006d;
  /**
   * common_download_success and common_hold_talk are blank finals that receive 0x7f10006e and
   * 0x7f10006f. They sit between common_download (0x7f10006d) and common_no_content_found
   * (0x7f100070). A caller compiled before either value changes still sees the new number, because
   * these values are fetched at run time.
   */
  public static final int common_download_success;
  public static final int common_hold_talk;
  public static final int common_no_content_found = 0x7f100070;
  /**
   * Blank final, set to 0x7f100071: the single slot between common_no_content_found (0x7f100070)
   * and common_quit (0x7f100072).
   */
  public static final int common_not_download;
  public static final int common_quit = 0x7f100072;
  public static final int common_right_title_sure = 0x7f100073;
  public static final int common_submit = 0x7f100074;
  public static final int common_submit_success = 0x7f100075;
  public static final int common_submit_transfer = 0x7f100076;
  public static final int common_sure = 0x7f100077;
  /**
   * Blank final, assigned 0x7f100078. Once the static block has run, this completes a common_ run
   * from 0x7f10006b to 0x7f100078 with no gaps. The next inline entry, company, continues at
   * 0x7f100079.
   */
  public static final int common_up_cancel;
  public static final int company = 0x7f100079;
  public static final int completion = 0x7f10007a;
  public static final int completion_time = 0x7f10007b;
  public static final int continue_complete = 0x7f10007c;
  public static final int copy_task = 0x7f10007d;
  public static final int current_device_no_support = 0x7f10007e;
  public static final int current_equipment_not_fingerprint = 0x7f10007f;
  public static final int current_login_info_invalid = 0x7f100080;
  public static final int current_no_fr = 0x7f100081;
  public static final int current_processor_spot = 0x7f100082;
  /**
   * Values jump from 0x7f100082 on current_processor_spot to 0x7f100084 here. Likewise,
   * delete_attachment_dialog_tips below lands at 0x7f10008b after deal_with_task at 0x7f100088.
   */
  public static final int deadline_completed = 0x7f100084;
  public static final int deadline_later_start_time = 0x7f100085;
  public static final int deadline_minimum_interval_thirty_minutes = 0x7f100086;
  public static final int deadline_task_later_start_time = 0x7f100087;
  public static final int deal_with_task = 0x7f100088;
  public static final int delete_attachment_dialog_tips = 0x7f10008b;
  public static final int delete_current_news = 0x7f10008c;
  public static final int delete_success = 0x7f10008d;
  public static final int dialog_input_cancellation_title = 0x7f10008e;
  public static final int dialog_input_rejection_title = 0x7f10008f;
  public static final int dialog_reject = 0x7f100090;
  public static final int dialog_submitter_input_rejection_title = 0x7f100091;
  public static final int dispatch_order_success = 0x7f100092;
  public static final int dispatch_order_title = 0x7f100093;
  public static final int dispatch_submit = 0x7f100094;
  public static final int dispatch_text = 0x7f100095;
  /**
   * Blank final, assigned 0x7f100096, between dispatch_text (0x7f100095) and distribute_order
   * (0x7f100097).
   */
  public static final int dispatched_order;
  public static final int distribute_order = 0x7f100097;
  public static final int distribute_text = 0x7f100098;
  /**
   * The nine names from download_APK_rejected to downloading_service_error are all blank finals,
   * assigned 0x7f100099 through 0x7f1000a1 in the static block. None of them can appear where Java
   * demands a constant expression, such as a case label, and each read goes through the static
   * field of StringIds.
   */
  public static final int download_APK_rejected;
  public static final int download_APK_rejected_and_no_tips;
  public static final int downloading_app;
  public static final int downloading_check_question_wait;
  public static final int downloading_ing;
  public static final int downloading_need;
  public static final int downloading_refuse;
  public static final int downloading_refuse_no_hint;
  public static final int downloading_service_error;
  /**
   * Inline values resume at 0x7f1000a3. The sequence steps over 0x7f1000a2, which would follow
   * downloading_service_error's 0x7f1000a1, and no field in this class holds it.
   */
  public static final int earliest_time = 0x7f1000a3;
  public static final int earliest_time_cannot_latest_time = 0x7f1000a4;
  public static final int edit_executor_empty = 0x7f1000a5;
  public static final int ejected_to = 0x7f1000a6;
  public static final int employee_number = 0x7f1000a7;
  public static final int end_time = 0x7f1000a8;
  public static final int end_time_text = 0x7f1000a9;
  public static final int equipment_fail_open_permission = 0x7f1000aa;
  public static final int evaluate_bad = 0x7f1000ab;
  public static final int evaluate_commonly = 0x7f1000ac;
  public static final int evaluate_great = 0x7f1000ad;
  public static final int evaluate_satisfied = 0x7f1000ae;
  public static final int evaluate_status = 0x7f1000af;
  public static final int evaluate_very_bad = 0x7f1000b0;
  public static final int evaluated = 0x7f1000b1;
  public static final int evaluated_work_order = 0x7f1000b2;
  public static final int execute_task = 0x7f1000b3;
  public static final int executor_text = 0x7f1000b4;
  public static final int fab_transformation_scrim_behavior = 0x7f1000b5;
  public static final int fab_transformation_sheet_behavior = 0x7f1000b6;
  public static final int face_dialog_sub_title = 0x7f1000b7;
  public static final int face_dialog_title = 0x7f1000b8;
  public static final int face_hint_title = 0x7f1000b9;
  public static final int face_title = 0x7f1000ba;
  public static final int failed_to_get_app_list = 0x7f1000bb;
  public static final int feedback_result_content = 0x7f1000bc;
  public static final int feedback_result_hint = 0x7f1000bd;
  public static final int feedback_result_submit = 0x7f1000be;
  public static final int feedback_result_submit_success = 0x7f1000bf;
  public static final int feedback_result_title = 0x7f1000c0;
  public static final int file_list_empty = 0x7f1000c1;
  public static final int file_origin = 0x7f1000c2;
  public static final int file_title = 0x7f1000c3;
  public static final int fingerprint_identification_failed = 0x7f1000c4;
  public static final int finish_adding = 0x7f1000c5;
  public static final int first_upload_attachment = 0x7f1000c6;
  public static final int fk_title = 0x7f1000c7;
  public static final int forward_work_order_title = 0x7f1000c8;
  public static final int gesture_input_error = 0x7f1000c9;
  public static final int get_install_permission = 0x7f1000ca;
  public static final int glide_app_name = 0x7f1000cb;
  public static final int handle_feedback_text = 0x7f1000cc;
  public static final int handle_text = 0x7f1000cd;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1000ce;
  public static final int historical_completion_title = 0x7f1000cf;
  public static final int historical_receiver = 0x7f1000d0;
  public static final int history_search_hint = 0x7f1000d1;
  public static final int i_history_order = 0x7f1000d2;
  public static final int i_join_order = 0x7f1000d3;
  public static final int i_start_order = 0x7f1000d4;
  public static final int imprint_list_empty = 0x7f1000d5;
  /**
   * Blank final, assigned 0x7f1000d8. Its inline neighbours are imprint_list_empty at 0x7f1000d5
   * and input_task_content at 0x7f1000d9, so no field holds 0x7f1000d6 or 0x7f1000d7.
   */
  public static final int input_address;
  public static final int input_task_content = 0x7f1000d9;
  public static final int is_call_phone = 0x7f1000da;
  public static final int is_close_order = 0x7f1000db;
  public static final int is_not_clear_cache = 0x7f1000dc;
  public static final int is_not_login_out = 0x7f1000dd;
  public static final int is_repeal_order = 0x7f1000de;
  public static final int is_sure_clear_read = 0x7f1000df;
  /**
   * The four jg_channel_name_ entries take 0x7f1000e0 to 0x7f1000e3 in the alphabetical order
   * default, high, low, min.
   */
  public static final int jg_channel_name_p_default = 0x7f1000e0;
  public static final int jg_channel_name_p_high = 0x7f1000e1;
  public static final int jg_channel_name_p_low = 0x7f1000e2;
  public static final int jg_channel_name_p_min = 0x7f1000e3;
  /**
   * last_record_time keeps its inline value 0x7f1000e4. The six suffixed variants that follow are
   * blank and receive 0x7f1000e5 (day) up to 0x7f1000ea (year) in the static block, in the
   * alphabetical order day, hour, minute, month, week, year. latest_time then resumes inline at
   * 0x7f1000eb.
   */
  public static final int last_record_time = 0x7f1000e4;
  /**
   * Blank final. A read that happens before the static block assigns it yields the default 0
   * rather than 0x7f1000e5. That can occur, for instance, through a circular class-initialization
   * chain that re-enters StringIds.
   */
  public static final int last_record_time_day;
  public static final int last_record_time_hour;
  public static final int last_record_time_minute;
  public static final int last_record_time_month;
  public static final int last_record_time_week;
  public static final int last_record_time_year;
  public static final int latest_time = 0x7f1000eb;
  public static final int latest_time_cannot_earliest_time = 0x7f1000ec;
  public static final int loading_failed_click_Retry = 0x7f1000ed;
  public static final int login_auto_code_hint = 0x7f1000ee;
  public static final int login_auto_code_username_hint = 0x7f1000ef;
  public static final int login_auto_pwd_hint = 0x7f1000f0;
  public static final int login_code_send_succeed = 0x7f1000f1;
  public static final int login_common_input_phone = 0x7f1000f2;
  public static final int login_common_login = 0x7f1000f3;
  public static final int login_common_mobile_number_login = 0x7f1000f4;
  public static final int login_common_mobile_pwd_login = 0x7f1000f5;
  public static final int login_common_second = 0x7f1000f6;
  public static final int login_common_send_code = 0x7f1000f7;
  public static final int login_common_sms_verification_code = 0x7f1000f8;
  public static final int login_common_welcome_to_open_zenvonex = 0x7f1000f9;
  public static final int login_correct_auto_code_hint = 0x7f1000fa;
  /**
   * Blank final, assigned 0x7f1000fb, between login_correct_auto_code_hint (0x7f1000fa) and
   * login_get_pwd (0x7f1000fc).
   */
  public static final int login_double_click_quit;
  public static final int login_get_pwd = 0x7f1000fc;
  public static final int login_how_to_get_pwd = 0x7f1000fd;
  public static final int login_input_name_phone = 0x7f1000fe;
  /**
   * After login_input_name_phone at 0x7f1000fe, the values skip 0x7f1000ff. They skip again at
   * 0x7f100101 before login_module_label and at 0x7f100103 before look_detail, so the login_
   * stretch is not contiguous.
   */
  public static final int login_input_pwd = 0x7f100100;
  public static final int login_module_label = 0x7f100102;
  public static final int look_detail = 0x7f100104;
  public static final int mail_list = 0x7f100105;
  public static final int maximum_pictures_6 = 0x7f100106;
  public static final int me_about_info = 0x7f100107;
  public static final int me_about_user_agreement = 0x7f100108;
  public static final int me_about_we_service_email = 0x7f100109;
  public static final int me_about_we_service_email_email = 0x7f10010a;
  public static final int me_about_we_service_tel = 0x7f10010b;
  public static final int me_about_we_service_tel_phone = 0x7f10010c;
  public static final int me_about_we_title = 0x7f10010d;
  public static final int me_about_we_version = 0x7f10010e;
  public static final int me_agreement_title = 0x7f10010f;
  public static final int me_common_account_cancel = 0x7f100110;
  public static final int me_common_account_draw_email = 0x7f100111;
  public static final int me_common_account_draw_head = 0x7f100112;
  public static final int me_common_account_draw_password = 0x7f100113;
  public static final int me_common_account_draw_profession = 0x7f100114;
  public static final int me_common_account_draw_user_no = 0x7f100115;
  public static final int me_common_account_fingerprint = 0x7f100116;
  public static final int me_common_account_gesture = 0x7f100117;
  public static final int me_common_account_gesture_password = 0x7f100118;
  public static final int me_common_account_safe = 0x7f100119;
  public static final int me_common_birthday = 0x7f10011a;
  public static final int me_common_environmental_config = 0x7f10011b;
  public static final int me_common_me = 0x7f10011c;
  public static final int me_common_personal_information = 0x7f10011d;
  public static final int me_common_please_choose = 0x7f10011e;
  public static final int me_common_preserve = 0x7f10011f;
  public static final int me_common_setting_account_fingerprint = 0x7f100120;
  public static final int me_common_setting_account_gesture = 0x7f100121;
  public static final int me_common_system_setting = 0x7f100122;
  public static final int me_common_system_sign_out = 0x7f100123;
  public static final int me_common_tools = 0x7f100124;
  public static final int me_feed_ceiling_prompt = 0x7f100125;
  public static final int me_feed_pic_add = 0x7f100126;
  public static final int me_feed_question_hint = 0x7f100127;
  public static final int me_feed_question_phone = 0x7f100128;
  public static final int me_feed_question_title = 0x7f100129;
  public static final int me_feed_question_type = 0x7f10012a;
  public static final int me_imprint_title = 0x7f10012b;
  public static final int me_responsible_company = 0x7f10012d;
  public static final int me_saved_successfully = 0x7f10012e;
  public static final int me_setting_voice_prompt = 0x7f10012f;
  public static final int me_text = 0x7f100130;
  public static final int minimum_interval_thirty_minutes = 0x7f100131;
  public static final int module_login_hint = 0x7f100132;
  public static final int month = 0x7f100133;
  public static final int monthly_coming_soon_text = 0x7f100134;
  public static final int monthly_commission_text = 0x7f100135;
  public static final int monthly_oa_text = 0x7f100136;
  public static final int monthly_train_text = 0x7f100137;
  public static final int monthly_wages_text = 0x7f100138;
  public static final int mtrl_chip_close_icon_content_description = 0x7f100139;
  public static final int multitask_title = 0x7f10013a;
  public static final int my_formation = 0x7f10013b;
  public static final int my_module_label = 0x7f10013c;
  /**
   * need_permission and need_to_download_APK are blank finals, assigned 0x7f100141 and 0x7f100142.
   * The preceding inline entry, my_module_label, ends at 0x7f10013c, leaving 0x7f10013d to
   * 0x7f100140 with no field. new_add_gesture_failure picks up at 0x7f100143.
   */
  public static final int need_permission;
  public static final int need_to_download_APK;
  public static final int new_add_gesture_failure = 0x7f100143;
  public static final int new_job_affiliated_company = 0x7f100144;
  public static final int new_job_application_system = 0x7f100145;
  public static final int new_job_back_hint = 0x7f100146;
  public static final int new_job_enter_your_needs = 0x7f100147;
  public static final int new_job_info = 0x7f100148;
  public static final int new_job_order_priority = 0x7f100149;
  public static final int new_job_priority = 0x7f10014a;
  public static final int new_job_priority_select = 0x7f10014b;
  public static final int new_job_speech_up_cancel = 0x7f10014c;
  public static final int new_job_status = 0x7f10014d;
  public static final int new_job_subject = 0x7f10014e;
  public static final int new_job_subject_info = 0x7f10014f;
  public static final int new_job_submit_success = 0x7f100150;
  public static final int new_job_system_select = 0x7f100151;
  public static final int new_job_title = 0x7f100152;
  public static final int new_job_type = 0x7f100153;
  public static final int new_job_type_select = 0x7f100154;
  public static final int new_job_upload_enclosure = 0x7f100155;
  public static final int new_task_title = 0x7f100156;
  public static final int news_all_read = 0x7f100157;
  public static final int news_clear = 0x7f100158;
  public static final int news_common_news = 0x7f100159;
  public static final int news_common_system_news = 0x7f10015a;
  public static final int news_common_system_news_details = 0x7f10015b;
  public static final int news_common_task_news = 0x7f10015c;
  public static final int news_details_empty_text = 0x7f10015d;
  public static final int news_handle_order_priority = 0x7f10015e;
  public static final int news_handle_order_system = 0x7f10015f;
  public static final int news_handle_order_type = 0x7f100160;
  public static final int news_input_comment = 0x7f100161;
  public static final int news_input_comment_text = 0x7f100162;
  public static final int news_input_send_text = 0x7f100163;
  public static final int news_module_label = 0x7f100164;
  /**
   * Sits at 0x7f100166, skipping 0x7f100165 after news_module_label's 0x7f100164.
   */
  public static final int news_no_search_content = 0x7f100166;
  public static final int news_order_call = 0x7f100167;
  public static final int news_order_cancel_transfer = 0x7f100168;
  public static final int news_order_change = 0x7f100169;
  public static final int news_order_dispatch = 0x7f10016a;
  public static final int news_order_finish = 0x7f10016b;
  public static final int news_order_rejected = 0x7f10016c;
  public static final int news_order_transfer = 0x7f10016d;
  public static final int news_overdue = 0x7f10016e;
  public static final int news_repeal_tips = 0x7f10016f;
  public static final int news_search_title = 0x7f100170;
  public static final int news_transfer_tips = 0x7f100171;
  public static final int next_level = 0x7f100172;
  public static final int no_attachments = 0x7f100173;
  public static final int no_cancel_transfer_button = 0x7f100174;
  public static final int no_data_available = 0x7f100175;
  public static final int no_emoticons = 0x7f100176;
  public static final int no_group_reject_later = 0x7f100177;
  public static final int no_need_complete = 0x7f100178;
  public static final int no_select_priority = 0x7f100179;
  public static final int no_support_file_format = 0x7f10017a;
  public static final int no_system_news = 0x7f10017b;
  public static final int no_task = 0x7f10017c;
  public static final int no_task_news = 0x7f10017d;
  public static final int no_view = 0x7f10017e;
  public static final int no_visitors = 0x7f10017f;
  public static final int no_work_order = 0x7f100180;
  public static final int not_evaluated = 0x7f100181;
  /**
   * Blank final, assigned 0x7f100182: the slot between not_evaluated (0x7f100181) and
   * not_opened_wait (0x7f100183).
   */
  public static final int not_files;
  public static final int not_opened_wait = 0x7f100183;
  /**
   * not_support_emoticons (0x7f100185) and not_support_special_characters (0x7f100187) are blank
   * finals. They sit on either side of the inline not_support_format_to_mp4 at 0x7f100186, so
   * inline and static-block fields alternate here one value apart. No field holds 0x7f100184.
   */
  public static final int not_support_emoticons;
  public static final int not_support_format_to_mp4 = 0x7f100186;
  public static final int not_support_special_characters;
  public static final int now_loading = 0x7f100188;
  public static final int oa_news = 0x7f100189;
  public static final int oa_news_detail = 0x7f10018a;
  public static final int order_belong_company_text = 0x7f10018d;
  public static final int order_close_date_text = 0x7f10018e;
  public static final int order_conductor = 0x7f10018f;
  public static final int order_conductor_dot = 0x7f100190;
  public static final int order_create_date_text = 0x7f100191;
  public static final int order_create_user_text = 0x7f100192;
  public static final int order_department_text = 0x7f100193;
  public static final int order_detail_call = 0x7f100194;
  public static final int order_detail_check_all = 0x7f100195;
  public static final int order_detail_close_order = 0x7f100196;
  public static final int order_detail_order_info = 0x7f100197;
  public static final int order_detail_pack_up = 0x7f100198;
  public static final int order_detail_priority = 0x7f100199;
  public static final int order_detail_progress = 0x7f10019a;
  public static final int order_detail_remind_order = 0x7f10019b;
  public static final int order_detail_repeal_order = 0x7f10019c;
  public static final int order_detail_title = 0x7f10019d;
  public static final int order_detail_view_more = 0x7f10019e;
  public static final int order_email_text = 0x7f10019f;
  public static final int order_finish_date_text = 0x7f1001a0;
  public static final int order_finished_text = 0x7f1001a1;
  public static final int order_handle_name_text = 0x7f1001a2;
  public static final int order_news = 0x7f1001a3;
  public static final int order_no_text = 0x7f1001a4;
  public static final int order_people = 0x7f1001a5;
  public static final int order_reject_date_text = 0x7f1001a6;
  public static final int order_reminded_text = 0x7f1001a7;
  public static final int order_repeal_date_text = 0x7f1001a8;
  public static final int order_repealed_text = 0x7f1001a9;
  public static final int order_state_text = 0x7f1001aa;
  public static final int order_submit_department_text = 0x7f1001ab;
  public static final int order_submit_text = 0x7f1001ac;
  public static final int order_title = 0x7f1001ad;
  public static final int order_total_time_text = 0x7f1001ae;
  public static final int other_comments_and_suggestions = 0x7f1001af;
  public static final int otp_hint_behind = 0x7f1001b0;
  public static final int otp_hint_forward = 0x7f1001b1;
  public static final int otp_title = 0x7f1001b2;
  /**
   * Blank final, assigned 0x7f1001b3, between otp_title (0x7f1001b2) and
   * password_toggle_content_description (0x7f1001b4).
   */
  public static final int pass_on_order;
  public static final int password_toggle_content_description = 0x7f1001b4;
  public static final int path_acquisition_failed = 0x7f1001b5;
  public static final int path_password_eye = 0x7f1001b6;
  public static final int path_password_eye_mask_strike_through = 0x7f1001b7;
  public static final int path_password_eye_mask_visible = 0x7f1001b8;
  public static final int path_password_strike_through = 0x7f1001b9;
  /**
   * permission_denied and permission_denied_hint receive 0x7f1001ba and 0x7f1001bb in the static
   * block. The next inline field, picture_all_audio, starts at 0x7f1001c4, so no field in this
   * class holds any of the eight values 0x7f1001bc to 0x7f1001c3.
   */
  public static final int permission_denied;
  public static final int permission_denied_hint;
  /**
   * The picture_ run is contiguous from 0x7f1001c4 to 0x7f100200 (picture_warning): sixty-one
   * entries, one per line.
   */
  public static final int picture_all_audio = 0x7f1001c4;
  public static final int picture_audio = 0x7f1001c5;
  public static final int picture_audio_empty = 0x7f1001c6;
  public static final int picture_audio_error = 0x7f1001c7;
  public static final int picture_camera = 0x7f1001c8;
  public static final int picture_camera_roll = 0x7f1001c9;
  public static final int picture_camera_roll_num = 0x7f1001ca;
  public static final int picture_cancel = 0x7f1001cb;
  public static final int picture_choose_limit_seconds = 0x7f1001cc;
  public static final int picture_choose_max_seconds = 0x7f1001cd;
  public static final int picture_choose_min_seconds = 0x7f1001ce;
  public static final int picture_completed = 0x7f1001cf;
  public static final int picture_confirm = 0x7f1001d0;
  public static final int picture_data_exception = 0x7f1001d1;
  public static final int picture_data_null = 0x7f1001d2;
  public static final int picture_done = 0x7f1001d3;
  public static final int picture_done_front_num = 0x7f1001d4;
  public static final int picture_empty = 0x7f1001d5;
  public static final int picture_empty_audio_title = 0x7f1001d6;
  public static final int picture_empty_title = 0x7f1001d7;
  public static final int picture_error = 0x7f1001d8;
  public static final int picture_gif_tag = 0x7f1001d9;
  public static final int picture_go_setting = 0x7f1001da;
  public static final int picture_jurisdiction = 0x7f1001db;
  public static final int picture_know = 0x7f1001dc;
  public static final int picture_long_chart = 0x7f1001dd;
  public static final int picture_message_audio_max_num = 0x7f1001de;
  public static final int picture_message_max_num = 0x7f1001df;
  public static final int picture_message_video_max_num = 0x7f1001e0;
  public static final int picture_min_img_num = 0x7f1001e1;
  public static final int picture_min_video_num = 0x7f1001e2;
  public static final int picture_not_crop_data = 0x7f1001e3;
  public static final int picture_original_image = 0x7f1001e4;
  public static final int picture_pause_audio = 0x7f1001e5;
  public static final int picture_photo_camera = 0x7f1001e6;
  public static final int picture_photo_pictures = 0x7f1001e7;
  public static final int picture_photo_recording = 0x7f1001e8;
  public static final int picture_photograph = 0x7f1001e9;
  public static final int picture_play_audio = 0x7f1001ea;
  public static final int picture_please = 0x7f1001eb;
  public static final int picture_please_select = 0x7f1001ec;
  public static final int picture_preview = 0x7f1001ed;
  public static final int picture_preview_image_num = 0x7f1001ee;
  public static final int picture_preview_num = 0x7f1001ef;
  public static final int picture_prompt = 0x7f1001f0;
  public static final int picture_prompt_content = 0x7f1001f1;
  public static final int picture_quit_audio = 0x7f1001f2;
  public static final int picture_record_video = 0x7f1001f3;
  public static final int picture_recording_time_is_short = 0x7f1001f4;
  public static final int picture_rule = 0x7f1001f5;
  public static final int picture_save_error = 0x7f1001f6;
  public static final int picture_save_success = 0x7f1001f7;
  public static final int picture_select = 0x7f1001f8;
  public static final int picture_send = 0x7f1001f9;
  public static final int picture_send_num = 0x7f1001fa;
  public static final int picture_stop_audio = 0x7f1001fb;
  public static final int picture_take_picture = 0x7f1001fc;
  public static final int picture_tape = 0x7f1001fd;
  public static final int picture_video_error = 0x7f1001fe;
  public static final int picture_video_toast = 0x7f1001ff;
  public static final int picture_warning = 0x7f100200;
  public static final int please_input = 0x7f100201;
  public static final int please_input_remind_content = 0x7f100202;
  public static final int please_select = 0x7f100203;
  public static final int privacy_policy_url = 0x7f100204;
  /**
   * Blank final, assigned 0x7f100205, directly after privacy_policy_url (0x7f100204).
   */
  public static final int problem_verification_retry;
  public static final int process_job_title = 0x7f100206;
  public static final int processing_no = 0x7f100207;
  /**
   * Blank final, assigned 0x7f100208. The same pattern holds for closed_order, dispatched_order,
   * pass_on_order, rejected_order, resolved_order and undone_order. Code that branches on these
   * particular values therefore cannot list them as switch case labels, unlike inline entries such
   * as add_order or all_order.
   */
  public static final int processing_order;
  public static final int processing_time_spot = 0x7f100209;
  public static final int random_captcha_exception = 0x7f10020a;
  public static final int reasons_for_cancellation = 0x7f10020b;
  public static final int reasons_for_rejection = 0x7f10020c;
  public static final int reasons_rejection = 0x7f10020d;
  public static final int receiver_cannot_current_executor = 0x7f10020e;
  public static final int recent_search = 0x7f10020f;
  public static final int recent_visitors_title = 0x7f100210;
  public static final int record_hint = 0x7f100211;
  public static final int record_hint_text = 0x7f100212;
  public static final int reimbursement_news = 0x7f100213;
  /**
   * Blank final, assigned 0x7f100214, between reimbursement_news (0x7f100213) and rejected_text
   * (0x7f100215).
   */
  public static final int rejected_order;
  public static final int rejected_text = 0x7f100215;
  public static final int remark_text = 0x7f100216;
  public static final int remind_default_text = 0x7f100217;
  public static final int remind_define_text = 0x7f100218;
  public static final int remind_news_text = 0x7f100219;
  public static final int remind_order = 0x7f10021a;
  public static final int remind_order_success_tips = 0x7f10021b;
  public static final int repeal_order_success_tips = 0x7f10021c;
  public static final int reset = 0x7f10021d;
  /**
   * Blank final, assigned 0x7f10021e, between reset (0x7f10021d) and responsiveness (0x7f10021f).
   */
  public static final int resolved_order;
  public static final int responsiveness = 0x7f10021f;
  public static final int revoke_revoke_success = 0x7f100220;
  public static final int safe_setting = 0x7f100221;
  public static final int sales_slip_module_label = 0x7f100222;
  public static final int scan_error = 0x7f100223;
  public static final int scan_failed = 0x7f100224;
  public static final int scan_no_count = 0x7f100225;
  public static final int scan_tip = 0x7f100226;
  public static final int scan_used = 0x7f100227;
  /**
   * The values skip 0x7f100228 after scan_used and 0x7f10022a before search.
   */
  public static final int schedule_module_label = 0x7f100229;
  public static final int search = 0x7f10022b;
  public static final int search_menu_title = 0x7f10022c;
  public static final int search_no_search_content = 0x7f10022d;
  public static final int search_no_search_history = 0x7f10022e;
  public static final int select_deadline = 0x7f10022f;
  public static final int select_deadline_completed = 0x7f100230;
  public static final int select_delivery_time = 0x7f100231;
  public static final int select_execution_time = 0x7f100232;
  public static final int select_finish_time = 0x7f100233;
  public static final int select_job_type_first = 0x7f100234;
  public static final int select_recurrence = 0x7f100235;
  public static final int select_start_time = 0x7f100236;
  public static final int send_content_not_empty = 0x7f100238;
  public static final int send_success_tips = 0x7f100239;
  public static final int send_task = 0x7f10023a;
  public static final int service_group_cannot_changed = 0x7f10023b;
  public static final int service_people_cannot_changed = 0x7f10023c;
  public static final int setting = 0x7f10023d;
  /**
   * Blank final, assigned 0x7f10023e, between setting (0x7f10023d) and show_more (0x7f10023f).
   */
  public static final int setting_open_permission;
  public static final int show_more = 0x7f10023f;
  /**
   * The srl_ group runs contiguously from 0x7f100240 to 0x7f100250, seventeen entries in all.
   * Seven footer values run from 0x7f100242 to 0x7f100248, and eight header values from 0x7f100249
   * to 0x7f100250.
   */
  public static final int srl_component_falsify = 0x7f100240;
  public static final int srl_content_empty = 0x7f100241;
  public static final int srl_footer_failed = 0x7f100242;
  public static final int srl_footer_finish = 0x7f100243;
  public static final int srl_footer_loading = 0x7f100244;
  public static final int srl_footer_nothing = 0x7f100245;
  public static final int srl_footer_pulling = 0x7f100246;
  public static final int srl_footer_refreshing = 0x7f100247;
  public static final int srl_footer_release = 0x7f100248;
  public static final int srl_header_failed = 0x7f100249;
  public static final int srl_header_finish = 0x7f10024a;
  public static final int srl_header_loading = 0x7f10024b;
  public static final int srl_header_pulling = 0x7f10024c;
  public static final int srl_header_refreshing = 0x7f10024d;
  public static final int srl_header_release = 0x7f10024e;
  public static final int srl_header_secondary = 0x7f10024f;
  public static final int srl_header_update = 0x7f100250;
  public static final int start_handle_text = 0x7f100251;
  public static final int start_time = 0x7f100252;
  public static final int start_time_title = 0x7f100253;
  public static final int status_bar_notification_info_overflow = 0x7f100254;
  public static final int sub_task_deadline_main_task_deadline = 0x7f100255;
  public static final int sub_task_deadline_main_task_later = 0x7f100256;
  public static final int submitter = 0x7f100257;
  public static final int submitter_person = 0x7f100258;
  public static final int support = 0x7f100259;
  public static final int sure_add = 0x7f10025a;
  public static final int system_default_close_text = 0x7f10025b;
  public static final int system_news = 0x7f10025c;
  public static final int system_select_service = 0x7f10025d;
  public static final int system_title = 0x7f10025e;
  /**
   * task_add at 0x7f100260 follows system_title at 0x7f10025e, skipping 0x7f10025f. The task_
   * entries then run without a skip for seventy-seven values, up to task_unfinished at 0x7f1002ac.
   */
  public static final int task_add = 0x7f100260;
  public static final int task_add_copyer_title = 0x7f100261;
  public static final int task_add_executor_title = 0x7f100262;
  public static final int task_add_subtask = 0x7f100263;
  public static final int task_add_task_success = 0x7f100264;
  public static final int task_close = 0x7f100265;
  public static final int task_close_is_continue = 0x7f100266;
  public static final int task_close_tips = 0x7f100267;
  public static final int task_content_text = 0x7f100268;
  public static final int task_copyer = 0x7f100269;
  public static final int task_copyer_tip = 0x7f10026a;
  public static final int task_create = 0x7f10026b;
  public static final int task_create_time = 0x7f10026c;
  public static final int task_creator = 0x7f10026d;
  public static final int task_deadline_later_current_time = 0x7f10026e;
  public static final int task_deadline_not_need_completed = 0x7f10026f;
  public static final int task_delete_sub_task = 0x7f100270;
  public static final int task_delivery_time = 0x7f100271;
  public static final int task_detail_title = 0x7f100272;
  public static final int task_edit = 0x7f100273;
  public static final int task_end_time = 0x7f100274;
  public static final int task_executor = 0x7f100275;
  public static final int task_executor_title = 0x7f100276;
  public static final int task_finish = 0x7f100277;
  public static final int task_finish_time = 0x7f100278;
  public static final int task_finish_time_tips = 0x7f100279;
  public static final int task_finish_tips = 0x7f10027a;
  public static final int task_finished = 0x7f10027b;
  public static final int task_finished_num = 0x7f10027c;
  public static final int task_history_person_title = 0x7f10027d;
  public static final int task_info = 0x7f10027e;
  public static final int task_new_executors_task = 0x7f10027f;
  public static final int task_new_more_task = 0x7f100280;
  public static final int task_new_task_back_hint = 0x7f100281;
  public static final int task_new_timed_task = 0x7f100282;
  public static final int task_news = 0x7f100283;
  public static final int task_next_step = 0x7f100284;
  public static final int task_not_empty_tips = 0x7f100285;
  public static final int task_not_start = 0x7f100286;
  public static final int task_not_start_num = 0x7f100287;
  public static final int task_overdue = 0x7f100288;
  public static final int task_overdue_num = 0x7f100289;
  public static final int task_overtime_finish = 0x7f10028a;
  public static final int task_person_cut = 0x7f10028b;
  public static final int task_person_detail = 0x7f10028c;
  public static final int task_person_name = 0x7f10028d;
  public static final int task_please_first_select_main_task_end_time = 0x7f10028e;
  public static final int task_please_first_select_main_task_start_time = 0x7f10028f;
  public static final int task_please_first_select_son_task_start_time = 0x7f100290;
  public static final int task_please_first_select_task_start_time = 0x7f100291;
  public static final int task_processing = 0x7f100292;
  public static final int task_record_add_text = 0x7f100293;
  public static final int task_record_delete_text = 0x7f100294;
  public static final int task_remind_finish_text = 0x7f100295;
  public static final int task_repeat_every_day = 0x7f100296;
  public static final int task_repeat_every_month = 0x7f100297;
  public static final int task_repeat_every_week = 0x7f100298;
  public static final int task_repeat_every_year = 0x7f100299;
  public static final int task_repeat_execute_time = 0x7f10029a;
  public static final int task_repeat_time = 0x7f10029b;
  public static final int task_select_recurrence = 0x7f10029c;
  public static final int task_select_start_time = 0x7f10029d;
  public static final int task_set_delivery_time = 0x7f10029e;
  public static final int task_set_end_time = 0x7f10029f;
  public static final int task_set_execute_time = 0x7f1002a0;
  public static final int task_set_finish_time = 0x7f1002a1;
  public static final int task_set_start_time = 0x7f1002a2;
  public static final int task_start_time = 0x7f1002a3;
  public static final int task_start_time_earlier_task_deadline = 0x7f1002a4;
  public static final int task_start_time_later_current_time = 0x7f1002a5;
  public static final int task_start_time_later_deadline = 0x7f1002a6;
  public static final int task_sure_to_finish = 0x7f1002a7;
  public static final int task_task_content_tip = 0x7f1002a8;
  public static final int task_task_type_select = 0x7f1002a9;
  public static final int task_title = 0x7f1002aa;
  public static final int task_type = 0x7f1002ab;
  public static final int task_unfinished = 0x7f1002ac;
  public static final int team_members = 0x7f1002ad;
  /**
   * Lands at 0x7f1002af, skipping 0x7f1002ae after team_members.
   */
  public static final int title_tips = 0x7f1002af;
  public static final int to_start_order = 0x7f1002b0;
  public static final int to_the_top = 0x7f1002b1;
  public static final int total_time = 0x7f1002b2;
  public static final int transfer_content_hint = 0x7f1002b3;
  public static final int transfer_content_title = 0x7f1002b4;
  public static final int transfer_job_submit_success = 0x7f1002b5;
  public static final int transfer_job_title = 0x7f1002b6;
  public static final int transfer_person = 0x7f1002b7;
  public static final int transfer_receiving_people_select = 0x7f1002b8;
  public static final int transfer_receiving_service_group = 0x7f1002b9;
  public static final int transfer_receiving_service_people = 0x7f1002ba;
  public static final int transfer_revoked = 0x7f1002bb;
  public static final int transfer_save_success = 0x7f1002bc;
  public static final int transfer_search_hint = 0x7f1002bd;
  public static final int transfer_text = 0x7f1002be;
  /**
   * The ucrop_ entries take 0x7f1002bf to 0x7f1002c7, nine consecutive values. The static-block
   * pair undone_order and unzip_check_in_progress continue straight on with 0x7f1002c8 and
   * 0x7f1002c9.
   */
  public static final int ucrop_crop = 0x7f1002bf;
  public static final int ucrop_error_input_data_is_absent = 0x7f1002c0;
  public static final int ucrop_gif_tag = 0x7f1002c1;
  public static final int ucrop_label_edit_photo = 0x7f1002c2;
  public static final int ucrop_label_original = 0x7f1002c3;
  public static final int ucrop_menu_crop = 0x7f1002c4;
  public static final int ucrop_mutate_exception_hint = 0x7f1002c5;
  public static final int ucrop_rotate = 0x7f1002c6;
  public static final int ucrop_scale = 0x7f1002c7;
  /**
   * As with every blank final, changing this value takes effect in callers once StringIds itself
   * is recompiled. A new number on an inline field such as update_now reaches other classes only
   * after they too are recompiled, because javac copies constant values into the classes that use
   * them.
   */
  public static final int undone_order;
  public static final int unzip_check_in_progress;
  public static final int update_now = 0x7f1002ca;
  public static final int update_voice_success_hint = 0x7f1002cb;
  /**
   * Blank final, assigned 0x7f1002cc, between update_voice_success_hint (0x7f1002cb) and
   * upgrade_find_new_version (0x7f1002cd). It is the last field the static block assigns.
   */
  public static final int upgrade_failed_download_address;
  public static final int upgrade_find_new_version = 0x7f1002cd;
  public static final int upload = 0x7f1002ce;
  public static final int url_null_tip = 0x7f1002cf;
  public static final int user_password_hint = 0x7f1002d0;
  public static final int util_open_file_fail = 0x7f1002d1;
  public static final int util_open_file_no_way = 0x7f1002d2;
  public static final int video_cannot_exceed_4G = 0x7f1002d3;
  public static final int video_large_not_upload = 0x7f1002d4;
  public static final int view_attachments = 0x7f1002d5;
  public static final int view_evaluate = 0x7f1002d6;
  public static final int viewed = 0x7f1002d7;
  public static final int wait_i_handle_order = 0x7f1002d8;
  public static final int without_permissions_to_view = 0x7f1002d9;
  public static final int work_order_system_title = 0x7f1002da;
  public static final int work_order_title = 0x7f1002db;
  /**
   * Begins at 0x7f1002de, three above work_order_title's 0x7f1002db. workbench_use further down
   * skips 0x7f1002e7.
   */
  public static final int workbench_business_intelligence = 0x7f1002de;
  public static final int workbench_data_platform = 0x7f1002df;
  public static final int workbench_file = 0x7f1002e0;
  public static final int workbench_module_label = 0x7f1002e1;
  public static final int workbench_more_exciting = 0x7f1002e2;
  public static final int workbench_order = 0x7f1002e3;
  public static final int workbench_order_text1 = 0x7f1002e4;
  public static final int workbench_order_text2 = 0x7f1002e5;
  public static final int workbench_stay_tuned = 0x7f1002e6;
  public static final int workbench_use = 0x7f1002e8;
  public static final int workbench_use_immediately = 0x7f1002e9;
  public static final int workbench_workbench = 0x7f1002ea;
  /**
   * The final entry holds 0x7f1002eb, which is 2131755755 in decimal.
   */
  public static final int year = 0x7f1002eb;

  // Assigned here rather than inline so that these are not compile-time constants.
  static {
    // Runs once, when StringIds is first initialized, and assigns each blank final declared above.
    // The compiler rejects the class if any of them is left unassigned or assigned twice, so
    // adding or removing a blank field has to be matched by a line here.
    app_file_authority = 0x7f10002e;
    app_file_type_upgrade = 0x7f10002f;
    app_name = 0x7f100030;
    // The assignments follow declaration order. None reads another field, so any order gives the
    // same end state, and each line maps directly to one declaration.
    checking_download_address = 0x7f100053;
    closed_order = 0x7f10005e;
    common_download_success = 0x7f10006e;
    common_hold_talk = 0x7f10006f;
    common_not_download = 0x7f100071;
    common_up_cancel = 0x7f100078;
    dispatched_order = 0x7f100096;
    download_APK_rejected = 0x7f100099;
    download_APK_rejected_and_no_tips = 0x7f10009a;
    downloading_app = 0x7f10009b;
    downloading_check_question_wait = 0x7f10009c;
    downloading_ing = 0x7f10009d;
    downloading_need = 0x7f10009e;
    downloading_refuse = 0x7f10009f;
    downloading_refuse_no_hint = 0x7f1000a0;
    downloading_service_error = 0x7f1000a1;
    input_address = 0x7f1000d8;
    // Nothing in the class compares values, so a literal typed here that repeats another field's
    // number compiles without complaint. Callers comparing the ints could then not tell the two
    // names apart.
    last_record_time_day = 0x7f1000e5;
    last_record_time_hour = 0x7f1000e6;
    last_record_time_minute = 0x7f1000e7;
    last_record_time_month = 0x7f1000e8;
    last_record_time_week = 0x7f1000e9;
    last_record_time_year = 0x7f1000ea;
    login_double_click_quit = 0x7f1000fb;
    need_permission = 0x7f100141;
    need_to_download_APK = 0x7f100142;
    not_files = 0x7f100182;
    not_support_emoticons = 0x7f100185;
    not_support_special_characters = 0x7f100187;
    pass_on_order = 0x7f1001b3;
    permission_denied = 0x7f1001ba;
    permission_denied_hint = 0x7f1001bb;
    problem_verification_retry = 0x7f100205;
    processing_order = 0x7f100208;
    rejected_order = 0x7f100214;
    resolved_order = 0x7f10021e;
    setting_open_permission = 0x7f10023e;
    undone_order = 0x7f1002c8;
    unzip_check_in_progress = 0x7f1002c9;
    // Last assignment. Once it completes, the class is fully initialized, and because all fields
    // are final, each keeps its listed value from then on.
    upgrade_failed_download_address = 0x7f1002cc;
  }
}
