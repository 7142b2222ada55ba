// Stand-in for Guava's AbstractListeningExecutorService as shaded in the ads SDK (library piece, not rebuilt)
package com.google.android.gms.internal.ads;

import java.util.concurrent.AbstractExecutorService;

public abstract class zzftc extends AbstractExecutorService {
}
