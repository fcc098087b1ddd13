/*
 * An empty abstract base class with no fields or methods.
 */
package common.base;

public abstract class CommonBase {
 
}
