package app.mention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A mention goes in as its markup, shown as a chip and tagged with the user, and the ids come back out. */
@RunWith(RobolectricTestRunner.class)
public class MentionTest {

    @Test
    public void mentionsCarryMarkupChipAndIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editText = new EditText(activity);
        activity.setContentView(editText);
        editText.measure(0, 0);
        editText.layout(0, 0, 600, 100);

        MentionDelegate delegate = new MentionDelegate();
        delegate.setProvider(new LayoutMentionProvider());
        delegate.bindEditText(editText);
        Spannable span = delegate.createSpan(new MentionUser("7", "Ann<b>", "#1AD7FF"));
        assertEquals("<font color='#1AD7FF'><a href='app://users/profile?user_id=7'>@Ann&lt;b&gt;</a></font>", span.toString());
        assertEquals(1, span.getSpans(0, span.length(), ImageSpan.class).length);

        editText.getText().append(span).append(" ");
        editText.getText().append(delegate.createSpan(new MentionUser("12", "Bo", "#000000")));
        assertEquals("7,12", MentionHelper.holder.getHelper().getMentionIds(editText));
        assertTrue(MentionHelper.holder.getHelper() == MentionHelper.getInstance());
    }

    @Test(expected = NullPointerException.class)
    public void delegateWithoutProviderHasNoSpan() {
        new MentionDelegate().createSpan(new MentionUser("1", "a", "#000000"));
    }
}
