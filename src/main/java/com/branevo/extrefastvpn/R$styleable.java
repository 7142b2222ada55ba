package com.branevo.extrefastvpn;

/**
 * Each int[] lists the attribute IDs that a view reads in one batch. Each companion int is a
 * position in that array, used to read the matching value from the returned TypedArray.
 */
public final class R$styleable {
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

  private R$styleable() {}
}
