/*
 * Holds a single int identifier, array_takepic, as a compile-time constant.
 */
package f.i.w.i.m.auth.chat;

public final class R$array {
  public static final int array_takepic = 2130903041;

  private R$array() {}
}
