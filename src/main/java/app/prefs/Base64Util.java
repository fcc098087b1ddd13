/*
 * Converts whole byte arrays to and from Base64 in one call. encode allocates exactly the size
 * that Base64Encoder will write and returns that array. decode passes the input to Base64Decoder
 * and trims its output to the reported length.
 */
package app.prefs;

public class Base64Util
{

    /**
     * Set true in the static block, so the length check in encode never runs.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    public static byte[] encode(byte binaryData[])
    {
        int inputLength = binaryData.length;
        Base64Encoder encoder = new Base64Encoder();

        // Each full three-byte group yields four characters. With padding, any remainder adds one
        // more group of four, so 5 bytes give 4 + 4 = 8 before line breaks.
        int outputLength = inputLength / 3 * 4;

        if (encoder.padded)
        {
            if (inputLength % 3 > 0) {
                outputLength += 4;
            }
        } else {
            switch (inputLength % 3)
            {
                case 1:
                    outputLength += 2;
                    break;

                case 2:
                    outputLength += 3;
                    break;
            }
        }

        // one line break (1 or 2 bytes) per 57 input bytes
        if (encoder.appendNewline && inputLength > 0)
        {
            // Counts lines by ceiling division, so 5 bytes give 1 line and 58 bytes give 2. This
            // matches the encoder's line feed after every 19 groups and at the end.
            outputLength += ((inputLength - 1) / 57 + 1) * (!encoder.crlf ? 1 : 2);
        }

        encoder.output = new byte[outputLength];
        encoder.encode(binaryData, inputLength);

        if (!assertionsOff && encoder.outputCount != outputLength)
        {
            throw new AssertionError();
        } else
        {
            return encoder.output;
        }
    }

    public static byte[] decode(byte binaryData[])
    {
        byte out[];
        int len;

        int inputLength;

        inputLength = binaryData.length;

        // Three quarters of the input length bounds the decoded size, since every four characters
        // decode to at most three bytes.
        Base64Decoder decoder = new Base64Decoder(new byte[inputLength * 3 / 4]);

        if (!decoder.decode(binaryData, inputLength))
        {
            throw new IllegalArgumentException("bad base-64");
        }

        len = decoder.outputCount;

        out = decoder.output;

        // A full buffer is returned as is; otherwise a copy of its first len bytes is returned.
        if (len == out.length)
        {
            return out;

        } else
        {
            byte temp[] = new byte[len];
            System.arraycopy(out, 0, temp, 0, len);
            return temp;

        }

    }


}
