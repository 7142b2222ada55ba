package com.branevo.extrefastvpn;

/**
 * Array resource IDs use the 0x7f03 range. 2130903040 is 0x7f030000, the first entry of the type.
 */
public final class R$array {
  public static final int auth_retry_type = 2130903040;

  public static final int crm_entries = 2130903041;

  public static final int tls_directions_entries = 2130903042;

  public static final int vpn_types = 2130903043;

  private R$array() {}
}
