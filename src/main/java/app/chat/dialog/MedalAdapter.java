/*
 * RecyclerView adapter that shows a user's medals, one item each. It plays the SVGA animation when
 * a medal has one, and otherwise shows the medal's static icon in the same view.
 */
package app.chat.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Medals;
import com.app.svga.SVGAImageView;
import com.bravatro.kiwi.R;

import java.util.Collections;
import java.util.List;

import app.image.ImagePresenter;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.MedalViewHolder> {
    public Context context;
    public List<Medals> medals;
    public ImagePresenter imageLoader;


    /**
     * Collections.reverse reorders the caller's list in place, so medals appear last-first and the
     * caller sees the reversed order too.
     */
    public MedalAdapter(Context context, List<Medals> items) {
        this.context = context;
        medals = items;
        Collections.reverse(medals);
        imageLoader = new ImagePresenter(R.mipmap.icon_default_avatar);
    }


    @Override
    public void onBindViewHolder(MedalAdapter.MedalViewHolder holder, int position) {
        Medals medal = medals.get(position);
        // A null entry is skipped, and the holder is left as it was.
        if (medal == null) {
            return;
        }
        // An empty SVGA URL falls back to the static icon, loaded as an image into the SVGA view.
        if (TextUtils.isEmpty(medal.getSvga_url())) {
            imageLoader.displayImageAsync(medal.getIcon_url(), holder.svgaImage);
        } else {
            holder.svgaImage.loadSource(medal.getSvga_url());
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the constructor reverses it without a check.
        return medals.size();
    }

    @Override
    public MedalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_user_medal_kiwi, null);
        MedalViewHolder holder = new MedalViewHolder(itemView);
        return holder;
    }


    public class MedalViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows either the static icon or the animation for the bound medal.
         */
        public SVGAImageView svgaImage;

        public MedalViewHolder(View itemView) {
            super(itemView);
            svgaImage = (SVGAImageView) itemView.findViewById(R.id.iv_image);
        }
    }


}
