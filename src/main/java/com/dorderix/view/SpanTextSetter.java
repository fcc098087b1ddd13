package com.dorderix.view;

/**
 * 在主线程中设置 text
 */
public class SpanTextSetter implements Runnable {

    public final ImageSpanLoader loader;
    public SpanTextSetter(ImageSpanLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Runs on the handler's looper, so the view is touched only on the UI thread. A loader
        // that a later setHtmlText replaced leaves the newer text in place.
        if (loader.view.loader == loader) {
            loader.view.setText(loader.spannable);
        }
    }
}
