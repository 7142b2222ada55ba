package com.branevo.extrefastvpn;

/**
 * Attribute IDs use the 0x7f04 range. R$styleable repeats these exact numbers inside its arrays,
 * so any value changed here must be changed there as well.
 */
public final class R$attr {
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

  private R$attr() {}
}
