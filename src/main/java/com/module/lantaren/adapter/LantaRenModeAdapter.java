/*
 * Lists room mode backgrounds in one of two presentations, chosen by the type passed to setModes.
 * "shop" shows a buy button with a price; any other type shows selection state. One click listener
 * handles the buy button, the preview image and the whole item, telling them apart by view id.
 * Selecting a mode clears is_selected on every mode and sets it on the chosen one. setModes must
 * supply the list before rows bind, since bindItem indexes modes directly.
 */
package com.module.lantaren.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.braletia.shape.AnsenRelativeLayout;
import com.app.model.protocol.bean.RoomMode;
import com.app.util.DisplayHelper;
import com.module.lantaren.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import java.util.List;

public class LantaRenModeAdapter extends BaseAdapter2<BaseViewHolder> {

    public List<RoomMode> modes;
    public Context mContext;
    public ModeListener modeListener;
    public String modeType;

    public NormalClickListener itemClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Expects the clicked view to carry its row position as a tag keyed by its own id,
            // attached through the holder helpers in bindItem.
            int pos = (int) v.getTag(v.getId());
            if (modeListener == null) return;
            final RoomMode item = modes.get(pos);
            if (v.getId() == R.id.iv_preview) {
                modeListener.onPreview(item);
            } else if (v.getId() == R.id.ll_buy) {
                modeListener.onBuy(item);
            } else {
                // No notification is sent here, so the check marks on screen change only when rows
                // are bound again.
                for (RoomMode mode : modes) {
                    mode.setIs_selected(false);
                }
                item.setIs_selected(true);
                modeListener.onSelect(item);
            }
        }
    };

    public LantaRenModeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_lantaren_room_mode_bg_kiwi;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        RoomMode item = modes.get(position);
        if (item == null) return;
        ViewGroup.LayoutParams layoutParams = holder.findView(R.id.iv_mode_bg).getLayoutParams(); //取背景图当前的布局参数
        // With a 1080px-wide screen at density 3, the width is 540 - 45 = 495px.
        layoutParams.width = (DisplayHelper.getWindowRealWidth(mContext) / 2) - DisplayHelper.dp2px(15); // 宽度为屏幕一半减去15dp
        layoutParams.height = DisplayHelper.dp2px(220); // 高度固定为220dp
        holder.findView(R.id.iv_mode_bg).setLayoutParams(layoutParams); //使设置好的布局参数应用到背景图
        AnsenRelativeLayout allLayout = ((AnsenRelativeLayout) holder.findView(R.id.container));
        allLayout.setSelected(false);

        if (TextUtils.equals("shop", modeType)) {
            holder.setVisibility(R.id.ll_buy, View.VISIBLE);
            holder.setVisibility(R.id.iv_check, View.GONE);
            // Both spans cover indices 0 to 2, the first two characters of the label, and leave
            // the price part in the view's own style.
            SpannableStringBuilder builder = new SpannableStringBuilder(String.format("购买（价格：%d", item.getPrice()));
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(15, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_price, builder);
        } else {
            holder.setVisibility(R.id.ll_buy, View.GONE);
            holder.setVisibleOrInvisible(R.id.iv_check, item.isIs_selected());
            allLayout.setSelected(item.isIs_selected());
        }
        allLayout.applyShape();
        holder.setTextOrHide(R.id.tv_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_expire, item.getExpire_text());
        holder.loadImageDefault(R.id.iv_mode_bg, item.getPreview_image_url());
        // All three listeners receive the same position, and onNormalClick separates them by view
        // id.
        holder.setTaggedClickListener(R.id.ll_buy, itemClickListener, position);
        holder.setTaggedClickListener(R.id.iv_preview, itemClickListener, position);
        holder.setItemClickListener(itemClickListener, position);
    }


    @Override
    public int getItemCount() {
        if (modes == null) return 0;
        return modes.size();
    }

    /**
     * Replaces the list and the display type together and redraws every row.
     */
    public void setModes(List<RoomMode> modes, String type) {
        this.modes = modes;
        this.modeType = type;
        notifyDataSetChanged();
    }

    public void setModeListener(ModeListener modeListener) {
        this.modeListener = modeListener;
    }

    public interface ModeListener {
        void onPreview(RoomMode item);

        void onBuy(RoomMode item);

        void onSelect(RoomMode item);
    }
}
