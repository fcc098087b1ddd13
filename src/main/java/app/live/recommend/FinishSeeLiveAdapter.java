/*
 * Shows the presenter's recommended rooms as cards. The item count and each card's data are read
 * from the presenter's list on every call, so the adapter keeps no copy and shows whatever the
 * presenter's callback last put in that list. Each card sizes its avatar box from the screen
 * width, shows the location and heat count only when they are present, loads a tag icon, and
 * passes clicks back to the presenter by position.
 */
package app.live.recommend;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.Room;
import com.app.util.DisplayHelper;
import com.bravatro.kiwi.view.AutoSizeImgeView;

import k.i.w.i.m.live.R;

public class FinishSeeLiveAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Supplies both the room list that is displayed and the handling of clicks on a card.
     */
    public FinishSeeLivePresenter presenter;


    public FinishSeeLiveAdapter(FinishSeeLivePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items rather than throwing.
        if (presenter.getRoomList() == null) {
            return 0;
        }
        return presenter.getRoomList().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_finish_live_recomment_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        final Room room = presenter.getRoomList().get(position);

        holder.setText(R.id.tv_nickname, room.getShowName());
        // 宽度为屏幕一半(减去边距), 高度按 128:100 的比例
        View rl_avatar = holder.findView(R.id.rl_avatar);
        if (rl_avatar != null) {
            ViewGroup.LayoutParams layoutParams = rl_avatar.getLayoutParams();
            // For example, on a 1080 px wide screen where dp2px(30) is 90, the width is (1080 -
            // 90) / 2 = 495 px, and the next line gives 495 * 128 / 100 = 633 px, with the
            // fraction dropped by integer division.
            layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 2;
            layoutParams.height = layoutParams.width * 128 / 100;
            rl_avatar.setLayoutParams(layoutParams);
        }
        holder.loadImageWithPlaceholder(R.id.iv_avatar, room.getAvatar_url(), R.mipmap.icon_default_avatar);
        // Each label is set to either visible or gone on every bind, so a reused card cannot keep
        // a value from an earlier room.
        if (!TextUtils.isEmpty(room.getLocation_text())) {
            holder.setText(R.id.tv_location, room.getLocation_text());
            holder.setVisibility(R.id.tv_location, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_location, View.GONE);
        }
        // Only a positive heat value is shown, and zero or below hides the label.
        if (room.getHot_text() > 0) {
            holder.setText(R.id.tv_num, String.valueOf(room.getHot_text()));
            holder.setVisibility(R.id.tv_num, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_num, View.GONE);
        }
        ((AutoSizeImgeView) holder.findView(R.id.iv_tag)).loadUrl(room.getTag_info().getIcon());
        // The listener captures the position at bind time and forwards it through the presenter to
        // the view's openRoom.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openRoomAt(position);
            }
        });
    }

}
