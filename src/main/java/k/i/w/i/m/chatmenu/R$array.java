/*
 * Holds one int constant, the array resource ID 0x7f030001, on a class that cannot be
 * instantiated.
 */
package k.i.w.i.m.chatmenu;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {
  }
}
