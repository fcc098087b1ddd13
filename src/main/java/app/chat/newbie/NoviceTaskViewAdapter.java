/*
 * Wraps a whole NoviceTaskView as a single adapter row: the count is 1 when the task info has at
 * least one task and 0 otherwise. setTaskInfo stores the info and the expandable flag and
 * refreshes the whole adapter; setData does the same with expandable fixed to true.
 */
package app.chat.newbie;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.protocol.bean.NewBieTaskInfo;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.taskview.NoviceTaskView;

public class NoviceTaskViewAdapter extends BaseAdapter2<BaseViewHolder> {

    public NewBieTaskInfo taskInfo;
    public boolean hasTasks = false;
    public boolean expandable = true;


    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        NoviceTaskView view = holder.findView(R.id.novice_task_view);
        if (taskInfo == null) {
            return;
        }
        view.bind(taskInfo, expandable);
    }

    @Override
    public int getItemCount() {
        return hasTasks ? 1 : 0;
    }

    public void setTaskInfo(NewBieTaskInfo taskInfo, boolean expandable) {
        this.taskInfo = taskInfo;
        this.expandable = expandable;
        // Null info, a null task list and an empty list all hide the row.
        if (taskInfo == null || taskInfo.getTasks() == null || taskInfo.getTasks().size() < 1) {
            hasTasks = false;
            notifyDataSetChanged();
        } else {
            hasTasks = true;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_task_view_adapter;
    }

    public void setData(NewBieTaskInfo messageInfo) {
        setTaskInfo(messageInfo, true);
    }
}
