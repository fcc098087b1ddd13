package taghandler;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.bravatro.kiwi.view.html.HtmlTag;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the "xfont" tag HtmlText makes of every "font": its color (#RRGGBB, #AARRGGBB or a
 * colour name) and size (in px) are applied to the text between the tags. Html.TagHandler gets no
 * attributes, so they are read from the parser's current element.
 */
public class HtmlTagHandler implements Html.TagHandler {
    public final Deque<Integer> starts = new ArrayDeque<>();
    public final Deque<String[]> attributes = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!"xfont".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Attributes atts = currentAttributes(xmlReader);
            starts.push(output.length());
            attributes.push(new String[]{atts == null ? null : atts.getValue("color"), atts == null ? null : atts.getValue("size")});
            return;
        }
        if (starts.isEmpty()) {
            return;
        }
        int start = starts.pop();
        String[] values = attributes.pop();
        int end = output.length();
        if (start == end) {
            return;
        }
        Integer color = parseColor(values[0]);
        if (color != null) {
            output.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        try {
            if (values[1] != null) {
                output.setSpan(new AbsoluteSizeSpan(Integer.parseInt(values[1].trim().replace("px", ""))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (NumberFormatException ignored) {
        }
    }

    public static Integer parseColor(String value) {
        if (value == null) {
            return null;
        }
        String name = value.trim().toLowerCase();
        Integer named = HtmlTag.namedColors.get(name);
        if (named != null) {
            return named;
        }
        try {
            return Color.parseColor(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The attributes of the element being opened, from the TagSoup parser behind Html.fromHtml.
     */
    public static Attributes currentAttributes(XMLReader xmlReader) {
        try {
            Object element = field(xmlReader, "theNewElement");
            return element == null ? null : (Attributes) field(element, "theAtts");
        } catch (Exception e) {
            return null;
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
