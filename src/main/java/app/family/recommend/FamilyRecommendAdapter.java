/*
 * Binds recommended families from the presenter's list into list rows. Each row shows the avatar,
 * name, member count, activity text, description, optional rank, level, tag image, voice-room icon
 * and a join button. The presenter owns the data and decides whether ranks are shown. That choice
 * also picks the row layout, so it follows the most recently loaded page. Clicks on a row or its
 * join button go back through the presenter's runtime data to open a URL or the family detail.
 */
package app.family.recommend;

import app.image.ImagePresenter;
import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.Button;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.TagInfo;
import com.app.svga.AutoSvgaImageView;
import com.app.util.DisplayHelper;
import com.app.views.FrameAvatarView;
import com.app.views.LevelView;
import com.draviria.family.R;

public class FamilyRecommendAdapter extends BaseAdapter2<BaseViewHolder> {
    private FamilyRecommendPresenter presenter;
    private ImagePresenter imageLoader;

    public FamilyRecommendAdapter(FamilyRecommendPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        // getFamily returns null for any position outside the list, so such a row is hidden rather
        // than bound. The visibility is reset to VISIBLE below because a reused holder may have
        // been hidden by an earlier bind.
        final Family family = presenter.getFamily(position);
        if (family == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        FrameAvatarView headiconFrameView = holder.findView(R.id.iv_avatar);
        headiconFrameView.setFrameWithTag(family.getAvatar_url(), R.mipmap.icon_default_avatar, family.getAvatar_frame_url());
        holder.setText(R.id.tv_name, family.getName());
        // The member count is followed by a fixed text suffix.
        holder.setText(R.id.tv_member_num, family.getUser_num() + "人");
        holder.setText(R.id.tv_active_num, family.getActive_score_text());
        holder.setText(R.id.tv_detail, family.getDescriptions());
        // Ranks are shown only on the rank layout and only for the first ten rows. For example,
        // position 3 shows "4" in the colour shared by ranks four to ten, while positions 0, 1 and
        // 2 each get their own colour.
        if (!presenter.isShowRank() || position >= 10) {
            holder.setVisibility(R.id.tv_rank, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.tv_rank, View.VISIBLE);
            holder.setText(R.id.tv_rank, String.valueOf(position + 1));
            if (position == 0) {
                holder.setTextColor(R.id.tv_rank, 0xFFFFC05B);
            } else if (position == 1) {
                holder.setTextColor(R.id.tv_rank, 0xFF99AED3);
            } else if (position == 2) {
                holder.setTextColor(R.id.tv_rank, 0xFFCD9F6B);
            } else {
                holder.setTextColor(R.id.tv_rank, 0xFFB8B8B8);
            }
        }

        // The row's tag carries the bound Family, so code holding only the view can reach its
        // item.
        holder.itemView.setTag(family);
        LevelView levelView = holder.getLevelView(R.id.levelView);
        if (levelView != null) {
            levelView.setLevel(family.getLevel_info());
        }
        AutoSvgaImageView svgView = holder.findView(R.id.svga_tag);
        TagInfo tagInfo = family.getTag();
        if (tagInfo != null) {
            holder.setVisibility(R.id.svga_tag, View.VISIBLE);
            // The same view shows either an animated SVGA source or a static image loaded
            // asynchronously, depending on the tag's flag.
            if (tagInfo.isSvga()) {
                svgView.loadSource(tagInfo.getTag_url());
            } else {
                imageLoader.displayImageAsync(tagInfo.getTag_url(), svgView);
            }

        } else {
            holder.setVisibility(R.id.svga_tag, View.INVISIBLE);
            // Stopping playback and clearing the drawable keeps a reused row from still showing
            // the previous item's tag.
            svgView.stop();
            svgView.setImageDrawable(null);
        }
        Button button = family.getButton_info();
        if (family.getVoice_room_status() == 1) {
            holder.setVisible(R.id.iv_voice_room_status, true);
            holder.loadResource(R.id.iv_voice_room_status, R.mipmap.iocn_voice_room_status);
        }else {
            holder.setVisible(R.id.iv_voice_room_status, false);
        }
        AnsenTextView ansenTextView = holder.findView(R.id.tv_join);
        // Server-supplied button_info takes priority over the built-in styles. Each colour is
        // applied only when its string is non-empty, so a missing one leaves whatever colour the
        // view already had. Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        if (button != null) {
            if (!TextUtils.isEmpty(button.getText_color())) {
                ansenTextView.setTextColor(Color.parseColor(button.getText_color().trim()));
            }

            if (!TextUtils.isEmpty(button.getStart_color())) {
                ansenTextView.setStartColor(Color.parseColor(button.getStart_color().trim()));
            }
            if (!TextUtils.isEmpty(button.getEnd_color())) {
                ansenTextView.setEndColor(Color.parseColor(button.getEnd_color().trim()));
            }
            if (!TextUtils.isEmpty(button.getStroke_color())) {
                ansenTextView.setStrokeColor(Color.parseColor(button.getStroke_color().trim()));
                // A stroke width of half a dp, converted to pixels, is set only together with a
                // stroke colour.
                ansenTextView.setStrokeWidth(DisplayHelper.dp2px(0.5f));
            }
            ansenTextView.setText(button.getContent());
            ansenTextView.applyShape();
        } else if (family.isIs_join()) {
            setJoinButtonStyle(ansenTextView,"chat");
        } else if (family.isIs_supported_tourist()) {
            setJoinButtonStyle(ansenTextView,"chat");
        }else if (family.getVoice_room_status() == 1 && family.getVisitor_pattern_status() == 1) {
            setJoinButtonStyle(ansenTextView,"voice");
        } else {
            setJoinButtonStyle(ansenTextView,"join");
        }
    }

    @Override
    public int getItemCount() {
        // The presenter creates its list in its constructor and only clears or appends to it, so
        // the count is never read from null.
        return presenter.getFamilies().size();
    }

    @Override
    public int getDefaultLayoutId() {
        // The layout depends on the loaded page's rank flag, which is false before any page
        // arrives.
        return presenter.isShowRank() ? R.layout.item_family_recommend_rank_adapter : R.layout.item_family_recommend_adapter;
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);
        // One listener per holder serves both the join button and the whole row, and onNormalClick
        // tells them apart by view id.
        ItemClickListener listener = new ItemClickListener(holder);
        holder.setOnClickListener(R.id.tv_join, listener);
        holder.itemView.setOnClickListener(listener);
    }


    /**
     * An unrecognised type changes no colours or text and only calls applyShape().
     */
    public void setJoinButtonStyle(AnsenTextView textView, String type) {
        // Only "join", "chat" and "voice" set the colours and a fixed label; "chat" and "voice"
        // share the same colours and differ only in the label.
        if (TextUtils.equals("join", type)) {
            textView.setTextColor(Color.parseColor("#EE43FE"));
            textView.setStartColor(Color.parseColor("#17FF8C8C"));
            textView.setEndColor(Color.parseColor("#17EF319D"));
            textView.setText("申请加入");
        }else if (TextUtils.equals("chat", type)){
            textView.setTextColor(Color.parseColor("#994BFE"));
            textView.setStartColor(Color.parseColor("#176D8AFC"));
            textView.setEndColor(Color.parseColor("#17A722FF"));
            textView.setText("进入聊天");
        }else if (TextUtils.equals("voice", type)){
            textView.setTextColor(Color.parseColor("#994BFE"));
            textView.setStartColor(Color.parseColor("#176D8AFC"));
            textView.setEndColor(Color.parseColor("#17A722FF"));
            textView.setText("进入语音");
        }
        textView.applyShape();
    }

    /**
     * Resolves its family at click time from the holder's current adapter position rather than
     * capturing it at bind time, so it stays correct after the row is reused.
     */
    public class ItemClickListener extends NormalClickListener {
        private BaseViewHolder viewHolder;

        public ItemClickListener(BaseViewHolder holder) {
            viewHolder = holder;
        }

        @Override
        public void onNormalClick(View v) {
            // getAdapterPosition returns -1 when the holder is not bound to a position, which
            // getFamily maps to null, so the click is ignored.
            Family family = presenter.getFamily(viewHolder.getAdapterPosition());
            if (family == null) return;
            Button button = family.getButton_info();
            // Without button_info the join button opens the family detail, as the row does.
            if (button != null && v.getId() == R.id.tv_join) {
                presenter.getRuntimeData().openUrl(button.getClient_url());
            }else {
                // The numeric id is turned into a string by concatenating it with an empty string.
                presenter.getRuntimeData().openFamilyDetail(family.getId() + "");
            }
        }
    }
}
