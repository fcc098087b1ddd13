/*
 * Binds each user from a UserListPresenter into a two-column grid cell with a scaled avatar, a
 * coloured nickname, a verification badge, an age and city line and an online status. The adapter
 * holds no rows of its own: the item count and every bound user come from the presenter's users
 * list, so the rows follow whatever the presenter's callbacks put into that list. Each holder gets
 * one click handler when it is created, which looks up the user when clicked and either starts a
 * video call or asks the presenter to refresh that row.
 */
package app.nearby.list;

import app.image.ImagePresenter;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import app.analytics.ApiFacade;

import app.chat.view.ChatViewUtils;

import click.NormalClickListener;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;

import k.i.w.i.m.p2pvideo.R;

public class NearbyUserAdapter extends BaseAdapter2<BaseViewHolder> {

    public UserListPresenter presenter;
    public ImagePresenter imageLoader;

    public NearbyUserAdapter(UserListPresenter presenter) {
        this.presenter = presenter;
        imageLoader = new ImagePresenter();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_p2p_nearby_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {

        User user = presenter.getUserAt(position);
        if (user == null) {
            return;
        }

        ImageView iv_avatar = holder.getImageView(R.id.iv_avatar);
        ViewGroup.LayoutParams layoutParams = iv_avatar.getLayoutParams();
        // Cell width is half the screen after removing 31dp of margins; for example a 1080px
        // screen at density 3 loses 93px, giving (1080 - 93) / 2 = 493px per cell.
        int width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(8 * 2 + 15)) / 2;

        layoutParams.width = width;
        // Height keeps a 172:218 width-to-height ratio using integer division, so a 493px wide
        // cell is 493 * 218 / 172 = 624px tall.
        layoutParams.height = width * 218 / 172;

        iv_avatar.setLayoutParams(layoutParams);
        holder.itemView.setTag(R.id.iv_avatar, position);
        imageLoader.displayImageWithDefault(user.getAvatar_url(), iv_avatar, BaseUtil.getDefaultAvatar(user.getSex()));
        holder.setTextOrHide(R.id.tv_nickname, user.getNickname());
        // With no colour the nickname is reset to white, so a recycled holder does not keep the
        // previous user's colour.
        if (!TextUtils.isEmpty(user.getVideo_nickname_color())){
            holder.setTextColor(R.id.tv_nickname,Color.parseColor(user.getVideo_nickname_color()));
        }else {
            holder.setTextColor(R.id.tv_nickname, Color.WHITE);
        }

        holder.setVisibility(R.id.iv_auth, user.isRealAuthPerson() ? View.VISIBLE : View.GONE);

        // Builds "<age>岁·<city>", adding the unit only after a non-empty age; for example age "25"
        // with an empty city gives "25岁·", which is trimmed below to "25岁".
        String str = "";
        str += user.getAge();
        str += TextUtils.isEmpty(user.getAge()) ? "" : "岁";
        str += "·";
        str += user.getCity_name();

        // When both parts are empty only the bare separator is left, and it is blanked here
        // instead of trimmed because trimming "·" would call substring(1, 0); setTextOrHide then
        // receives an empty string.
        if (!TextUtils.equals(str, "·")) {
            //去掉首尾的分隔符
            str = trimSeparator(str, '·');
        } else {
            str = "";
        }

        holder.setTextOrHide(R.id.tv_user_info, str);

        // When there is no status text the view is hidden, so a recycled holder does not show the
        // previous user's status.
        if (!TextUtils.isEmpty(user.getOnline_status_text())) {
            AnsenTextView ansenTextView = (AnsenTextView) holder.findView(R.id.tv_status);
            holder.setTextOrHide(R.id.tv_status, user.getOnline_status_text());

            ChatViewUtils.setStatusIcon(ansenTextView, user.getOnline_status(), true);
        } else {
            holder.setTextOrHide(R.id.tv_status, "");
        }

        // The plain tag holds the holder itself, while the keyed tag set earlier holds the bound
        // position.
        holder.itemView.setTag(holder);
    }

    /**
     * Strips the separator from both ends and repeats until neither end is the separator, keeping
     * any in the middle: "·Paris" gives start 1 and end 6, so "Paris", and "25岁·" gives start 0
     * and end 3, so "25岁".
     */
    public String trimSeparator(String originText, char separator) {
        boolean shouldTrim;
        do {
            int startCharIndex = originText.indexOf(separator);
            int startIndex = startCharIndex == 0 ? 1 : 0;
            int endCharIndex = originText.lastIndexOf(separator);
            int endIndex = (endCharIndex + 1 == originText.length()) ? originText.lastIndexOf(separator) : originText.length();
            originText = originText.substring(startIndex, endIndex);
            shouldTrim = originText.indexOf(separator) == 0
                    || originText.lastIndexOf(separator) + 1 == originText.length();
        } while (shouldTrim);
        return originText;
    }

    @Override
    public int getItemCount() {
        // Counts the presenter's live list, so the count changes as soon as the presenter appends
        // or clears users.
        return presenter.getUsers().size();
    }

    @Override
    public void onViewHolderCreated(BaseViewHolder holder) {
        super.onViewHolderCreated(holder);

        // One handler per holder serves all four click targets; it stores the holder rather than a
        // position because the holder is rebound to other rows as the list scrolls.
        ItemClickHandler handler = new ItemClickHandler(holder);

        holder.setOnClickListener(R.id.iv_call, handler);
        holder.setOnClickListener(R.id.rl_accost, handler);
        holder.setOnClickListener(R.id.tv_audio_container, handler);
        holder.itemView.setOnClickListener(handler);
    }

    public class ItemClickHandler extends NormalClickListener {

        public BaseViewHolder holder;

        public ItemClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onNormalClick(View v) {

            // The position is read at click time; an unbound holder reports -1, for which
            // getUserAt returns null and the click is dropped.
            int position = holder.getAdapterPosition();
            User user = presenter.getUserAt(position);
            if (user == null) {
                return;
            }

            // Only the call button starts a video call; the accost area, the audio container and
            // the row itself all ask the presenter to refresh this row.
            if (v.getId() == R.id.iv_call) {
                ApiFacade.getAppHost().startCall(user, "video", "video_dating");
            } else {
                presenter.onItemChanged(position);
            }
        }
    }
}
