/*
 * Renders live-room chat rows, each as one TextView whose text is a span chain of badge images, an
 * optional operator label, a coloured nickname and emoticon-converted content. Images load
 * asynchronously into "." slots already appended to the builder. Each callback checks that the
 * TextView's tag is still its builder, so a recycled row ignores stale loads. The list-changing
 * methods keep an "enter" message pinned at the end. Row clicks pass the RoomChat stored in the
 * item view's tag to ChatClickListener.
 */
package com.torviren.livemessage.adapter;

import androidx.core.content.ContextCompat;

import app.image.ImagePresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import com.braletia.shape.AnsenLinearLayout;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.User;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.torviren.livemessage.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import app.text.span.CenteredImageSpan;

import app.text.span.LabelSpan;

import app.chat.view.ChatViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomChatAdapter extends BaseAdapter2<BaseViewHolder> {
    public ChatClickListener chatClickListener;
    public List<RoomChat> chatList = new ArrayList<>();
    public ImagePresenter imageLoader = new ImagePresenter(-1);
    /**
     * Loaded once in the constructor and used each time content is turned into emoticon text.
     */
    public Map<String, Emoticon> emoticonMap;

    public RoomChatAdapter(Context context) {
        this.emoticonMap = EmoticonUtil.getEmoticonMap(context);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_room_chat;
    }

    /**
     * Shared by all rows. A row whose tag was set to null, such as a tip or a system message,
     * produces no callback.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RoomChat chat = (RoomChat) v.getTag();
            if (chatClickListener != null && chat != null) {
                chatClickListener.onChatClick(chat);
            }
        }
    };

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        RoomChat chat = chatList.get(position);
        if (chat == null) {
            return;
        }
        final User sender = chat.getSender();
        final TextView contentView = (TextView) holder.findView(R.id.tv_content);
        // Clearing the tag voids image callbacks pending from an earlier binding of this recycled
        // view, because those callbacks compare the tag with their own builder.
        contentView.setTag(null);
        final AnsenLinearLayout rootLayout = (AnsenLinearLayout) holder.findView(R.id.all_root);
        rootLayout.applyShape();

        // Hidden first, so it is shown only for user messages whose sender has a super_number.
        holder.setVisibility(R.id.rl_noble_id, View.GONE);
        if (chat.isSystemTip() || chat.isLeave() || chat.isBack() || chat.isNotify()) { //系统提示
            contentView.setText(chat.getContent());
            contentView.setTextColor(Color.parseColor("#FFCB51"));
            holder.itemView.setTag(null);
        } else {
            // From here on the sender is dereferenced without a null check, so user messages must
            // carry one.
            if (!TextUtils.isEmpty(sender.getSuper_number())) {
                holder.setText(R.id.tv_noble_id, String.valueOf(sender.getSuper_number()));
                holder.setVisibility(R.id.rl_noble_id, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.rl_noble_id, View.GONE);
            }

            // These kinds get a null tag, so tapping them does nothing.
            if (chat.isTips() || chat.isForbidden() || chat.isRecovery() || chat.isBack() || chat.isLeave()
                    || chat.isSetOperator() || chat.isKickOut()) {
                holder.itemView.setTag(null);
            } else {
                holder.itemView.setTag(chat);
            }

            holder.itemView.setOnClickListener(itemClickListener);
            final SpannableStringBuilder builder = new SpannableStringBuilder();
            // Red-packet rows are built entirely inside the callback. The text stays blank until
            // the image load finishes, and the return skips the badge path below.
            if (chat.isRedTip()) {
                contentView.setTag(builder);
                contentView.setText("");
                imageLoader.loadBitmapNoCache(chat.getImage_url(), new RequestDataCallback<Bitmap>() {
                    @Override
                    public void dataCallback(Bitmap bitmap) {
                        super.dataCallback(bitmap);
                        if (contentView.getTag() != builder) {
                            return;
                        }
                        builder.append(" ");
                        ImageSpan span;
                        if (bitmap != null) {
                            // The image is scaled to a square of dp2px(textSize + 5); e.g. a text
                            // size of 40 gives dp2px(45) on each side.
                            bitmap = Bitmap.createScaledBitmap(bitmap, DisplayHelper.dp2px((int) (contentView.getTextSize() + 5)),
                                    DisplayHelper.dp2px((int) (contentView.getTextSize() + 5)), true);
                            Drawable drawable = new BitmapDrawable(bitmap);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                            span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                        } else {
                            // If the load fails, the bundled red-packet icon is used with fixed
                            // bounds of 35 x 44 px.
                            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_room_chats_red_packet_icon);
                            drawable.setBounds(0, 0, 35, 44);
                            span = new CenteredImageSpan(drawable);
                        }
                        // The span covers only the space just appended, so that space is drawn as
                        // the image.
                        builder.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                        Spannable content = EmoticonUtil.toEmoticonText(holder.itemView.getContext(),
                                chat.getContent(), emoticonMap, 15);
                        builder.append(content);
                        // Two characters (the image space and the following space) come before the
                        // content, so a nickname at content index k sits at builder index k + 2.
                        // E.g. for content "Tom sent a packet", lastIndexOf gives 0 and the span
                        // covers [2, 5).
                        int startIdx = chat.getContent().lastIndexOf(sender.getNickname()) + 2;
                        builder.setSpan(new ForegroundColorSpan(0xFFA7E1ED), startIdx,
                                startIdx + sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        contentView.setText(builder);
                        contentView.setTextColor(Color.WHITE);
                    }
                });
                return;
            }

            // Each nameplate gets its own slot, in list order, with a default size of 54 x 13 dp.
            if (sender.getNameplate_urls() != null && sender.getNameplate_urls().size() > 0) {
                for (String url : sender.getNameplate_urls()) {
                    appendImage(builder, url, contentView, 54, 13);
                }
            }

            //添加贵族勋章
            appendImage(builder, sender.getNoble_icon_url(), contentView, 42, 15);

            // The fortune-level icon follows the noble icon, with a default size of 26 x 13 dp.
            if (sender.getFortune_level_info() != null) {
                appendImage(builder, sender.getFortune_level_info().level_icon_url, contentView, 26, 13);
            }

            // Only the two label characters, indices 1 to 3, get the label background and 10sp
            // size; the surrounding spaces keep the normal style.
            if (sender.isIs_operator()) {
                Spannable span = new SpannableString(" 场控 ");
                span.setSpan(new LabelSpan(0xFFFF3F70, 10f, Color.WHITE), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(10, true), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(span);
            }
            builder.append(" ");
            Spannable name = new SpannableString(sender.getNickname() + " ");//结尾加空格是为了显示
            // Only the nickname itself is set to 13sp; the trailing space is left out.
            name.setSpan(new AbsoluteSizeSpan(13, true), 0, sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Moderation and tip events, and any message whose sender is the anchor, show the
            // nickname in gold; all others show it in light blue.
            if (!(chat.isForbidden() || chat.isRecovery() || chat.isSetOperator() ||
                    chat.isKickOut() || chat.isTips() || sender.isAnchor())) {
                name.setSpan(new ForegroundColorSpan(0xFFA7E1ED), 0, sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                name.setSpan(new ForegroundColorSpan(0xffFFCB51), 0, sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Colour 0 is fully transparent, so the trailing space takes up width but shows
            // nothing.
            name.setSpan(new ForegroundColorSpan(0), sender.getNickname().length(), sender.getNickname().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(name);
            Spannable content = EmoticonUtil.toEmoticonText(holder.itemView.getContext(), chat.getContent(), emoticonMap, 15);
            builder.append(content);

            // Only the text colour depends on the message kind. The moderation and tip branch
            // returns early, so it skips the noble-level background set below.
            if (chat.isGift()) {
                appendImage(builder, chat.getImage_url(), contentView, 22, 22);
                contentView.setTextColor(0xFFFFB3E4);
            } else if (chat.isFollow()) {
                holder.setTextColor(R.id.tv_content, 0xFFA7E1ED);
            } else if (chat.isForbidden() || chat.isRecovery() || chat.isSystemTip() || chat.isSetOperator() ||
                    chat.isKickOut() || chat.isTips()) {
                holder.setTextColor(R.id.tv_content, 0xffFFCB51);
                contentView.setText(builder);
                return;
            } else if (chat.isEnter()) {
                contentView.setTextColor(0xFFC6C6C6);
            } else if (chat.isLike()) {
                holder.setTextColor(R.id.tv_content, 0xffFFCB51);
            } else {
                contentView.setTextColor(0xffEDEDED);
            }
            contentView.setText(builder);
            // The row background follows the sender's noble level.
            ChatViewUtils.setRoomChatBackground(sender.getNoble_level(), rootLayout);
        }

    }

    public List<RoomChat> getChatList() {
        return chatList;
    }

    /**
     * New messages go before a trailing enter message so it stays last. E.g. with [A, B, E] where
     * E is an enter message, adding [C, D] gives [A, B, C, D, E] and notifies an insert of 2 items
     * at position 2.
     */
    public void addMessages(final List<RoomChat> messages) {
        if (messages == null || messages.size() < 1 || getChatList() == null) {
            return;
        }
        int itemCount = getItemCount();
        if (chatList.size() > 0) {
            if (chatList.get(chatList.size() - 1).isEnter()) {
                chatList.addAll(chatList.size() - 1, messages);
                notifyItemRangeInserted(itemCount - 1, messages.size());
                return;
            }
        }
        chatList.addAll(messages);
        notifyItemRangeInserted(itemCount, messages.size());
    }

    /**
     * Skips empty and .svga URLs. Otherwise it appends a "." slot and starts a load that either
     * covers the slot with a centred image span or turns it into a space. A size parsed from the
     * URL, when present, replaces the given width and height; both are converted with dp2px.
     */
    public final void appendImage(final SpannableStringBuilder builder, final String url,
                                  final TextView textView, final int width, final int height) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.contains(".svga")) {
            return;
        }
        //占位，实际会被替换成图片
        textView.setTag(builder);
        builder.append(".");
        // The index is taken at append time. Later appends only add after it, and a failed slot is
        // swapped one character for one, so every recorded index stays valid.
        final int imageIndex = builder.length() - 1;
        imageLoader.loadBitmapNoCache(url, new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap bitmap) {
                super.dataCallback(bitmap);
                // The row has been rebound to another message, so this result is dropped.
                if (textView.getTag() != builder) {
                    return;
                }
                if (bitmap != null) {
                    Size imageSizeByUrl = BaseUtil.getImageSizeByUrl(url);
                    int imgWidth = DisplayHelper.dp2px(width);
                    int imgHeight = DisplayHelper.dp2px(height);
                    if (imageSizeByUrl != null) {
                        imgWidth = DisplayHelper.dp2px(imageSizeByUrl.getWidth());
                        imgHeight = DisplayHelper.dp2px(imageSizeByUrl.getHeight());
                    }
                    Drawable drawable = new BitmapDrawable(bitmap);
                    drawable.setBounds(0, 0, imgWidth, imgHeight);
                    CenteredImageSpan imgSpan = new CenteredImageSpan(drawable);
                    // Each callback re-sets the whole builder, so images appear one at a time as
                    // their loads finish.
                    builder.setSpan(imgSpan, imageIndex, imageIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    builder.replace(imageIndex, imageIndex + 1, " ");
                    textView.setText(builder);
                }
            }
        });
    }


    public void setChatClickListener(ChatClickListener chatClickListener) {
        this.chatClickListener = chatClickListener;
    }

    /**
     * Returns null for a position outside the list instead of throwing.
     */
    public RoomChat getChat(int position) {
        if (chatList == null) {
            return null;
        }
        if (position < 0 || position >= chatList.size()) {
            return null;
        }
        return chatList.get(position);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return chatList == null ? 0 : chatList.size();
    }

    public interface ChatClickListener {
        void onChatClick(RoomChat message);
    }

    /**
     * Clears the list and redraws every row with notifyDataSetChanged.
     */
    public void clearChats() {
        chatList.clear();
        notifyDataSetChanged();
    }

    /**
     * A trailing enter message is overwritten rather than kept, so at most one is shown at the
     * end. Any other last message causes an append.
     */
    public void addOrReplaceLastChat(RoomChat message) {
        if (chatList.size() > 0 && chatList.get(chatList.size() - 1).isEnter()) {
            chatList.set(chatList.size() - 1, message);
        } else {
            chatList.add(message);
        }
        notifyDataSetChanged();
    }

    /**
     * Indexes outside the list are ignored rather than throwing.
     */
    public void removeChat(int index) {
        if (getChatList() == null) {
            return;
        }
        if (index < 0 || getChatList().size() <= index) {
            return;
        }
        chatList.remove(index);
        notifyItemRemoved(index);
    }
}
