/*
 * A size span whose paint changes come from three public fields: size in pixels, a weight code and
 * a decoration code. Drawing and measuring apply the same rules, so text is measured with the same
 * size and boldness it is drawn with.
 */
package com.bravatro.kiwi.view.html;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;

public class TextFontSpan extends AbsoluteSizeSpan {

    /**
     * 0 clears underline and strike-through, 1 underlines, 2 strikes through; any other value
     * leaves both as the paint had them.
     */
    public int decoration;
    /**
     * Only 400 (plain) and 750 (fake bold) change the paint; any other weight keeps whatever
     * boldness the paint already had.
     */
    public int weight;
    // a negative value skips the absolute size handling of the base span
    public int size;

    @Override
    public void updateDrawState(TextPaint ds) {
        // setTextSize takes pixels, so a size of 14 gives 14 px text whatever the screen density.
        if (this.size >= 0) {
            ds.setTextSize(this.size);
        }
        switch (weight) {
            case 400:
                ds.setFakeBoldText(false);
                break;
            case 750:
                ds.setFakeBoldText(true);
                break;
            default:
                break;
        }
        switch (decoration) {
            case 0:
                ds.setStrikeThruText(false);
                ds.setUnderlineText(false);
                break;
            case 1:
                ds.setStrikeThruText(false);
                ds.setUnderlineText(true);
                break;
            case 2:
                ds.setStrikeThruText(true);
                ds.setUnderlineText(false);
                break;
        }
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        if (this.size >= 0) {
            ds.setTextSize(this.size);
        }
        switch (weight) {
            case 400:
                ds.setFakeBoldText(false);
                break;
            case 750:
                ds.setFakeBoldText(true);
                break;
            default:
                break;
        }
        switch (decoration) {
            case 0:
                ds.setStrikeThruText(false);
                ds.setUnderlineText(false);
                break;
            case 1:
                ds.setStrikeThruText(false);
                ds.setUnderlineText(true);
                break;
            case 2:
                ds.setStrikeThruText(true);
                ds.setUnderlineText(false);
                break;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints follow the base span's data in the order weight, decoration, size, and
        // any reader must use that same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.weight);
        dest.writeInt(this.decoration);
        dest.writeInt(this.size);
    }

    /**
     * The int field size also starts at 0, so a new span sets the text size to 0 until size is
     * assigned.
     */
    protected TextFontSpan() {
        super(0);
    }
}
