package movement;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dorderix.view.SpanTextView;

import net.nightwhistler.htmlspanner.spans.LinkSpan;

/**
 * Hands a tap on a link of a SpanTextView to the view's link callback instead of opening the link;
 * other views and touches are handled as by LinkMovementMethod.
 */
public class LinkMovementFactory extends LinkMovementMethod {
    private static LinkMovementFactory instance;

    public static LinkMovementFactory getInstance() {
        if (instance == null) {
            instance = new LinkMovementFactory();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && widget instanceof SpanTextView) {
            Layout layout = widget.getLayout();
            if (layout != null) {
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                LinkSpan[] links = buffer.getSpans(offset, offset, LinkSpan.class);
                if (links.length > 0) {
                    ((SpanTextView) widget).onLinkClick(links[0].getURL());
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
