/*
 * Callback receiving an x and y delta together with an angle.
 */
package app.animation;

public interface VectorListener {

		void onVector(float dX, float dY, float angle);

}
