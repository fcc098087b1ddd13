/*
 * Holds the integer ID of one array resource for Android lookups.
 */
package com.draviria.family;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
