package com.branevo.extrefastvpn;

/**
 * This is the font resource ID, 0x7f090000, and the only entry of its type here.
 */
public final class R$font {
  public static final int kronaone = 2131296256;

  private R$font() {}
}
