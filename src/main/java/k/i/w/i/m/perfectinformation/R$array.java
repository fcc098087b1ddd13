/*
 * Holds two array resource ids, 2130903040 and 2130903041, as constants.
 */
package k.i.w.i.m.perfectinformation;

public final class R$array {
  public static final int array_age_string = 2130903040;

  public static final int array_takepic = 2130903041;

  private R$array() {}
}
