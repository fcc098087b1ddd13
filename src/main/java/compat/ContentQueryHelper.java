package compat;

import cancellation.CancellationProvider;
import cancellation.QueryCanceledException;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

public final class ContentQueryHelper {
    public static Cursor queryWithCancellation(ContentResolver contentResolver, Uri uri, String[] strArr, String str, String[] strArr2, String str2, CancellationProvider cancellationProvider) {
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                // A canceled query surfaces as QueryCanceledException. Every other exception is
                // rethrown unchanged.
                return contentResolver.query(uri, strArr, str, strArr2, str2, cancellationProvider != null ? (CancellationSignal) cancellationProvider.getSignal() : null);
            } catch (Exception e) {
                if (e instanceof OperationCanceledException) {
                    throw new QueryCanceledException();
                }
                throw e;
            }
        } else {
            // Below API 16 cancellation is checked only once, before the query starts. A cancel
            // after that point does not stop the query.
            if (cancellationProvider != null) {
                cancellationProvider.checkCanceled();
            }
            return contentResolver.query(uri, strArr, str, strArr2, str2);
        }
    }
}
