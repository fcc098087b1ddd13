package util;

import com.app.model.protocol.bean.Level;

/**
 * Checks on a fortune or charm level before it is shown.
 */
public final class LevelValidator {
    private LevelValidator() {
    }

    /** Unset, or no level reached. */
    public static boolean isInvalid(Level level) {
        return level == null || level.getLevel() <= 0;
    }
}
