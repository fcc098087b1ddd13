/*
 * Binds chat messages from an ImagePreviewPresenter into preview rows, loading each message's
 * large image URL into R.id.iv_img with no placeholder. The presenter supplies both the item count
 * and the message at each position.
 */
package app.ui.adapter;

import app.image.ImagePreviewPresenter;

import com.app.base.R;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.protocol.bean.Image;

/**
 * 图片预览
 */
public final class ImagePreviewAdapter extends BaseAdapter2<BaseViewHolder> {

    public final ImagePreviewPresenter presenter;

    public ImagePreviewAdapter(ImagePreviewPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.adapter_item_image_preview;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        ChatMsgDM chatMessage = presenter.getMessageAt(position);
        // A row whose message is missing keeps whatever it showed before; the message's image is
        // assumed to be present.
        if (chatMessage == null) {
            return;
        }
        if (holder != null) {
            Image image = chatMessage.getImage();
            String big_url = image.getBig_url();
            holder.loadImageDefault(R.id.iv_img, big_url);
        }

    }

    @Override
    public int getItemCount() {
        return presenter.getMessageCount();
    }
}
