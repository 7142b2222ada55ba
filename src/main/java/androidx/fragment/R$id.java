/*
 * Holds fixed integer identifier constants, read by name and never changed.
 */
package androidx.fragment;

public final class R$id
{
    public static final int fragment_container_view_tag = 2131362131;
    public static final int special_effects_controller_view_tag = 2131362473;
    public static final int visible_removing_fragment_view_tag = 2131362580;
    
    /**
     * The private constructor blocks instantiation, so the constants are reached only statically.
     */
    private R$id() {
    }
}
