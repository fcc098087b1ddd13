/*
 * Thin static wrappers over Android's Trace section markers; each beginSection must be matched by
 * an endSection on the same thread.
 */
package app.trace;

import android.os.Trace;

/**
 * Trace工具类
 */
public final class TraceUtil {

    /**
     * 结束Trace，必须与beginSection成对出现
     */
    public static void endSection() {
        Trace.endSection();
    }


    /**
     * 开始Trace
     */
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }
}
