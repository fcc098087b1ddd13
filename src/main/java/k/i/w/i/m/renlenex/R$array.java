/*
 * Holds the single array resource id: package 0x7f, type byte 0x03, entry 0x0001.
 */
package k.i.w.i.m.renlenex;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {
  }
}
