/*
 * Holder pairing an arbitrary data object with an integer code.
 */
package app.agora;

public class Result {
    public Object data;
    public int code;

}
