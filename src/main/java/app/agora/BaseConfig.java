/*
 * Shared join settings: rejoin flag, role number and a video flag that defaults to on.
 */
package app.agora;

public class BaseConfig {
    public boolean autoRejoin;
    public int role;
    public boolean videoEnabled=true;
}
