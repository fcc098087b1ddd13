package pub.devrel.easypermissions;

/**
 * Stand-in for the holder class that the app's EasyPermissions build carried under the name tu0_2
 * (the served EasyPermissions 3.0.0 has none): it keeps the callbacks that started the current
 * permission request, so that a closing screen can let go of itself.
 */
public class tu0_2 {
    public static EasyPermissions.PermissionCallbacks tu0;
}
