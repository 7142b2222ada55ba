package com.branevo.extrefastvpn;

/**
 * Layout resource IDs use the 0x7f0d range. 2131558428 is 0x7f0d001c, entry 28. These IDs are
 * passed to setContentView or to an inflater, not to view lookups.
 */
public final class R$layout {
  public static final int activity_contact_us = 2131558428;

  public static final int activity_faq = 2131558429;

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

  private R$layout() {}
}
