/*
 * Wraps an AccessibilityRecord and offers static setters that call the platform only on API levels
 * that have each method, doing nothing below them. Instances hold the record given at construction
 * and forward index, count and scrollable setters to it. Equality and hash code follow the wrapped
 * record.
 */
package app.accessibility;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {
    public final AccessibilityRecord record;

    /**
     * Scroll maxima need ICE_CREAM_SANDWICH_MR1 or later; the call is skipped on earlier releases.
     */
    public static void setMaxScrollX(AccessibilityRecord record,
                                     int maxScrollX) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            record.setMaxScrollX(maxScrollX);
        }
    }

    public static void setMaxScrollY(AccessibilityRecord record,
                                     int maxScrollY) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            record.setMaxScrollY(maxScrollY);
        }
    }

    /**
     * The virtual-descendant form of setSource is used only from JELLY_BEAN on; on earlier
     * releases the source is not set at all.
     */
    public static void setSource(AccessibilityRecord record,
                                 View source, int virtualDescendantId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            record.setSource(source, virtualDescendantId);
        }
    }

    @Deprecated
    public static AccessibilityRecordCompat obtain() {
        return new AccessibilityRecordCompat(AccessibilityRecord.obtain());
    }

    /**
     * Because of the cast, any object that is not an AccessibilityRecord throws ClassCastException
     * here; null is accepted and stored.
     */
    @Deprecated
    public AccessibilityRecordCompat(Object record) {
        this.record = (AccessibilityRecord) record;
    }

    @Deprecated
    public void setFromIndex(int fromIndex) {
        record.setFromIndex(fromIndex);
    }

    @Deprecated
    public void setItemCount(int itemCount) {
        record.setItemCount(itemCount);
    }

    @Deprecated
    public void setScrollable(boolean scrollable) {
        record.setScrollable(scrollable);
    }

    @Deprecated
    public void setToIndex(int toIndex) {
        record.setToIndex(toIndex);
    }

    @Deprecated
    @Override
    public int hashCode() {
        // Two wrappers of null records are equal and both hash to 0, which keeps hashCode
        // consistent with equals.
        return (record == null) ? 0 : record.hashCode();
    }

    @Deprecated
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccessibilityRecordCompat)) {
            return false;
        }
        AccessibilityRecordCompat other = (AccessibilityRecordCompat) obj;
        if (record == null) {
            if (other.record != null) {
                return false;
            }
        } else if (!record.equals(other.record)) {
            return false;
        }
        return true;
    }
}
