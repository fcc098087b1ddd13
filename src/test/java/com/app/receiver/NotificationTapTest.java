package com.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ServiceFactory;
import app.api.AppController;
import app.chat.push.WsMessageHandler;
import app.update.NotificationHelper;

import com.app.activity.WebActivity;
import com.app.model.form.NotificationForm;
import com.app.model.form.WebForm;
import com.app.model.protocol.bean.User;
import com.app.service.BBYService;
import com.bravatro.assemble.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's service, started at launch, registers the notification receiver; a tapped notification's broadcast
 * opens the address it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    @org.junit.After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        // the next test's app starts in front, the policy as it found it
        com.app.model.RuntimeData.getInstance().setBack(false);
        if (agreed != null) {
            com.app.model.RuntimeData.getInstance().setShownPrivacyPolicyDialog(agreed);
        }
    }

    /** The user leaves the app, its socket connected; notifications are agreed to and raised anew. */
    private void inTheBackground() throws Exception {
        NotificationHelper.instance = null;
        agreed = com.app.model.RuntimeData.getInstance().hasShownPrivacyPolicyDialog();
        com.app.model.RuntimeData.getInstance().setShownPrivacyPolicyDialog(true);
        Robolectric.buildActivity(calls.Host.class).setup().pause().stop();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        com.app.core.Waits.until(() -> WsMessageHandler.getInstance().isConnected());
    }

    private Boolean agreed;

    @Test
    public void tappedNotificationOpensItsAddress() throws Exception {
        SignedIn.server();
        Context context = ApplicationProvider.getApplicationContext();
        // what the launcher does at start: the router starts the app's service
        ServiceFactory.userApi().getSettingsApi().initialize();
        Intent start = shadowOf((android.app.Application) context).getNextStartedService();
        Robolectric.buildService(BBYService.class, start).create().startCommand(0, 1);

        NotificationForm form = new NotificationForm();
        form.setClient_url("app://chats/send?receiver_id=7");
        Intent tap = new Intent(context.getPackageName() + ".action.notification");
        tap.setPackage(context.getPackageName());
        tap.putExtra("param", form);
        context.sendBroadcast(tap);
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(k.i.w.i.m.assemble.activity.KiwiChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, app.api.AppController.getInstance().<com.app.model.form.UserForm>parseIntentExtra(opened).userid);
    }

    /**
     * A notice the channel raises in the shade ("rouse"): its tap opens the main page, which opens
     * the notice's address.
     */
    @Test
    public void tappedNoticeOpensItsPage() throws Exception {
        User me = SignedIn.user();
        NotificationHelper.instance = null;
        WsMessageHandler.getInstance().connectIfLoggedIn();
        standin.server.StandInServer.push(me.getId(), "notify", java.util.List.of(java.util.Map.of("type", "rouse",
                "title", "任务", "content", "新任务", "click_url", "url://m/tasks?refresh=1")));

        Context context = ApplicationProvider.getApplicationContext();
        NotificationManager shade = context.getSystemService(NotificationManager.class);
        com.app.core.Waits.until(() -> shadowOf(shade).getNotification(1) != null);
        Notification shown = shadowOf(shade).getNotification(1);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        Intent opened = shadowOf((android.app.Application) context).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        String url = AppController.getInstance().<WebForm>parseIntentExtra(opened).getUrl();
        assertTrue(url, url.contains("/m/tasks"));
    }

    /**
     * Messages that come in while the app is in the background raise a notification per sender
     * (a sender's next one takes its slot), an ended call raises none, and the launcher's badge
     * takes the chats' unread count.
     */
    @Test
    public void aMessageInTheBackgroundSetsTheBadge() throws Exception {
        User other = SignedIn.user();
        User third = SignedIn.user();
        User me = SignedIn.user();
        Context context = ApplicationProvider.getApplicationContext();
        // a launcher that takes badge counts
        android.content.pm.ResolveInfo launcher = new android.content.pm.ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = "launcher.example";
        launcher.activityInfo.name = "launcher.example.Badges";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        inTheBackground();

        standin.server.StandInServer.push(me.getId(), "dialog", java.util.List.of(java.util.Map.of("id", "9", "action", "close")));
        standin.server.StandInServer.sendChat(other.getId(), me.getId(), "在吗");
        standin.server.StandInServer.sendChat(other.getId(), me.getId(), "在吗？");
        standin.server.StandInServer.sendChat(third.getId(), me.getId(), "你好");
        NotificationManager shade = context.getSystemService(NotificationManager.class);
        // the messages are stored on the socket's thread before the main thread raises their notifications
        com.app.core.Waits.until(() -> badge(context) == 3 && shadowOf(shade).size() == 2);
        assertEquals(com.app.model.dao.bean.ChatListDM.getChatUnreadCount(), badge(context));
        assertEquals(third.getNickname() + " 给你发了一条消息",
                shadowOf(shade).getNotification(third.getId()).extras.getString(Notification.EXTRA_TEXT));
    }

    /** Two senders' notifications in the background: each one's tap opens its own sender's chat. */
    @Test
    public void eachMessageNotificationOpensItsSendersChat() throws Exception {
        User other = SignedIn.user();
        User third = SignedIn.user();
        User me = SignedIn.user();
        Context context = ApplicationProvider.getApplicationContext();
        inTheBackground();

        standin.server.StandInServer.sendChat(other.getId(), me.getId(), "在吗");
        NotificationManager shade = context.getSystemService(NotificationManager.class);
        com.app.core.Waits.until(() -> shadowOf(shade).getNotification(other.getId()) != null);
        standin.server.StandInServer.sendChat(third.getId(), me.getId(), "你好");
        com.app.core.Waits.until(() -> shadowOf(shade).getNotification(third.getId()) != null);
        for (User sender : new User[]{other, third}) {
            Intent tap = shadowOf(shadowOf(shade).getNotification(sender.getId()).contentIntent).getSavedIntent();
            assertEquals("app://chats/send?receiver_id=" + sender.getId(), tap.getStringExtra("client_url"));
        }
    }

    /** The count of the last badge broadcast, or -1. */
    private static int badge(Context context) {
        int count = -1;
        for (Intent sent : shadowOf((android.app.Application) context).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                count = sent.getIntExtra("badge_count", -1);
            }
        }
        return count;
    }
}
