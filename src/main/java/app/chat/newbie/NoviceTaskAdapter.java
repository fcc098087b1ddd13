/*
 * Binds a row of novice tasks, each slot sized to a sixth of the screen width, showing an amount,
 * an icon, a status button and connector bars on either side. updateTasks replaces the list
 * through DiffUtil with NoviceTaskDiffCallback, and must run before any bind because bindItem
 * reads taskInfo for the bar color. A tap on a status button reads the task from the view's tag
 * and opens its client URL through the app host.
 */
package app.chat.newbie;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;
import app.image.ImagePresenter;
import app.analytics.ApiFacade;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.model.protocol.bean.NewBieTaskInfo;
import com.app.model.protocol.bean.NewBieTasks;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.dorderix.view.SpanTextView;
import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;

public class NoviceTaskAdapter extends BaseAdapter2<BaseViewHolder> {

    /**
     * Replaced wholesale by updateTasks; starts empty, so getItemCount is 0 before the first
     * update.
     */
    public List<NewBieTasks> tasks;
    public ImagePresenter imageLoader;
    public NewBieTaskInfo taskInfo;
    /**
     * Holds the task from the most recent bindItem call only; it is overwritten on every bind.
     */
    public NewBieTasks currentTask;

    public NoviceTaskAdapter() {
        if (imageLoader == null)
            imageLoader = new ImagePresenter(-1);
        tasks = new ArrayList<>();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        currentTask = tasks.get(position);
        if (currentTask == null) {
            return;
        }
        MLog.d("taskdebug", "新人任务：" + currentTask.getAmount());
        LinearLayout ll_bg = holder.findView(R.id.ll_task);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ll_bg.getLayoutParams();
        int width = DisplayHelper.getWidthPixels();
        // Six slots share the screen width less 31 dp; e.g. 1080 px wide at 3x density gives (1080
        // - 93) / 6 = 164 px each, with a fixed 90 dp height.
        params.width = (width - DisplayHelper.dp2px(31)) / 6;
        params.height = DisplayHelper.dp2px(90);
        ll_bg.setLayoutParams(params);
        SpanTextView textView = holder.findView(R.id.tv_price);
        textView.setHtmlText(currentTask.getAmount());
        // Both connectors are reset to visible first because holders are recycled; then the first
        // item hides its left bar and the last its right one, so a single task shows neither.
        holder.setVisibility(R.id.view_left, View.VISIBLE);
        holder.setVisibility(R.id.view_right, View.VISIBLE);
        if (position == 0) {//第一个任务
            holder.setVisibility(R.id.view_left, View.INVISIBLE);
        }
        if (position + 1 == tasks.size()) {
            holder.setVisibility(R.id.view_right, View.INVISIBLE);
        }
        // The bar color string must be one Color.parseColor accepts, or it throws; an empty or
        // null color leaves the layout's own background.
        if (!TextUtils.isEmpty(taskInfo.getProgress_bar_color())) {
            holder.setBackgroundColor(R.id.view_left, Color.parseColor(taskInfo.getProgress_bar_color()));
            holder.setBackgroundColor(R.id.view_right, Color.parseColor(taskInfo.getProgress_bar_color()));
        }
        imageLoader.displayImageAsync(currentTask.getIcon_url(), (ImageView) holder.findView(R.id.iv_image_status));
        AnsenTextView tvOptionTitle = holder.findView(R.id.tv_enter_status);
        tvOptionTitle.setText(currentTask.getCode_text());
        // Only in_progress selects the button; complete uses a darker text color, while incomplete
        // and any unknown status share the grey.
        if (TextUtils.equals(currentTask.getStatus(), "incomplete")) {
            tvOptionTitle.setSelected(false, true);
            tvOptionTitle.setTextColor(Color.parseColor("#6F6F6F"));
        } else if (TextUtils.equals(currentTask.getStatus(), "complete")) {
            tvOptionTitle.setSelected(false, true);
            tvOptionTitle.setTextColor(Color.parseColor("#333333"));
        } else if (TextUtils.equals(currentTask.getStatus(), "in_progress")) {
            tvOptionTitle.setSelected(true, true);
        } else {
            tvOptionTitle.setSelected(false, true);
            tvOptionTitle.setTextColor(Color.parseColor("#6F6F6F"));
        }
        holder.setOnClickListener(R.id.tv_enter_status, clickListener);
        // The tag carries the bound task to clickListener, which checks its type before opening
        // the URL.
        holder.findView(R.id.tv_enter_status).setTag(currentTask);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_novice_task;
    }

    public void updateTasks(NewBieTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        // The diff compares against the list still held in tasks, so tasks is replaced only after
        // the updates are dispatched.
        DiffUtil.DiffResult diffuseUtilResult = DiffUtil.calculateDiff(new NoviceTaskDiffCallback(taskInfo.getTasks(), tasks));
        diffuseUtilResult.dispatchUpdatesTo(NoviceTaskAdapter.this);
        tasks = taskInfo.getTasks();
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            switch (v.getId()) {
                case R.id.tv_enter_status:
                    if (!(v.getTag() instanceof NewBieTasks)) {
                    } else {
                        NewBieTasks task = (NewBieTasks) v.getTag();
                        String url = task.getClient_url();
                        // A task with an empty or null client URL does nothing on tap.
                        if (!TextUtils.isEmpty(url)) {
                            ApiFacade.getAppHost().openUrl(url);
                        }
                    }
                    break;
            }
        }
    };
}
