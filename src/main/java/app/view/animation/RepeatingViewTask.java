/*
 * Only declares the members; scheduling and view lookup are left to implementers.
 */
package app.view.animation;

import android.view.View;

/**
 * 按固定间隔重复执行的视图任务：提供间隔、重复次数，以及按索引取得并绑定视图。
 */
public interface RepeatingViewTask {

    long getInterval();

    int getRepeat();

    View findViewByIndex(int index);
    void bindView(View view);
}
