/*
 * Callback receiving float triples, four-edge rectangles or two-coordinate points.
 */
package app.animation;

public interface FloatListener {

		void onVector3(float x, float y, float z);

		void onRect(float left, float top, float right, float bottom);

		void onPoint(float x, float y);

}
