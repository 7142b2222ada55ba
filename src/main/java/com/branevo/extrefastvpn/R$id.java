package com.branevo.extrefastvpn;

/**
 * View and navigation IDs use the 0x7f0a range. 2131361796 is 0x7f0a0004. These IDs are used for
 * view lookups and also name navigation destinations and actions.
 */
public final class R$id {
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

  private R$id() {}
}
