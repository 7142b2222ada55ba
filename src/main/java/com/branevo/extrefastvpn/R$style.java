package com.branevo.extrefastvpn;

/**
 * Style and theme IDs use the 0x7f13 range. 2131951625 is 0x7f130009, entry 9.
 */
public final class R$style {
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

  private R$style() {}
}
