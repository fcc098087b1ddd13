/*
 * Callback reporting a changed count and a selected position as integers.
 */
package app.callback2;

public interface IntCallback {

	void onCountChanged(int count);

	void onSelected(int position);

}
