/*
 * Holds the integer identifier for one array resource, type byte 0x03.
 */
package b.e.a.r.m.setting_auth;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
