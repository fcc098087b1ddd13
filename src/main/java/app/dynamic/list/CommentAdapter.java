/*
 * Binds the comments or the likes of one post into list rows, reading data and sending events
 * through a DynamicDetailPresenter. The mode is fixed at construction. When the type passed in
 * equals commentType, the adapter counts the comment list, inflates the comment layout and fills
 * in message text and a floor label. Otherwise it counts the like list and uses the like layout.
 * Each view holder gets one click listener and one long-click listener when it is created, and
 * both read the holder's adapter position at event time, so a recycled row reports its current
 * index.
 */
package app.dynamic.list;

import android.content.Context;
import android.view.View;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Emoticon;
import com.app.util.BaseUtil;
import com.app.util.EmoticonUtil;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;

import java.util.Map;

import k.i.w.i.m.dynamiclist.R;

public class CommentAdapter extends BaseAdapter2<BaseViewHolder> {
    public DynamicDetailPresenter dataSource;
    /**
     * Emoticon lookup loaded once in the constructor and handed to each message view before its
     * HTML text is set.
     */
    public Map<String, Emoticon> map;
    /**
     * Mode selector that is compared against commentType throughout the adapter; the constructor
     * argument overwrites this initial value.
     */
    public int viewType = 1;
    public int commentType = 1;


    public CommentAdapter(Context context, DynamicDetailPresenter dataSource, int type) {
        this.dataSource = dataSource;
        this.viewType = type;
        map = EmoticonUtil.getEmoticonMap(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        DynamicComment comment = dataSource.getCommentAt(position);
        if (comment == null) return;

        FrameAvatarView frameAvatarView = holder.findView(R.id.iv_avatar);
        frameAvatarView.setFrameWithTag(comment.getAvatar_url(), BaseUtil.getDefaultAvatar(comment.getSex()), "");
        holder.setTextOrHide(R.id.tv_nickname, comment.getNickname());
        holder.setTextOrHide(R.id.tv_time, comment.getShow_at_text());
        // 贵族标签
        if (dataSource.isNotAuthBlockDistrict()) {
            // The noble badge is only updated when isNotAuthBlockDistrict() is true; otherwise the
            // recycled view keeps whatever state it last had.
            holder.setVisibleOrInvisible(R.id.iv_noble, comment.isNoble());
            holder.loadImageDefault(R.id.iv_noble, comment.getNoble_icon_url());
        }
        holder.setVisibility(R.id.iv_auth, comment.isReal_person_status() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_status, comment.isIs_landlord() ? View.VISIBLE : View.GONE);
        if (viewType == commentType) {
            // 支持表情
            HtmlTextView textView = holder.findView(R.id.tv_content);
            textView.setEmoticonMap(map);
            textView.setHtmlText(comment.getMessage());
            textView.setVisibility(View.VISIBLE);
            // The floor label counts from one, so position 0 shows "1L" and position 9 shows
            // "10L".
            holder.setTextOrHide(R.id.tv_floor, (position + 1) + "L");
        }
    }

    @Override
    public int getItemCount() {
        if (viewType == commentType) {
            return dataSource.getCommentList().size();
        } else {
            return dataSource.getLikeList().size();
        }
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One instance of each listener is shared by the row, the avatar and the content view, so
        // the tapped view is told apart by its id.
        CommentLongClickListener commentLongClickListener = new CommentLongClickListener(holder);
        CommentClickListener commentClickListener = new CommentClickListener(holder);
        holder.itemView.setOnLongClickListener(commentLongClickListener);
        holder.findView(R.id.tv_content).setOnLongClickListener(commentLongClickListener);
        holder.itemView.setOnClickListener(commentClickListener);
        holder.findView(R.id.iv_avatar).setOnClickListener(commentClickListener);
        holder.findView(R.id.tv_content).setOnClickListener(commentClickListener);
    }

    public class CommentLongClickListener implements View.OnLongClickListener {
        public BaseViewHolder holder;

        public CommentLongClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        /**
         * In comment mode a long press passes the current position to onCommentLongPress and consumes
         * the event. In like mode it returns false, so the press is not consumed.
         */
        @Override
        public boolean onLongClick(View v) {
            if (viewType == commentType) {
                int position = holder.getAdapterPosition();
                dataSource.onCommentLongPress(position);
                return true;
            } else {
                return false;
            }
        }
    }

    public class CommentClickListener implements View.OnClickListener {
        public BaseViewHolder holder;

        public CommentClickListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            if (v.getId() == R.id.iv_avatar) {
                //点头像
                try {
                    if (viewType == commentType) {
                        dataSource.getRouter().openUserDetail(((DynamicComment) dataSource.getCommentList().get(position)).getUser_id());
                    } else {
                        dataSource.getRouter().openUserDetail(((DynamicComment) dataSource.getLikeList().get(position)).getUser_id());
                    }
                } catch (Exception e) {
                }
            } else {
                //点评论
                dataSource.onCommentClick(position);
            }
        }


    }

    @Override
    public int getDefaultLayoutId() {
        if (commentType == viewType) {
            return R.layout.item_dynamic_comment_kiwi;
        } else {
            return R.layout.item_dynamic_like_kiwi;
        }
    }


}
