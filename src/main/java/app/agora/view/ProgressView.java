/*
 * Declares a view contract that receives a float progress value and a three-integer range.
 */
package app.agora.view;

import app.view.contract.BaseView;

public interface ProgressView extends BaseView {
    void setProgress2(float progress);

    void setRange(int stepMinute, int heartRate, int mHeartRate);
}
