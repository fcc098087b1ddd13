package com.app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.detect.ServiceProbe;

public class CoreChatInput extends FrameLayout {

    public CoreChatInput(Context context) {
        super(context);
    }

    public CoreChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreChatInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewLongClickListener(int id, View.OnLongClickListener listener) {
        setLongClickListener(findViewById(id), listener);
    }

    public void setViewClickListenerById(int id, View.OnClickListener listener) {
        setViewClickListener(findViewById(id), listener);
    }

    public void setViewClickListener(View view, final View.OnClickListener listener) {
        // Lookups by id that find nothing are ignored silently, with no listener set.
        if (view == null) {
            return;
        }

        // Each view that is given a listener also gets the ServiceProbe accessibility delegate.
        // This happens before the listener is attached.
        setAccessibilityDelegate(view);

        view.setOnClickListener(listener);
    }

    public void setLongClickListener(View view, final View.OnLongClickListener listener) {
        if (view == null) {
            return;
        }

        setAccessibilityDelegate(view);

        view.setOnLongClickListener(listener);
    }

    public void setAccessibilityDelegate(View view) {
        ServiceProbe.getInstance().installAccessibilityDelegate(view);
    }

    @Override
    public void findViewsWithText(ArrayList<View> outViews, CharSequence searched, int flags) {
        // The view removes itself from the results, so text searches over the hierarchy never
        // return this container. The children are not added either, because super is not called.
        outViews.remove(this);
    }
}
