/*
 * Bottom-anchored dialog that lets the user pick a topic from a tabbed, category-filtered list and
 * reports the choice to a TopicSelectListener. The constructor shows a progress message and asks
 * the presenter to load categories. The presenter answers through the TopicTabView callbacks:
 * showTopicTabs builds the tabs, applies the flagged tab's category as the keyword and only then
 * shows the dialog. Switching tabs or tapping the change-batch button reloads page 1 of topics for
 * the current keyword. showTab reports the topic at an index and closes the dialog.
 */
package app.chat.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.Topic;
import com.app.model.protocol.bean.TopicTab;
import com.app.util.MLog;
import com.flyco.tablayout.CommonTabLayout;
import com.bravatro.kiwi.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter2.TopicAdapter;
import app.callback2.IntCallback;
import app.model.item.LabelItem;
import app.presenter.TopicPresenter;
import app.presenter.view.TopicTabView;

public class TopicSelectDialog extends BaseDialog implements TopicTabView, View.OnClickListener {

    /**
     * Callback for the host. onDismiss runs on every dismiss, including the one that follows a
     * chosen topic.
     */
    public interface TopicSelectListener {

        void onTopicChosen(String topic);

        void onDismiss();
    }

    private CommonTabLayout tabLayout;
    private RecyclerView recyclerView;
    private TopicAdapter adapter;
    private TopicPresenter presenter;
    private TopicSelectListener listener;
    private IntCallback tabSelectListener = new IntCallback() {
        @Override
        public void onSelected(int position) {
            MLog.d("taolin", "选中的position:" + position);
            List<TopicTab> tabs = presenter.getTabs();
            // The bounds check ignores tab positions that arrive before a tab list of matching
            // size is available.
            if (tabs.size() > position) {
                TopicTab pageTab = tabs.get(position);
                // The keyword has to be set before loadTopics, which then loads page 1 for that
                // category.
                presenter.setKeyword(pageTab.getCategory_id());
                presenter.loadTopics(1);
            }
        }

        @Override
        public void onCountChanged(int count) {

        }
    };

    public TopicSelectDialog(AppCompatActivity context, String category) {
        this(context, R.style.bottom_dialog, category);
    }

    public TopicSelectDialog(AppCompatActivity context, int style, String category) {
        super(context, style);
        setContentView(R.layout.dialog_select_topic);
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TopicAdapter(presenter);
        recyclerView.setAdapter(adapter);
        tabLayout = findViewById(R.id.commonTabLayout);
        tabLayout.setOnTabSelectListener(tabSelectListener);
        findViewById(R.id.tv_change_batch).setOnClickListener(this);
        // The dialog is not shown here. It appears only when the presenter calls showTopicTabs.
        showProgressMessage("", false);
        presenter.loadCategory(category);
    }

    public void setListener(TopicSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void showTopicTabs(List<TopicTab> list) {
        ArrayList<LabelItem> labelItems = new ArrayList<>();
        // Stays -1 when no tab has is_select equal to 1, and the tab layout then keeps its default
        // current tab. If several tabs are flagged, the last one sets both the keyword and the
        // selected tab.
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            TopicTab topicPage = list.get(i);
            labelItems.add(new LabelItem(topicPage.getName(), topicPage.getCategory_id()));
            if (topicPage.getIs_select() == 1) {
                presenter.setKeyword(topicPage.getCategory_id());
                index = i;
            }
        }
        tabLayout.setTabData2(labelItems);
        if (index != -1) {
            tabLayout.setCurrentTab(index);
        }
        adapter.notifyDataSetChanged();
        show();
    }

    @Override
    public void showTab(int index) {
        //选择结束消失
        Topic topic = presenter.getTopic(index);
        // When the presenter has no topic at that index, nothing is reported, but the dialog still
        // closes.
        if (listener != null && topic != null) {
            listener.onTopicChosen(topic.getContent());
        }
        dismiss();
    }

    @Override
    public TopicPresenter getPresenter() {
        // The presenter is created on the first request and the same instance is returned
        // afterwards.
        if (presenter == null) {
            presenter = new TopicPresenter(this);
        }
        return presenter;
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_change_batch) {
            presenter.loadTopics(1);
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Any change in loading state simply redraws the topic list.
        adapter.notifyDataSetChanged();
    }
}
