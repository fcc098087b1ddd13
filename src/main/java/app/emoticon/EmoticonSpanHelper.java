/*
 * Turns text into a Spannable in which emoticon tokens found by one regex are shown as images.
 * Each builder method scans its text with emoticonPattern and resolves an image file for every
 * match, either from the Emoticon itself or from a map keyed by the exact matched text. It then
 * asks createEmoticonSpan for a bitmap span sized from the font size and attaches that span over
 * the match. Matches with no entry, no file name or no loadable bitmap stay as plain text.
 */
package app.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.app.model.protocol.bean.Emoticon;
import com.app.util.EmoticonUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用来将一个String转成一个可以用来显示的
 */
public class EmoticonSpanHelper {

    // 匹配[汉字、数字、字母、下划线] 以及Unicode中Emoji的表情符号
    public static Pattern emoticonPattern =
            Pattern.compile("\\[([\u4E00-\u9FA5\\w])+\\]|[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[" +
                    "\\u2600-\\u27ff]");


    /**
     * Every match in the tag gets the same image, the one named by emoticon.getFile(), because the
     * file is not looked up per key.
     */
    public static Spannable buildEmoticonSpannable(Context context, Emoticon emoticon, int fontSize) {
        Matcher matcher = emoticonPattern.matcher(emoticon.getTag());
        SpannableString sb = new SpannableString(emoticon.getTag());
        while (matcher.find()) {
            String key = matcher.group(); // 当前匹配到的表情符号"\[([\u4E00-\u9FA5\\w])+\\]"
            String filename = emoticon.getFile();// 当前表情的文件
            if (!TextUtils.isEmpty(filename)) {
                int start = matcher.start(); // 表情开始字符索引index
                ImageSpan imageSpan = createEmoticonSpan(filename, context, fontSize);
                if (imageSpan != null) {
                    // The span covers exactly the matched characters: start plus the key length
                    // equals matcher.end(). INCLUSIVE_EXCLUSIVE lets text typed at the start join
                    // the span, but not text typed after it.
                    sb.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return sb;
    }

    /**
     * Loads the file as a bitmap and scales it to a square of fontSize*13/11 pixels using integer
     * division, so fontSize 33 gives 39 and fontSize 22 gives 26. Returns null when the bitmap
     * cannot be loaded. The size must come out positive for the scaling call to succeed.
     */
    public static ImageSpan createEmoticonSpan(String filename, Context context, int fontSize) {
        Bitmap orginBitmap = EmoticonUtil.getBitmapByFile(context,filename);
        int mSize = fontSize * 13 / 11;// 按 13/11 放大字体尺寸
        if (orginBitmap == null )
            return null;

        Bitmap bitmap = Bitmap.createScaledBitmap(orginBitmap, mSize, mSize, true);
        ImageSpan imageSpan = new ImageSpan(context, bitmap);
        // The unscaled bitmap is recycled once the span holds a separate scaled one.
        if (bitmap != orginBitmap)
            orginBitmap.recycle();
        return imageSpan;

    }
    //从map里获取
    public static Spannable buildSpannableFromText(Context context, String text
            , Map<String, Emoticon> emoticonMap, int fontSize) {
        // Null or empty text gives an empty spannable without touching the map.
        if (TextUtils.isEmpty(text))
            return new SpannableString("");
        Matcher matcher = emoticonPattern.matcher(text);
        SpannableString sb = new SpannableString(text);
        while (matcher.find()) {
            String key = matcher.group(); //当前匹配到的表情符号 "\[([\u4E00-\u9FA5\\w])+\\]"
            // Lookup uses the whole matched text, so bracket keys must include the brackets, as in
            // "[smile]". Keys with no entry are left as text.
            Emoticon e = emoticonMap.get(key);
            if(e != null) {
                String filename = e.getFile();// 当前表情的文件
                if (!TextUtils.isEmpty(filename)) {
                    int start = matcher.start(); // 表情开始字符索引index
                    ImageSpan imageSpan = createEmoticonSpan(filename, context, fontSize);
                    if (imageSpan != null) {
                        sb.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return sb;
    }

    //直接在原本的可编辑的字符串上设置表情
    public static Spannable replaceEmoticonsInBuilder(Context context, SpannableStringBuilder builder
                                 , Map<String, Emoticon> emoticonMap, int fontSize) {
        // Matching runs on a String snapshot. Setting spans does not change the characters, so the
        // snapshot's indices stay valid for the builder.
        String text = builder.toString();
        // Empty text returns a new empty spannable rather than the builder. Otherwise the same
        // builder is changed in place and returned.
        if (TextUtils.isEmpty(text))
            return new SpannableString("");
        Matcher matcher = emoticonPattern.matcher(text);
        while (matcher.find()) {
            String key = matcher.group(); //当前匹配到的表情符号 "\[([\u4E00-\u9FA5\\w])+\\]"
            Emoticon e = emoticonMap.get(key);
            if(e != null) {
                String filename = e.getFile();// 当前表情的文件
                if (!TextUtils.isEmpty(filename)) {
                    int start = matcher.start(); // 表情开始字符索引index
                    ImageSpan imageSpan = createEmoticonSpan(filename, context, fontSize);
                    if (imageSpan != null) {
                        builder.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return builder;
    }
}
