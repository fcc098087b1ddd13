package app.prefs;

public final class Base64Decoder extends Base64Buffer
{
    public int bits;
    public int bitCount;
    public int padCount;

    public Base64Decoder(byte[] output)
    {
        this.output = output;
    }

    // Decodes the standard alphabet; line breaks and spaces are skipped, '=' ends the data.
    public final boolean decode(byte a[], int endIdx)
    {
        int outIdx = 0;
        for (int i = 0; i < endIdx; i++)
        {
            int c = a[i] & 0xff;
            int value;
            if (c >= 'A' && c <= 'Z') {
                value = c - 'A';
            } else if (c >= 'a' && c <= 'z') {
                value = c - 'a' + 26;
            } else if (c >= '0' && c <= '9') {
                value = c - '0' + 52;
            } else if (c == '+') {
                value = 62;
            } else if (c == '/') {
                value = 63;
            } else if (c == '=') {
                padCount++;
                continue;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                continue;
            } else {
                return false;
            }
            if (padCount > 0) {
                return false;
            }
            bits = bits << 6 | value;
            bitCount += 6;
            if (bitCount >= 8)
            {
                bitCount -= 8;
                output[outIdx++] = (byte) (bits >> bitCount);
            }
        }
        // a single leftover character can't make a byte
        if (bitCount >= 6) {
            return false;
        }
        outputCount = outIdx;
        return true;
    }
}
