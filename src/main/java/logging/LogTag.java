package logging;

/**
 * Tags the discovery classes log under.
 */
public final class LogTag {
    public static final String DISCOVERY = "Discovery";
}
