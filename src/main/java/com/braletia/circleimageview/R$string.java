/*
 * Holds the resource identifier of the app_name string.
 */
package com.braletia.circleimageview;

public final class R$string {
  public static final int app_name=0x7f110030;

  private R$string() {}
}
