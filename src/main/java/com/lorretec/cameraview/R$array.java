/*
 * Holds one array resource id as a compile-time int constant.
 */
package com.lorretec.cameraview;

public final class R$array {
  public static final int array_takepic = 0x7f030001;

  private R$array() {}
}
