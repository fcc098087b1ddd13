/*
 * Skips 16 bits, then reads two bytes. The profile is the first byte shifted right by one. The
 * level joins that byte's lowest bit (as bit 5) with bits 3–7 of the second byte. Example: bytes
 * 0x11 and 0x28 give profile 8 and level 32 | 5 = 37, so the string is "hev1.08.037". Profiles
 * other than 4, 5, 7, 8 and 9 return null.
 */
package video.codec;

import app.media.ChatApi;

/**
 * Builds a codec string from a profile and level header.
 */
public final class CodecStringParser {

  public final String codecString;

  public CodecStringParser(int profileIdc, int level, String codecString) {
    this.codecString = codecString;
  }

  public static CodecStringParser parse(ChatApi bit) {
    bit.skipBits(16);
    int h = bit.readBits8();
    int profile = h >> 1;
    int t = bit.readBits8();

    int tier = (t >> 3) & 0x1f;
    int level = (h & 0x01) << 5 | tier;

    String prefix;
    if (profile == 4 || profile == 5 || profile == 7) {
      prefix = "dvhe";
    } else if (profile == 8) {
      prefix = "hev1";
    } else if (profile == 9) {
      prefix = "avc3";
    } else {
      return null;
    }
    String codecString = prefix + ".0" + profile + ".0" + level;
    return new CodecStringParser(profile, level, codecString);
  }

}
