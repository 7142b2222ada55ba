package com.branevo.extrefastvpn;

/**
 * The navigation graph resource is 0x7f0f0000. It cannot be used in place of R$id.nav_graph.
 */
public final class R$navigation {
  public static final int nav_graph = 2131689472;

  private R$navigation() {}
}
