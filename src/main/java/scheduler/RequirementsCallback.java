/*
 * Schedules against given Requirements with two strings, or cancels; each returns a boolean.
 */
package scheduler;

import com.google.android.exoplayer2.scheduler.Requirements;

public interface RequirementsCallback {
    boolean cancel();

    boolean schedule(Requirements requirements, String str, String str2);
}
