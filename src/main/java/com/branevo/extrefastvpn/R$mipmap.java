package com.branevo.extrefastvpn;

/**
 * The launcher icon ID is in the 0x7f0e range. It is separate from the drawable IDs even though
 * both kinds hold images.
 */
public final class R$mipmap {
  public static final int ic_launcher = 2131623936;

  private R$mipmap() {}
}
