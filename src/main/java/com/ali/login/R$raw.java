/*
 * Integer IDs for raw resource files, sharing the 0x7f10 upper half.
 */
package com.ali.login;

public final class R$raw {
  public static final int anchor_chat_tip = 0x7f100000;
  public static final int notify_sound = 0x7f100003;
  public static final int picture_music = 0x7f100004;

  private R$raw() {}
}
