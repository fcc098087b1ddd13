/*
 * Posts system notifications for pushed messages that open the app's main activity and pass it the
 * message's client_url. Callers share one instance from getInstance, and its constructor registers
 * the high-importance channel that Android 8+ notifications are posted on.
 * showNotificationWithImage picks the large icon: a remote image loaded through the image loader,
 * or the app icon resource when there is no URL or the load yields null. It hands that icon to
 * showWithIconResource or straight to showNotification, which builds the notification, passes it
 * to the settings API and posts it under the form's id.
 */
package app.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.analytics.ServiceFactory;

import com.app.model.RuntimeData;
import com.app.model.form.NotificationForm;
import com.app.model.net.RequestDataCallback;
import com.app.util.Util;

/**
 * 在android8上通知都采用通道管理
 */
public class NotificationHelper {
    /**
     * Shared instance created on the first getInstance call; the context given then is the one
     * every later notification from it uses.
     */
    public static NotificationHelper instance;
    /**
     * Used both to register the channel and to build notifications on Android 8 and later, so the
     * two always match.
     */
    public String channelId = "channelId1";
    public Context context;
    public NotificationManager notificationManager;

    /**
     * When an instance already exists, the context argument is ignored, so getInstance runs
     * channel setup once.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8+ does not show notifications posted to a channel that was never created, so
        // the channel is registered before any notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 消息推送的通知
            NotificationChannel channel = new NotificationChannel(channelId,
                    "消息提醒",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void cancelAll() {
        // Off the main thread the call does nothing, and any failure from the manager is
        // swallowed.
        if (Util.isMainThread()) {
            try {
                notificationManager.cancelAll();
            } catch (Exception e) {
            }
        }
    }


    /**
     * 显示通知
     *
     * @param form 通知具体的类型和内容
     */
    public void showWithIconResource(NotificationForm form, int iconResource) {
        // If decoding or posting throws, the exception is swallowed and no notification appears.
        try {
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), iconResource);
            showNotification(form, decodeResource);
        }catch (Exception e){}
    }

    /**
     * 显示通知
     *
     * @param form 通知具体的类型和内容
     */
    public void showNotification(NotificationForm form,Bitmap bitmap) {
        // With a form, the intent carries its client_url plus NEW_TASK, which lets it start from a
        // non-activity context, and CLEAR_TOP, which reuses an existing instance of the activity.
        Intent nfIntent = new Intent(context, RuntimeData.getInstance().getAppConfig().mainActivity);
        if (form != null) {
            nfIntent.putExtra("client_url", form.getClient_url());
            nfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Each form id gets its own PendingIntent, and its extras are refreshed with the latest
        // client_url.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, form != null ? form.getId() : 0, nfIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From Android 8 the channel governs sound, so this branch sets none and always
        // auto-cancels; the older branch follows the form's autoCancel and sound flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, channelId);
            builder.setSmallIcon(ServiceFactory.userApi().getAppConfig2().iconResourceId).setLargeIcon(bitmap)
                    .setContentTitle(form.getTitle())
                    .setContentText(form.getContent())
                    .setNumber(1);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            Notification build = builder.build();
            // The built notification goes to the settings API before posting, so any change it
            // makes is part of what is shown.
            ServiceFactory.userApi().getSettingsApi().processNotification(build);
            // Posting under the form id replaces any earlier notification with the same id.
            notificationManager.notify(form.getId(), build);
        } else {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(ServiceFactory.userApi().getAppConfig2().iconResourceId);
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(form.isAutoCancel());
            builder.setLargeIcon(bitmap);
            builder.setContentTitle(form.getTitle());
            builder.setContentText(form.getContent());
            // A hasSound of 1 plays the default alarm tone; any other value leaves the sound
            // unset.
            if (form.getHasSound() == 1) {
                Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                builder.setSound(defaultUri);
            }
            Notification build = builder.build();
            ServiceFactory.userApi().getSettingsApi().processNotification(build);
            notificationManager.notify(form.getId(), build);
        }

    }

    /**
     * 显示通知，带logo图标
     * @param form 通知内容表单
     */
    public void showNotificationWithImage(final NotificationForm form){
        // Without an image URL the app's icon resource is decoded as the large icon; otherwise the
        // image loads asynchronously, and a null result falls back to the same icon.
        if (TextUtils.isEmpty(form.getImageUrl())) {
            showWithIconResource(form, ServiceFactory.userApi().getAppConfig2().iconResourceId);
        }else {
            ServiceFactory.imageLoader().loadBitmap(form.getImageUrl(), false, new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap bitmap) {
                    if (bitmap == null) {
                        showWithIconResource(form, ServiceFactory.userApi().getAppConfig2().iconResourceId);
                    }else {
                        showNotification(form, bitmap);
                    }
                }
            });
        }
    }
}
