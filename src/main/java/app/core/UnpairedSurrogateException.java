/*
 * IllegalArgumentException whose message reports an unpaired surrogate at index i of j.
 */
package app.core;

public final class UnpairedSurrogateException extends IllegalArgumentException
{

    public UnpairedSurrogateException(int i, int j)
    {
	super("Unpaired surrogate at index " + i + " of " + j);
    }
}
