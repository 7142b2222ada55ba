// Stand-in for datatransport's Priority (library piece, not rebuilt)
package transport;

/**
 * Only two constants, while datatransport's Priority also has VERY_LOW between these, so HIGHEST's
 * ordinal differs.
 */
public enum SendPriority {
    DEFAULT, HIGHEST
}
