/*
 * Reports a permission request's result by int code: all granted, some denied with details, or
 * force-denied.
 */
package permission;

import java.util.List;

public interface PermissionCallback
{
    // 所有权限通过
    void onPermissionsGranted(int code);

    // 没有通过的权限
    void onPermissionsDenied(int code, List<DeniedPermission> permissionList);

    // 强制拒绝的权限
    void onForceDenied(int code);

}
