package util;

public final class NumberUtil {

    /**
     * The decimal value of text, or 0 when it holds no number.
     */
    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
