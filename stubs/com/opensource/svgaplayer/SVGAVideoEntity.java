package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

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

    /**
     * The canvas size; with no decoded movie the stand-in has none, so it is empty.
     */
    public SVGARect getVideoSize() {
        return new SVGARect(0, 0);
    }
}
