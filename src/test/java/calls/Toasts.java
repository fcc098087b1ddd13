package calls;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import android.widget.Toast;

import com.app.core.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The text of the toast shown last: a plain one, or the app's own toast view. */
public final class Toasts {
    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast);
    }

    /** Whether a toast with this text was shown since the test began. */
    public static boolean shown(String message) {
        if (ShadowToast.showedToast(message)) {
            return true;
        }
        for (Toast toast : Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getShownToasts()) {
            if (message.equals(text(toast))) {
                return true;
            }
        }
        return false;
    }

    private static String text(Toast toast) {
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.txt_toast_message);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return toast == ShadowToast.getLatestToast() ? ShadowToast.getTextOfLatestToast() : null;
    }
}
