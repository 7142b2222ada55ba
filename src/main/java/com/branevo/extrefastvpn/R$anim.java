package com.branevo.extrefastvpn;

/**
 * Animation resource IDs share the 0x7f01 prefix. For example, 2130771980 is 0x7f01000c, which is
 * entry 12 of this type.
 */
public final class R$anim {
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
  private R$anim() {}
}
