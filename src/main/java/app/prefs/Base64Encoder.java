/*
 * Encodes bytes to Base64 with the standard alphabet, '=' padding and a line feed after every 19
 * four-character groups, writing into the output array inherited from Base64Buffer. The caller
 * must allocate output large enough before calling encode, as Base64Util does. encode writes from
 * index 0 and records the length in outputCount. It first combines any bytes held in carry with
 * the front of the input, then handles full three-byte groups, then the one- or two-byte tail.
 * linesLeft is written back so the line position persists between calls.
 */
package app.prefs;

public final class Base64Encoder extends Base64Buffer
{
    public static final byte[] ENCODE_ALPHABET;
    /**
     * Maps a 6-bit value (0 to 63) to its output character; every index into it is masked with
     * 0x3f or is a shifted value that stays within 6 bits.
     */
    public final byte[] encodeTable;
    /**
     * Bytes left over from an earlier input; carryCount (0, 1 or 2) says how many of carry's
     * leading bytes are valid.
     */
    public final byte[] carry;
    public int carryCount;
    /**
     * Four-character groups still allowed on the current line; 19 groups give 76 characters per
     * line, which is the 57 input bytes per line that Base64Util assumes.
     */
    public int linesLeft;
    /**
     * Set true in the static block, so the AssertionError checks at the end of encode are skipped.
     */
    private static final boolean assertionsOff;


    /**
     * Base64Util sizes the output array from these three flags, so any change here must match what
     * encode writes or the array will be too short or too long.
     */
    public final boolean appendNewline = true;
    public final boolean crlf = false;
    public final boolean padded = true;

    public Base64Encoder() {
        output = null;
        encodeTable = ENCODE_ALPHABET;
        carry = new byte[2];
        carryCount = 0;
        linesLeft = 19;
    }

    static {
        assertionsOff = true;
        // standard Base64 alphabet
        ENCODE_ALPHABET = (new byte[] {
                65, 66, 67, 68, 69, 70, 71, 72, 73, 74,
                75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
                85, 86, 87, 88, 89, 90, 97, 98, 99, 100,
                101, 102, 103, 104, 105, 106, 107, 108, 109, 110,
                111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
                121, 122, 48, 49, 50, 51, 52, 53, 54, 55,
                56, 57, 43, 47
        });
    }

    /**
     * Encodes the first endIdx bytes of a into output and returns true; endIdx must not exceed
     * a.length, and output must already hold room for the whole result, including line breaks.
     */
    public final boolean encode(byte a[], int endIdx)
    {

        byte encodeTable[] = this.encodeTable;
        byte outBuffer[] = this.output;

        int linesLeft = this.linesLeft;

        int bitBuffer = 0;
        // -1 means no group was formed from carried bytes; 0 means bitBuffer holds a complete
        // 24-bit group that must be written first.
        int bitBufferSize = -1;
        int inputIdx = 0;
        int endIdx_ = endIdx + 0;
        int outIdx = 0;

        // complete a block with bytes carried over from a previous call
        switch (carryCount)
        {
            // One carried byte needs two new input bytes to complete a group; with fewer, the
            // bytes are left for the tail handling below.
            case 1:
                if (0 + 2 <= endIdx_)
                {
                    int part0 = 0xff & carry[0];
                    int part1 = 0xff & a[0];
                    int part2 = 0xff & a[1];
                    bitBuffer = part0 << 16 | part1 << 8 | part2;
                    bitBufferSize = 0;
                    carryCount = 0;
                    inputIdx = 0 + 2;
                }
                break;

            case 2:
                if (0 + 1 <= endIdx_)
                {
                    int part0 = 0xff & carry[0];
                    int part1 = 0xff & carry[1];
                    int part2 = 0xff & a[0];
                    bitBuffer = part0 << 16 | part1 << 8 | part2;
                    bitBufferSize = 0;
                    carryCount = 0;
                    inputIdx = 0 + 1;
                }
                break;
        }
        if (bitBufferSize != -1)
        {
            // Splits the 24-bit group into four 6-bit indices, high bits first.
            outBuffer[0] = encodeTable[0x3f & bitBuffer >> 18];
            outBuffer[1] = encodeTable[0x3f & bitBuffer >> 12];
            outBuffer[2] = encodeTable[0x3f & bitBuffer >> 6];
            outBuffer[3] = encodeTable[bitBuffer & 0x3f];
            outIdx = 4;
            linesLeft--;
            // After 19 groups the line ends with a line feed, preceded by CR when crlf is set, and
            // the counter resets.
            if (linesLeft == 0)
            {
                if (crlf) {
                    outBuffer[4] = 0xd;  //cr
                    outIdx = 5;
                }
                outBuffer[outIdx++] = 0xa;  //newline
                linesLeft = 19;
            }
        }
        // i indexes the last byte of each three-byte group, so the loop runs only while a whole
        // group remains, and afterwards inputIdx points to the first unconsumed byte. For 5 input
        // bytes it encodes a[0..2] once and leaves inputIdx at 3.
        for (int i = inputIdx + 2; i < endIdx_; i += 3)
        {
            int part0 = 0xff & a[i - 2];
            int part1 = 0xff & a[i - 1];
            int part2 = 0xff & a[i];

            int nextInputIdx = i + 1;
            int block = part0 << 16 | part1 << 8 | part2;

            outBuffer[outIdx] = encodeTable[0x3f & block >> 18];
            outBuffer[outIdx + 1] = encodeTable[0x3f & block >> 12];
            outBuffer[outIdx + 2] = encodeTable[0x3f & block >> 6];
            outBuffer[outIdx + 3] = encodeTable[block & 0x3f];
            outIdx += 4;
            linesLeft--;
            if (linesLeft == 0)
            {
                if (crlf)
                    outBuffer[outIdx++] = 0xd;  //cr

                outBuffer[outIdx++] = 0xa;  //newline
                linesLeft = 19;
            }
            inputIdx = nextInputIdx;
        }

        int cc = carryCount;
        // The count of unprocessed bytes, carried ones included, selects the tail: exactly one
        // left takes this branch, exactly two the next one, and none the last one.
        if (inputIdx - cc == endIdx_ - 1)
        {
            byte part0;
            int ccadj;
            if (cc > 0)
            {
                part0 = carry[0];
                ccadj = 1;
            } else
            {
                part0 = a[inputIdx];
                inputIdx++;
                ccadj = 0;
            }
            // One byte gives 8 bits, shifted left 4 so that two 6-bit characters cover it. Byte
            // 0x4D becomes 0x4D0, giving indices 19 and 16, so the output is 'T', 'Q', then '=='.
            int block = (0xff & part0) << 4;

            carryCount = cc - ccadj;
            outBuffer[outIdx++] = encodeTable[0x3f & block >> 6];
            outBuffer[outIdx++] = encodeTable[block & 0x3f];
            if (padded) {
                outBuffer[outIdx++] = 0x3d;
                outBuffer[outIdx++] = 0x3d;
            }

            // The final line is terminated here whatever linesLeft is, since the input ends with
            // this group.
            if (appendNewline)
            {
                if (crlf) {
                    outBuffer[outIdx++] = 0xd;  //cr
                }

                outBuffer[outIdx++] = 0xa;  //newline
            }

        } else if (inputIdx - cc == endIdx_ - 2)
        {
            byte part0;
            byte part1;
            int nextInputIdx;
            int carryIdx;

            // With nothing carried, both tail bytes are read from a at inputIdx and inputIdx + 1.
            if (cc > 1)
            {
                nextInputIdx = inputIdx;
                part0 = carry[0];
                carryIdx = 1;
            } else
            {
                nextInputIdx = inputIdx + 1;
                part0 = a[inputIdx];
                carryIdx = 0;
            }
            // Two bytes give 16 bits, placed at bits 17 down to 2 of an 18-bit value so that three
            // 6-bit characters cover them, plus one '='. For 5 input bytes this writes a[3] and
            // a[4] as 4 bytes and a line feed after the first group, 9 bytes in all, which matches
            // Base64Util's size.
            int block = (0xff & part0) << 10;
            int ccadj;
            if (cc > 0)
            {
                ccadj = carryIdx + 1;
                part1 = carry[carryIdx];
            } else
            {
                ccadj = carryIdx;
                part1 = a[nextInputIdx];
                nextInputIdx += 1;
            }
            block |= (0xff & part1) << 2;
            carryCount = cc - ccadj;

            outBuffer[outIdx++] = encodeTable[0x3f & block >> 12];
            outBuffer[outIdx++] = encodeTable[0x3f & block >> 6];
            outBuffer[outIdx++] = encodeTable[block & 0x3f];
            if (padded) {
                outBuffer[outIdx++] = 0x3d;
            }
            if (appendNewline)
            {
                if (crlf) {
                    outBuffer[outIdx++] = 0xd;  //cr
                }
                outBuffer[outIdx++] = 0xa;  //newline
            }
            inputIdx = nextInputIdx;

        } else if (appendNewline && outIdx > 0 && linesLeft != 19)
        {
            if (crlf) {
                outBuffer[outIdx++] = 0xd;  //cr
            }

            outBuffer[outIdx++] = 0xa;  //newline
        }
        if (!assertionsOff && carryCount != 0)
        {
            throw new AssertionError();
        }

        if (!assertionsOff && inputIdx != endIdx_)
        {
            throw new AssertionError();
        } else {
            // outputCount is the only record of how many bytes were written; callers read it
            // rather than output.length.
            outputCount = outIdx;
            this.linesLeft = linesLeft;
            return true;
        }
    }
}
