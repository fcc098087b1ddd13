/*
 * Holds one permission that was not granted, with its display texts and up to two companion
 * permissions. The three-argument constructor fills only the name, message and required flag and
 * leaves the other fields null.
 */
package permission;

public class DeniedPermission
{
    // 权限名称
    public String permission;
    // 权限描述
    public String message;
    // 是否必须
    public boolean required;

    // 标题
    public String title;
    // 理由
    public String rationale;
    // 提示
    public String hint;
    // 原因,显示在权限名后面
    public String reason;
    // 同时申请的第二、第三个权限
    public String secondaryPermission;
    public String tertiaryPermission;

    public DeniedPermission(String permission, String message, boolean required)
    {
        this.permission = permission;
        this.message = message;
        this.required = required;
    }

    public DeniedPermission()
    {
    }
}
