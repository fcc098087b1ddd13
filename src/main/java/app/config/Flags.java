/*
 * Holds one global on/off switch, set to false and never reassigned.
 */
package app.config;

public class Flags {
    public static final Boolean ENABLED = Boolean.FALSE;
}
