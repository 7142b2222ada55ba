package com.branevo.extrefastvpn;

/**
 * Color resource IDs use the 0x7f06 range. 2131099673 is 0x7f060019, entry 25. The value is an ID,
 * not an ARGB color, so it has to be resolved through Resources before use as a color. These are
 * compile-time constants, so a class that uses one embeds the number itself. A value changed here
 * still points to the old resource until that class is rebuilt.
 */
public final class R$color {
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

  private R$color() {}
}
