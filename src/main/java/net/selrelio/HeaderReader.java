/*
 * Reads an HTTP header block from an okio source one UTF-8 line at a time and builds a Headers
 * object. Reading stops at the empty line that ends the block, and all lines share one length
 * budget.
 */
package net.selrelio;

import okhttp3.Headers;

import kotlin.jvm.internal.Intrinsics;

import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;

//处理返回的头部的
public final class HeaderReader {

    public final BufferedSource source;
    /**
     * Budget left for the whole header block; it starts at 262144 and is reduced by each line's
     * length.
     */
    public long remaining;

    static {
        new Companion(null);
    }

    public HeaderReader(BufferedSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // 头部总长度上限
        remaining = 262144;
    }

    public final String readUtf8Line() throws IOException {
        // readUtf8LineStrict throws EOFException when no line break appears within the remaining
        // budget, which bounds how much one block can consume.
        String str = this.source.readUtf8LineStrict(remaining);
        this.remaining -= (long) str.length();
        return str;
    }

    public final Headers readHeaders() throws IOException {
        String readUtf8Line;
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            readUtf8Line = readUtf8Line();
            if (readUtf8Line.length() == 0) {
                return builder.build();
            }
            okhttp3.internal.Internal.addHeaderLenient(builder, readUtf8Line);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
