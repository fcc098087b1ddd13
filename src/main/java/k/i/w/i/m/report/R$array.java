/*
 * Holds the int identifier of a single array resource, type byte 0x03.
 */
package k.i.w.i.m.report;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
