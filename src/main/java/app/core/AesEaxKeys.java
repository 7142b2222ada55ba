/*
 * Builds four static registration objects for the AES-EAX key type once, at class load. Two of
 * them pair a zzfyg or zzfyh value with zzfyf or zzgea. The other two pair a zzfyi or zzfyj value
 * with zzfxx or zzgdz.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfxx;
import com.google.android.gms.internal.ads.zzfyf;
import com.google.android.gms.internal.ads.zzfyg;
import com.google.android.gms.internal.ads.zzfyh;
import com.google.android.gms.internal.ads.zzfyi;
import com.google.android.gms.internal.ads.zzfyj;
import com.google.android.gms.internal.ads.zzgcn;
import com.google.android.gms.internal.ads.zzgcr;
import com.google.android.gms.internal.ads.zzgdj;
import com.google.android.gms.internal.ads.zzgdn;
import com.google.android.gms.internal.ads.zzgdz;
import com.google.android.gms.internal.ads.zzgea;
import com.google.android.gms.internal.ads.zzgek;
import com.google.android.gms.internal.ads.zzgoj;

public final class AesEaxKeys
{
    public static final zzgdn aesEaxKeyManagerFactory;
    public static final zzgdj aesEaxKeyTemplate;
    public static final zzgcr aesEaxCipherEntry;
    public static final zzgcn aesEaxKeyFormat;

    static 
    {
	// The type URL goes through zzgek.zzb once, and the template and format entries both reuse the
	// result, so they carry the identical identifier.
	zzgoj typeUrl = zzgek.zzb("type.googleapis.com/google.crypto.tink.AesEaxKey");
	aesEaxKeyManagerFactory = zzgdn.zza(zzfyg.zza, zzfyf.class, zzgea.class);
	aesEaxKeyTemplate = zzgdj.zza(zzfyh.zza, typeUrl, zzgea.class);
	aesEaxCipherEntry = zzgcr.zza(zzfyi.zza, zzfxx.class, zzgdz.class);
	aesEaxKeyFormat = zzgcn.zzb(zzfyj.zza, typeUrl, zzgdz.class);
    }
}
