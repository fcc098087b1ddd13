/*
 * Holds a single array resource ID with type byte 0x03 and entry index 1.
 */
package f.i.w.i.m.userdetail_auth;

public final class R$array {
  public static final int array_takepic=0x7f030001;

  private R$array() {}
}
