/*
 * Holds one int constant identifying an array resource; the private constructor blocks instances.
 */
package k.i.w.i.m.sendvoice;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
