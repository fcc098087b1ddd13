/*
 * Binds the rows of a dynamic's detail screen from DynamicDetailPresenter, in one of two modes
 * fixed at construction by currentType. When currentType equals commentType, the adapter uses the
 * comment layout, counts the top-comment list, shows message text and floor labels, and accepts
 * long presses. Otherwise it uses the like layout and counts the hot-comment list. Listeners are
 * attached once per created holder and read the holder's adapter position at tap time, then
 * forward to the presenter.
 */
package app.dynamic2;

import android.content.Context;
import android.view.View;

import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.Emoticon;
import com.app.util.BaseUtil;
import com.app.util.EmoticonUtil;
import com.app.views.FrameAvatarView;
import com.app.views.HtmlTextView;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import f.i.w.i.m.auth.R;

import java.util.Map;

public class CommentAdapter extends BaseAdapter2<BaseViewHolder> {


    /**
     * Constant mode value that currentType is compared against; 1 selects comment mode.
     */
    public int commentType = 1;


    public Map<String, Emoticon> emoticonMap;
    public DynamicDetailPresenter dataSource;
    /**
     * Set by the constructor; any value other than commentType selects like mode for layout, item
     * count, click lookup and long presses.
     */
    public int currentType = 1;


    @Override
    public int getDefaultLayoutId() {
        if (commentType == currentType) {
            return R.layout.item_dynamic_comment_bear_auth;
        } else {
            return R.layout.item_dynamic_like_bear_auth;
        }
    }


    /**
     * The emoticon map is loaded once here and shared by every bound row's content view.
     */
    public CommentAdapter(Context context, DynamicDetailPresenter dataSource, int currentType) {
        this.dataSource = dataSource;
        this.currentType = currentType;
        emoticonMap = EmoticonUtil.getEmoticonMap(context);

    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // The listeners hold the holder rather than a position, so a recycled or moved row
        // resolves to its current adapter position when tapped.
        CommentLongClickListener longClickListener = new CommentLongClickListener(holder);
        CommentClickListener clickListener = new CommentClickListener(holder);
        holder.itemView.setOnLongClickListener(longClickListener);
        holder.findView(R.id.tv_content).setOnLongClickListener(longClickListener);
        holder.itemView.setOnClickListener(clickListener);
        holder.findView(R.id.iv_avatar).setOnClickListener(clickListener);
        holder.findView(R.id.tv_content).setOnClickListener(clickListener);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int i) {
        // A null comment leaves the recycled row showing whatever it was last bound with.
        DynamicComment dynamicComment = dataSource.getCommentAt(i);
        if (dynamicComment == null) {
            return;
        }
        FrameAvatarView ivAvatar = holder.findView(R.id.iv_avatar);
        ivAvatar.setFrameWithTag(dynamicComment.getAvatar_url(), BaseUtil.getDefaultAvatar(dynamicComment.getSex()), "");
        holder.setTextOrHide(R.id.tv_nickname, dynamicComment.getNickname());
        holder.setTextOrHide(R.id.tv_time, dynamicComment.getShow_at_text());
        // The noble badge is only updated when the presenter reports a non-blocked district;
        // otherwise the view keeps its layout or previous-binding state.
        if (dataSource.isNotAuthBlockDistrict()) {
            holder.setVisibleOrInvisible(R.id.iv_noble, dynamicComment.isNoble());
            holder.loadImageDefault(R.id.iv_noble, dynamicComment.getNoble_icon_url());
        }

        holder.setVisibility(R.id.iv_auth, dynamicComment.isReal_person_status() ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tv_status, dynamicComment.isIs_landlord() ? View.VISIBLE : View.GONE);

        if (currentType == commentType) {
            HtmlTextView htmlTextView = holder.findView(R.id.tv_content);
            htmlTextView.setEmoticonMap(emoticonMap);
            htmlTextView.setHtmlText(dynamicComment.getMessage());
            htmlTextView.setVisibility(View.VISIBLE);
            // Floor labels count from 1: position 0 shows 1L and position 4 shows 5L.
            holder.setTextOrHide(R.id.tv_floor, (i + 1) + "L");
        }
    }

    @Override
    public int getItemCount() {
        if (currentType == commentType) {
            return dataSource.getTopCommentList().size();
        } else {
            return dataSource.getHotCommentList().size();
        }
    }

    public class CommentClickListener implements View.OnClickListener {
        public BaseViewHolder holder;

        public CommentClickListener(BaseViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            // The avatar looks the user up in the same list that getItemCount counts for the
            // current mode.
            if (v.getId() == R.id.iv_avatar) {
                try {
                    if (currentType == commentType) {
                        dataSource.getRuntimeData().openUserDetail(dataSource.getTopCommentList().get(position).getUser_id());
                    } else {
                        dataSource.getRuntimeData().openUserDetail(dataSource.getHotCommentList().get(position).getUser_id());
                    }
                } catch (Exception e) {

                }
            } else {
                // Taps on the row or its content pass only the position, leaving the action to the
                // presenter.
                dataSource.onCommentClick(position);
            }
        }
    }

    public class CommentLongClickListener implements View.OnLongClickListener {
        public BaseViewHolder holder;

        public CommentLongClickListener(BaseViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        @Override
        public boolean onLongClick(View v) {
            // Long presses are consumed only in comment mode; in like mode false is returned, so
            // the view treats the press as unhandled.
            if (currentType == commentType) {
                int position = holder.getAdapterPosition();
                dataSource.onCommentLongPress(position);
                return true;
            }
            return false;
        }
    }
}
