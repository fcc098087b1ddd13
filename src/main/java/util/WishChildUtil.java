package util;

import com.app.model.protocol.bean.WishChild;

/**
 * Checks on a wish's gift-count choice.
 */
public final class WishChildUtil {
    private WishChildUtil() {
    }

    /** No choice to take. */
    public static boolean isInvalid(WishChild child) {
        return child == null;
    }
}
