package com.branevo.extrefastvpn;

/** Resource ids of the app; each nested class holds one resource type. */
public final class R {
  /**
   * Animation resource IDs share the 0x7f01 prefix. For example, 2130771980 is 0x7f01000c, which is
   * entry 12 of this type.
   */
  public static final class anim {
    public static final int anim_slide_in_left = 2130771980;

    public static final int anim_slide_in_right = 2130771981;

    public static final int anim_slide_out_left = 2130771982;

    public static final int anim_slide_out_right = 2130771983;

    /**
     * The jump from 2130771983 to 2130772008 is allowed, because IDs within a type do not have to be
     * consecutive.
     */
    public static final int rotate = 2130772008;

    /**
     * The class has no instances. Only its constants are read.
     */
    private anim() {}
  }

  /**
   * Array resource IDs use the 0x7f03 range. 2130903040 is 0x7f030000, the first entry of the type.
   */
  public static final class array {
    public static final int auth_retry_type = 2130903040;

    public static final int crm_entries = 2130903041;

    public static final int tls_directions_entries = 2130903042;

    public static final int vpn_types = 2130903043;

    private array() {}
  }

  /**
   * Attribute IDs use the 0x7f04 range. R$styleable repeats these exact numbers inside its arrays,
   * so any value changed here must be changed there as well.
   */
  public static final class attr {
    /**
     * SpinKitViewStyle (2130968578) does not appear in the SpinKitView array in R$styleable. Only
     * SpinKit_Color and SpinKit_Style appear there.
     */
    public static final int SpinKitViewStyle = 2130968578;

    public static final int SpinKit_Color = 2130968579;

    public static final int SpinKit_Style = 2130968580;

    public static final int alignOnlyOneLine = 2130968629;

    /**
     * certificate (2130968743) is slot 0 of the FileSelectLayout array in R$styleable.
     */
    public static final int certificate = 2130968743;

    public static final int fileTitle = 2130969043;

    public static final int inner_radius = 2130969146;

    /**
     * pstsDividerColor through pstsUnderlineHeight run from 2130969494 to 2130969510. They appear in
     * this order as slots 0 to 16 of PagerSlidingTabStrip.
     */
    public static final int pstsDividerColor = 2130969494;

    public static final int pstsDividerPadding = 2130969495;

    public static final int pstsDividerWidth = 2130969496;

    public static final int pstsIndicatorColor = 2130969497;

    public static final int pstsIndicatorHeight = 2130969498;

    public static final int pstsPaddingMiddle = 2130969499;

    public static final int pstsScrollOffset = 2130969500;

    public static final int pstsShouldExpand = 2130969501;

    public static final int pstsTabBackground = 2130969502;

    public static final int pstsTabPaddingLeftRight = 2130969503;

    public static final int pstsTextAllCaps = 2130969504;

    public static final int pstsTextAlpha = 2130969505;

    public static final int pstsTextSelectedAlpha = 2130969506;

    public static final int pstsTextSelectedStyle = 2130969507;

    public static final int pstsTextStyle = 2130969508;

    public static final int pstsUnderlineColor = 2130969509;

    public static final int pstsUnderlineHeight = 2130969510;

    public static final int round_radius = 2130969537;

    public static final int shape_mode = 2130969564;

    public static final int showClear = 2130969569;

    public static final int stroke_color = 2130969623;

    public static final int stroke_width = 2130969624;

    private attr() {}
  }

  /**
   * Boolean resource IDs use the 0x7f05 range. 2131034118 is 0x7f050006. The number is an ID, not
   * the true or false value, which has to be read through Resources.
   */
  public static final class bool {
    public static final int logSildersAlwaysVisible = 2131034118;

    public static final int supportFileScheme = 2131034120;

    private bool() {}
  }

  /**
   * Color resource IDs use the 0x7f06 range. 2131099673 is 0x7f060019, entry 25. The value is an ID,
   * not an ARGB color, so it has to be resolved through Resources before use as a color. These are
   * compile-time constants, so a class that uses one embeds the number itself. A value changed here
   * still points to the old resource until that class is rebuilt.
   */
  public static final class color {
    public static final int accent = 2131099673;

    public static final int activity_line_color = 2131099677;

    public static final int backgroundColor = 2131099681;

    public static final int background_tab_pressed = 2131099686;

    public static final int bg_bubble_self = 2131099687;

    public static final int bg_bubble_watbot = 2131099688;

    public static final int black = 2131099689;

    public static final int colorAccent = 2131099707;

    public static final int colorBackground = 2131099708;

    public static final int colorBlue = 2131099709;

    public static final int colorBlueDark = 2131099710;

    public static final int colorBlueLight = 2131099711;

    public static final int colorBubble = 2131099712;

    public static final int colorConnecting = 2131099713;

    public static final int colorConnectingLight = 2131099714;

    public static final int colorDarkBackground = 2131099715;

    public static final int colorDarkList = 2131099716;

    public static final int colorDarkText = 2131099717;

    public static final int colorDisconnect = 2131099718;

    public static final int colorDisconnectLight = 2131099719;

    public static final int colorGreen = 2131099720;

    public static final int colorLightBackground = 2131099721;

    public static final int colorLightGreen = 2131099722;

    public static final int colorLightList = 2131099723;

    public static final int colorLightPrimary = 2131099724;

    public static final int colorLightRed = 2131099725;

    public static final int colorLightText = 2131099726;

    public static final int colorLightYellow = 2131099727;

    public static final int colorPrimary = 2131099728;

    public static final int colorPrimaryDark = 2131099729;

    public static final int colorRed = 2131099730;

    public static final int colorSample = 2131099731;

    public static final int colorSample2 = 2131099732;

    public static final int colorSampleGreen = 2131099733;

    public static final int colorSampleGreen2 = 2131099734;

    public static final int colorSecondary = 2131099735;

    public static final int colorSelectItem = 2131099736;

    public static final int colorStatsBlue = 2131099737;

    public static final int colorStatsGray = 2131099738;

    public static final int colorText = 2131099739;

    public static final int colorTextPrimary = 2131099740;

    public static final int colorTextStats = 2131099741;

    public static final int colorWhite = 2131099742;

    public static final int colorYellow = 2131099743;

    public static final int dataIn = 2131099772;

    public static final int dataOut = 2131099773;

    public static final int detail_color = 2131099812;

    public static final int detail_green = 2131099813;

    public static final int detail_red = 2131099814;

    public static final int file_name_type_color = 2131099821;

    public static final int gelb = 2131099824;

    public static final int iconDown = 2131099827;

    public static final int iconNormal = 2131099828;

    public static final int iconUp = 2131099829;

    public static final int line_color = 2131099831;

    /**
     * The step from 2131099831 to 2131100150 is another gap in the numbering. The entries should not
     * be renumbered to close it, since each ID only has to match the resource table.
     */
    public static final int main_text_color = 2131100150;

    public static final int menu_bg_color = 2131100255;

    public static final int primary = 2131100311;

    public static final int primary_dark = 2131100312;

    public static final int rightNav = 2131100322;

    public static final int rot = 2131100325;

    public static final int server_g_color = 2131100330;

    public static final int server_name_text = 2131100331;

    public static final int server_r_color = 2131100332;

    public static final int server_y_color = 2131100333;

    public static final int small_grey = 2131100334;

    public static final int switchbar = 2131100342;

    public static final int textHigh = 2131100346;

    public static final int textLink = 2131100347;

    public static final int textSub = 2131100348;

    public static final int textSup = 2131100349;

    /**
     * white and colorWhite have separate IDs. Changing the color behind one leaves the other as it
     * was.
     */
    public static final int white = 2131100352;

    private color() {}
  }

  /**
   * Dimension IDs use the 0x7f07 range. Each number identifies a resource and is not a size. For
   * example, lo_8dpGrid is 2131165375, not 8. The pixel value comes from Resources and depends on
   * screen density.
   */
  public static final class dimen {
    public static final int add_button_margin = 2131165266;

    public static final int add_button_margin_topfab = 2131165267;

    public static final int diameter = 2131165348;

    public static final int elevation_high = 2131165351;

    public static final int elevation_low = 2131165352;

    public static final int fab_margin = 2131165353;

    /**
     * The lo_*dpGrid entries are sorted by name, not by size, which is why lo_10dpGrid comes before
     * lo_2dpGrid.
     */
    public static final int lo_10dpGrid = 2131165367;

    public static final int lo_12dpGrid = 2131165368;

    public static final int lo_16dpGrid = 2131165369;

    public static final int lo_20dpGrid = 2131165370;

    public static final int lo_24dpGrid = 2131165371;

    public static final int lo_2dpGrid = 2131165372;

    public static final int lo_36dpGrid = 2131165373;

    public static final int lo_4dpGrid = 2131165374;

    public static final int lo_8dpGrid = 2131165375;

    public static final int paddingItemsSidebarLog = 2131165784;

    public static final int round_button_diameter = 2131165792;

    public static final int stdpadding = 2131165794;

    public static final int switchbar_pad = 2131165799;

    public static final int ts_BUTTON = 2131165821;

    public static final int ts_Body1 = 2131165822;

    public static final int ts_Body2 = 2131165823;

    public static final int ts_Caption = 2131165824;

    public static final int ts_H5 = 2131165825;

    public static final int ts_H6 = 2131165826;

    public static final int ts_OVERLINE = 2131165827;

    public static final int ts_Subtitle1 = 2131165828;

    public static final int ts_Subtitle2 = 2131165829;

    public static final int vpn_setting_padding = 2131165830;

    private dimen() {}
  }

  /**
   * Drawable IDs use the 0x7f08 range. 2131230813 is 0x7f08005d, entry 93. No valid ID here is 0, so
   * 0 cannot be confused with any of these drawables.
   */
  public static final class drawable {
    public static final int bg_button = 2131230813;

    public static final int bg_home = 2131230814;

    public static final int border = 2131230815;

    public static final int btn_feedback = 2131230820;

    public static final int button = 2131230825;

    public static final int button_connect = 2131230828;

    public static final int button_connected = 2131230829;

    public static final int button_connecting = 2131230830;

    public static final int button_disconnect = 2131230831;

    public static final int button_later = 2131230833;

    public static final int button_retry = 2131230834;

    public static final int button_update = 2131230835;

    public static final int connect_error = 2131230880;

    public static final int contact_background = 2131230881;

    public static final int contact_button = 2131230882;

    public static final int dialog_cancel_background = 2131230889;

    public static final int dialog_info_background = 2131230890;

    public static final int dialog_ok_background = 2131230891;

    public static final int dui = 2131230894;

    public static final int faq_background = 2131230895;

    public static final int faq_tag_background = 2131230896;

    public static final int ic_app_google = 2131230899;

    public static final int ic_app_nor = 2131230900;

    public static final int ic_australia = 2131230902;

    public static final int ic_baxi = 2131230903;

    public static final int ic_brazil = 2131230904;

    public static final int ic_canada = 2131230905;

    public static final int ic_canada_round = 2131230906;

    public static final int ic_deguo = 2131230910;

    public static final int ic_fast = 2131230911;

    public static final int ic_fast_sel = 2131230912;

    public static final int ic_flag_australia = 2131230913;

    public static final int ic_flag_canada = 2131230914;

    public static final int ic_flag_finland = 2131230915;

    public static final int ic_flag_france = 2131230916;

    public static final int ic_flag_germany = 2131230917;

    public static final int ic_flag_italy = 2131230918;

    public static final int ic_flag_japan = 2131230919;

    public static final int ic_flag_luxemburg = 2131230920;

    public static final int ic_flag_netherlands = 2131230921;

    public static final int ic_flag_poland = 2131230922;

    public static final int ic_flag_russia = 2131230923;

    public static final int ic_flag_singapore = 2131230924;

    public static final int ic_flag_south_korea = 2131230925;

    public static final int ic_flag_spain = 2131230926;

    public static final int ic_flag_thailand = 2131230927;

    public static final int ic_flag_united_kingdom = 2131230928;

    /**
     * ic_flag_united_states, ic_usa, ic_guoqi_usa and united_states are four separate IDs. Replacing
     * the image behind one does not change the others.
     */
    public static final int ic_flag_united_states = 2131230929;

    public static final int ic_flag_unknown_mali = 2131230930;

    public static final int ic_flag_vietnam = 2131230931;

    public static final int ic_france = 2131230932;

    public static final int ic_france_round = 2131230933;

    public static final int ic_germany = 2131230934;

    public static final int ic_go_back = 2131230935;

    public static final int ic_go_back_white = 2131230936;

    public static final int ic_go_forward = 2131230937;

    public static final int ic_go_forward_white = 2131230938;

    public static final int ic_guoqi_aus = 2131230939;

    public static final int ic_guoqi_usa = 2131230940;

    public static final int ic_helan_round = 2131230941;

    public static final int ic_home = 2131230943;

    public static final int ic_home_white = 2131230944;

    public static final int ic_hongkong = 2131230945;

    public static final int ic_hongkong_round = 2131230946;

    public static final int ic_india = 2131230947;

    public static final int ic_info = 2131230948;

    public static final int ic_italy = 2131230949;

    public static final int ic_italy_round = 2131230950;

    public static final int ic_japan = 2131230951;

    public static final int ic_japan_round = 2131230952;

    public static final int ic_korea = 2131230954;

    public static final int ic_korea_round = 2131230955;

    public static final int ic_lao = 2131230956;

    /**
     * ic_launcher_background is a drawable, while ic_launcher is in R$mipmap. The two types use
     * different ID ranges and cannot be swapped.
     */
    public static final int ic_launcher_background = 2131230957;

    public static final int ic_like_nor = 2131230958;

    public static final int ic_location = 2131230959;

    public static final int ic_member_nor = 2131230963;

    public static final int ic_menu_close_clear_cancel = 2131230964;

    public static final int ic_menu_pause = 2131230965;

    public static final int ic_menu_play = 2131230966;

    public static final int ic_netherlands = 2131230971;

    public static final int ic_plant = 2131230972;

    public static final int ic_refresh = 2131230973;

    public static final int ic_refresh_grey = 2131230974;

    public static final int ic_russia = 2131230975;

    public static final int ic_russia_round = 2131230976;

    public static final int ic_servers_cloud = 2131230977;

    public static final int ic_setting_nor = 2131230978;

    public static final int ic_share = 2131230979;

    public static final int ic_singapore = 2131230981;

    public static final int ic_spain = 2131230982;

    public static final int ic_suo = 2131230983;

    public static final int ic_suo_nor = 2131230984;

    public static final int ic_sweden = 2131230985;

    public static final int ic_sweden_round = 2131230986;

    public static final int ic_switzerland = 2131230987;

    public static final int ic_switzerland_round = 2131230988;

    public static final int ic_taiguo_round = 2131230989;

    public static final int ic_uk = 2131230990;

    /**
     * Each _round entry has its own ID, separate from the plain entry of the same name. For example,
     * ic_uk_round (2131230991) differs from ic_uk (2131230990).
     */
    public static final int ic_uk_round = 2131230991;

    public static final int ic_usa = 2131230992;

    public static final int ic_vpn = 2131230993;

    public static final int ic_vpn_sel = 2131230994;

    public static final int ic_xibanya_round = 2131230995;

    public static final int ic_xin_nor = 2131230996;

    public static final int ic_xinjiapo_round = 2131230997;

    public static final int ic_yindu_round = 2131230998;

    public static final int ic_yuenna_round = 2131230999;

    public static final int ic_zuiyou_nor = 2131231000;

    public static final int ic_zuiyou_sel = 2131231001;

    public static final int icon_detail_image = 2131231002;

    public static final int icon_web = 2131231003;

    public static final int img_404 = 2131231004;

    public static final int img_bian = 2131231005;

    public static final int img_btn_connecting = 2131231006;

    public static final int img_btn_ing = 2131231007;

    public static final int img_btn_nor = 2131231008;

    public static final int img_btn_sel = 2131231009;

    public static final int img_btn_unconnected = 2131231010;

    public static final int img_cehua = 2131231011;

    public static final int img_error = 2131231012;

    public static final int img_jiantou = 2131231013;

    public static final int img_lighting = 2131231014;

    public static final int img_loading = 2131231015;

    public static final int img_no_select = 2131231016;

    public static final int img_sel = 2131231017;

    public static final int img_start = 2131231018;

    public static final int img_welcome = 2131231019;

    public static final int img_xuanzhong = 2131231020;

    public static final int img_zhizhen = 2131231021;

    public static final int layout_recycle_noside = 2131231023;

    public static final int layout_view = 2131231025;

    public static final int main_menu_image = 2131231034;

    public static final int main_type_background = 2131231035;

    public static final int main_xiangyou_image = 2131231036;

    public static final int menu_layout_background = 2131231047;

    public static final int native_background = 2131231069;

    public static final int native_button_background = 2131231070;

    public static final int native_tag_background = 2131231071;

    public static final int round_arrow = 2131231089;

    public static final int rounded_rect_orange = 2131231090;

    public static final int search_bar_background = 2131231091;

    public static final int search_image = 2131231092;

    public static final int server_xiangxia = 2131231093;

    public static final int server_xiangyou = 2131231094;

    public static final int serverlist_country_background = 2131231095;

    public static final int splash_view_bg = 2131231096;

    public static final int stat_blue_rectangle = 2131231097;

    public static final int stat_grey_rectangle = 2131231098;

    public static final int switch_thumb = 2131231099;

    public static final int switch_track = 2131231100;

    public static final int united_states = 2131231106;

    public static final int view_dialog_background = 2131231108;

    public static final int xiangxia = 2131231109;

    public static final int xiangyou1 = 2131231110;

    public static final int yuanhuan = 2131231111;

    private drawable() {}
  }

  /**
   * This is the font resource ID, 0x7f090000, and the only entry of its type here.
   */
  public static final class font {
    public static final int kronaone = 2131296256;

    private font() {}
  }

  /**
   * View and navigation IDs use the 0x7f0a range. 2131361796 is 0x7f0a0004. These IDs are used for
   * view lookups and also name navigation destinations and actions.
   */
  public static final class id {
    public static final int ChasingDots = 2131361796;

    /**
     * Circle (2131361797) and circle (2131361959) differ only in case, and Java treats them as two
     * distinct IDs. Using the wrong one looks up a different view, or finds none and gets null.
     */
    public static final int Circle = 2131361797;

    public static final int CubeGrid = 2131361798;

    public static final int DoubleBounce = 2131361799;

    public static final int FadingCircle = 2131361801;

    public static final int FirstFragment = 2131361802;

    public static final int FoldingCube = 2131361803;

    public static final int MultiplePulse = 2131361805;

    public static final int MultiplePulseRing = 2131361806;

    public static final int Pulse = 2131361808;

    public static final int PulseRing = 2131361809;

    public static final int RotatingCircle = 2131361810;

    public static final int RotatingPlane = 2131361811;

    public static final int SecondFragment = 2131361817;

    public static final int ThreeBounce = 2131361820;

    public static final int WanderingCubes = 2131361821;

    public static final int Wave = 2131361822;

    /**
     * These action IDs belong to the navigation graph and are not view IDs. Passing one to a view
     * lookup finds nothing.
     */
    public static final int action_FirstFragment_to_SecondFragment = 2131361861;

    public static final int action_SecondFragment_to_FirstFragment = 2131361862;

    public static final int background = 2131361907;

    public static final int button_first = 2131361932;

    public static final int button_second = 2131361933;

    public static final int circle = 2131361959;

    public static final int connecting_layout = 2131361980;

    public static final int contact_information_text = 2131361982;

    public static final int contact_return_layout = 2131361983;

    public static final int contact_submit_button = 2131361984;

    public static final int container = 2131361985;

    public static final int country_item_anim = 2131361993;

    public static final int country_item_flag = 2131361994;

    public static final int country_item_icon = 2131361995;

    public static final int country_item_speed = 2131361996;

    public static final int country_item_text = 2131361997;

    public static final int detail_data_download_text = 2131362016;

    public static final int detail_data_upload_text = 2131362017;

    public static final int detail_duration_text = 2131362018;

    public static final int detail_linear_layout_2 = 2131362019;

    public static final int detail_linear_layout_3 = 2131362020;

    public static final int detail_native_layout = 2131362021;

    public static final int detail_refresh_image = 2131362022;

    public static final int detail_refresh_layout = 2131362023;

    public static final int detail_return_layout = 2131362024;

    public static final int detail_server_city = 2131362025;

    public static final int detail_server_country = 2131362026;

    public static final int detail_server_flag = 2131362027;

    public static final int detail_webview_frame = 2131362028;

    public static final int detail_webview_layout = 2131362029;

    public static final int dialog_button_cancel = 2131362031;

    public static final int dialog_button_ok = 2131362032;

    public static final int expandedListItem = 2131362078;

    public static final int ext_privacy_constraint = 2131362080;

    public static final int ext_privacy_content_return = 2131362081;

    public static final int ext_privacy_content_text = 2131362082;

    public static final int ext_privacy_content_title = 2131362083;

    public static final int ext_privacy_policy_text = 2131362084;

    public static final int ext_user_term_agree = 2131362085;

    public static final int ext_user_term_constraint = 2131362086;

    public static final int ext_user_term_exit = 2131362087;

    public static final int ext_user_term_image = 2131362088;

    public static final int ext_user_term_layout = 2131362089;

    public static final int ext_user_term_text = 2131362090;

    public static final int ext_user_term_text1 = 2131362091;

    public static final int failed_close_img = 2131362093;

    public static final int failed_layout_3 = 2131362094;

    public static final int failed_text_1 = 2131362095;

    public static final int failed_text_2 = 2131362096;

    public static final int failed_text_3 = 2131362097;

    /**
     * faq_answer_1 to faq_answer_9 are consecutive (2131362098 to 2131362106) only because of how
     * their names sort. No ID should be computed from another by adding an offset.
     */
    public static final int faq_answer_1 = 2131362098;

    public static final int faq_answer_2 = 2131362099;

    public static final int faq_answer_3 = 2131362100;

    public static final int faq_answer_4 = 2131362101;

    public static final int faq_answer_5 = 2131362102;

    public static final int faq_answer_6 = 2131362103;

    public static final int faq_answer_7 = 2131362104;

    public static final int faq_answer_8 = 2131362105;

    public static final int faq_answer_9 = 2131362106;

    /**
     * faq_question_1 to faq_question_9 (2131362107 to 2131362115) follow the same rule as the
     * answers: each one has to be referenced by its own name.
     */
    public static final int faq_question_1 = 2131362107;

    public static final int faq_question_2 = 2131362108;

    public static final int faq_question_3 = 2131362109;

    public static final int faq_question_4 = 2131362110;

    public static final int faq_question_5 = 2131362111;

    public static final int faq_question_6 = 2131362112;

    public static final int faq_question_7 = 2131362113;

    public static final int faq_question_8 = 2131362114;

    public static final int faq_question_9 = 2131362115;

    public static final int faq_return_layout = 2131362116;

    public static final int faq_scroll_view = 2131362117;

    public static final int fragment_detail_layout = 2131362132;

    public static final int fragment_home_auto = 2131362133;

    public static final int fragment_home_connect = 2131362134;

    public static final int fragment_home_connect_text = 2131362135;

    public static final int fragment_home_flag = 2131362136;

    public static final int fragment_home_map = 2131362137;

    public static final int fragment_home_menu = 2131362138;

    public static final int fragment_home_native = 2131362139;

    public static final int fragment_home_server = 2131362140;

    public static final int fragment_home_server_name = 2131362141;

    public static final int fragment_home_share = 2131362142;

    public static final int fragment_home_tcp = 2131362143;

    public static final int fragment_home_udp = 2131362144;

    public static final int fragment_main_auto_layout = 2131362145;

    public static final int fragment_main_connect_button = 2131362146;

    public static final int fragment_main_connected_layout = 2131362147;

    public static final int fragment_main_load_anim = 2131362148;

    public static final int fragment_main_map_layout = 2131362149;

    public static final int fragment_main_menu_layout = 2131362150;

    public static final int fragment_main_native_layout = 2131362151;

    public static final int fragment_main_percent_text = 2131362152;

    public static final int fragment_main_progress_text = 2131362153;

    public static final int fragment_main_server_flag = 2131362154;

    public static final int fragment_main_server_layout = 2131362155;

    public static final int fragment_main_share_layout = 2131362156;

    public static final int fragment_main_start_image = 2131362157;

    public static final int fragment_main_suo_image = 2131362158;

    public static final int fragment_main_tcp_layout = 2131362159;

    public static final int fragment_main_udp_layout = 2131362160;

    public static final int fragment_main_unconnect_layout = 2131362161;

    public static final int fragment_server_icon = 2131362162;

    public static final int fragment_server_text = 2131362163;

    public static final int geo_speed_load = 2131362166;

    public static final int home_image_nor = 2131362184;

    public static final int home_image_select = 2131362185;

    public static final int item_apps_icon = 2131362207;

    public static final int item_apps_name = 2131362208;

    public static final int item_apps_state = 2131362209;

    public static final int large_native_button_compat = 2131362215;

    public static final int large_native_content = 2131362216;

    public static final int large_native_image = 2131362217;

    public static final int large_native_media = 2131362218;

    public static final int large_native_rating_bar = 2131362219;

    public static final int large_native_tag = 2131362220;

    public static final int large_native_title = 2131362221;

    public static final int listTitle = 2131362233;

    public static final int loading_lottie = 2131362236;

    public static final int loading_view_lottie = 2131362237;

    public static final int main_drawer_layout = 2131362241;

    public static final int main_fragment_line1 = 2131362242;

    public static final int main_fragment_line2 = 2131362243;

    public static final int main_navigation_view = 2131362244;

    public static final int main_viewpager = 2131362245;

    public static final int medium_content = 2131362270;

    public static final int medium_headline = 2131362271;

    public static final int medium_middle = 2131362272;

    public static final int medium_row_two = 2131362273;

    public static final int menu_view_apps_layout = 2131362274;

    public static final int menu_view_like_layout = 2131362275;

    public static final int menu_view_privacy_layout = 2131362276;

    public static final int menu_view_setting_layout = 2131362277;

    public static final int menu_view_suggest_layout = 2131362278;

    public static final int native_ad_view = 2131362315;

    /**
     * This nav_graph is an id (2131362317) and is distinct from R$navigation.nav_graph (2131689472).
     * A lookup given one where the other is expected fails.
     */
    public static final int nav_graph = 2131362317;

    public static final int nav_host_fragment_content_main = 2131362319;

    public static final int navbar_left = 2131362320;

    public static final int navbar_right = 2131362321;

    public static final int normal_button_compat = 2131362339;

    public static final int normal_native_media = 2131362340;

    public static final int normal_native_title = 2131362341;

    public static final int normal_rating_bar = 2131362342;

    public static final int normal_tag_text = 2131362343;

    public static final int normal_text_content = 2131362344;

    public static final int privacy_return_layout = 2131362380;

    public static final int problem_description_text = 2131362381;

    public static final int round_rect = 2131362403;

    public static final int selectapps_proxyall_image = 2131362430;

    public static final int selectapps_proxyall_layout = 2131362431;

    public static final int selectapps_recycle_view = 2131362432;

    public static final int selectapps_refresh_image = 2131362433;

    public static final int selectapps_refresh_layout = 2131362434;

    public static final int selectapps_return_layout = 2131362435;

    public static final int selectapps_search_view = 2131362436;

    public static final int serverlist_expandlist = 2131362439;

    public static final int serverlist_refresh_image = 2131362440;

    public static final int serverlist_refresh_layout = 2131362441;

    public static final int serverlist_return_layout = 2131362442;

    public static final int serverlist_smart_nodes_anim = 2131362443;

    public static final int serverlist_smart_nodes_layout = 2131362444;

    public static final int serverlist_smart_nodes_speed = 2131362445;

    public static final int set_return_layout = 2131362446;

    public static final int set_switch_compat = 2131362447;

    public static final int siv_circle = 2131362456;

    public static final int small_content = 2131362463;

    public static final int small_headline = 2131362464;

    public static final int small_row_two = 2131362465;

    public static final int splash_view_image = 2131362475;

    public static final int splash_view_lottie = 2131362476;

    public static final int splash_view_version = 2131362477;

    public static final int textView = 2131362526;

    public static final int textview_first = 2131362537;

    public static final int textview_second = 2131362538;

    public static final int toolbar = 2131362544;

    public static final int view_dialog_image = 2131362566;

    public static final int view_dialog_layout = 2131362567;

    public static final int view_dialog_line = 2131362568;

    public static final int view_dialog_text = 2131362569;

    public static final int view_timer_dialog_image = 2131362571;

    public static final int view_timer_dialog_layout = 2131362572;

    public static final int view_timer_dialog_text = 2131362573;

    private id() {}
  }

  /**
   * Layout resource IDs use the 0x7f0d range. 2131558428 is 0x7f0d001c, entry 28. These IDs are
   * passed to setContentView or to an inflater, not to view lookups.
   */
  public static final class layout {
    public static final int activity_contact_us = 2131558428;

    public static final int activity_faq = 2131558429;

    public static final int activity_log_window = 2131558596;

    public static final int activity_main = 2131558430;

    public static final int activity_privacy_policy = 2131558431;

    public static final int activity_select_apps = 2131558432;

    public static final int activity_server_list = 2131558433;

    public static final int activity_set_notification = 2131558434;

    public static final int activity_splash = 2131558435;

    public static final int app_bar_main = 2131558437;

    public static final int apps_list_item = 2131558438;

    /**
     * This entry is referenced by the exact spelling cfailed_view. Renaming the constant means
     * renaming the layout resource too.
     */
    public static final int cfailed_view = 2131558441;

    public static final int content_main = 2131558447;

    public static final int dialog_view = 2131558465;

    public static final int fragment_first = 2131558470;

    public static final int fragment_home = 2131558471;

    public static final int fragment_main = 2131558472;

    public static final int fragment_second = 2131558473;

    public static final int fragment_server_detail = 2131558474;

    public static final int large_native_layout = 2131558476;

    public static final int list_group = 2131558477;

    public static final int list_item = 2131558478;

    public static final int loading_view = 2131558479;

    public static final int node_list_view = 2131558535;

    public static final int normal_native_layout = 2131558536;

    public static final int server_list_view = 2131558573;

    public static final int timer_dialog_view = 2131558591;

    public static final int tool_bar = 2131558592;

    public static final int view_ext_privacy = 2131558593;

    public static final int view_ext_userterm = 2131558594;

    public static final int view_menu = 2131558595;

    private layout() {}
  }

  /**
   * The launcher icon ID is in the 0x7f0e range. It is separate from the drawable IDs even though
   * both kinds hold images.
   */
  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    private mipmap() {}
  }

  /**
   * The navigation graph resource is 0x7f0f0000. It cannot be used in place of R$id.nav_graph.
   */
  public static final class navigation {
    public static final int nav_graph = 2131689472;

    private navigation() {}
  }

  /**
   * Quantity string IDs use the 0x7f10 range. They need getQuantityString with a count, because the
   * chosen text depends on that number.
   */
  public static final class plurals {
    public static final int days_left = 2131755008;

    public static final int hours_left = 2131755009;

    public static final int minutes_left = 2131755010;

    public static final int months_left = 2131755011;

    private plurals() {}
  }

  /**
   * String IDs use the 0x7f12 range. 2131886107 is 0x7f12001b, entry 27. Text is resolved for the
   * active locale, so one ID can give different text in different languages. The ID never contains
   * the text itself.
   */
  public static final class string {
    public static final int ad_click_event = 2131886107;

    public static final int ad_text = 2131886108;

    public static final int ad_url = 2131886109;

    /**
     * Several entries, such as this one and the keys and IDs that follow, are ordinary string
     * resources. Their values live in the resource table and not in this class.
     */
    public static final int admob_app_id = 2131886110;

    public static final int agree = 2131886111;

    public static final int allowed_vpn_apps_info = 2131886112;

    public static final int app_is_starting = 2131886114;

    public static final int app_name = 2131886115;

    public static final int app_no_longer_exists = 2131886116;

    public static final int auto_text = 2131886118;

    public static final int bf_cbc_requires_legacy = 2131886119;

    public static final int bits_per_second = 2131886120;

    public static final int building_configration = 2131886123;

    public static final int built_by = 2131886124;

    public static final int button_click_event = 2131886125;

    public static final int cancel_connection = 2131886126;

    public static final int cannotparsecert = 2131886127;

    public static final int channel_description_status = 2131886128;

    public static final int channel_name_background = 2131886129;

    public static final int channel_name_status = 2131886130;

    public static final int check_internet_connection = 2131886134;

    public static final int clear_and_specific_description_help_us_solve_your_problem_quickly = 2131886136;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2131886138;

    public static final int connect = 2131886180;

    public static final int connected = 2131886181;

    public static final int connecting = 2131886182;

    public static final int connection_cancel_confirm = 2131886183;

    public static final int connection_close_confirm = 2131886184;

    public static final int contact_information_phone_number_or_mailbox = 2131886185;

    public static final int creating_notification_channel = 2131886188;

    public static final int crtext_requested = 2131886189;

    public static final int custom_route_format_error = 2131886190;

    public static final int data_download_text = 2131886191;

    public static final int data_upload_text = 2131886192;

    public static final int debug_build = 2131886193;

    public static final int default_web_client_id = 2131886194;

    public static final int deprecated_tls_remote = 2131886195;

    public static final int dialog_cancel_text = 2131886196;

    public static final int dialog_event = 2131886197;

    public static final int dialog_ok_text = 2131886198;

    public static final int dis_inter_id = 2131886199;

    public static final int disallowed_vpn_apps_info = 2131886200;

    public static final int disconnect = 2131886201;

    public static final int dns_add_error = 2131886202;

    public static final int dns_server_info = 2131886203;

    public static final int down_fail = 2131886205;

    public static final int duration_text = 2131886206;

    public static final int error = 2131886214;

    public static final int error1 = 2131886215;

    public static final int error_orbot_and_proxy_options = 2131886217;

    public static final int error_rsa_sign = 2131886218;

    public static final int establishing_vpn_connection = 2131886219;

    public static final int establishing_vpn_connection_completed = 2131886220;

    public static final int event_url = 2131886221;

    public static final int exit_application = 2131886222;

    public static final int facebook_client_token = 2131886227;

    public static final int faq_text = 2131886231;

    public static final int fb_id = 2131886232;

    public static final int file_url = 2131886233;

    public static final int gbits_per_second = 2131886234;

    public static final int gcm_defaultSenderId = 2131886235;

    public static final int get_ip_url = 2131886236;

    public static final int get_time = 2131886237;

    public static final int getproxy_error = 2131886238;

    public static final int getting_app_details = 2131886239;

    public static final int getting_app_details_completed = 2131886240;

    public static final int getting_connection_details = 2131886241;

    public static final int getting_connection_details_completed = 2131886242;

    public static final int google_api_key = 2131886243;

    public static final int google_app_id = 2131886244;

    public static final int google_crash_reporting_api_key = 2131886245;

    public static final int google_storage_bucket = 2131886246;

    public static final int help = 2131886248;

    public static final int ignore_multicast_route = 2131886251;

    public static final int init_fail = 2131886252;

    public static final int initing = 2131886253;

    public static final int inter_id = 2131886254;

    public static final int internet_is_available = 2131886255;

    public static final int internet_is_not_available = 2131886256;

    public static final int ip_add_error = 2131886257;

    public static final int ip_looks_like_subnet = 2131886258;

    public static final int ip_not_cidr = 2131886259;

    public static final int ipv4_format_error = 2131886260;

    public static final int jelly_keystore_alphanumeric_bug = 2131886262;

    public static final int kbits_per_second = 2131886263;

    public static final int keyChainAccessError = 2131886264;

    public static final int keychain_access = 2131886265;

    public static final int keychain_nocacert = 2131886266;

    public static final int last_openvpn_tun_config = 2131886268;

    public static final int load_failed_event = 2131886269;

    public static final int load_success_event = 2131886270;

    public static final int loading_text = 2131886271;

    public static final int local_ip_info = 2131886272;

    public static final int m_native_id = 2131886288;

    public static final int main_get_date = 2131886289;

    public static final int map_host = 2131886290;

    public static final int mbits_per_second = 2131886311;

    public static final int memory_name = 2131886312;

    public static final int minidump_generated = 2131886316;

    public static final int missing_ca_certificate = 2131886317;

    public static final int missing_certificates = 2131886318;

    public static final int missing_tlsauth = 2131886319;

    public static final int mobile_info = 2131886320;

    public static final int my_feedback_title = 2131886357;

    public static final int native_market_uri = 2131886360;

    public static final int navigation_drawer_close = 2131886364;

    public static final int navigation_drawer_open = 2131886365;

    public static final int netstatus = 2131886366;

    public static final int next_refresh_text = 2131886367;

    public static final int no = 2131886368;

    public static final int no_allowed_app = 2131886369;

    public static final int no_ca_cert_selected = 2131886370;

    public static final int no_contact_information = 2131886371;

    public static final int no_data_string = 2131886372;

    public static final int no_error_found = 2131886373;

    public static final int no_keystore_cert_selected = 2131886374;

    public static final int no_orbotfound = 2131886375;

    public static final int no_problem_description = 2131886376;

    public static final int no_server = 2131886377;

    public static final int node_list = 2131886378;

    public static final int not_show_more = 2131886380;

    public static final int notifcation_title = 2131886381;

    public static final int notifcation_title_notconnect = 2131886382;

    public static final int notification_text = 2131886383;

    public static final int official_build = 2131886386;

    public static final int open_id = 2131886394;

    public static final int open_text = 2131886395;

    public static final int opentun_no_ipaddr = 2131886396;

    public static final int openurl_requested = 2131886397;

    public static final int openvpn3_nostatickeys = 2131886398;

    public static final int openvpn3_pkcs12 = 2131886399;

    public static final int openvpn3_socksproxy = 2131886400;

    public static final int optimal_line = 2131886401;

    public static final int p_native_id = 2131886402;

    public static final int particular = 2131886403;

    public static final int password = 2131886404;

    public static final int pauseVPN = 2131886411;

    public static final int permission_revoked = 2131886412;

    public static final int pkcs12_file_encryption_key = 2131886413;

    public static final int play_store_pkg = 2131886414;

    public static final int please_wait = 2131886415;

    public static final int privacy_info = 2131886418;

    public static final int privacy_policy = 2131886419;

    public static final int privacy_title = 2131886420;

    public static final int private_key_password = 2131886421;

    public static final int problem_description = 2131886422;

    public static final int project_id = 2131886423;

    public static final int proxy_info = 2131886424;

    public static final int remote_no_server_selected = 2131886426;

    public static final int remove_vpn_query = 2131886427;

    public static final int request_failed = 2131886428;

    public static final int request_failed_event = 2131886429;

    public static final int reread_log = 2131886430;

    public static final int restricted_user = 2131886432;

    public static final int resumevpn = 2131886433;

    public static final int route_not_cidr = 2131886434;

    public static final int route_not_netip = 2131886435;

    public static final int route_rejected = 2131886436;

    public static final int routes_debug = 2131886437;

    public static final int routes_info_excl = 2131886438;

    public static final int routes_info_incl = 2131886439;

    public static final int save_password = 2131886447;

    public static final int screen_event = 2131886448;

    public static final int screen_nopersistenttun = 2131886449;

    public static final int screenoff_pause = 2131886450;

    public static final int select_least_one = 2131886452;

    public static final int select_proxy_app = 2131886454;

    public static final int server_con_cancel = 2131886456;

    public static final int server_con_failed = 2131886457;

    public static final int server_con_suc = 2131886458;

    public static final int server_dis = 2131886459;

    public static final int server_pings = 2131886460;

    public static final int server_text = 2131886461;

    public static final int server_url = 2131886462;

    public static final int service_restarted = 2131886463;

    public static final int session_ipv4string = 2131886464;

    public static final int session_ipv6string = 2131886465;

    public static final int setting = 2131886466;

    public static final int show_failed_event = 2131886467;

    public static final int show_success_event = 2131886468;

    public static final int so_we_can_notify_you_of_result_faster = 2131886469;

    /**
     * Fields here are named after their resources exactly as written. Renaming a field without
     * renaming the resource breaks the link between them.
     */
    public static final int start_tetx = 2131886470;

    /**
     * The state_* strings are separate IDs sorted by name. Their order says nothing about the order
     * of connection states.
     */
    public static final int state_add_routes = 2131886471;

    public static final int state_assign_ip = 2131886472;

    public static final int state_auth = 2131886473;

    public static final int state_auth_failed = 2131886474;

    public static final int state_auth_pending = 2131886475;

    public static final int state_connected = 2131886476;

    public static final int state_connecting = 2131886477;

    public static final int state_disconnected = 2131886478;

    public static final int state_exiting = 2131886479;

    public static final int state_get_config = 2131886480;

    public static final int state_nonetwork = 2131886481;

    public static final int state_noprocess = 2131886482;

    public static final int state_reconnecting = 2131886483;

    public static final int state_resolve = 2131886484;

    public static final int state_screenoff = 2131886485;

    public static final int state_tcp_connect = 2131886486;

    public static final int state_userpause = 2131886487;

    public static final int state_wait = 2131886488;

    public static final int state_waitconnectretry = 2131886489;

    public static final int state_waitorbot = 2131886490;

    public static final int statusline_bytecount = 2131886492;

    public static final int submit = 2131886493;

    /**
     * tag_01 to tag_09 are consecutive (2131886497 to 2131886505) only because of how their names
     * sort. Each one has to be referenced by name.
     */
    public static final int tag_01 = 2131886497;

    public static final int tag_02 = 2131886498;

    public static final int tag_03 = 2131886499;

    public static final int tag_04 = 2131886500;

    public static final int tag_05 = 2131886501;

    public static final int tag_06 = 2131886502;

    public static final int tag_07 = 2131886503;

    public static final int tag_08 = 2131886504;

    public static final int tag_09 = 2131886505;

    public static final int tcp_text = 2131886506;

    public static final int to_connect_please_try_to_following = 2131886507;

    public static final int tun_open_error = 2131886508;

    public static final int udp_text = 2131886509;

    public static final int unhandled_exception = 2131886510;

    public static final int unhandled_exception_context = 2131886511;

    public static final int unknown_state = 2131886512;

    public static final int update_description = 2131886513;

    public static final int user_term = 2131886515;

    public static final int using_proxy = 2131886517;

    public static final int volume_byte = 2131886521;

    public static final int volume_gbyte = 2131886522;

    public static final int volume_kbyte = 2131886523;

    public static final int volume_mbyte = 2131886524;

    public static final int vpn_off = 2131886525;

    public static final int vpn_on = 2131886526;

    public static final int warn_no_dns = 2131886527;

    public static final int web_market_uri = 2131886529;

    public static final int yes = 2131886530;

    private string() {}
  }

  /**
   * Style and theme IDs use the 0x7f13 range. 2131951625 is 0x7f130009, entry 9.
   */
  public static final class style {
    public static final int AppTheme = 2131951625;

    public static final int SpinKitView = 2131952039;

    /**
     * Each underscore here stands for a dot in the style name. For example, SpinKitView_Large_Circle
     * is the style SpinKitView.Large.Circle. By the dotted-name rule, it inherits from
     * SpinKitView.Large unless it sets a parent.
     */
    public static final int SpinKitView_ChasingDots = 2131952040;

    public static final int SpinKitView_Circle = 2131952041;

    public static final int SpinKitView_CubeGrid = 2131952042;

    public static final int SpinKitView_DoubleBounce = 2131952043;

    public static final int SpinKitView_FadingCircle = 2131952044;

    public static final int SpinKitView_FoldingCube = 2131952045;

    public static final int SpinKitView_Large = 2131952046;

    public static final int SpinKitView_Large_ChasingDots = 2131952047;

    public static final int SpinKitView_Large_Circle = 2131952048;

    public static final int SpinKitView_Large_CubeGrid = 2131952049;

    public static final int SpinKitView_Large_DoubleBounce = 2131952050;

    public static final int SpinKitView_Large_FadingCircle = 2131952051;

    public static final int SpinKitView_Large_FoldingCube = 2131952052;

    public static final int SpinKitView_Large_MultiplePulse = 2131952053;

    public static final int SpinKitView_Large_MultiplePulseRing = 2131952054;

    public static final int SpinKitView_Large_Pulse = 2131952055;

    public static final int SpinKitView_Large_PulseRing = 2131952056;

    public static final int SpinKitView_Large_RotatingCircle = 2131952057;

    public static final int SpinKitView_Large_RotatingPlane = 2131952058;

    public static final int SpinKitView_Large_ThreeBounce = 2131952059;

    public static final int SpinKitView_Large_WanderingCubes = 2131952060;

    public static final int SpinKitView_Large_Wave = 2131952061;

    public static final int SpinKitView_MultiplePulse = 2131952062;

    public static final int SpinKitView_MultiplePulseRing = 2131952063;

    public static final int SpinKitView_Pulse = 2131952064;

    public static final int SpinKitView_PulseRing = 2131952065;

    public static final int SpinKitView_RotatingCircle = 2131952066;

    public static final int SpinKitView_RotatingPlane = 2131952067;

    public static final int SpinKitView_Small = 2131952068;

    public static final int SpinKitView_Small_ChasingDots = 2131952069;

    public static final int SpinKitView_Small_Circle = 2131952070;

    public static final int SpinKitView_Small_CubeGrid = 2131952071;

    public static final int SpinKitView_Small_DoubleBounce = 2131952072;

    public static final int SpinKitView_Small_FadingCircle = 2131952073;

    public static final int SpinKitView_Small_FoldingCube = 2131952074;

    public static final int SpinKitView_Small_MultiplePulse = 2131952075;

    public static final int SpinKitView_Small_MultiplePulseRing = 2131952076;

    public static final int SpinKitView_Small_Pulse = 2131952077;

    public static final int SpinKitView_Small_PulseRing = 2131952078;

    public static final int SpinKitView_Small_RotatingCircle = 2131952079;

    public static final int SpinKitView_Small_RotatingPlane = 2131952080;

    public static final int SpinKitView_Small_ThreeBounce = 2131952081;

    public static final int SpinKitView_Small_WanderingCubes = 2131952082;

    public static final int SpinKitView_Small_Wave = 2131952083;

    public static final int SpinKitView_ThreeBounce = 2131952084;

    public static final int SpinKitView_WanderingCubes = 2131952085;

    public static final int SpinKitView_Wave = 2131952086;

    public static final int Theme_Spp016 = 2131952325;

    public static final int Theme_Spp016_AppBarOverlay = 2131952326;

    public static final int Theme_Spp016_NoActionBar = 2131952327;

    public static final int Theme_Spp016_PopupOverlay = 2131952328;

    public static final int blinkt = 2131952782;

    public static final int blinkt_baseTheme = 2131952783;

    public static final int blinkt_dialog = 2131952784;

    public static final int circleStyle = 2131952785;

    public static final int dialog_style = 2131952794;

    public static final int splash_text_style = 2131952795;

    private style() {}
  }

  /**
   * Each int[] lists the attribute IDs that a view reads in one batch. Each companion int is a
   * position in that array, used to read the matching value from the returned TypedArray.
   */
  public static final class styleable {
    /**
     * This array has one slot, alignOnlyOneLine (2130968629), so index 0 is the only valid position.
     */
    public static final int[] AlignTextView = new int[] { 2130968629 };

    public static final int AlignTextView_alignOnlyOneLine = 0;

    /**
     * The array holds certificate 2130968743, fileTitle 2130969043 and showClear 2130969569, so
     * index 2 reads showClear. The IDs are in ascending order. The array and its index constants
     * must always change together.
     */
    public static final int[] FileSelectLayout = new int[] { 2130968743, 2130969043, 2130969569 };

    public static final int FileSelectLayout_certificate = 0;

    public static final int FileSelectLayout_fileTitle = 1;

    public static final int FileSelectLayout_showClear = 2;

    /**
     * This array has 17 entries, so the valid indices are 0 to 16. Inserting an attribute shifts
     * every index constant after it.
     */
    public static final int[] PagerSlidingTabStrip = new int[] { 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510 };

    public static final int PagerSlidingTabStrip_pstsDividerColor = 0;

    public static final int PagerSlidingTabStrip_pstsDividerPadding = 1;

    public static final int PagerSlidingTabStrip_pstsDividerWidth = 2;

    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 3;

    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 4;

    public static final int PagerSlidingTabStrip_pstsPaddingMiddle = 5;

    public static final int PagerSlidingTabStrip_pstsScrollOffset = 6;

    public static final int PagerSlidingTabStrip_pstsShouldExpand = 7;

    public static final int PagerSlidingTabStrip_pstsTabBackground = 8;

    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 9;

    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;

    public static final int PagerSlidingTabStrip_pstsTextAlpha = 11;

    public static final int PagerSlidingTabStrip_pstsTextSelectedAlpha = 12;

    public static final int PagerSlidingTabStrip_pstsTextSelectedStyle = 13;

    public static final int PagerSlidingTabStrip_pstsTextStyle = 14;

    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 15;

    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 16;

    /**
     * The array holds inner_radius 2130969146, round_radius 2130969537, shape_mode 2130969564,
     * stroke_color 2130969623 and stroke_width 2130969624, at indices 0 to 4 in that order.
     */
    public static final int[] ShapedImageView = new int[] { 2130969146, 2130969537, 2130969564, 2130969623, 2130969624 };

    public static final int ShapedImageView_inner_radius = 0;

    public static final int ShapedImageView_round_radius = 1;

    public static final int ShapedImageView_shape_mode = 2;

    public static final int ShapedImageView_stroke_color = 3;

    public static final int ShapedImageView_stroke_width = 4;

    /**
     * SpinKit_Color (2130968579) is slot 0 and SpinKit_Style (2130968580) is slot 1.
     * SpinKitViewStyle is not in this array.
     */
    public static final int[] SpinKitView = new int[] { 2130968579, 2130968580 };

    public static final int SpinKitView_SpinKit_Color = 0;

    public static final int SpinKitView_SpinKit_Style = 1;

    private styleable() {}
  }

  /**
   * XML resource IDs use the 0x7f15 range. 2132082688 is 0x7f150000. The jump from 2132082689 to
   * 2132082691 is a normal gap.
   */
  public static final class xml {
    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    public static final int network_security_config = 2132082691;

    private xml() {}
  }

  private R() {}
}
