// Stand-in for protobuf's WireFormat.JavaType as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

public enum zzgtx {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
