package com.opensource.svgaplayer;

/**
 * Stand-in for SVGAPlayer's SVGAVideoEntity (served by no registry; the player is a renderer): a
 * parsed animation. The stand-in parser does not decode the SVGA format, so an entity holds the
 * size of the data it was read from and no frames.
 */
public class SVGAVideoEntity {
    private final int dataSize;

    public SVGAVideoEntity(int dataSize) {
        this.dataSize = dataSize;
    }

    public int getDataSize() {
        return dataSize;
    }

    public int getFrames() {
        return 0;
    }
}
