/*
 * Supplies a count, a title string and an integer type on request.
 */
package app.callback2;

public interface ValueProvider {

    int getCount();

    String getTitle();

    int getType();

}
