/*
 * Declares a logging sink type that is also an SVGA callback.
 */
package app.logging;

import svga.SvgaCallback;

public interface LogSink extends SvgaCallback {

}
