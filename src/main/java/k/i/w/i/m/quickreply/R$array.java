/*
 * Holds the single array resource identifier, whose type byte is 0x03.
 */
package k.i.w.i.m.quickreply;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
