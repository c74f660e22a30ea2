/*
 * Maps color names to fixed int identifiers held as public static final fields, which callers read
 * directly by name with no lookup code. Names run in character-code order and values rise with
 * them, each sharing the upper half 0x7f06, so no two names share a value. A few numbers in the
 * sequence are skipped, so a value equals its position only within unbroken runs. The fields are
 * compile-time constants, which Java copies into each class that reads them; a changed value
 * reaches those classes only after they are rebuilt.
 */
package app.res4;

/**
 * Holds no state and no methods, so nothing needs initializing or calling in any order before a
 * value is read. Because every field is a constant int expression, the names can serve as case
 * labels in a switch over an identifier.
 */
public final class ColorRes {
  /**
   * The first run begins at low half 0x0000 and steps by one per entry, so here a value is
   * 0x7f060000 plus the entry's position counted from zero; the fourth name,
   * abc_background_cache_hint_selector_material_dark, gets 0x7f060003. The capital P in PageState_
   * sorts below every lowercase letter, which is why these three names open the table.
   */
  public static final int PageState_color_222222 = 0x7f060000;
  public static final int PageState_color_666666 = 0x7f060001;
  public static final int PageState_color_ff6644 = 0x7f060002;
  /**
   * The abc_ names take 0x7f060003 through 0x7f06001b in one unbroken block; names that extend
   * another, such as abc_search_url_text_normal after abc_search_url_text, follow their shorter
   * prefix directly.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060003;
  public static final int abc_background_cache_hint_selector_material_light = 0x7f060004;
  public static final int abc_btn_colored_borderless_text_material = 0x7f060005;
  public static final int abc_btn_colored_text_material = 0x7f060006;
  public static final int abc_color_highlight_material = 0x7f060007;
  public static final int abc_decor_view_status_guard = 0x7f060008;
  public static final int abc_decor_view_status_guard_light = 0x7f060009;
  public static final int abc_hint_foreground_material_dark = 0x7f06000a;
  public static final int abc_hint_foreground_material_light = 0x7f06000b;
  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000c;
  public static final int abc_primary_text_disable_only_material_light = 0x7f06000d;
  public static final int abc_primary_text_material_dark = 0x7f06000e;
  public static final int abc_primary_text_material_light = 0x7f06000f;
  public static final int abc_search_url_text = 0x7f060010;
  public static final int abc_search_url_text_normal = 0x7f060011;
  public static final int abc_search_url_text_pressed = 0x7f060012;
  public static final int abc_search_url_text_selected = 0x7f060013;
  public static final int abc_secondary_text_material_dark = 0x7f060014;
  public static final int abc_secondary_text_material_light = 0x7f060015;
  public static final int abc_tint_btn_checkable = 0x7f060016;
  public static final int abc_tint_default = 0x7f060017;
  public static final int abc_tint_edittext = 0x7f060018;
  public static final int abc_tint_seek_thumb = 0x7f060019;
  public static final int abc_tint_spinner = 0x7f06001a;
  public static final int abc_tint_switch_track = 0x7f06001b;
  /**
   * In each adjacent _dark and _light pair the _dark name sorts first, so its value is exactly one
   * below its partner; accent_material_dark is 0x7f06001c and accent_material_light is 0x7f06001d.
   */
  public static final int accent_material_dark = 0x7f06001c;
  public static final int accent_material_light = 0x7f06001d;
  public static final int androidx_core_ripple_material_light = 0x7f06001e;
  public static final int androidx_core_secondary_text_default_material_light = 0x7f06001f;
  public static final int background_floating_material_dark = 0x7f060020;
  public static final int background_floating_material_light = 0x7f060021;
  public static final int background_material_dark = 0x7f060022;
  public static final int background_material_light = 0x7f060023;
  /**
   * These names mix capitals inside them, but ordering still compares character by character, so
   * baseColorPrimary precedes baseColorPrimaryDark as its prefix, at 0x7f060025 and 0x7f060026.
   */
  public static final int baseColorAccent = 0x7f060024;
  public static final int baseColorPrimary = 0x7f060025;
  public static final int baseColorPrimaryDark = 0x7f060026;
  public static final int bg_biometric_prompt_dialog = 0x7f060027;
  /**
   * black, common_black, picture_color_black and ucrop_color_black are four separate fields with
   * four values, 0x7f060028, 0x7f06003f, 0x7f060118 and 0x7f060156; swapping one name for another
   * changes the identifier passed on, even where the names look alike.
   */
  public static final int black = 0x7f060028;
  public static final int bright_foreground_disabled_material_dark = 0x7f060029;
  public static final int bright_foreground_disabled_material_light = 0x7f06002a;
  public static final int bright_foreground_inverse_material_dark = 0x7f06002b;
  public static final int bright_foreground_inverse_material_light = 0x7f06002c;
  public static final int bright_foreground_material_dark = 0x7f06002d;
  public static final int bright_foreground_material_light = 0x7f06002e;
  public static final int button_material_dark = 0x7f06002f;
  public static final int button_material_light = 0x7f060030;
  /**
   * A digit sorts below any letter, so c1493ed comes before the cardview names and takes
   * 0x7f060031, while ce3f3ff sorts after them at 0x7f060036.
   */
  public static final int c1493ed = 0x7f060031;
  public static final int cardview_dark_background = 0x7f060032;
  public static final int cardview_light_background = 0x7f060033;
  public static final int cardview_shadow_end_color = 0x7f060034;
  public static final int cardview_shadow_start_color = 0x7f060035;
  public static final int ce3f3ff = 0x7f060036;
  public static final int colorAccent = 0x7f060037;
  /**
   * colorPrimary ends the first unbroken run at 0x7f060038; the next field jumps to 0x7f06003f,
   * leaving the six values 0x39 through 0x3e of the low half unused, so the position formula from
   * the top of the table stops holding past this point.
   */
  public static final int colorPrimary = 0x7f060038;
  /**
   * Starts a second unbroken run that lasts to text_83817f_ff6619_selector; inside it a value is
   * 0x7f06003f plus the entry's distance from common_black.
   */
  public static final int common_black = 0x7f06003f;
  public static final int common_blue = 0x7f060040;
  /**
   * Suffixes are compared by character code: digits, then capitals, then lowercase letters. That
   * is why common_color_2B2827 at 0x7f060051 precedes common_color_2a2827 at 0x7f060052, and why
   * the common_color_A000000 entry lands after common_color_8E8E93.
   */
  public static final int common_color_007AFF = 0x7f060041;
  public static final int common_color_007CFF = 0x7f060042;
  public static final int common_color_0091FF = 0x7f060043;
  public static final int common_color_00BB71 = 0x7f060044;
  public static final int common_color_08000000 = 0x7f060045;
  public static final int common_color_0f000000 = 0x7f060046;
  public static final int common_color_151515 = 0x7f060047;
  public static final int common_color_1A25B877 = 0x7f060048;
  public static final int common_color_1A2CCE7D = 0x7f060049;
  public static final int common_color_1A4DB6FF = 0x7f06004a;
  public static final int common_color_1AF24D0C = 0x7f06004b;
  public static final int common_color_1AF2960C = 0x7f06004c;
  public static final int common_color_1AFF4633 = 0x7f06004d;
  public static final int common_color_25B877 = 0x7f06004e;
  public static final int common_color_27C978 = 0x7f06004f;
  public static final int common_color_29313A = 0x7f060050;
  public static final int common_color_2B2827 = 0x7f060051;
  public static final int common_color_2a2827 = 0x7f060052;
  public static final int common_color_323335 = 0x7f060053;
  /**
   * common_color_33000000 at 0x7f060054 sorts before common_color_333333 at 0x7f060055 because the
   * third characters, 0 and 3, decide the order however long the rest is.
   */
  public static final int common_color_33000000 = 0x7f060054;
  public static final int common_color_333333 = 0x7f060055;
  public static final int common_color_353332 = 0x7f060056;
  public static final int common_color_3AA6F1 = 0x7f060057;
  public static final int common_color_40e1e1e1 = 0x7f060058;
  public static final int common_color_42E6E6E6 = 0x7f060059;
  public static final int common_color_494644 = 0x7f06005a;
  public static final int common_color_494847 = 0x7f06005b;
  public static final int common_color_4A4A4A = 0x7f06005c;
  public static final int common_color_4D5D7D = 0x7f06005d;
  public static final int common_color_4DB6FF = 0x7f06005e;
  public static final int common_color_4DE1E0DF = 0x7f06005f;
  public static final int common_color_606060 = 0x7f060060;
  public static final int common_color_686868 = 0x7f060061;
  public static final int common_color_80F1F1F1 = 0x7f060062;
  public static final int common_color_88000000 = 0x7f060063;
  public static final int common_color_8E8E93 = 0x7f060064;
  public static final int common_color_A000000 = 0x7f060065;
  public static final int common_color_AAAAAA = 0x7f060066;
  public static final int common_color_AEAEAE = 0x7f060067;
  public static final int common_color_BFBFBF = 0x7f060068;
  public static final int common_color_C4C2C0 = 0x7f060069;
  public static final int common_color_CCCCCC = 0x7f06006a;
  public static final int common_color_D1F4FC = 0x7f06006b;
  public static final int common_color_D8D8D8 = 0x7f06006c;
  public static final int common_color_D9EAFF = 0x7f06006d;
  public static final int common_color_DDDEE3 = 0x7f06006e;
  public static final int common_color_E1E0DF = 0x7f06006f;
  public static final int common_color_E3E3E3 = 0x7f060070;
  public static final int common_color_E5E5E5 = 0x7f060071;
  public static final int common_color_E6E8EC = 0x7f060072;
  public static final int common_color_E7E7E7 = 0x7f060073;
  public static final int common_color_EAEDFA = 0x7f060074;
  public static final int common_color_ECEEEF = 0x7f060075;
  public static final int common_color_EDEDED = 0x7f060076;
  public static final int common_color_EEEEEE = 0x7f060077;
  public static final int common_color_EFEFEF = 0x7f060078;
  public static final int common_color_F1F1F1 = 0x7f060079;
  public static final int common_color_F24418 = 0x7f06007a;
  public static final int common_color_F2F2F2 = 0x7f06007b;
  public static final int common_color_F2F2F4 = 0x7f06007c;
  public static final int common_color_F2FAFF = 0x7f06007d;
  public static final int common_color_F4F4F4 = 0x7f06007e;
  public static final int common_color_F5F5F5 = 0x7f06007f;
  public static final int common_color_F7F9Fd = 0x7f060080;
  public static final int common_color_F8F8F8 = 0x7f060081;
  public static final int common_color_F8F8FA = 0x7f060082;
  public static final int common_color_F8F8FB = 0x7f060083;
  public static final int common_color_F8F9FB = 0x7f060084;
  public static final int common_color_F9FCFC = 0x7f060085;
  public static final int common_color_FAFAFA = 0x7f060086;
  public static final int common_color_FAFBFC = 0x7f060087;
  public static final int common_color_FF291C = 0x7f060088;
  public static final int common_color_FF4633 = 0x7f060089;
  public static final int common_color_FF480E = 0x7f06008a;
  public static final int common_color_FF4B39 = 0x7f06008b;
  public static final int common_color_FF4C4C = 0x7f06008c;
  public static final int common_color_FF4D4D = 0x7f06008d;
  public static final int common_color_FF5C5C = 0x7f06008e;
  public static final int common_color_FF632B = 0x7f06008f;
  public static final int common_color_FF661A = 0x7f060090;
  public static final int common_color_FF741F = 0x7f060091;
  public static final int common_color_FF7D00 = 0x7f060092;
  /**
   * common_color_FF8833 here and common_color_ff8833 further down are different fields, 0x7f060093
   * and 0x7f0600a2, because Java names are case-sensitive; the two cannot be interchanged without
   * changing what callers receive.
   */
  public static final int common_color_FF8833 = 0x7f060093;
  public static final int common_color_FF8A83 = 0x7f060094;
  public static final int common_color_FFA64D = 0x7f060095;
  public static final int common_color_FFAC53 = 0x7f060096;
  public static final int common_color_FFB44C = 0x7f060097;
  public static final int common_color_FFECE6 = 0x7f060098;
  public static final int common_color_FFF0F0 = 0x7f060099;
  public static final int common_color_FFF2E6 = 0x7f06009a;
  public static final int common_color_FFFBF0 = 0x7f06009b;
  public static final int common_color_FFFBF7 = 0x7f06009c;
  public static final int common_color_b3000000 = 0x7f06009d;
  public static final int common_color_e1e1e1 = 0x7f06009e;
  public static final int common_color_e6e6e6 = 0x7f06009f;
  public static final int common_color_ea5504 = 0x7f0600a0;
  public static final int common_color_ff6619 = 0x7f0600a1;
  public static final int common_color_ff8833 = 0x7f0600a2;
  public static final int common_color_fff3ea = 0x7f0600a3;
  public static final int common_color_placeholder = 0x7f0600a4;
  public static final int common_divider = 0x7f0600a5;
  public static final int common_divider_f2f2f4 = 0x7f0600a6;
  public static final int common_line = 0x7f0600a7;
  /**
   * Worked from the second run: common_main_color is 105 entries after common_black, and 0x3f plus
   * 105 (0x69) gives 0xa8, matching 0x7f0600a8. Any field that copies this constant holds the
   * number itself, not a link back to this name.
   */
  public static final int common_main_color = 0x7f0600a8;
  /**
   * The common_text_ names follow with no gap, from 0x7f0600a9 through 0x7f0600bb, in the same
   * digit-before-capital order.
   */
  public static final int common_text_222222 = 0x7f0600a9;
  public static final int common_text_232126 = 0x7f0600aa;
  public static final int common_text_333333 = 0x7f0600ab;
  public static final int common_text_383838 = 0x7f0600ac;
  public static final int common_text_3875D9 = 0x7f0600ad;
  public static final int common_text_423E3E = 0x7f0600ae;
  public static final int common_text_424754 = 0x7f0600af;
  public static final int common_text_666666 = 0x7f0600b0;
  public static final int common_text_7C320E = 0x7f0600b1;
  public static final int common_text_7D97B7 = 0x7f0600b2;
  public static final int common_text_808080 = 0x7f0600b3;
  public static final int common_text_83817F = 0x7f0600b4;
  public static final int common_text_8B8B8B = 0x7f0600b5;
  public static final int common_text_95989F = 0x7f0600b6;
  public static final int common_text_969696 = 0x7f0600b7;
  public static final int common_text_999999 = 0x7f0600b8;
  public static final int common_text_9B9B9B = 0x7f0600b9;
  public static final int common_text_AEAEAE = 0x7f0600ba;
  public static final int common_text_B7B9BD = 0x7f0600bb;
  /**
   * common_transparent at 0x7f0600bc is a different field from picture_color_transparent at
   * 0x7f06012a and plain transparent at 0x7f060151.
   */
  public static final int common_transparent = 0x7f0600bc;
  public static final int common_transparent_four = 0x7f0600bd;
  public static final int common_transparent_seven = 0x7f0600be;
  public static final int common_white = 0x7f0600bf;
  /**
   * The design_ names sit between common_white at 0x7f0600bf and the dim_ names, taking 0x7f0600c0
   * through 0x7f0600cc with one step each.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f0600c0;
  public static final int design_default_color_primary = 0x7f0600c1;
  public static final int design_default_color_primary_dark = 0x7f0600c2;
  public static final int design_error = 0x7f0600c3;
  public static final int design_fab_shadow_end_color = 0x7f0600c4;
  public static final int design_fab_shadow_mid_color = 0x7f0600c5;
  public static final int design_fab_shadow_start_color = 0x7f0600c6;
  public static final int design_fab_stroke_end_inner_color = 0x7f0600c7;
  public static final int design_fab_stroke_end_outer_color = 0x7f0600c8;
  public static final int design_fab_stroke_top_inner_color = 0x7f0600c9;
  public static final int design_fab_stroke_top_outer_color = 0x7f0600ca;
  public static final int design_snackbar_background_color = 0x7f0600cb;
  public static final int design_tint_password_toggle = 0x7f0600cc;
  public static final int dim_foreground_disabled_material_dark = 0x7f0600cd;
  public static final int dim_foreground_disabled_material_light = 0x7f0600ce;
  public static final int dim_foreground_material_dark = 0x7f0600cf;
  public static final int dim_foreground_material_light = 0x7f0600d0;
  public static final int error_color_material_dark = 0x7f0600d1;
  public static final int error_color_material_light = 0x7f0600d2;
  public static final int foreground_material_dark = 0x7f0600d3;
  public static final int foreground_material_light = 0x7f0600d4;
  public static final int highlighted_text_material_dark = 0x7f0600d5;
  public static final int highlighted_text_material_light = 0x7f0600d6;
  public static final int ic_control_highlight_material = 0x7f0600d7;
  /**
   * Character order, not numeric order, places material_grey_50 after material_grey_300: the text
   * 50 starts with 5, which sorts above 3, so the values run 0x7f0600dd, 0x7f0600de, 0x7f0600df
   * and 0x7f0600e0 for the suffixes 100, 300, 50 and 600.
   */
  public static final int material_blue_grey_800 = 0x7f0600d8;
  public static final int material_blue_grey_900 = 0x7f0600d9;
  public static final int material_blue_grey_950 = 0x7f0600da;
  public static final int material_deep_teal_200 = 0x7f0600db;
  public static final int material_deep_teal_500 = 0x7f0600dc;
  public static final int material_grey_100 = 0x7f0600dd;
  public static final int material_grey_300 = 0x7f0600de;
  public static final int material_grey_50 = 0x7f0600df;
  public static final int material_grey_600 = 0x7f0600e0;
  public static final int material_grey_800 = 0x7f0600e1;
  public static final int material_grey_850 = 0x7f0600e2;
  public static final int material_grey_900 = 0x7f0600e3;
  /**
   * An underscore sorts below lowercase letters, so mtrl_text_btn_text_color_selector at
   * 0x7f0600f9 comes before the mtrl_textinput_ names starting at 0x7f0600fa.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600e4;
  public static final int mtrl_bottom_nav_item_tint = 0x7f0600e5;
  public static final int mtrl_btn_bg_color_disabled = 0x7f0600e6;
  public static final int mtrl_btn_bg_color_selector = 0x7f0600e7;
  public static final int mtrl_btn_ripple_color = 0x7f0600e8;
  public static final int mtrl_btn_stroke_color_selector = 0x7f0600e9;
  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600ea;
  public static final int mtrl_btn_text_color_disabled = 0x7f0600eb;
  public static final int mtrl_btn_text_color_selector = 0x7f0600ec;
  public static final int mtrl_btn_transparent_bg_color = 0x7f0600ed;
  public static final int mtrl_chip_background_color = 0x7f0600ee;
  public static final int mtrl_chip_close_icon_tint = 0x7f0600ef;
  public static final int mtrl_chip_ripple_color = 0x7f0600f0;
  public static final int mtrl_chip_text_color = 0x7f0600f1;
  public static final int mtrl_fab_ripple_color = 0x7f0600f2;
  public static final int mtrl_scrim_color = 0x7f0600f3;
  public static final int mtrl_tabs_colored_ripple_color = 0x7f0600f4;
  public static final int mtrl_tabs_icon_color_selector = 0x7f0600f5;
  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600f6;
  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600f7;
  public static final int mtrl_tabs_ripple_color = 0x7f0600f8;
  public static final int mtrl_text_btn_text_color_selector = 0x7f0600f9;
  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600fa;
  public static final int mtrl_textinput_disabled_color = 0x7f0600fb;
  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600fc;
  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600fd;
  /**
   * The three notification_ fields take 0x7f0600fe, 0x7f0600ff and 0x7f060100, where the low half
   * rolls over from 0xff to 0x100 without any skipped number.
   */
  public static final int notification_action_color_filter = 0x7f0600fe;
  public static final int notification_icon_bg_color = 0x7f0600ff;
  public static final int notification_material_background_media_default_color = 0x7f060100;
  /**
   * An uppercase C sorts below an underscore, so pickerview_bgColor_default and
   * pickerview_bgColor_overlay precede pickerview_bg_topbar, at 0x7f060101, 0x7f060102 and
   * 0x7f060103.
   */
  public static final int pickerview_bgColor_default = 0x7f060101;
  public static final int pickerview_bgColor_overlay = 0x7f060102;
  public static final int pickerview_bg_topbar = 0x7f060103;
  public static final int pickerview_timebtn_nor = 0x7f060104;
  public static final int pickerview_timebtn_pre = 0x7f060105;
  public static final int pickerview_topbar_title = 0x7f060106;
  public static final int pickerview_wheelview_textcolor_center = 0x7f060107;
  public static final int pickerview_wheelview_textcolor_divider = 0x7f060108;
  public static final int pickerview_wheelview_textcolor_out = 0x7f060109;
  /**
   * The picture_color_ suffixes mix short and long forms; text that is a prefix of a longer one
   * sorts first, so picture_color_20 at 0x7f06010a precedes picture_color_20c064 at 0x7f06010b.
   */
  public static final int picture_color_20 = 0x7f06010a;
  public static final int picture_color_20c064 = 0x7f06010b;
  public static final int picture_color_394a3e = 0x7f06010c;
  public static final int picture_color_4d = 0x7f06010d;
  public static final int picture_color_4e4d4e = 0x7f06010e;
  public static final int picture_color_529BeA = 0x7f06010f;
  public static final int picture_color_53575e = 0x7f060110;
  public static final int picture_color_70 = 0x7f060111;
  public static final int picture_color_80 = 0x7f060112;
  public static final int picture_color_9b = 0x7f060113;
  public static final int picture_color_a83 = 0x7f060114;
  public static final int picture_color_aab2bd = 0x7f060115;
  public static final int picture_color_ba3 = 0x7f060116;
  public static final int picture_color_bfe85d = 0x7f060117;
  public static final int picture_color_black = 0x7f060118;
  public static final int picture_color_blue = 0x7f060119;
  public static final int picture_color_e = 0x7f06011a;
  public static final int picture_color_e0ff6100 = 0x7f06011b;
  public static final int picture_color_eb = 0x7f06011c;
  public static final int picture_color_ec = 0x7f06011d;
  public static final int picture_color_f0 = 0x7f06011e;
  public static final int picture_color_f2 = 0x7f06011f;
  public static final int picture_color_fa = 0x7f060120;
  public static final int picture_color_fa632d = 0x7f060121;
  public static final int picture_color_ff572e = 0x7f060122;
  public static final int picture_color_ffd042 = 0x7f060123;
  public static final int picture_color_ffe85d = 0x7f060124;
  public static final int picture_color_grey = 0x7f060125;
  public static final int picture_color_grey_3e = 0x7f060126;
  public static final int picture_color_half_grey = 0x7f060127;
  public static final int picture_color_half_white = 0x7f060128;
  public static final int picture_color_light_grey = 0x7f060129;
  public static final int picture_color_transparent = 0x7f06012a;
  public static final int picture_color_transparent_e0db = 0x7f06012b;
  public static final int picture_color_transparent_white = 0x7f06012c;
  public static final int picture_color_white = 0x7f06012d;
  public static final int picture_list_text_color = 0x7f06012e;
  public static final int picture_preview_text_color = 0x7f06012f;
  /**
   * primary_ follows picture_ because r sorts above i at the second letter; values continue at
   * 0x7f060130 without a gap.
   */
  public static final int primary_dark_material_dark = 0x7f060130;
  public static final int primary_dark_material_light = 0x7f060131;
  public static final int primary_material_dark = 0x7f060132;
  public static final int primary_material_light = 0x7f060133;
  public static final int primary_text_default_material_dark = 0x7f060134;
  public static final int primary_text_default_material_light = 0x7f060135;
  public static final int primary_text_disabled_material_dark = 0x7f060136;
  public static final int primary_text_disabled_material_light = 0x7f060137;
  /**
   * Suffixes sort as text, so purple_200, purple_500 and purple_700 take 0x7f060138, 0x7f060139
   * and 0x7f06013a.
   */
  public static final int purple_200 = 0x7f060138;
  public static final int purple_500 = 0x7f060139;
  public static final int purple_700 = 0x7f06013a;
  public static final int ripple_material_dark = 0x7f06013b;
  public static final int ripple_material_light = 0x7f06013c;
  public static final int secondary_text_default_material_dark = 0x7f06013d;
  public static final int secondary_text_default_material_light = 0x7f06013e;
  public static final int secondary_text_disabled_material_dark = 0x7f06013f;
  public static final int secondary_text_disabled_material_light = 0x7f060140;
  /**
   * Adjacent pairs again step by one from _dark to _light; switch_thumb_material_ precedes
   * switch_thumb_normal_ since m sorts below n.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060141;
  public static final int switch_thumb_disabled_material_light = 0x7f060142;
  public static final int switch_thumb_material_dark = 0x7f060143;
  public static final int switch_thumb_material_light = 0x7f060144;
  public static final int switch_thumb_normal_material_dark = 0x7f060145;
  public static final int switch_thumb_normal_material_light = 0x7f060146;
  public static final int teal_200 = 0x7f060147;
  public static final int teal_700 = 0x7f060148;
  /**
   * Last entry of the second unbroken run, at 0x7f060149; text_green next takes 0x7f06014c, so
   * 0x14a and 0x14b of the low half are unused.
   */
  public static final int text_83817f_ff6619_selector = 0x7f060149;
  /**
   * text_green, text_quaternary and text_red continue with single steps to 0x7f06014e, and the
   * tooltip_ names follow at 0x7f06014f and 0x7f060150.
   */
  public static final int text_green = 0x7f06014c;
  public static final int text_quaternary = 0x7f06014d;
  public static final int text_red = 0x7f06014e;
  public static final int tooltip_background_dark = 0x7f06014f;
  public static final int tooltip_background_light = 0x7f060150;
  /**
   * transparent takes 0x7f060151 and the first ucrop_ field takes 0x7f060153, leaving 0x152 unused
   * between them.
   */
  public static final int transparent = 0x7f060151;
  /**
   * The ucrop_ names form a third unbroken run from 0x7f060153 to 0x7f06016d; ucrop_color_ba3 at
   * 0x7f060155 and ucrop_color_ec at 0x7f06015e are separate from picture_color_ba3 and
   * picture_color_ec.
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f060153;
  public static final int ucrop_color_active_controls_color = 0x7f060154;
  public static final int ucrop_color_ba3 = 0x7f060155;
  public static final int ucrop_color_black = 0x7f060156;
  public static final int ucrop_color_blaze_orange = 0x7f060157;
  public static final int ucrop_color_crop_background = 0x7f060158;
  public static final int ucrop_color_default_crop_frame = 0x7f060159;
  public static final int ucrop_color_default_crop_grid = 0x7f06015a;
  public static final int ucrop_color_default_dimmed = 0x7f06015b;
  public static final int ucrop_color_default_logo = 0x7f06015c;
  public static final int ucrop_color_ebony_clay = 0x7f06015d;
  public static final int ucrop_color_ec = 0x7f06015e;
  public static final int ucrop_color_heather = 0x7f06015f;
  public static final int ucrop_color_inactive_aspect_ratio = 0x7f060160;
  public static final int ucrop_color_inactive_controls_color = 0x7f060161;
  public static final int ucrop_color_progress_wheel_line = 0x7f060162;
  public static final int ucrop_color_statusbar = 0x7f060163;
  public static final int ucrop_color_toolbar = 0x7f060164;
  public static final int ucrop_color_toolbar_widget = 0x7f060165;
  public static final int ucrop_color_white = 0x7f060166;
  public static final int ucrop_color_widget = 0x7f060167;
  public static final int ucrop_color_widget_active = 0x7f060168;
  public static final int ucrop_color_widget_background = 0x7f060169;
  public static final int ucrop_color_widget_rotate_angle = 0x7f06016a;
  public static final int ucrop_color_widget_rotate_mid_line = 0x7f06016b;
  public static final int ucrop_color_widget_text = 0x7f06016c;
  /**
   * ucrop_scale_text_view_selector closes the third run at 0x7f06016d, the last value before the
   * final gap.
   */
  public static final int ucrop_scale_text_view_selector = 0x7f06016d;
  /**
   * Final and highest value, 0x7f060170, after two unused numbers 0x16e and 0x16f. Across the
   * table 358 fields cover the 369 values from 0x7f060000 to 0x7f060170, the other 11 being the
   * skipped numbers, 6 + 2 + 1 + 2. Every value stays below 0x7fffffff, so all are positive as
   * Java ints and signed comparison matches the order in the file.
   */
  public static final int white = 0x7f060170;
}
