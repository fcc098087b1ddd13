/*
 * Renders live-room chat rows in a list adapter. Tip, leave and back rows show their raw text.
 * Other rows get a spannable line built in steps: placeholder words are appended for operator,
 * noble, fortune-level and gift badges, then buildEmoticonText turns emoticons into image spans,
 * and then each placeholder is covered by its badge image. The gift badge is added later, once an
 * async bitmap load completes. addChats and removeChat change the chats list and send matching
 * item notifications, and emoticonMap is loaded on the first bind and then shared by all rows.
 */
package app.chat.adapter2;

import app.image.ImagePresenter;
import app.text.span.BoldTextImageSpan;
import app.text.span.CenteredImageSpan;
import app.text.span.TextImageSpan;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Emoticon;
import com.app.model.protocol.bean.RoomChat;
import com.app.model.protocol.bean.User;
import com.app.util.DisplayHelper;
import com.app.util.EmoticonUtil;
import com.app.util.LevelViewUtil;
import com.torviren.livemessage.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageAdapter extends BaseAdapter2<BaseViewHolder> {
    public List<RoomChat> chats = new ArrayList<>();
    /**
     * Matches a bracketed run of word or CJK characters such as [smile], or a single symbol from
     * the listed emoji ranges or the U+2600 to U+27FF block; each match is looked up as an exact
     * key of emoticonMap.
     */
    public static Pattern emoticonPattern = Pattern.compile("\\[([\u4e00-\u9fa5\\w])+\\]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

    public Map<String, Emoticon> emoticonMap;

    public ImagePresenter imageLoader = new ImagePresenter(-1);

    @Override
    public void bindItem(BaseViewHolder holder, int position) {

        TextView tvContent = holder.getTextView(R.id.tv_content);
        RoomChat chat = getChat(position);
        if (chat == null) {
            return;
        }
        // These rows skip the badge and emoticon work and show the raw content in a fixed
        // highlight color.
        if (chat.isSystemTip() || chat.isLeave() || chat.isBack()) {
            tvContent.setText(chat.getContent());
            tvContent.setTextColor(Color.parseColor("#FFCB51"));
            holder.itemView.setTag(null);

        } else {
            User sender = chat.getSender();
            // Without a sender there is no name to show, so the method returns without changing
            // the text view.
            if (sender == null) {
                return;
            }
            // Each badge reserves the five chars "icon " so that a span can later cover its first
            // four. With operator, noble and level all set, the text is "icon icon icon Bob hi
            // icon": nobleStart is 5, levelStart is 10 and the gift placeholder is the last four
            // chars.
            StringBuffer contentText = new StringBuffer();
            if (chat.isIs_operator()) {
                contentText.append("icon ");
            }
            int nobleStart = contentText.length();
            if (sender.isNoble()) {
                contentText.append("icon ");
            }

            // Holds a drawable resource id for the fortune level, or -1 when the sender has no
            // level info; only a positive id gets a placeholder and a span.
            int drawable = -1;
            if (sender.getFortune_level_info() != null) {
                drawable = LevelViewUtil.getLiveFortuneLevelIcon(sender.getFortune_level_info().level);
            }
            int levelStart = contentText.length();
            if (drawable > 0) {
                contentText.append("icon ");
            }

            String name = sender.getNickname() + " ";
            String content = chat.getContent() + " ";
            contentText.append(name).append(content);
            // 虚拟礼物

            if (chat.isGift()) {
                // There is no trailing space here, so the gift callback can find this placeholder
                // as the last four chars of the built text.
                contentText.append("icon");
            }

            // 表情符图片加载

            String content1 = contentText.toString();
            if (emoticonMap == null) {
                emoticonMap = EmoticonUtil.getEmoticonMap(context);
            }
            // Emoticon spans are set first; the badge spans below cover only placeholder ranges,
            // which the pattern never matches because they have no brackets or emoji.
            Spannable spannable = buildEmoticonText(holder.itemView.getContext(), content1, emoticonMap, (int) tvContent.getTextSize());
            if (chat.isIs_operator()) {
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_live_manager);
                drawable1.setBounds(0, 0, DisplayHelper.dp2px(26), DisplayHelper.dp2px(13));
                // When the operator placeholder is present it is always the first one, so its span
                // is fixed at chars 0 to 4 and gets the given label text along with the manager
                // icon.
                spannable.setSpan(new BoldTextImageSpan(drawable1, "场控"), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (sender.isNoble()) {
                Drawable drawable2 = context.getResources().getDrawable(R.mipmap.icon_noble_02);
                drawable2.setBounds(0, 0, DisplayHelper.dp2px(41), DisplayHelper.dp2px(14));
                spannable.setSpan(new CenteredImageSpan(drawable2), nobleStart, nobleStart + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (drawable > 0) {
                Drawable drawable3 = context.getResources().getDrawable(drawable);
                drawable3.setBounds(0, 0, DisplayHelper.dp2px(32), DisplayHelper.dp2px(13));
                // The level span is given the numeric level as its text, so level 12 passes "12".
                spannable.setSpan(new TextImageSpan(drawable3, String.valueOf(sender.getFortune_level_info().level)), levelStart, levelStart + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvContent.setText(spannable);
            if (!chat.isGift()) {
                return;
            }

            // The callback captures the spannable, content1 and tvContent of this bind and writes
            // to those same objects when the load completes.
            imageLoader.loadBitmapNoCache(chat.getImage_url(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap object) {
                    super.dataCallback(object);
                    // The gift's icon replaces its placeholder once the bitmap arrives; a null
                    // bitmap leaves the row's text as it is.
                    if (object != null) {
                        Drawable drawable = new BitmapDrawable(object);
                        drawable.setBounds(0, 0, DisplayHelper.dp2px(26), DisplayHelper.dp2px(26));
                        spannable.setSpan(new CenteredImageSpan(drawable), content1.length() - 4, content1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setText(spannable);
                    }
                }
            });
        }
    }

    /**
     * Returns an empty spannable for null or empty content. Otherwise a pattern match gets an
     * image span only when the map has an entry with a non-empty file and its bitmap loads; the
     * span covers exactly the matched chars, so "[smile]" at index 3 is covered from 3 to 10. Any
     * other match stays as plain text.
     */
    public static Spannable buildEmoticonText(Context context, String content, Map<String, Emoticon> emoticonMap, int textSize) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        Matcher matcher = emoticonPattern.matcher(content);
        SpannableString spannableString = new SpannableString(content);
        while (matcher.find()) {
            String group = matcher.group();
            Emoticon emoticon = emoticonMap.get(group);
            if (emoticon != null) {
                String file = emoticon.getFile();
                if (!TextUtils.isEmpty(file)) {
                    int start = matcher.start();
                    CenteredImageSpan ims = createEmoticonSpan(file, context, textSize);
                    if (ims != null) {
                        spannableString.setSpan(ims, start, start + group.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableString;
    }

    /**
     * Loads the emoticon bitmap from its file path and sizes it to 13 by 13 dp; returns null when
     * the bitmap cannot be loaded, and the caller then skips that match.
     */
    public static CenteredImageSpan createEmoticonSpan(String path, Context context, int textSize) {
        Bitmap bitmap = EmoticonUtil.getBitmapByFile(context, path);
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, DisplayHelper.dp2px(13), DisplayHelper.dp2px(13));
        return new CenteredImageSpan(drawable);
    }


    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_live_chat_adapter;
    }

    @Override
    public int getItemCount() {
        return chats == null ? 0 : chats.size();
    }

    /**
     * Returns null for a null list or for any index the list rejects, because the exception from
     * get is caught; bindItem then returns without touching the row.
     */
    public RoomChat getChat(int position) {
        if (chats == null) {
            return null;
        }
        try {
            return chats.get(position);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 删除指定坐标的评论
     */
    public void removeChat(int position) {
        // Only an in-range position is removed, and only that one item is notified.
        if (getChats() != null && position >= 0 && getChats().size() > position) {
            chats.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 获取全部评论数据
     */
    public List<RoomChat> getChats() {
        return chats;
    }

    public void addChats(List<RoomChat> data) {
        // A null or empty batch, or a null backing list, is ignored and nothing is notified.
        if (data == null) {
            return;
        }
        if (data.size() < 1) {
            return;
        }
        if (getChats() == null) {
            return;
        }

        // The insert notification starts at the old count, so 10 existing chats plus 3 new ones
        // notify 3 items from position 10.
        int startPosition = getItemCount();
        chats.addAll(data);
        notifyItemRangeInserted(startPosition, data.size());
    }
}
