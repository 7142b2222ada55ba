/*
 * Holds one cached entry: its key, an optional etag, four timestamps or durations and a list of
 * zzakg name/value pairs. An entry is built either from an in-memory zzajx or by readEntry from a
 * CacheInputStream, and both paths end in the seven-argument constructor.
 */
package app.core;

import com.google.android.gms.internal.ads.zzajx;
import com.google.android.gms.internal.ads.zzakg;
import com.google.android.gms.internal.ads.zzalk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CacheEntry
{
    public final String etag;
    public final String key;
    public final long lastModified;
    public final List responseHeaders;
    public final long serverDate;
    public long size;
    public final long softTtl;
    public final long ttl;

    public CacheEntry(String s, zzajx cached)
    {
	this(s, cached.zzb, cached.zzc, cached.zzd, cached.zze, cached.zzf, toHeaders(cached));
    }

    /**
     * Returns the zzajx's zzh list as is when present. Otherwise it builds one zzakg per entry of
     * the zzg map, sized to that map. A null zzg while zzh is null throws NullPointerException.
     */
    private static List toHeaders(zzajx source)
    {
	List list = source.zzh;
	if (list == null)
	{
	    Map map = source.zzg;
	    list = new ArrayList(map.size());
	    for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext();)
	    {
		java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
		String s = (String) entry.getKey();
		String s1 = (String) entry.getValue();
		((List)list).add(new zzakg(s, s1));
	    }

	}
	return ((List)list);
    }

    public static CacheEntry readEntry(CacheInputStream input)
	throws IOException
    {
	// The first four bytes are read through zzalk.uz and combined lowest byte first. They must
	// equal the fixed header value, or the stream is rejected before any field is read.
	if ((zzalk.uz(input) | zzalk.uz(input) << 8 | zzalk.uz(input) << 16 | zzalk.uz(input) << 24) != 0x20150306)
	{
	    throw new IOException();
	}
	// Fields are read in a fixed order: key, etag text, then four longs passed on as server date,
	// last modified, ttl and soft ttl.
	String s = zzalk.wn(input);
	String s1 = zzalk.wn(input);
	long l = zzalk.qm(input);
	long l1 = zzalk.qm(input);
	long l2 = zzalk.qm(input);
	long l3 = zzalk.qm(input);
	// The header count is assembled the same way as the header value. A negative result throws
	// IOException with the size in the message.
	int i = zzalk.uz(input) | zzalk.uz(input) << 8 | zzalk.uz(input) << 16 | zzalk.uz(input) << 24;
	if (i < 0)
	{
	    throw new IOException("readHeaderList size=" + i);
	}
	List list;
	int k;
	// A zero count uses the shared empty list, so no list is allocated for entries without
	// headers.
	if (i == 0)
	{
	    list = Collections.emptyList();
	} else
	{
	    list = new ArrayList();
	}
	for (k = 0; k < i; k++)
	{
	    // Names and values are interned, so equal strings across many entries share one instance.
	    String s2 = zzalk.wn(input).intern();
	    String s3 = zzalk.wn(input).intern();
	    list.add(new zzakg(s2, s3));
	}

	return new CacheEntry(s, s1, l, l1, l2, l3, list);
    }

    public CacheEntry(String s, String s1, long l, long l1, long l2, long l3, List list)
    {
	key = s;
	String s2;
	// An empty etag string is stored as null, so etag is either null or non-empty.
	if ("".equals(s1))
	{
	    s2 = null;
	} else
	{
	    s2 = s1;
	}
	etag = s2;
	serverDate = l;
	lastModified = l1;
	ttl = l2;
	softTtl = l3;
	responseHeaders = list;
    }
}
