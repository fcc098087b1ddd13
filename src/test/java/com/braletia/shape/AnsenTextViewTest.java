package com.braletia.shape;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The selected state picks the select_* colours of the shape, as the age tags and send buttons use it. */
@RunWith(RobolectricTestRunner.class)
public class AnsenTextViewTest {

    private static int fill(AnsenTextView view) {
        GradientDrawable shape = (GradientDrawable) view.getBackground().getCurrent();
        return shape.getColor().getDefaultColor();
    }

    @Test
    public void selectingSwitchesToTheSelectColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "normal")
                .addAttribute(R.attr.solid_color, "#FF4D7CFE")
                .addAttribute(R.attr.select_solid_color, "#FFFF5E8E")
                .addAttribute(R.attr.select_text, "selected")
                .build();
        AnsenTextView view = new AnsenTextView(activity, attrs);
        assertEquals(0xFF4D7CFE, fill(view));

        view.rd6(true, true);
        assertEquals(0xFFFF5E8E, fill(view));
        assertEquals("selected", view.getText().toString());

        view.rd6(false, true);
        assertEquals(0xFF4D7CFE, fill(view));
        assertEquals("normal", view.getText().toString());
    }
}
