/*
 * Holds an output byte array and the count of bytes written into it.
 */
package app.prefs;

public abstract class Base64Buffer
{
    public byte[] output;
    public int outputCount;

    public Base64Buffer()
    {
    }
}
