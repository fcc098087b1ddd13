/*
 * Holds one array resource identifier; the private constructor prevents instantiation.
 */
package com.y.c.m.giftview;

public final class R$array {
  public static final int array_takepic=0x7f030001;

  private R$array() {}
}
