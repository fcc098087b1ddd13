package common;

/**
 * The one value of a result that carries nothing (what a click or finish handler returns).
 */
public final class DefaultFamilyHolder {

    public static final DefaultFamilyHolder INSTANCE = new DefaultFamilyHolder();

    private DefaultFamilyHolder() {
    }

    @Override
    public String toString() {
        return "DefaultFamilyHolder";
    }
}
