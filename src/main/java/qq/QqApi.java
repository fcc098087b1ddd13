package qq;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.app.model.ShareB;

/**
 * The app's link to QQ: whether QQ is installed, and sharing a link or a picture to it through the
 * system's share intent, addressed to QQ's package.
 */
public class QqApi {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static QqApi instance = null;
    private final Context context;

    private QqApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized QqApi getInstance(Context context) {
        if (instance == null) {
            instance = new QqApi(context);
        }
        return instance;
    }

    public boolean isInstalled() {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shares the title, text and link of the ShareB.
     */
    public void share(ShareB share) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, share.title);
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(share.content) ? share.url : share.content + " " + share.url);
        send(intent);
    }

    /**
     * Shares the picture whose file path the ShareB's icon holds.
     */
    public void shareImage(ShareB share) {
        String uri;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), share.icon, share.title, share.content);
        } catch (java.io.FileNotFoundException e) {
            return;
        }
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        send(intent);
    }

    private void send(Intent intent) {
        intent.setPackage(QQ_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
