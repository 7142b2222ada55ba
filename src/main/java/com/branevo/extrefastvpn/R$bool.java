package com.branevo.extrefastvpn;

/**
 * Boolean resource IDs use the 0x7f05 range. 2131034118 is 0x7f050006. The number is an ID, not
 * the true or false value, which has to be read through Resources.
 */
public final class R$bool {
  public static final int logSildersAlwaysVisible = 2131034118;

  public static final int supportFileScheme = 2131034120;

  private R$bool() {}
}
