/*
 * Pulls a width-by-height pair such as 1920x1080 out of display text: extractSizeText takes the
 * first digits-x-digits run, and parseSize splits it into an android.util.Size, returning null
 * when no run exists or a number fails to parse.
 */
package app.media.size;

import android.text.TextUtils;
import android.util.Size;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoSizeUtils {

    public static String extractSizeText(String displayText) {
        if (TextUtils.isEmpty(displayText)) {
            return "";
        }

        // 查找 数字x数字 的模式
        Pattern pattern = Pattern.compile("(\\d+[xX]\\d+)");
        Matcher matcher = pattern.matcher(displayText);

        if (matcher.find()) {
            return matcher.group(0); // 返回匹配到的完整模式，例如 1920x1080
        }

        return "";
    }

    public static Size parseSize(String displayText) {
        String s = extractSizeText(displayText);
        if (TextUtils.isEmpty(s)) return null;

        // 支持 1920x1080 / 1280X720
        String lower = s.toLowerCase();
        String[] parts = lower.split("x");

        try {
            if (parts.length == 2) {
                // A digit run too long for an int throws NumberFormatException here, which the
                // catch turns into a null result.
                int w = Integer.parseInt(parts[0]);
                int h = Integer.parseInt(parts[1]);
                return new Size(w, h);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
