/*
 * Clickable text span that, when tapped, asks a node to perform a fixed accessibility action. It
 * passes its own span id in the arguments bundle so the handler can tell which span was clicked.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ClickableAccessibilitySpan extends ClickableSpan {

    public final int spanId;
    public final AccessibilityNodeInfoCompat listener;
    public final int actionId;

    public ClickableAccessibilitySpan(int spanId, AccessibilityNodeInfoCompat listener, int actionId) {
        this.spanId = spanId;
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        listener.performAction(actionId, arguments);
    }
}
