/*
 * Rebuilds each interleaved audio frame from a channel index map, reading samples as shorts. zzi
 * checks the pending map against the input format and reports the output format. zzk makes the
 * pending map active, and zze then copies each frame's samples in map order. zzm clears both maps.
 */
package app.core;

import com.google.android.gms.internal.ads.zzdc;
import com.google.android.gms.internal.ads.zzdd;
import com.google.android.gms.internal.ads.zzdf;

import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends zzdf
{
    public int[] activeChannelMap;
    public int[] pendingChannelMap;

    public ChannelMappingAudioProcessor()
    {
    }

    public final void zze(ByteBuffer bytebuffer)
    {
	int channelMap[] = activeChannelMap;
	// This getClass call throws NullPointerException if zze runs before zzk has set an active map.
	channelMap.getClass();
	int i = bytebuffer.position();
	int k = bytebuffer.limit();
	// (k - i) / zzb.zze counts input frames, since i moves by zzb.zze per frame. For example, 16
	// bytes with zzb.zze 4 and zzc.zze 2 give 4 frames and an 8-byte output buffer.
	ByteBuffer bytebuffer1 = zzj(((k - i) / zzb.zze) * zzc.zze);
	while (i < k) 
	{
	    int i1 = 0;
	    for (int j1 = channelMap.length; i1 < j1;)
	    {
		int l = channelMap[i1];
		// The channel index l is doubled to get a byte offset inside the frame. With map {1,0},
		// each frame's two shorts come out swapped.
		bytebuffer1.putShort(bytebuffer.getShort(i + l + l));
		i1++;
	    }

	    i += zzb.zze;
	}
	// Marks the whole input as consumed, and the flip readies the output for reading.
	bytebuffer.position(k);
	bytebuffer1.flip();
    }

    public final zzdc zzi(zzdc inputFormat)
	throws zzdd
    {
	int channelMap[] = pendingChannelMap;
	// Without a pending map, zzi returns zzdc.zza and no other checks run.
	if (channelMap == null)
	{
	    return zzdc.zza;
	}
	if (inputFormat.zzd != 2)
	{
	    throw new zzdd(inputFormat);
	}
	boolean flag;
	int i;
	int j;
	// The output counts as changed if the channel count differs from the map length or any entry
	// is not its own index. For example, {0,1} on 2 channels returns zzdc.zza, while {0} on 2
	// channels returns a new 1-channel zzdc.
	if (inputFormat.zzc != channelMap.length)
	{
	    flag = true;
	} else
	{
	    flag = false;
	}
	i = 0;
	do
	{
	    j = channelMap.length;
	    if (i >= j)
	    {
		break;
	    }
	    int k = channelMap[i];
	    // Each entry must be below the input channel count, otherwise zzdd is thrown.
	    if (k >= inputFormat.zzc)
	    {
		throw new zzdd(inputFormat);
	    }
	    flag |= k != i;
	    i++;
	} while (true);
	if (flag)
	{
	    return new zzdc(inputFormat.zzb, j, 2);
	} else
	{
	    return zzdc.zza;
	}
    }

    public final void zzk()
    {
	activeChannelMap = pendingChannelMap;
    }

    public final void zzm()
    {
	activeChannelMap = null;
	pendingChannelMap = null;
    }
}
