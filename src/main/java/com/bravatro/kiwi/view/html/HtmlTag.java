/*
 * Holds a static table from lowercase color names to packed ARGB ints, filled once when the class
 * loads, for subclasses that turn HTML color names into colors; the constructor takes a Context
 * but neither stores nor uses it.
 */
package com.bravatro.kiwi.view.html;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;

import java.util.Map;

public abstract class HtmlTag {
    /**
     * Keys are all lowercase, so a lookup with "Red" misses unless the name is lowercased first.
     */
    public static final Map<String, Integer> namedColors = new ArrayMap<>();

    static {
        namedColors.put("black", Color.BLACK);
        namedColors.put("darkgray", Color.DKGRAY);
        namedColors.put("gray", Color.GRAY);
        namedColors.put("lightgray", Color.LTGRAY);
        namedColors.put("white", Color.WHITE);
        namedColors.put("red", Color.RED);
        namedColors.put("green", Color.GREEN);
        namedColors.put("blue", Color.BLUE);
        namedColors.put("yellow", Color.YELLOW);
        namedColors.put("cyan", Color.CYAN);
        namedColors.put("magenta", Color.MAGENTA);
        // Alias names map to the same values as their counterparts, so aqua equals cyan and
        // fuchsia equals magenta.
        namedColors.put("aqua", 0xFF00FFFF);
        namedColors.put("fuchsia", 0xFFFF00FF);
        // The "grey" spellings map to the same constants as the "gray" ones above.
        namedColors.put("darkgrey", Color.DKGRAY);
        namedColors.put("grey", Color.GRAY);
        namedColors.put("lightgrey", Color.LTGRAY);
        namedColors.put("lime", 0xFF00FF00);
        namedColors.put("maroon", 0xFF800000);
        namedColors.put("navy", 0xFF000080);
        namedColors.put("olive", 0xFF808000);
        namedColors.put("purple", 0xFF800080);
        namedColors.put("silver", 0xFFC0C0C0);
        namedColors.put("teal", 0xFF008080);
        // Putting white again with the same value leaves one entry in the map.
        namedColors.put("white", Color.WHITE);
        namedColors.put("transparent", Color.TRANSPARENT);
    }

    public HtmlTag(Context ctx) {
        super();
    }
}
