/*
 * Renders each mention as an image. bindEditText copies paint, width, alignment and spacing from
 * an EditText's layout into an off-screen DynamicLayout. renderToDrawable lays the coloured
 * "@name" text into it and draws it onto a bitmap. createSpan pairs that bitmap, as an ImageSpan,
 * with an HTML link built by MentionSpans. bindEditText must run before createSpan; until then,
 * and after destroy, renderToDrawable returns an empty BitmapDrawable.
 */
package app.mention;

import app.span.MentionSpans;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.DynamicLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;

public class LayoutMentionProvider implements MentionSpanProvider {
    public Path path = new Path();
    public DynamicLayout layout;
    public TextPaint textPaint;
    /**
     * bindEditText makes this a transparent fill. layout.draw uses it for the highlight path, so
     * the highlight never shows.
     */
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int width = 0;

    public LayoutMentionProvider() {
    }

    @Override
    public Spannable createSpan(MentionUser mentionUser) {
        // Id, name and colour are HTML-escaped before going into the markup, so quotes or angle
        // brackets in them cannot break the attribute or tag.
        return MentionSpans.instance.createHtmlSpan("<font color='" + TextUtils.htmlEncode(mentionUser.getColor()) + "'>" + "<a href='app://users/profile?user_id=" + TextUtils.htmlEncode(mentionUser.getId()) + "'>" + "@" + TextUtils.htmlEncode(mentionUser.getName()) + "</a></font>", mentionUser, new ImageSpan(renderToDrawable(mentionUser.buildSpan())));
    }


    @Override
    public void destroy() {
        layout = null;
        textPaint = null;
    }

    public final Drawable renderToDrawable(CharSequence charSequence) {
        if (layout != null) {
            // The cast holds because bindEditText builds the layout over a SpannableStringBuilder,
            // and each rebuild below reuses that same builder.
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder)
                    layout.getText();
            spannableStringBuilder.clear();
            spannableStringBuilder.append(charSequence);
            int measuredWidth = (int) textPaint.measureText(spannableStringBuilder, 0, spannableStringBuilder.length());
            // The layout is rebuilt only when the measured single-line width differs from its
            // current width, capped at the EditText's width. For example, with a 600px field and
            // 800px text the layout becomes 600px and the text wraps. Since 800 is not 600, every
            // later wide mention rebuilds it again.
            if (measuredWidth != layout.getWidth()) {
                //更新画布
                layout = new DynamicLayout(
                        spannableStringBuilder,
                        layout.getPaint(), Math.min(measuredWidth, width),
                        layout.getAlignment(),
                        layout.getSpacingMultiplier(),
                        layout.getSpacingAdd(), true);
            }

            // The bitmap takes the layout's full size, including any wrapped lines.
            Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(),
                    layout.getHeight(), Bitmap.Config.ARGB_8888);
            Rect bitmapRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            path.reset();
            path.addRect(new RectF(bitmapRect), Path.Direction.CCW);
            layout.draw(new Canvas(bitmap), path, paint, 0);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(bitmapRect);
            return drawable;
        }
        return new BitmapDrawable();
    }

    @Override
    public void bindEditText(EditText editText) {
        // The EditText must already be laid out, because the result of getLayout is dereferenced
        // without a null check.
        editText.setText(null);
        Layout tempLayout = editText.getLayout();
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        this.textPaint = tempLayout.getPaint();
        this.width = tempLayout.getWidth();
        layout = new DynamicLayout(new SpannableStringBuilder(),
                tempLayout.getPaint(), tempLayout.getWidth(),
                tempLayout.getAlignment(),
                tempLayout.getSpacingMultiplier(),
                tempLayout.getSpacingAdd(), true);
        editText.setOnKeyListener(null);
        editText.setEditableFactory(Editable.Factory.getInstance());
    }
}
