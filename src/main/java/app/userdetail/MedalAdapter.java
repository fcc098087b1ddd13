/*
 * Shows a user's medals, playing an SVGA animation when a medal has one and a static icon
 * otherwise. The constructor copies the medals into its own list in reverse order, and both
 * binding and clicks index that copy. Each view holder gets one click handler when it is created.
 * bindItem tags the item view with its position, and the handler maps that tag back to a medal for
 * the listener set through setListener.
 */
package app.userdetail;

import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.Medals;
import com.app.svga.SVGAImageView;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import click.NormalClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedalAdapter extends BaseAdapter2<BaseViewHolder> {

    public List<Medals> medals = new ArrayList<>();
    public ImagePresenter imageLoader;
    public MedalClickListener listener;

    public MedalAdapter(List<Medals> medals) {
        if (medals != null){
            // Collections.reverse works in place, so the caller's list is reversed too; a null
            // list leaves the adapter empty.
            Collections.reverse(medals);
            this.medals.addAll(medals);
        }
        imageLoader = new ImagePresenter(-1);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_user_detail_medal;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        holder.findView(R.id.iv_medal).setOnClickListener(new MedalClickHandler(holder));
    }

    @Override
    public int getItemCount() {
        return medals.size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        Medals medal = medals.get(position);
        if (medal == null){
            return;
        }
        // The position is kept as a tag on the item view for the click handler.
        holder.itemView.setTag(R.id.iv_medal, position);
        // The cast requires iv_medal to be an SVGAImageView in the item layout.
        SVGAImageView svgaImageView = (SVGAImageView) holder.getImageView(R.id.iv_medal);

        // An empty or null SVGA URL falls back to the static icon URL.
        if (TextUtils.isEmpty(medal.getSvga_url())) {
            imageLoader.displayImageAsync(medal.getIcon_url(), svgaImageView);
        } else {
            svgaImageView.loadUrl(medal.getSvga_url());
        }
    }

    public interface MedalClickListener {
        void onMedalClick(Medals medal);
    }

    public void setListener(MedalClickListener listener) {
        this.listener = listener;
    }

    public class MedalClickHandler extends NormalClickListener {

        public BaseViewHolder viewHolder;

        public MedalClickHandler(BaseViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onNormalClick(View view) {
            int position;
            // The tag check skips clicks on a holder that was never tagged, such as one only bound
            // to null entries.
            if (this.viewHolder.itemView.getTag(R.id.iv_medal) instanceof Integer){
                position = (int) this.viewHolder.itemView.getTag(R.id.iv_medal);
                listener.onMedalClick(medals.get(position));
            }
        }
    }

}
