/*
 * Holds named integer constants with no methods or state beyond them. Most are fixed literals
 * listed in ascending order with no value repeated; error_btn_retry, ivEmpty, tvEmptyContent and
 * tvEmptyMsg instead copy the matching field of R.id. The literal entries are compile-time
 * constants, so any class that reads them embeds the number when compiled and picks up a change
 * only once rebuilt.
 */
package app.loading;

/**
 * Final and made only of static fields, so it serves as a lookup of numbers by name and nothing
 * needs an instance of it.
 */
public final class ViewIds {
    /**
     * Entries from here down keep ascending numeric order; a new literal placed out of order or
     * equal to an existing one breaks that pattern, which makes a mistyped value easier to spot.
     */
    public static final int action_bar=2131296317;
    public static final int action_bar_activity_content=2131296318;
    public static final int action_bar_container=2131296319;
    public static final int action_bar_root=2131296320;
    public static final int action_bar_spinner=2131296321;
    public static final int action_bar_subtitle=2131296322;
    public static final int action_bar_title=2131296323;
    public static final int action_container=2131296324;
    public static final int action_context_bar=2131296325;
    public static final int action_divider=2131296326;
    public static final int action_image=2131296327;
    public static final int action_menu_divider=2131296328;
    public static final int action_menu_presenter=2131296329;
    public static final int action_mode_bar=2131296330;
    public static final int action_mode_bar_stub=2131296331;
    public static final int action_mode_close_button=2131296332;
    public static final int action_text=2131296333;
    /**
     * Values need not be consecutive: actions is two above action_text, and the gaps grow larger
     * further down.
     */
    public static final int actions=2131296335;
    public static final int activity_chooser_view_content=2131296336;
    public static final int add=2131296337;
    public static final int alertTitle=2131296338;
    public static final int async=2131296346;
    public static final int blocking=2131296365;
    public static final int bottom=2131296366;
    public static final int buttonPanel=2131296398;

    public static final int checkbox=2131296412;
    public static final int chronometer=2131296414;

    public static final int content=2131296437;
    public static final int contentPanel=2131296438;

    public static final int custom=2131296446;
    public static final int customPanel=2131296447;
    public static final int dataBinding=2131296449;
    public static final int decor_content_parent=2131296453;
    public static final int default_activity_button=2131296454;

     public static final int edit_query=2131296492;
     public static final int end=2131296493;
     /**
      * R here resolves to the R class of package app.loading, since the file imports none; this
      * value therefore follows whatever that class holds rather than a number written here.
      */
     public static final int error_btn_retry=R.id.error_btn_retry;
    public static final int expand_activities_button=2131296512;
    public static final int expanded_menu=2131296513;
    public static final int forever=2131296538;

    public static final int group_divider=2131296550;
     public static final int home=2131296559;

    public static final int icon=2131296566;
    public static final int icon_group=2131296567;
    public static final int image=2131296573;
    public static final int immersion_fits_layout_overlap=2131296600;
    public static final int immersion_navigation_bar_view=2131296601;
    public static final int immersion_status_bar_view=2131296602;
    public static final int info=2131296604;
    public static final int italic=2131296607;
    /**
     * Like error_btn_retry, taken from R.id so it tracks that class instead of a fixed number; it
     * sits between literal neighbours and is left out of the ascending order the literals keep.
     */
    public static final int ivEmpty= R.id.ivEmpty;
    public static final int iv_net_error=2131296658;
    public static final int left=2131296685;
    public static final int line1=2131296689;
     public static final int line3=2131296690;
    public static final int listMode=2131296693;
    public static final int list_item=2131296694;
    public static final int message= 2131296827;

    public static final int multiply=2131296845;
    public static final int none=2131296878;
    public static final int normal=2131296879;
    public static final int notification_background=2131296880;
    public static final int notification_main_column=2131296881;
    public static final int notification_main_column_container=2131296882;
    public static final int nsvEmpty=2131296884;
    public static final int nsvError=2131296885;
    public static final int onAttachStateChangeListener=2131296889;
    public static final int onDateChanged=2131296890;
    public static final int parentPanel=2131296904;

    public static final int progress_circular=2131296930;
    public static final int progress_horizontal=2131296931;
    public static final int progressbar=2131296932;
    public static final int radio=2131296972;
    public static final int right=2131297020;
    public static final int right_icon=2131297021;
    public static final int right_side=2131297022;

    public static final int screen=2131297118;
    public static final int scrollIndicatorDown=2131297120;
    public static final int scrollIndicatorUp=2131297121;
    public static final int scrollView =2131297122;
    public static final int search_badge=2131297126;
    public static final int search_bar=2131297127;
    public static final int search_button=2131297128;
    public static final int search_close_btn=2131297129;
    public static final int search_edit_frame=2131297130;
    public static final int search_go_btn=2131297131;
    public static final int search_mag_icon=2131297132;
    public static final int search_plate=2131297133;
    public static final int search_src_text=2131297134;
    public static final int search_voice_btn=2131297135;
    public static final int select_dialog_listview=2131297138;
    public static final int shortcut=2131297142;

    public static final int spacer=2131297160;
    public static final int split_action_bar=2131297163;
    public static final int src_atop=2131297167;
    public static final int src_in=2131297168;
    public static final int src_over=2131297169;
    public static final int start=2131297177;
    public static final int submenuarrow=2131297196;

    public static final int submit_area=2131297198;
    public static final int tabMode=2131297205;


    public static final int tag_transition_group=2131297215;
    public static final int tag_unhandled_key_event_manager=2131297216;
    public static final int tag_unhandled_key_listeners=2131297217;

    public static final int text=2131297223;
    public static final int text2=2131297224;
    public static final int textSpacerNoButtons=2131297225;
    public static final int textSpacerNoTitle=2131297226;

    public static final int textWatcher=2131297228;

    public static final int time=2131297238;
    public static final int title=2131297240;
    public static final int titleDividerNoCustom=2131297242;
    public static final int title_template=2131297245;
    public static final int top=2131297250;
    public static final int topPanel=2131297252;
    /**
     * Both read R.id fields of the same name, so the build fails here if those fields are renamed
     * or removed, while a changed value passes through without editing this file.
     */
    public static final int tvEmptyContent = R.id.tvEmptyContent;
    public static final int tvEmptyMsg =R.id.tvEmptyMsg;



    /**
     * Literal numbering resumes after the two R.id entries and keeps ascending to the end of the
     * class.
     */
    public static final int tv_msg_error=2131297539;
    public static final int uniform=2131297559;
    public static final int up=2131297561;
    public static final int wrap_content=2131297614;
}
