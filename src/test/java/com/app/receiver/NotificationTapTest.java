package com.app.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.app.core.AppStart;
import com.app.model.AppConfig;
import com.app.model.form.NotificationForm;
import com.app.service.AppServiceMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * V3: the app's service registers the notification receiver; a tapped notification's broadcast
 * opens the address it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTapTest {
    @Test
    public void tappedNotificationOpensItsAddress() {
        List<String> opened = new ArrayList<>();
        AppStart.Router router = new AppStart.Router() {
            @Override
            public void openUrl(String url) {
                opened.add(url);
            }
        };
        AppConfig config = AppStart.start("http://127.0.0.1:1", router);
        config.messageReceiver = NotificationReceiver.class;
        Context context = ApplicationProvider.getApplicationContext();
        new AppServiceMain().init(context);

        NotificationForm form = new NotificationForm();
        form.setClient_url("app://chats/send?receiver_id=7");
        Intent tap = new Intent(context.getPackageName() + ".action.notification");
        tap.setPackage(context.getPackageName());
        tap.putExtra("param", form);
        context.sendBroadcast(tap);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("app://chats/send?receiver_id=7"), opened);
    }
}
