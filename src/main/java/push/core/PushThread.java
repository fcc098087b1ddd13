/*
 * Declares a Thread subclass that adds nothing to Thread's behavior.
 */
package push.core;

public class PushThread extends Thread {


}
