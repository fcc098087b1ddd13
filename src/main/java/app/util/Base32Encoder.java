package app.util;

import java.io.ByteArrayOutputStream;

/**
 * Encodes byte arrays as Base32 text using a caller-supplied alphabet.
 */
public class Base32Encoder {

    public String alphabet;
    public boolean padded;
    public boolean lowercase;

    /**
     * @param enc the 32-character alphabet used for encoding
     * @param padded whether incomplete groups are filled up with "="
     * @param lowercase whether output characters are converted to lower case
     */
    public Base32Encoder(String enc, boolean padded, boolean lowercase) {
        this.alphabet = enc;
        this.padded = padded;
        this.lowercase = lowercase;
    }

    /**
     * Maps the bytes present in a 5-byte group to the number of trailing output characters that
     * are not data. For example, 1 byte gives 2 data chars and 6 padding. Any other count,
     * including 0, returns -1.
     */
    public static int getPaddingLength(int firstNonEmptyByte) {
        int paddingLength = -1;
        switch (firstNonEmptyByte) {
            case 1:
                paddingLength = 6;
                break;
            case 2:
                paddingLength = 4;
                break;
            case 3:
                paddingLength = 3;
                break;
            case 4:
                paddingLength = 1;
                break;
            case 5:
                paddingLength = 0;
                break;
        }
        return paddingLength;
    }

    public String encode(byte[] data) {
        // Set up the result.
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        // Encode the data as a series of 40-bit groups.
        for (int groupIndex = 0; groupIndex < (data.length + 4) / 5; groupIndex++) {
            short[] input = new short[5];
            int[] output = new int[8];

            // Counts the real bytes in this group. Missing tail bytes are read as zero so the bit
            // slicing below still works.
            int blockSize = 5;

            for (int group = 0; group < 5; group++) {
                int offset = groupIndex * 5 + group;
                if (offset < data.length) {
                    // The mask turns a signed byte into 0..255. For example, byte -1 becomes 255
                    // rather than -1.
                    input[group] = (short) (data[offset] & 0xff);
                } else {
                    input[group] = 0;
                    blockSize--;
                }
            }

            int paddingLength = getPaddingLength(blockSize);
            // Create the output bytes.
            output[0] = (byte) ((input[0] >> 3) & 0x1f);
            output[1] = (byte) (((input[0] & 0x07) << 2) | ((input[1] >> 6) & 0x03));
            output[2] = (byte) ((input[1] >> 1) & 0x1f);
            output[3] = (byte) (((input[1] & 0x01) << 4) | ((input[2] >> 4) & 0x0f));
            output[4] = (byte) (((input[2] & 0x0f) << 1) | ((input[3] >> 7) & 0x01));
            output[5] = (byte) ((input[3] >> 2) & 0x1f);
            output[6] = (byte) (((input[3] & 0x03) << 3) | ((input[4] >> 5) & 0x07));
            output[7] = (byte) (input[4] & 0x1f);

            // Add encoded data to result.
            for (int textIndex = 0; textIndex < output.length - paddingLength; textIndex++) {

                // The alphabet must have at least 32 chars, or this throws.
                char c = alphabet.charAt(output[textIndex]);
                if (lowercase) {
                    c = Character.toLowerCase(c);
                }
                // ByteArrayOutputStream keeps only the low 8 bits of each char, so the alphabet
                // should hold single-byte characters.
                result.write(c);
            }

            // Without padding, 1 input byte encodes to 2 chars. With padding it becomes 2 chars
            // plus "======".
            if (padded) {
                // Mark remaining bytes with "="
                for (int padding = output.length - paddingLength; padding < output.length; padding++)
                    result.write('=');
            }
        }

        // Decodes the bytes with the platform default charset.
        return new String(result.toByteArray());
    }


}
