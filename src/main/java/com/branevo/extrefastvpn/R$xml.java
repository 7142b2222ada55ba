package com.branevo.extrefastvpn;

/**
 * XML resource IDs use the 0x7f15 range. 2132082688 is 0x7f150000. The jump from 2132082689 to
 * 2132082691 is a normal gap.
 */
public final class R$xml {
  public static final int backup_rules = 2132082688;

  public static final int data_extraction_rules = 2132082689;

  public static final int network_security_config = 2132082691;

  private R$xml() {}
}
