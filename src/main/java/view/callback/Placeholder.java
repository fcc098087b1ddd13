/*
 * Declares an empty class with no fields or methods.
 */
package view.callback;

public class Placeholder {

}
