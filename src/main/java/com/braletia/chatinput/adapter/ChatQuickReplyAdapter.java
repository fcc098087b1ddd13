/*
 * Adapter for the chat quick-reply list. bindItem styles each entry by its type. An audio entry
 * shows the audio icon and its remark, an add entry shows the add icon, the "语音" label and a tip
 * until a per-user flag is set, and a text entry hides the icon. A click on an add entry goes to
 * onAddClick and any other click goes to onQuickReplyClick. When an add entry is attached to the
 * window and another per-user flag is unset, the view is shared through DataCache and event 51 is
 * posted 200 ms later.
 */
package com.braletia.chatinput.adapter;

import cache.DataCache;
import android.content.Context;
import android.view.View;

import com.braletia.chatinput.R;
import com.braletia.shape.AnsenConstraintLayout;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.QuickReply;
import com.app.util.SPManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import click.NormalClickListener;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.analytics.ServiceFactory;

public class ChatQuickReplyAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * The adapter keeps its own list; setItems copies the caller's entries into it rather than
     * holding the caller's list.
     */
    public List<QuickReply> items = new ArrayList<>();
    public QuickReplyListener listener;

    public interface QuickReplyListener {
        void onAddClick();

        void onQuickReplyClick(QuickReply quickReply);
    }

    public ChatQuickReplyAdapter(Context context) {
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        final QuickReply quickReply = items.get(position);
        holder.setText(R.id.tv_content, quickReply.getContent());
        // Item views are recycled, so the tip is hidden first and only the add branch shows it
        // again.
        holder.setVisibility(R.id.tv_tip, View.GONE);
        // The types are checked in this order, and the first one that is true decides the style.
        if (quickReply.isAudio()) {
            ((AnsenConstraintLayout) holder.findView(R.id.acl_root)).setSolidColor(0x80000000);
            ((AnsenConstraintLayout) holder.findView(R.id.acl_root)).applyShape();
            holder.getImageView(R.id.iv_icon).setImageResource(R.mipmap.icon_audio_type);
            holder.setTextColor(R.id.tv_content, 0xffffffff);
            // For audio entries the remark replaces the content text set above.
            holder.setText(R.id.tv_content,quickReply.getRemark());
            holder.setVisibility(R.id.iv_icon, View.VISIBLE);
        } else if (quickReply.isAdd()) {
            ((AnsenConstraintLayout) holder.findView(R.id.acl_root)).setSolidColor(0x80000000);
            ((AnsenConstraintLayout) holder.findView(R.id.acl_root)).applyShape();
            holder.getImageView(R.id.iv_icon).setImageResource(R.mipmap.icon_add_audio);
            holder.setTextColor(R.id.tv_content, 0xff4d7eeb);
            holder.setVisibility(R.id.iv_icon, View.VISIBLE);
            holder.setText(R.id.tv_content,"语音");
            // The key ends with the user ID, so each account has its own flag; this adapter only
            // reads it.
            if(!SPManager.getInstance().getBoolean("quick_reply_show_add_audio_tip_"+RuntimeData.getInstance().getUserId(), false)){
                holder.setVisibility(R.id.tv_tip, View.VISIBLE);
            }
        } else if (quickReply.isText()) {
            ((AnsenConstraintLayout) holder.findView(R.id.acl_root)).setSolidColor(0x80000000);
            ((AnsenConstraintLayout) holder.findView(R.id.acl_root)).applyShape();
            holder.setVisibility(R.id.iv_icon, View.GONE);
            holder.setTextColor(R.id.tv_content, 0xffffffff);
        }


        // A new listener is made on each bind and captures the entry for this position.
        holder.itemView.setOnClickListener(new NormalClickListener() {
            @Override
            public void onNormalClick(View v) {
                // With no listener set, clicks are ignored.
                if(listener == null) return;
                if(quickReply.isAdd()){
                    listener.onAddClick();
                }else{
                    listener.onQuickReplyClick(quickReply);
                }
            }
        });

    }

    public void setItems(List<QuickReply> quickReplies) {
        items.clear();
        items.addAll(quickReplies);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(QuickReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_quick_replie;
    }

    @Override
    public void onViewAttachedToWindow(final BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The position can be NO_POSITION (-1), so it is checked before items.get.
        int pos = holder.getAdapterPosition();
        if (pos >= 0 && items.get(pos).isAdd()) {
            //语音悬浮提示只显示一次
            boolean blocalShow = SPManager.getInstance().getBoolean("add_quick_voice_view"+ RuntimeData.getInstance().getUserId(), false);
            if(!blocalShow){
                // Runs 200 ms later on the view's thread. The item view is put in DataCache under
                // a fixed key before event 51 is posted, so a subscriber handling the event can
                // read it from the cache.
                holder.itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DataCache.getInstance().put("add_quick_voice_view", holder.itemView);
                        EventBus.getDefault().post(51);
                    }
                },200);
            }

        }
    }




}
