/*
 * Runs a ContentResolver query that can be cancelled through an AndroidX CancellationSignal. On
 * API 16 and later it passes the unwrapped platform signal; on older releases it checks for
 * cancellation once before running a query that cannot be interrupted.
 */
package compat;

import androidx.core.os.CancellationSignal;
import androidx.core.os.OperationCanceledException;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

public final class ContentQueryHelper {
    public static Cursor queryWithCancellation(ContentResolver contentResolver, Uri uri, String[] strArr, String str, String[] strArr2, String str2, CancellationSignal cancellationProvider) {
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                return contentResolver.query(uri, strArr, str, strArr2, str2, cancellationProvider != null ? (android.os.CancellationSignal) cancellationProvider.getCancellationSignalObject() : null);
            } catch (Exception e) {
                // The platform cancellation exception is rethrown as the AndroidX type, so callers
                // catch one class on every API level. Other exceptions pass through unchanged.
                if (e instanceof android.os.OperationCanceledException) {
                    throw new OperationCanceledException();
                }
                throw e;
            }
        } else {
            if (cancellationProvider != null) {
                cancellationProvider.throwIfCanceled();
            }
            return contentResolver.query(uri, strArr, str, strArr2, str2);
        }
    }
}
