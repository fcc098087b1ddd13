package app.media;

/**
 * Reads a byte array from the front, bit by bit.
 */
public class ChatApi {
    public byte[] data;
    public int limit;
    public int bytePosition;
    public int bitOffset;

    public ChatApi(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    public void skipBits(int count) {
        int bits = bitOffset + count;
        bytePosition += bits / 8;
        bitOffset = bits % 8;
    }

    /**
     * The next eight bits as a value from 0 to 255.
     */
    public int readBits8() {
        int value = (data[bytePosition] & 0xff) << bitOffset;
        if (bitOffset != 0) {
            value |= (data[bytePosition + 1] & 0xff) >> (8 - bitOffset);
        }
        bytePosition++;
        return value & 0xff;
    }
}
