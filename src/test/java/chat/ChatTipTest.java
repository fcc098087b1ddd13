package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.AppController;

import calls.Host;

import com.app.activity.WebActivity;
import com.app.model.form.WebForm;
import com.app.core.Waits;
import com.app.model.protocol.bean.Notify;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.TopTipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/**
 * G10: a new-message banner over the current screen shows the message and opens its link when
 * tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTipTest {

    @Test
    public void bannerShowsTheMessageAndOpensItsLink() throws Exception {
        SignedIn.server();
        Host screen = Robolectric.buildActivity(Host.class).setup().get();
        Notify notify = new Notify();
        notify.setTitle("小南");
        notify.setContent("在吗？");
        notify.setClick_url("https://h5.example/chat");
        notify.setDuration(3);

        TopTipView tip = new TopTipView(screen);
        tip.show(R.layout.layout_chat_top_tip, screen);
        tip.bindNotify(notify);

        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(tip.isShowing());
        assertEquals(tip, content.getChildAt(content.getChildCount() - 1));
        // The html views set their text once their image spans are loaded, off the main thread.
        TextView title = tip.findViewById(R.id.tv_title);
        TextView text = tip.findViewById(R.id.tv_content);
        Waits.until(() -> "小南".equals(title.getText().toString()) && "在吗？".equals(text.getText().toString()));
        tip.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/chat", AppController.getInstance().<WebForm>parseIntentExtra(page).getUrl());
    }
}
