/*
 * Supplies an Encoder for a Glide Options object and a flag.
 */
package resource.encoding;

public interface EncoderFactory<R> {
  Encoder<R> getEncoder(com.bumptech.glide.load.Options options, boolean isValueOut);
}
