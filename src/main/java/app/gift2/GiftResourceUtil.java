/*
 * Builds the SVGA URL for a gift with a frameSize query parameter attached. The size depends on
 * three things: whether the current user sent or received the gift, the Android SDK level, and
 * whether RuntimeData reports low memory. appendFrameSize adds the parameter, and getFrameSize
 * reads it back out of a URL.
 */
package app.gift2;

import android.os.Build;
import android.text.TextUtils;

import com.app.model.RuntimeData;

public class GiftResourceUtil {

    public static String buildFrameUrl(GiftMessage giftMessage) {
        if (giftMessage == null) {
            return "";
        }
        boolean frameMatch = false;
        String frameUrl = giftMessage.getSvgaGiftUrl();
        if (TextUtils.isEmpty(frameUrl)) {
            return "";
        }
        // User ids are compared as decimal strings against RuntimeData's user id, so a gift to or
        // from the current user counts as its own.
        boolean isSelf = TextUtils.equals(String.valueOf(giftMessage.getReceiverId()), RuntimeData.getInstance().getUserId())
                || TextUtils.equals(String.valueOf(giftMessage.getSendId()), RuntimeData.getInstance().getUserId());
        // If the gift involves the current user and memory is not low, the size stays -1, and the
        // URL still gets frameSize=-1 appended.
        int frameSize = -1;
        if (isSelf) {
            // 与自己相关的礼物只在低内存时限制帧大小
            frameMatch = RuntimeData.getInstance().isLowMemory();
            if (frameMatch) {
                frameSize = 400;
            }
        } else {
            // 其他礼物按系统版本和内存情况限制帧大小
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
                frameSize = RuntimeData.getInstance().isLowMemory() ? 200 : 400;
            } else if (sdk >= 26) {
                frameSize = RuntimeData.getInstance().isLowMemory() ? 150 : 300;
            } else if (sdk < Build.VERSION_CODES.M) {
                frameSize = 100;
            } else {
                frameMatch = RuntimeData.getInstance().isLowMemory();
                frameSize = frameMatch ? 150 : 200;
            }
        }
        frameUrl = appendFrameSize(frameUrl, frameSize);
        return frameUrl;
    }

    public static String appendFrameSize(String frameUrl, int frameSize) {
        if (TextUtils.isEmpty(frameUrl)) {
            return frameUrl;
        }
        // If a frameSize is already present it is left as it is. Otherwise the parameter is joined
        // with & when a query exists: for example, "a.svga?x=1" with size 200 becomes
        // "a.svga?x=1&frameSize=200", and "a.svga" becomes "a.svga?frameSize=200".
        if (!frameUrl.contains("frameSize=")) {
            if (frameUrl.contains("?")) {
                frameUrl = frameUrl + "&" + "frameSize=" + frameSize;
            } else {
                frameUrl = frameUrl + "?" + "frameSize=" + frameSize;
            }
        }
        return frameUrl;
    }


    public static int getFrameSize(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        // The text after the last "frameSize=" is parsed as the whole number. "...frameSize=200"
        // gives 200, but "...frameSize=200&x=1" fails to parse and returns -1.
        String[] params = url.split("frameSize=");
        try {
            return params.length > 1 ? Integer.parseInt(params[params.length - 1]) : -1;
        } catch (Exception e) {
            return -1;
        }
    }


}
