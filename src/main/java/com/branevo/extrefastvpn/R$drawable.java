package com.branevo.extrefastvpn;

/**
 * Drawable IDs use the 0x7f08 range. 2131230813 is 0x7f08005d, entry 93. No valid ID here is 0, so
 * 0 cannot be confused with any of these drawables.
 */
public final class R$drawable {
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

  private R$drawable() {}
}
