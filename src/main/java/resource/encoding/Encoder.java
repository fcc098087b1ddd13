/*
 * Declares a converter that writes a value under given options and reports success as a boolean.
 */
package resource.encoding;

public interface Encoder<R> {
  boolean encode(R data, Options options);

  interface Options {}
}
