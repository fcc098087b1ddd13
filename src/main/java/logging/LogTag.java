package logging;

/**
 * Tags the discovery classes log under, and the keys of the device probe's report (ServiceProbe).
 */
public final class LogTag {
    public static final String DISCOVERY = "Discovery";

    public static final String TAG = "ServiceProbe";
    public static final String ERROR = "error";
    public static final String NETWORK_INFO = "network";
    public static final String PENDING_COUNT = "pending_count";
    public static final String DEVICE = "emulator";
    public static final String APP = "debuggable";
    public static final String REPORTED = "reported";
    public static final String SYSTEM = "root";
    public static final String RUNTIME = "runtime";
    public static final String ENVIRONMENT = "debugging";
    public static final String STACK_TRACE = "stack";
    public static final String LOCAL_HOOK = "local_hook";
    public static final String REMOTE_HOOK = "remote_hook";
    public static final String PROCESS_RUNNING = "process_running";
    public static final String SERVICE_ALIVE = "service_alive";
    public static final String SYSTEM_BLOCKED = "system_blocked";
    public static final String ANY_FLAG = "any_flag";
    public static final String PACKAGES = "packages";
}
