/*
 * Renders the notices held by NoticeListPresenter as rows. The adapter reads its item count and
 * each row's DynamicComment straight from the presenter's list, so it shows whatever the presenter
 * last loaded. A row shows an avatar, name and time, optional noble and verification badges,
 * either a like marker or an emoticon-rendered message, and an optional feed thumbnail. Taps go
 * back to the presenter: the avatar opens the user's profile and the thumbnail opens the feed. The
 * row or message opens the feed for likes, or selects the comment so a reply can be sent. The
 * greeting button rings the commenter.
 */
package app.dynamic.notice;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.image.ImagePresenter;
import click.NormalClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Emoticon;
import com.app.util.BaseUtil;
import com.app.util.EmoticonUtil;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;

import java.util.Map;

import k.i.w.i.m.dynamiclist.R;

public class NoticeAdapter extends BaseAdapter2<BaseViewHolder> {

    public ImagePresenter imageLoader;
    public NoticeListPresenter presenter;
    /**
     * Emoticon lookup loaded once per adapter and handed to every message view together with its
     * HTML text.
     */
    public Map<String, Emoticon> emoticonMap;

    public NoticeAdapter(Context context, NoticeListPresenter presenter) {
        this.presenter = presenter;
        this.imageLoader = new ImagePresenter();
        this.emoticonMap = EmoticonUtil.getEmoticonMap(context);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_dynamic_notify_kiwi;
    }

    @Override
    public int getItemCount() {
        // The count treats a null list as empty and reads the presenter's list on every call.
        return presenter.getComments() == null ? 0 : presenter.getComments().size();
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        final DynamicComment comment = presenter.getComment(position);
        // getComment returns null for a position outside the list, so such a bind leaves the row
        // as it was instead of failing.
        if (comment == null) return;

        FrameAvatarView avatar = (FrameAvatarView) holder.findView(R.id.iv_avatar);
        // Falls back to a sex-based default avatar when the URL gives no image; the tag argument
        // is passed empty.
        avatar.setFrameWithTag(comment.getAvatar_url(), BaseUtil.getDefaultAvatar(comment.getSex()), "");
        holder.setText(R.id.tv_nickname, comment.getNickname());
        holder.setVisibility(R.id.iv_like, comment.isLike() ? View.VISIBLE : View.GONE);
        // A comment notice shows its message, and a like notice shows only the like marker.
        holder.setVisibility(R.id.tv_content, comment.isComment() ? View.VISIBLE : View.GONE);
        if (comment.isComment()) {
            HtmlTextView tvContent = (HtmlTextView) holder.findView(R.id.tv_content);
            tvContent.setEmoticonMap(emoticonMap);
            tvContent.setHtmlText(comment.getMessage());
        }
        holder.setText(R.id.tv_time, comment.getShow_at_text());

        //贵族
        if (!TextUtils.isEmpty(comment.getNoble_icon_url())) {
            // The noble icon loads only when a URL is present, but its visibility is decided
            // separately by isNoble below, so a row can load the icon yet keep it hidden.
            imageLoader.displayImageAsync(comment.getNoble_icon_url(), holder.getImageView(R.id.iv_noble));
        }
        //打招呼
        if (comment.isIs_show_ring()) {
            holder.setVisibility(R.id.rl_accost, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.rl_accost, View.GONE);
        }
        //贵族可见
        holder.setVisibility(R.id.iv_noble, comment.isNoble() ?
                View.VISIBLE : View.GONE);
        //认证可见
        holder.setVisibility(R.id.iv_auth, comment.isReal_person_status() ?
                View.VISIBLE : View.GONE);
        //是否打招呼状态
        holder.setSelected(R.id.tv_svga_container,
                comment.isIs_ringed());
        //动态图片
        if (!TextUtils.isEmpty(comment.getImage_url())) {
            // Only rows with a feed image show the thumbnail block; the play icon uses INVISIBLE
            // rather than GONE, so the block keeps the same layout for still images.
            imageLoader.displayImageAsync(comment.getImage_url(),
                    holder.getImageView(R.id.iv_dynaimc_img));
            holder.setVisibility(R.id.rl_img, View.VISIBLE);
            //视频播放icon
            holder.setVisibility(R.id.iv_play, comment.isVideo() ?
                    View.VISIBLE : View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.rl_img, View.GONE);
        }

        // Each bind installs fresh listeners that capture this row's comment and position, so a
        // recycled view acts on the item it now shows.
        holder.setOnClickListener(R.id.iv_avatar, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                presenter.getRuntimeData().openUserDetail(comment.getUser_id());
            }
        });

        holder.setOnClickListener(R.id.rl_img, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                presenter.openFeed(comment.getFeed_id());
            }
        });

        // A row tap opens the feed for a like notice and selects the comment for a comment notice;
        // a notice that is neither does nothing.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                if (comment.isLike()) {
                    presenter.openFeed(comment.getFeed_id());
                } else if (comment.isComment()) {
                    presenter.selectComment(position);
                }
            }
        });

        // The message view takes its own clicks, so it repeats the row's like-or-comment routing.
        holder.setOnClickListener(R.id.tv_content, new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                if (comment.isLike()) {
                    presenter.openFeed(comment.getFeed_id());
                } else if (comment.isComment()) {
                    presenter.selectComment(position);
                }
            }
        });

        // On success the presenter flags the comment as ringed, and the next bind shows that as
        // the selected state of tv_svga_container.
        holder.setOnClickListener(R.id.rl_accost, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击事件
                presenter.ringComment(position);
            }
        });
    }

}
