package giftmodel;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The gift effect URLs: which SVGA a gift plays, the frame size its URL asks for, and the dimmed
 * variant a user who turned effects down gets.
 */
public final class GiftResourceUtil {
    private GiftResourceUtil() {
    }

    public static String getSvgaUrl(GiftMessage message) {
        return message == null ? "" : message.getSvgaUrl();
    }

    /** The "frame_size" the URL carries, or -1 when it names none (the parser keeps its own). */
    public static int getFrameSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        String size = Uri.parse(url).getQueryParameter("frame_size");
        try {
            return TextUtils.isEmpty(size) ? -1 : Integer.parseInt(size);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The URL asking for the effect at the given brightness percentage. */
    public static String darkenUrl(String url, int percent) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter("brightness", String.valueOf(percent)).build().toString();
    }
}
