package com.be.a;

/**
 * Stand-in for the in-house native library com.be.a.Abc (served by no registry). getData9 scrambles
 * a discovery packet in place before sending and unscrambles it after receiving; the stand-in does
 * so with a byte-wise XOR, which undoes itself, so both ends of this build understand each other.
 */
public class Abc {
    private static final byte KEY = 0x5A;

    public static void getData9(byte[] data, int length) {
        for (int i = 0; i < length && i < data.length; i++) {
            data[i] ^= KEY;
        }
    }
}
