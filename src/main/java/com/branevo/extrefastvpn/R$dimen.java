package com.branevo.extrefastvpn;

/**
 * Dimension IDs use the 0x7f07 range. Each number identifies a resource and is not a size. For
 * example, lo_8dpGrid is 2131165375, not 8. The pixel value comes from Resources and depends on
 * screen density.
 */
public final class R$dimen {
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

  private R$dimen() {}
}
