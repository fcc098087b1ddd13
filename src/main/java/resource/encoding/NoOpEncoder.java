/*
 * Provides an encoder that writes nothing and always returns false, together with a factory that
 * always hands out its one shared instance.
 */
package resource.encoding;

public class NoOpEncoder<R> implements Encoder<R> {
  public static final NoOpEncoder<?> INSTANCE = new NoOpEncoder<>();
  public static final EncoderFactory<?> FACTORY = new Factory<>();

  @SuppressWarnings("unchecked")
  public static <R> EncoderFactory<R> factory() {
    // The unchecked cast holds because the shared encoder keeps no state and never reads its
    // argument.
    return (EncoderFactory<R>) FACTORY;
  }

  @Override
  public boolean encode(R data, Options options) {
    return false;
  }

  public static class Factory<R> implements EncoderFactory<R> {

    @SuppressWarnings("unchecked")
    @Override
    public Encoder<R> getEncoder(com.bumptech.glide.load.Options options, boolean isValueOut) {
      // Every request, whatever its options, gets the same shared instance.
      return (Encoder<R>) INSTANCE;
    }
  }
}
