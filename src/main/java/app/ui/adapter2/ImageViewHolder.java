/*
 * Wraps a page or row view and caches its image view, found by the iv_image ID, for the two banner
 * adapters to bind pictures into.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.kiwi.R;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageViewHolder(@NonNull View view) {
        super(view);
        imageView = view.findViewById(R.id.iv_image);
    }
}
