/*
 * Shows the presenter's titled room list as a grid of room cards, with an optional header row at
 * index 0. getItemViewType marks rows whose Room is a title as type 1, and getItemLayoutId maps
 * that type to the header layout; all other rows use the card layout. Card taps go back to the
 * presenter by position. The header's refresh controls spin an icon, and when the spin ends it
 * triggers presenter.loadFollowRooms, so the adapter both renders the list and drives reloading.
 */
package app.livelist;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Room;
import com.app.util.DisplayHelper;
import com.bravatro.kiwi.view.AutoSizeImgeView;

import k.i.w.i.m.live.R;

/**
 * 直播间列表适配器
 */

public class LiveListAdapter extends BaseAdapter2<BaseViewHolder> {

    public Context context2;
    public LiveListPresenter presenter;

    public LiveListAdapter(Context context, LiveListPresenter presenter) {
        super();
        this.context2 = context;
        this.presenter = presenter;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        // Type 1 is the header row; every other row binds as a room card.
        if (holder.getItemViewType() != 1) {
            Room room = presenter.getTitledRoom(position);
            if (room == null) {
                return;
            }
            holder.setText(R.id.tv_nickname, room.getShowName());

            View rl_avatar = holder.findView(R.id.rl_avatar);
            ViewGroup.LayoutParams layoutParams = rl_avatar.getLayoutParams();
            // Fits two cards per row after a 15dp gutter; for example, 1080px wide at 3x density
            // gives (1080 - 45) / 2 = 517px wide and 517 * 128 / 100 = 661px tall.
            layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(15)) / 2;
            layoutParams.height = layoutParams.width * 128 / 100;
            rl_avatar.setLayoutParams(layoutParams);
            holder.loadImageWithPlaceholder(R.id.iv_avatar, room.getAvatar_url(), R.mipmap.icon_default_avatar);
            holder.setTextOrHide(R.id.tv_location, room.getLocation_text());
            holder.setTextIfChanged(R.id.tv_num, String.valueOf(room.getHot_text()), "0");

            AutoSizeImgeView iv_pk_status = (AutoSizeImgeView) holder.findView(R.id.iv_pk_status);
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous room's state; INVISIBLE keeps the badge's space, while the tag below
            // uses GONE to collapse it.
            if (room.isPkFight()) {
                iv_pk_status.setImageResource(R.mipmap.icon_live_list_pk_status);
                iv_pk_status.setVisibility(View.VISIBLE);
            } else {
                iv_pk_status.setVisibility(View.INVISIBLE);
            }
            AutoSizeImgeView iv_tag = (AutoSizeImgeView) holder.findView(R.id.iv_tag);
            if (room.getTag_info() != null && !TextUtils.isEmpty(room.getTag_info().getIcon())) {
                iv_tag.loadUrl(room.getTag_info().getIcon());
                iv_tag.setVisibility(View.VISIBLE);
            } else {
                iv_tag.setVisibility(View.GONE);
            }

            holder.setItemClickListener(itemClickListener, position);
        } else {
            holder.setOnClickListener(R.id.tv_refresh, new NormalClickListener() {
                @Override
                public void onNormalClick(View v) {
                    // The text only starts the icon's spin; the reload itself happens when the
                    // animation ends.
                    View iv_refresh = holder.findView(R.id.iv_refresh);
                    if (iv_refresh != null) {
                        animateRefresh(holder.findView(R.id.iv_refresh));
                    }
                }
            });
            holder.setOnClickListener(R.id.iv_refresh, new NormalClickListener() {
                @Override
                public void onNormalClick(View v) {
                    animateRefresh(v);
                }
            });
        }
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Position comes from the tag stored under the clicked view's id; title rows and
            // positions no longer in the list are ignored.
            int position = (int) v.getTag(v.getId());
            Room room = presenter.getTitledRoom(position);
            if (room == null) {
                return;
            }
            if (room.isTitle()) {
                return;
            }
            presenter.onTitledRoomClick(position);
        }
    };

    @Override
    public int getItemCount() {
        return presenter.getTitledRooms().size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_livelist_kiwi;
    }

    @Override
    public int getItemViewType(int position) {
        Room room = presenter.getTitledRoom(position);
        // Any non-title row, including an out-of-range position, is type 2.
        int type = 2;
        if (room != null && room.isTitle()) {
            type = 1;
        }
        return type;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        if (1 == viewType) {
            return R.layout.item_livelist_title_kiwi;
        }
        return R.layout.item_livelist_kiwi;
    }

    public final void animateRefresh(View view) {
        // Every spin shares one listener field, so each finished spin from either control triggers
        // a follow-list fetch.
        Animation refreshAnimation = AnimationUtils.loadAnimation(context2, R.anim.refresh_roate);
        refreshAnimation.setAnimationListener(animationListener);
        view.startAnimation(refreshAnimation);
    }

    public Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            presenter.loadFollowRooms();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


}
