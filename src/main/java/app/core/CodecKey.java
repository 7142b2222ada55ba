/*
 * Immutable value holding a rank, a level and a hardware flag, each set from its constructor
 * argument.
 */
package app.core;

public final class CodecKey
{

    public final boolean hardwareAccelerated;
    public final int level;
    public final int rank;

    public CodecKey(int i, int j, boolean flag)
    {
	rank = i;
	hardwareAccelerated = flag;
	level = j;
    }
}
