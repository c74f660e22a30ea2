/*
 * Holds a flat table of 342 named int constants, which the class comment labels as color
 * resources, so that other code can refer to each id by name instead of writing the number. There
 * are no methods and no shared state beyond these fields. Each field is public static final with a
 * literal initializer, which makes it a compile-time constant that javac copies into every class
 * that reads it. Changing a value therefore takes effect only in readers that are recompiled.
 * Values rise strictly down the list from 2131099648 to 2131100013, so no two fields share an id.
 */
package app.res3;

/** color资源 **/
public final class ColorRes {
    /**
     * Lowest id in the table. Because every later field holds a strictly larger value, any set of
     * these fields can serve as case labels in one switch, or as annotation values, without a
     * duplicate-constant error. The name starts with an uppercase letter, and in character-code
     * order that sorts ahead of every lowercase name, which is why it heads the list.
     */
    public static final int PageState_color_222222 = 2131099648;
    public static final int PageState_color_666666 = 2131099649;
    public static final int PageState_color_ff6644 = 2131099650;
    /**
     * Each name ending in _dark that has a _light twin in this list sits directly above that twin,
     * so the twin's id is one higher: here 2131099651 and 2131099652. That only follows from the
     * order of the list. Nothing in the class enforces it, so callers should name the variant they
     * want rather than add 1.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099651;
    public static final int abc_background_cache_hint_selector_material_light = 2131099652;
    public static final int abc_btn_colored_borderless_text_material = 2131099653;
    public static final int abc_btn_colored_text_material = 2131099654;
    public static final int abc_color_highlight_material = 2131099655;
    public static final int abc_decor_view_status_guard = 2131099656;
    public static final int abc_decor_view_status_guard_light = 2131099657;
    public static final int abc_hint_foreground_material_dark = 2131099658;
    public static final int abc_hint_foreground_material_light = 2131099659;
    public static final int abc_primary_text_disable_only_material_dark = 2131099660;
    public static final int abc_primary_text_disable_only_material_light = 2131099661;
    public static final int abc_primary_text_material_dark = 2131099662;
    public static final int abc_primary_text_material_light = 2131099663;
    public static final int abc_search_url_text = 2131099664;
    public static final int abc_search_url_text_normal = 2131099665;
    public static final int abc_search_url_text_pressed = 2131099666;
    public static final int abc_search_url_text_selected = 2131099667;
    public static final int abc_secondary_text_material_dark = 2131099668;
    public static final int abc_secondary_text_material_light = 2131099669;
    public static final int abc_tint_btn_checkable = 2131099670;
    public static final int abc_tint_default = 2131099671;
    public static final int abc_tint_edittext = 2131099672;
    public static final int abc_tint_seek_thumb = 2131099673;
    public static final int abc_tint_spinner = 2131099674;
    public static final int abc_tint_switch_track = 2131099675;
    /**
     * Up to bg_biometric_prompt_dialog the ids have no holes, so id minus 2131099648 equals the
     * field's zero-based position. Here 2131099676 − 2131099648 = 28, and this is the field at
     * index 28. That equality stops holding further down the list.
     */
    public static final int accent_material_dark = 2131099676;
    public static final int accent_material_light = 2131099677;
    public static final int androidx_core_ripple_material_light = 2131099678;
    public static final int androidx_core_secondary_text_default_material_light = 2131099679;
    public static final int background_floating_material_dark = 2131099680;
    public static final int background_floating_material_light = 2131099681;
    public static final int background_material_dark = 2131099682;
    public static final int background_material_light = 2131099683;
    /**
     * baseColorAccent (2131099684) and colorAccent (2131099703) are separate fields, as are
     * baseColorPrimary and colorPrimary. Dropping the base prefix compiles cleanly but yields a
     * different id.
     */
    public static final int baseColorAccent = 2131099684;
    public static final int baseColorPrimary = 2131099685;
    public static final int baseColorPrimaryDark = 2131099686;
    /**
     * This is the last field of the unbroken run. Its id is 2131099687, which is offset 39 from
     * the first id and matches its index of 39.
     */
    public static final int bg_biometric_prompt_dialog = 2131099687;
    /**
     * No field here holds 2131099688, so from this point the offset from the first id runs one
     * ahead of the list position. For this field, 2131099689 − 2131099648 = 41, but its index is
     * 40.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099689;
    public static final int bright_foreground_disabled_material_light = 2131099690;
    public static final int bright_foreground_inverse_material_dark = 2131099691;
    public static final int bright_foreground_inverse_material_light = 2131099692;
    public static final int bright_foreground_material_dark = 2131099693;
    public static final int bright_foreground_material_light = 2131099694;
    public static final int button_material_dark = 2131099695;
    public static final int button_material_light = 2131099696;
    /**
     * Names made of a letter followed by other characters are used exactly as written. In this
     * case it lands between button_material_light and cardview_dark_background only because it
     * sorts there among the c names.
     */
    public static final int c1493ed = 2131099697;
    public static final int cardview_dark_background = 2131099698;
    public static final int cardview_light_background = 2131099699;
    public static final int cardview_shadow_end_color = 2131099700;
    public static final int cardview_shadow_start_color = 2131099701;
    public static final int ce3f3ff = 2131099702;
    /**
     * colorAccent and colorPrimary hold consecutive ids, 2131099703 and 2131099704. After them the
     * list jumps to common_black.
     */
    public static final int colorAccent = 2131099703;
    public static final int colorPrimary = 2131099704;
    /**
     * No field holds the six values 2131099705 through 2131099710. The offset therefore grows to
     * seven ahead of the index: 2131099711 − 2131099648 = 63, but this field's index is 56.
     */
    public static final int common_black = 2131099711;
    public static final int common_blue = 2131099712;
    /**
     * In the common_color_ group the suffix is only part of the identifier, and nothing in this
     * class ties the stored int to it. Two names that look alike, such as this one and
     * common_color_007CFF, still hold different ids: 2131099713 and 2131099714.
     */
    public static final int common_color_007AFF = 2131099713;
    public static final int common_color_007CFF = 2131099714;
    public static final int common_color_0091FF = 2131099715;
    public static final int common_color_00BB71 = 2131099716;
    public static final int common_color_08000000 = 2131099717;
    public static final int common_color_0f000000 = 2131099718;
    public static final int common_color_151515 = 2131099719;
    public static final int common_color_1A25B877 = 2131099720;
    public static final int common_color_1A2CCE7D = 2131099721;
    public static final int common_color_1A4DB6FF = 2131099722;
    public static final int common_color_1AF24D0C = 2131099723;
    public static final int common_color_1AF2960C = 2131099724;
    public static final int common_color_1AFF4633 = 2131099725;
    public static final int common_color_25B877 = 2131099726;
    public static final int common_color_27C978 = 2131099727;
    public static final int common_color_29313A = 2131099728;
    /**
     * This name and common_color_2a2827 on the next line differ in more than letter case. They are
     * separate fields with ids 2131099729 and 2131099730.
     */
    public static final int common_color_2B2827 = 2131099729;
    public static final int common_color_2a2827 = 2131099730;
    public static final int common_color_323335 = 2131099731;
    public static final int common_color_33000000 = 2131099732;
    public static final int common_color_333333 = 2131099733;
    public static final int common_color_353332 = 2131099734;
    public static final int common_color_3AA6F1 = 2131099735;
    public static final int common_color_40e1e1e1 = 2131099736;
    public static final int common_color_42E6E6E6 = 2131099737;
    public static final int common_color_494644 = 2131099738;
    public static final int common_color_494847 = 2131099739;
    public static final int common_color_4A4A4A = 2131099740;
    public static final int common_color_4D5D7D = 2131099741;
    public static final int common_color_4DB6FF = 2131099742;
    public static final int common_color_4DE1E0DF = 2131099743;
    public static final int common_color_606060 = 2131099744;
    public static final int common_color_686868 = 2131099745;
    public static final int common_color_80F1F1F1 = 2131099746;
    public static final int common_color_88000000 = 2131099747;
    public static final int common_color_8E8E93 = 2131099748;
    public static final int common_color_A000000 = 2131099749;
    public static final int common_color_AAAAAA = 2131099750;
    public static final int common_color_AEAEAE = 2131099751;
    public static final int common_color_BFBFBF = 2131099752;
    public static final int common_color_C4C2C0 = 2131099753;
    public static final int common_color_CCCCCC = 2131099754;
    public static final int common_color_D1F4FC = 2131099755;
    public static final int common_color_D8D8D8 = 2131099756;
    public static final int common_color_D9EAFF = 2131099757;
    public static final int common_color_DDDEE3 = 2131099758;
    public static final int common_color_E1E0DF = 2131099759;
    public static final int common_color_E3E3E3 = 2131099760;
    public static final int common_color_E5E5E5 = 2131099761;
    public static final int common_color_E6E8EC = 2131099762;
    public static final int common_color_E7E7E7 = 2131099763;
    public static final int common_color_EAEDFA = 2131099764;
    public static final int common_color_ECEEEF = 2131099765;
    public static final int common_color_EDEDED = 2131099766;
    public static final int common_color_EEEEEE = 2131099767;
    public static final int common_color_EFEFEF = 2131099768;
    public static final int common_color_F1F1F1 = 2131099769;
    public static final int common_color_F24418 = 2131099770;
    public static final int common_color_F2F2F2 = 2131099771;
    public static final int common_color_F2F2F4 = 2131099772;
    public static final int common_color_F2FAFF = 2131099773;
    public static final int common_color_F4F4F4 = 2131099774;
    public static final int common_color_F5F5F5 = 2131099775;
    public static final int common_color_F7F9Fd = 2131099776;
    public static final int common_color_F8F8F8 = 2131099777;
    public static final int common_color_F8F8FA = 2131099778;
    public static final int common_color_F8F8FB = 2131099779;
    public static final int common_color_F8F9FB = 2131099780;
    public static final int common_color_F9FCFC = 2131099781;
    public static final int common_color_FAFAFA = 2131099782;
    public static final int common_color_FAFBFC = 2131099783;
    public static final int common_color_FF291C = 2131099784;
    public static final int common_color_FF4633 = 2131099785;
    public static final int common_color_FF480E = 2131099786;
    public static final int common_color_FF4B39 = 2131099787;
    public static final int common_color_FF4C4C = 2131099788;
    public static final int common_color_FF4D4D = 2131099789;
    public static final int common_color_FF5C5C = 2131099790;
    public static final int common_color_FF632B = 2131099791;
    public static final int common_color_FF661A = 2131099792;
    public static final int common_color_FF741F = 2131099793;
    public static final int common_color_FF7D00 = 2131099794;
    /**
     * Java identifiers are case-sensitive, so this field (2131099795) and common_color_ff8833
     * (2131099810) are two distinct constants. Typing the wrong case still compiles and silently
     * hands back the other id.
     */
    public static final int common_color_FF8833 = 2131099795;
    public static final int common_color_FF8A83 = 2131099796;
    public static final int common_color_FFA64D = 2131099797;
    public static final int common_color_FFAC53 = 2131099798;
    public static final int common_color_FFB44C = 2131099799;
    public static final int common_color_FFECE6 = 2131099800;
    public static final int common_color_FFF0F0 = 2131099801;
    public static final int common_color_FFF2E6 = 2131099802;
    public static final int common_color_FFFBF0 = 2131099803;
    public static final int common_color_FFFBF7 = 2131099804;
    /**
     * Within common_color_, suffixes that begin with a lowercase letter follow all those that
     * begin with an uppercase one. As a result, the id after common_color_FFFBF7 (2131099804)
     * belongs to this field, 2131099805, and not to a name beginning with A.
     */
    public static final int common_color_b3000000 = 2131099805;
    public static final int common_color_e1e1e1 = 2131099806;
    public static final int common_color_e6e6e6 = 2131099807;
    public static final int common_color_ea5504 = 2131099808;
    public static final int common_color_ff6619 = 2131099809;
    public static final int common_color_ff8833 = 2131099810;
    public static final int common_color_fff3ea = 2131099811;
    /**
     * After the suffixes with digits and letters, the group continues with word suffixes. They
     * keep the same one-step rise in value: this field is 2131099812 and common_white ends the
     * common_ names at 2131099839.
     */
    public static final int common_color_placeholder = 2131099812;
    /**
     * common_divider (2131099813) and common_divider_f2f2f4 (2131099814) are separate ids. The
     * longer name does not refine or alias the shorter one.
     */
    public static final int common_divider = 2131099813;
    public static final int common_divider_f2f2f4 = 2131099814;
    public static final int common_line = 2131099815;
    public static final int common_main_color = 2131099816;
    /**
     * The prefix decides which constant a reader gets. common_text_333333 is 2131099819 while
     * common_color_333333 is 2131099733, even though the suffixes match.
     */
    public static final int common_text_222222 = 2131099817;
    public static final int common_text_232126 = 2131099818;
    public static final int common_text_333333 = 2131099819;
    public static final int common_text_383838 = 2131099820;
    public static final int common_text_3875D9 = 2131099821;
    public static final int common_text_423E3E = 2131099822;
    public static final int common_text_424754 = 2131099823;
    public static final int common_text_666666 = 2131099824;
    public static final int common_text_7C320E = 2131099825;
    public static final int common_text_7D97B7 = 2131099826;
    public static final int common_text_808080 = 2131099827;
    public static final int common_text_83817F = 2131099828;
    public static final int common_text_8B8B8B = 2131099829;
    public static final int common_text_95989F = 2131099830;
    public static final int common_text_969696 = 2131099831;
    public static final int common_text_999999 = 2131099832;
    public static final int common_text_9B9B9B = 2131099833;
    public static final int common_text_AEAEAE = 2131099834;
    public static final int common_text_B7B9BD = 2131099835;
    /**
     * Three different fields carry transparent names. common_transparent is 2131099836,
     * picture_color_transparent is 2131099946 and transparent is 2131099985. Each is a distinct
     * id, and none of them equals another.
     */
    public static final int common_transparent = 2131099836;
    public static final int common_transparent_four = 2131099837;
    public static final int common_transparent_seven = 2131099838;
    public static final int common_white = 2131099839;
    /**
     * Each prefix group, such as the design_ names that start here, occupies a contiguous block of
     * lines and therefore a contiguous block of ids. This block runs from 2131099840 to
     * 2131099852.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099840;
    public static final int design_default_color_primary = 2131099841;
    public static final int design_default_color_primary_dark = 2131099842;
    public static final int design_error = 2131099843;
    public static final int design_fab_shadow_end_color = 2131099844;
    public static final int design_fab_shadow_mid_color = 2131099845;
    public static final int design_fab_shadow_start_color = 2131099846;
    public static final int design_fab_stroke_end_inner_color = 2131099847;
    public static final int design_fab_stroke_end_outer_color = 2131099848;
    public static final int design_fab_stroke_top_inner_color = 2131099849;
    public static final int design_fab_stroke_top_outer_color = 2131099850;
    public static final int design_snackbar_background_color = 2131099851;
    public static final int design_tint_password_toggle = 2131099852;
    public static final int dim_foreground_disabled_material_dark = 2131099853;
    public static final int dim_foreground_disabled_material_light = 2131099854;
    public static final int dim_foreground_material_dark = 2131099855;
    public static final int dim_foreground_material_light = 2131099856;
    public static final int error_color_material_dark = 2131099857;
    public static final int error_color_material_light = 2131099858;
    public static final int foreground_material_dark = 2131099859;
    public static final int foreground_material_light = 2131099860;
    public static final int highlighted_text_material_dark = 2131099861;
    public static final int highlighted_text_material_light = 2131099862;
    public static final int ic_control_highlight_material = 2131099863;
    public static final int material_blue_grey_800 = 2131099864;
    public static final int material_blue_grey_900 = 2131099865;
    public static final int material_blue_grey_950 = 2131099866;
    public static final int material_deep_teal_200 = 2131099867;
    public static final int material_deep_teal_500 = 2131099868;
    public static final int material_grey_100 = 2131099869;
    public static final int material_grey_300 = 2131099870;
    public static final int material_grey_50 = 2131099871;
    public static final int material_grey_600 = 2131099872;
    public static final int material_grey_800 = 2131099873;
    public static final int material_grey_850 = 2131099874;
    public static final int material_grey_900 = 2131099875;
    /**
     * The mtrl_ block runs from 2131099876 to 2131099901 without a hole. Its neighbours are
     * material_grey_900 just below it and the notification_ names just above it in the list.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099876;
    public static final int mtrl_bottom_nav_item_tint = 2131099877;
    public static final int mtrl_btn_bg_color_disabled = 2131099878;
    public static final int mtrl_btn_bg_color_selector = 2131099879;
    public static final int mtrl_btn_ripple_color = 2131099880;
    public static final int mtrl_btn_stroke_color_selector = 2131099881;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099882;
    public static final int mtrl_btn_text_color_disabled = 2131099883;
    public static final int mtrl_btn_text_color_selector = 2131099884;
    public static final int mtrl_btn_transparent_bg_color = 2131099885;
    public static final int mtrl_chip_background_color = 2131099886;
    public static final int mtrl_chip_close_icon_tint = 2131099887;
    public static final int mtrl_chip_ripple_color = 2131099888;
    public static final int mtrl_chip_text_color = 2131099889;
    public static final int mtrl_fab_ripple_color = 2131099890;
    public static final int mtrl_scrim_color = 2131099891;
    public static final int mtrl_tabs_colored_ripple_color = 2131099892;
    public static final int mtrl_tabs_icon_color_selector = 2131099893;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099894;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099895;
    public static final int mtrl_tabs_ripple_color = 2131099896;
    public static final int mtrl_text_btn_text_color_selector = 2131099897;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099898;
    public static final int mtrl_textinput_disabled_color = 2131099899;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099900;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099901;
    public static final int notification_action_color_filter = 2131099902;
    public static final int notification_icon_bg_color = 2131099903;
    /**
     * This field, 2131099904, is the last id before a stretch that no field here holds.
     */
    public static final int notification_material_background_media_default_color = 2131099904;
    /**
     * The nine values 2131099905 through 2131099913 are not assigned to any field, so the offset
     * lead grows to 16. Here 2131099914 − 2131099648 = 266, but this field's index is 250.
     */
    public static final int picture_color_20 = 2131099914;
    public static final int picture_color_20c064 = 2131099915;
    public static final int picture_color_394a3e = 2131099916;
    public static final int picture_color_4d = 2131099917;
    public static final int picture_color_4e4d4e = 2131099918;
    public static final int picture_color_529BeA = 2131099919;
    public static final int picture_color_53575e = 2131099920;
    public static final int picture_color_70 = 2131099921;
    public static final int picture_color_80 = 2131099922;
    public static final int picture_color_9b = 2131099923;
    /**
     * Names in the picture_color_ group keep whatever suffix they were given, including short or
     * mixed ones, and they are used exactly as written. The same suffix under another prefix is a
     * different constant: picture_color_ba3 is 2131099926 while ucrop_color_ba3 is 2131099989.
     */
    public static final int picture_color_a83 = 2131099924;
    public static final int picture_color_aab2bd = 2131099925;
    public static final int picture_color_ba3 = 2131099926;
    public static final int picture_color_bfe85d = 2131099927;
    public static final int picture_color_black = 2131099928;
    public static final int picture_color_blue = 2131099929;
    public static final int picture_color_e = 2131099930;
    public static final int picture_color_e0ff6100 = 2131099931;
    public static final int picture_color_eb = 2131099932;
    /**
     * picture_color_ec (2131099933) and ucrop_color_ec (2131099998) share a suffix but hold
     * different ids. The same is true of the _black and _white names in the two groups.
     */
    public static final int picture_color_ec = 2131099933;
    public static final int picture_color_f0 = 2131099934;
    public static final int picture_color_f2 = 2131099935;
    public static final int picture_color_fa = 2131099936;
    public static final int picture_color_fa632d = 2131099937;
    public static final int picture_color_ff572e = 2131099938;
    public static final int picture_color_ffd042 = 2131099939;
    public static final int picture_color_ffe85d = 2131099940;
    public static final int picture_color_grey = 2131099941;
    public static final int picture_color_grey_3e = 2131099942;
    public static final int picture_color_half_grey = 2131099943;
    public static final int picture_color_half_white = 2131099944;
    public static final int picture_color_light_grey = 2131099945;
    public static final int picture_color_transparent = 2131099946;
    public static final int picture_color_transparent_e0db = 2131099947;
    public static final int picture_color_transparent_white = 2131099948;
    public static final int picture_color_white = 2131099949;
    public static final int picture_list_text_color = 2131099950;
    public static final int picture_preview_text_color = 2131099951;
    public static final int primary_dark_material_dark = 2131099952;
    public static final int primary_dark_material_light = 2131099953;
    public static final int primary_material_dark = 2131099954;
    public static final int primary_material_light = 2131099955;
    public static final int primary_text_default_material_dark = 2131099956;
    public static final int primary_text_default_material_light = 2131099957;
    public static final int primary_text_disabled_material_dark = 2131099958;
    public static final int primary_text_disabled_material_light = 2131099959;
    /**
     * The values 2131099960 through 2131099962 are unassigned, so the lead grows to 19. Here
     * 2131099963 − 2131099648 = 315, but this field's index is 296.
     */
    public static final int ripple_material_dark = 2131099963;
    public static final int ripple_material_light = 2131099964;
    public static final int secondary_text_default_material_dark = 2131099965;
    public static final int secondary_text_default_material_light = 2131099966;
    public static final int secondary_text_disabled_material_dark = 2131099967;
    public static final int secondary_text_disabled_material_light = 2131099968;
    public static final int switch_thumb_disabled_material_dark = 2131099969;
    public static final int switch_thumb_disabled_material_light = 2131099970;
    public static final int switch_thumb_material_dark = 2131099971;
    public static final int switch_thumb_material_light = 2131099972;
    public static final int switch_thumb_normal_material_dark = 2131099973;
    public static final int switch_thumb_normal_material_light = 2131099974;
    /**
     * Skipping 2131099975 and 2131099976 raises the lead to 21. Here 2131099977 − 2131099648 =
     * 329, but this field's index is 308.
     */
    public static final int text_83817f_ff6619_selector = 2131099977;
    /**
     * A further gap at 2131099978 and 2131099979 makes the lead 23. Here 2131099980 − 2131099648 =
     * 332, but this field's index is 309.
     */
    public static final int text_green = 2131099980;
    public static final int text_quaternary = 2131099981;
    public static final int text_red = 2131099982;
    public static final int tooltip_background_dark = 2131099983;
    public static final int tooltip_background_light = 2131099984;
    public static final int transparent = 2131099985;
    /**
     * One more unassigned value, 2131099986, brings the lead to its final 24. The ucrop_ block
     * then runs without a hole to the end of the table.
     */
    public static final int ucrop_color_active_aspect_ratio = 2131099987;
    public static final int ucrop_color_active_controls_color = 2131099988;
    public static final int ucrop_color_ba3 = 2131099989;
    public static final int ucrop_color_black = 2131099990;
    public static final int ucrop_color_blaze_orange = 2131099991;
    public static final int ucrop_color_crop_background = 2131099992;
    public static final int ucrop_color_default_crop_frame = 2131099993;
    public static final int ucrop_color_default_crop_grid = 2131099994;
    public static final int ucrop_color_default_dimmed = 2131099995;
    public static final int ucrop_color_default_logo = 2131099996;
    public static final int ucrop_color_ebony_clay = 2131099997;
    public static final int ucrop_color_ec = 2131099998;
    public static final int ucrop_color_heather = 2131099999;
    public static final int ucrop_color_inactive_aspect_ratio = 2131100000;
    public static final int ucrop_color_inactive_controls_color = 2131100001;
    public static final int ucrop_color_progress_wheel_line = 2131100002;
    public static final int ucrop_color_statusbar = 2131100003;
    public static final int ucrop_color_toolbar = 2131100004;
    public static final int ucrop_color_toolbar_widget = 2131100005;
    public static final int ucrop_color_white = 2131100006;
    public static final int ucrop_color_widget = 2131100007;
    public static final int ucrop_color_widget_active = 2131100008;
    public static final int ucrop_color_widget_background = 2131100009;
    public static final int ucrop_color_widget_rotate_angle = 2131100010;
    public static final int ucrop_color_widget_rotate_mid_line = 2131100011;
    public static final int ucrop_color_widget_text = 2131100012;
    /**
     * Highest id in the table. It is 2131100013 − 2131099648 = 365 above the first one, and this
     * field sits at index 341. The span of 366 values therefore covers the 342 fields plus the 24
     * unassigned values. It also stays 16383634 below Integer.MAX_VALUE, so every value in the
     * table is a positive int.
     */
    public static final int ucrop_scale_text_view_selector = 2131100013;
}
