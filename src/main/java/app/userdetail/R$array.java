/*
 * Holds a single int constant, 2130903041, in a class that cannot be instantiated.
 */
package app.userdetail;

public final class R$array {
  public static final int array_takepic = 2130903041;

  private R$array() {}
}
