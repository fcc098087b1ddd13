/*
 * Orders Wi-Fi scan results by the absolute value of their signal level, smallest first.
 */
package app.prefs;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class ScanLevelComparator implements Comparator {

    @Override
    public final int compare(Object left, Object right)
    {
        ScanResult leftResult = (ScanResult)left;
        ScanResult rightResult = (ScanResult)right;

        // Levels are negative dBm values, so -40 sorts before -70 because 40 < 70; arguments that
        // are not ScanResult throw ClassCastException.
        int leftLevel = Math.abs(leftResult.level);
        int rightLevel = Math.abs(rightResult.level);

        if (leftLevel > rightLevel) {
            return 1;
        }
        if (leftLevel == rightLevel) {
            return 0;
        }

        return -1;
    }
}
