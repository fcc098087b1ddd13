/*
 * Callback invoked with the ImageView once an image has loaded into it.
 */
package app.animation;

import android.widget.ImageView;

public interface ImageListener {

		void onImageLoaded(ImageView imaheView);

}
