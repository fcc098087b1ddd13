/*
 * Holds one array resource identifier as a static int constant.
 */
package k.i.w.i.lantaren.giftview;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
