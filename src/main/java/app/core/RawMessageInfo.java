/*
 * Holds a default instance, an info string and an object array. At construction it decodes an int
 * of flags from the leading chars of the string.
 */
package app.core;

import com.google.android.gms.internal.ads.zzgrw;

public final class RawMessageInfo
    implements SchemaInfo
{
    public final zzgrw defaultInstance;
    public final String info;
    public final Object objects[];
    public final int flags;

    public RawMessageInfo(zzgrw instance, String s, Object values[])
    {
	defaultInstance = instance;
	info = s;
	objects = values;
	char c = s.charAt(0);
	if (c < '\uD800')
	{
	    flags = c;
	    return;
	}
	// Flags spread over several chars, 13 bits each, until one below the surrogate range
	int j = c & 0x1fff;
	int k = 1;
	int l;
	int i;
	for (i = 13; (l = s.charAt(k)) >= '\uD800'; i += 13)
	{
	    j |= (l & 0x1fff) << i;
	    k++;
	}

	// The final char is shifted in unmasked above the collected groups. For example, chars 0xE001
	// then 0x0002 give 1 | 2 << 13 = 16385.
	flags = j | l << i;
    }

    public final String getInfo()
    {
	return info;
    }

    public final Object[] getObjects()
    {
	return objects;
    }

    public final zzgrw getDefaultInstance()
    {
	return defaultInstance;
    }

    public final boolean hasFormatFlag()
    {
	return (2 & flags) == 2;
    }

    public final int getFormatVersion()
    {
	// Returns 1 when bit 0 of flags is set, otherwise 2.
	return (1 & flags) != 1 ? 2 : 1;
    }
}
