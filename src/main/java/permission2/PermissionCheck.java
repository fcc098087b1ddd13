/*
 * A single probe reporting whether one permission appears usable; it may throw.
 */
package permission2;

public interface PermissionCheck {

  boolean test() throws Throwable;


}
