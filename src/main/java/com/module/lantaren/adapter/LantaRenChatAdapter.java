/*
 * Renders room chat messages as rows that each hold one styled TextView, building the text in a
 * SpannableStringBuilder from sender badges, a clickable nickname and the HTML message body. Badge
 * and red-packet images load asynchronously through imageLoader, and each callback edits the same
 * builder and sets it on the TextView again. The view tag lets a callback ignore a row that has
 * since been rebound. Taps on the row, the nickname and links in the body go to a ChatListener
 * when one is set. The chats list is mutated through addChat, addChats, removeChat and clearChats,
 * which also send the matching change notifications.
 */
package com.module.lantaren.adapter;

import androidx.core.content.ContextCompat;

import app.image.ImagePresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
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
import com.module.lantaren.R;

import app.analytics.ApiFacade;
import app.chat.view.ChatViewUtils;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.util.EmoticonUtil;
import app.text.span.CenteredImageSpan;
import app.text.span.LabelSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LantaRenChatAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Backing list for bindItem and getItemCount; getChats hands out this same list, and changes
     * made through it send no notification.
     */
    public List<RoomChat> chats = new ArrayList<>();
    public ChatListener chatListener;
    /**
     * Shared row handler that reads the RoomChat bindItem stored as the row tag, so a row tagged
     * null ignores taps.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RoomChat item = ((RoomChat) v.getTag());
            if (chatListener == null || item == null) return;
            chatListener.onChatClick(item);
        }
    };
    /**
     * Loaded once in the constructor and passed to every emoticon conversion below.
     */
    public Map<String, Emoticon> emoticons;
    public ImagePresenter imageLoader = new ImagePresenter(-1);

    public LantaRenChatAdapter(Context context) {
        emoticons = EmoticonUtil.getEmoticonMap(context);
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_voice_room_chat;
    }

    @Override
    public void bindItem(final BaseViewHolder holder, int position) {
        final RoomChat item = chats.get(position);
        if (item == null) return;
        final User sender = item.getSender();
        final TextView contentText = ((TextView) holder.findView(R.id.tv_content));
        // Clearing the tag makes any appendImage callback still pending from an earlier binding of
        // this recycled view see a mismatch and stop.
        contentText.setTag(null);
        AnsenLinearLayout rootLayout = ((AnsenLinearLayout) holder.findView(R.id.all_root));
        holder.setVisibility(R.id.atv_manger, View.GONE);
        rootLayout.applyShape();

        holder.setVisibility(R.id.rl_noble_id, View.GONE);
        //是各种提示信息或者系统信息
        if (item.isSystemTip() || item.isLeave() || item.isBack() || item.isNotify()) {
            contentText.setTextColor(Color.parseColor("#FFCB51"));
            contentText.setText(Html.fromHtml(item.getContent()));
            return;
        }
        //是贵族靓号 则显示
        if (!TextUtils.isEmpty(sender.getSuper_number())) {
            holder.setText(R.id.tv_noble_id, String.valueOf(sender.getSuper_number()));
            holder.setVisibility(R.id.rl_noble_id, View.VISIBLE);
        }
        // A null tag here makes itemClickListener ignore taps on these rows.
        if (item.isTips() || item.isForbidden() || item.isRecovery() || item.isBack() || item.isLeave() || item.isSetOperator() || item.isKickOut()) {
            holder.itemView.setTag(null);
        } else {
            holder.itemView.setTag(item);
        }
        holder.itemView.setOnClickListener(itemClickListener);
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        //遇到红包消息 单独处理
        if (item.isRedTip()) {
            imageLoader.loadBitmapNoCache(item.getImage_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap obj) {
                    super.dataCallback(obj);
                    builder.append(" ");
                    ImageSpan imageSpan;
                    if (obj != null) {
                        // The icon becomes a square derived from the text size: a 40px text size
                        // gives dp2px(45) on each side.
                        Bitmap bitmap = Bitmap.createScaledBitmap(obj, DisplayHelper.dp2px((int) (contentText.getTextSize() + 5)), DisplayHelper.dp2px((int) (contentText.getTextSize() + 5)), true);
                        Drawable drawable = new BitmapDrawable(bitmap);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
                    } else {
                        // When the bitmap is null, a bundled red-packet drawable with fixed bounds
                        // is used instead.
                        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.icon_room_chats_red_packet_icon);
                        drawable.setBounds(0, 0, 35, 44);
                        imageSpan = new CenteredImageSpan(drawable);
                    }
                    // The span covers only the single space appended just above, so the image is
                    // drawn in place of that character.
                    builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(" ");
                    Spannable newsp = EmoticonUtil.toEmoticonText(holder.itemView.getContext(), item.getContent(), emoticons, 15);
                    builder.append(newsp);
                    // The builder already holds two characters (the image space and a separator
                    // space) before the content, so content index i maps to builder index i + 2.
                    // For example, "hi Tom" with nickname "Tom" gives lastIndexOf 3 and a span
                    // from 5 to 8.
                    int start = item.getContent().lastIndexOf(sender.getNickname()) + 2;
                    int color = 0xFFA7E1ED;
                    builder.setSpan(new ForegroundColorSpan(color), start, start + sender.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    contentText.setText(builder);
                    contentText.setTextColor(Color.WHITE);
                }
            });
            return;
        }

        //判断是否有身份框
        if (sender.getNameplate_urls() != null && sender.getNameplate_urls().size() > 0) {
            for (String url : sender.getNameplate_urls()) {
                appendImage(builder, url, contentText, 54, 13);
            }
        }
        // appendImage adds nothing for an empty url or an .svga url, so a missing badge leaves no
        // gap.
        appendImage(builder, sender.getNoble_icon_url(), contentText, 42, 15);
        if (sender.getFortune_level_info() != null) {
            appendImage(builder, sender.getFortune_level_info().level_icon_url, contentText, 26, 13);
        }
        // 家族族长、长老标识
        if (sender.isFamilyManager()) {
            // The label is padded with a space on each side, and both spans cover indices 1 to 3,
            // the two label characters, which leaves the padding unstyled.
            SpannableString spanString = new SpannableString(sender.isPatriarch() ? " 族长 " : " 长老 ");
            int color = sender.isPatriarch() ? 0xFFFF3F70 : 0xFF6472B6;
            spanString.setSpan(new LabelSpan(color, 10, 0xffffffff), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new AbsoluteSizeSpan(10, true), 1, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spanString);
        }
        //昵称样式
        builder.append(" ");
        // The trailing space separates the nickname from the body, and every span below covers
        // only the nickname's length.
        Spannable spannable = new SpannableString(sender.getNickname() + " ");
        spannable.setSpan(new AbsoluteSizeSpan(13, true), 0, sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //禁言、恢复、设置管理、踢人、提示消息或主播 使用另一种颜色
        if (item.isForbidden() || item.isRecovery() || item.isSetOperator() || item.isKickOut() || item.isTips() || sender.isAnchor()) {
            spannable.setSpan(new ForegroundColorSpan(0xFFFFCB51), 0, sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(0xFFA7E1ED), 0, sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Nickname taps reach the listener only for messages that report isNeedClick.
                if (chatListener == null || !item.isNeedClick()) {
                    return;
                }
                chatListener.onChatClick(item);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, sender.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spannable);
        // The body is parsed as HTML, and emoticon codes are then replaced inside it in place. The
        // cast depends on the Spanned returned by Html.fromHtml being a SpannableStringBuilder.
        Spannable newsp = (Spannable) Html.fromHtml(item.getContent());
        EmoticonUtil.applyEmoticons(holder.itemView.getContext(), (SpannableStringBuilder) newsp, emoticons, 15);
        if (newsp != null) {
            builder.append(newsp);
            // Appending a Spanned carries the same span objects into builder, so replaceUrlSpan
            // can look up each URLSpan's position in builder.
            URLSpan[] spans = newsp.getSpans(0, newsp.length(), URLSpan.class);
            for (URLSpan us : spans) {
                replaceUrlSpan(builder, us, item);
            }
            builder.setSpan(new NoUnderlineSpan(false), 0, newsp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        //礼物
        if (item.isGift()) {
            appendImage(builder, item.getImage_url(), contentText, 22, 22);
            contentText.setTextColor(0xFFFFB3E4);
        } else if (item.isFollow()) {
            holder.setTextColor(R.id.tv_content, 0xFFA7E1ED);
        } else if (item.isForbidden() || item.isRecovery() || item.isSystemTip() || item.isSetOperator() || item.isKickOut() || item.isTips()) {
            holder.setTextColor(R.id.tv_content, 0xFFFFCB51);
            contentText.setText(builder);
            return;
        } else if (item.isEnter()) {
            contentText.setTextColor(0xFFC6C6C6);
        } else if (item.isLike()) {
            holder.setTextColor(R.id.tv_content, 0xFFFFCB51);
        } else {
            contentText.setTextColor(0xFFEDEDED);
        }
        contentText.setText(builder);
        // LinkMovementMethod is what delivers taps to the ClickableSpans on the nickname and
        // links.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        ChatViewUtils.setRoomChatBackground(sender.getNoble_level(), rootLayout);
    }

    public List<RoomChat> getChats() {
        return chats;
    }

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    public void clearChats() {
        chats.clear();
        notifyDataSetChanged();
    }

    public void addChat(RoomChat chat) {
        //如果最后一条是进入 则替换进入
        if (chats.size() > 0 && chats.get(chats.size() - 1).isEnter()) {
            chats.set(chats.size() - 1, chat);
        } else {
            chats.add(chat);
        }
        notifyDataSetChanged();
    }

    public void removeChat(int position) {
        // Out-of-range positions are ignored, and only the removed row is notified.
        if (getChats() != null && position >= 0 && getChats().size() > position) {
            chats.remove(position);
            notifyItemRemoved(position);
        }

    }

    public RoomChat getChat(int position) {
        if (chats == null) return null;
        // Returns null for any position outside the list.
        if (position >= 0 && position < chats.size()) {
            return chats.get(position);
        }
        return null;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        if (chats == null) return 0;
        return chats.size();
    }

    public void addChats(List<RoomChat> list) {
        if (list == null || list.size() < 1 || getChats() == null) return;
        //如果最后一条是进入 则插入到它之前
        int preCount = getItemCount();
        // When the last row is an enter notice, the batch goes before it so the notice stays at
        // the bottom. With 5 rows, adding 3 inserts at positions 4 to 6, notifies from preCount -
        // 1 = 4, and moves the notice to 7.
        if (chats.size() > 0 && chats.get(chats.size() - 1).isEnter()) {
            chats.addAll(chats.size() - 1, list);
            notifyItemRangeInserted(preCount - 1, list.size());
        } else {
            chats.addAll(list);
            notifyItemRangeInserted(preCount, list.size());
        }
    }

    /**
     * Draws underline according to its flag; it is used with false to keep the body text from
     * being underlined.
     */
    public class NoUnderlineSpan extends UnderlineSpan {

        public boolean underlined = false;

        public NoUnderlineSpan(boolean underlined) {
            this.underlined = underlined;
        }

        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(this.underlined);
        }
    }

    /**
     * Appends a "." placeholder, remembers its index, and once the bitmap arrives replaces that
     * character with a centered image, or with a space if loading fails. Width and height in dp
     * are used only when getImageSizeByUrl yields no size. For example, a nameplate with no size
     * in its url is drawn at 54x13 dp.
     */
    public final void appendImage(final SpannableStringBuilder builder, final String url, final TextView textView, final int width, final int height) {
        if (TextUtils.isEmpty(url)) return;
        if (url.contains(".svga")) return;
        builder.append(".");
        final int index = builder.length() - 1;
        // Tagging the view with this builder lets the callback tell whether the view still shows
        // this builder.
        textView.setTag(builder);
        imageLoader.loadBitmapNoCache(url, new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap obj) {
                super.dataCallback(obj);
                // A rebind sets a different builder as the tag, or clears it, and this check
                // discards the stale result.
                if (textView.getTag() != builder) return;
                if (obj != null) {
                    Size size = BaseUtil.getImageSizeByUrl(url);
                    int w = DisplayHelper.dp2px(width);
                    int h = DisplayHelper.dp2px(height);
                    if (size != null) {
                        w = DisplayHelper.dp2px(size.getWidth());
                        h = DisplayHelper.dp2px(size.getHeight());
                    }
                    Drawable drawable = new BitmapDrawable(obj);
                    drawable.setBounds(0, 0, w, h);
                    CenteredImageSpan imageSpan = new CenteredImageSpan(drawable);
                    builder.setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(builder);
                } else {
                    builder.replace(index, index + 1, " ");
                    textView.setText(builder);
                }
            }
        });
    }

    /**
     * Swaps a URLSpan for a ClickableSpan over the same range with the same flags. An empty URL is
     * handled as a tap on the chat. With no listener set, the URL is opened through the app host;
     * otherwise it goes to onUrlClick.
     */
    public void replaceUrlSpan(final SpannableStringBuilder ssb, final URLSpan urlSpan, final RoomChat chat) {
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (TextUtils.isEmpty(urlSpan.getURL())) {
                    if (chatListener != null) {
                        chatListener.onChatClick(chat);
                    }
                    return;
                }
                if (chatListener == null) {
                    ApiFacade.getAppHost().openUrl(urlSpan.getURL());
                } else {
                    chatListener.onUrlClick(view, urlSpan.getURL());
                }
            }

            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The old span is removed first so that only the new handler responds on that range.
        ssb.removeSpan(urlSpan);
        ssb.setSpan(clickable, start, end, flags);
    }


    /**
     * Receives taps on chat rows and nicknames, and taps on links inside message bodies.
     */
    public interface ChatListener {
        void onChatClick(RoomChat chat);

        void onUrlClick(View view, String url);
    }
}
