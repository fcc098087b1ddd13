/*
 * Checks a permission for a pid and uid. When the permission maps to an app-op, it also notes that
 * op for a package through AppOpsManagerCompat. checkPermission applies this to the calling
 * process and its own package name.
 */
package compat;

import android.content.Context;
import android.os.Process;

import androidx.core.app.AppOpsManagerCompat;

public final class PermissionCheckHelper {
    public static int checkPermission(Context context, String str) {
        return checkPermissionAndOp(context, str, Process.myPid(), Process.myUid(), context.getPackageName());
    }

    public static int checkPermissionAndOp(Context context, String str, int i, int i2, String str2) {
        // Result codes: -1 when the permission is denied or the uid owns no package, -2 when the
        // app-op is not allowed, and 0 otherwise.
        if (context.checkPermission(str, i, i2) == -1) {
            return -1;
        }
        String opName = AppOpsManagerCompat.permissionToOp(str);
        if (opName == null) {
            return 0;
        }
        // A null package falls back to the first package owned by the uid.
        if (str2 == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(i2);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            str2 = packagesForUid[0];
        }
        if (AppOpsManagerCompat.noteProxyOpNoThrow(context, opName, str2) != 0) {
            return -2;
        }
        return 0;
    }
}
