package com.branevo.extrefastvpn;

/**
 * Quantity string IDs use the 0x7f10 range. They need getQuantityString with a count, because the
 * chosen text depends on that number.
 */
public final class R$plurals {
  public static final int days_left = 2131755008;

  public static final int hours_left = 2131755009;

  public static final int minutes_left = 2131755010;

  public static final int months_left = 2131755011;

  private R$plurals() {}
}
