// Stand-in for Volley's Header as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public final class zzakg {
    public final String name, value;

    public zzakg(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
