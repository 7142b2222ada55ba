/*
 * Generates report keys as a random UUID with its dashes removed, which leaves 32 lowercase hex
 * characters.
 */
package app.util;

import java.util.UUID;

/** Keys of the reports sent to the event URL: each report gets its own. */
public final class ParamKeys {

    public static String create() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private ParamKeys() {
    }
}
