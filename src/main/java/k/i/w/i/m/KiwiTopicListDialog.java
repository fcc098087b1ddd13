/*
 * Bottom sheet that lists topics and hands the one the user taps to a caller-supplied
 * TopicSelectListener. The constructor sizes the window to full width and half the real window
 * height, and pins it to the bottom. It then wires TopicListAdapter and the cancel button to the
 * listener fields declared below. Callers set the listener, pass topics through showTopics and
 * show the dialog. A tap on a topic or on cancel dismisses it, as does a tap outside or the back
 * button.
 */
package k.i.w.i.m;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.PritaDex;
import com.app.util.DisplayHelper;

import java.util.List;

import k.i.w.i.m.dynamiclist.R;

public class KiwiTopicListDialog extends BaseDialog {

    public RecyclerView topicsRecyclerView;
    public TopicListAdapter topicAdapter;

    public TextView cancelButton;
    public TextView emptyView;
    public TopicSelectListener topicSelectListener;

    public KiwiTopicListDialog(Context context) {
        this(context, R.style.bottom_dialog);
    }

    public KiwiTopicListDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_topic_list);
        Window window = getWindow();

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Half the real window height, truncated to int; on a 1920-pixel-tall display the dialog
        // is 960 pixels tall.
        windowParams.height = (int) (DisplayHelper.getWindowRealHeight(context) * 0.5);
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.cancelButton = (TextView) findViewById(R.id.tv_cancel);
        this.emptyView = (TextView) findViewById(R.id.tv_empty);
        this.topicsRecyclerView = (RecyclerView) findViewById(R.id.rv_topic);
        this.topicsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.topicsRecyclerView.setAdapter(this.topicAdapter = new TopicListAdapter());
        // topicClickListener is already non-null here because field initializers run after the
        // super call and before the rest of this constructor body.
        this.topicAdapter.setItemClickListener(this.topicClickListener);

        this.cancelButton.setOnClickListener(this.cancelClickListener);
    }

    public View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The id check limits dismissal to the cancel text view, even if this listener were
            // attached to another view.
            if (v.getId() == R.id.tv_cancel) {
                dismiss();
            }
        }
    };

    public TopicListAdapter.TopicClickListener topicClickListener = new TopicListAdapter.TopicClickListener() {
        @Override
        public void onTopicClick(PritaDex pritaDex) {
            // setTopicSelectListener must have been called before any topic is tapped, since the
            // listener is used without a null check; the dialog closes after the callback returns.
            topicSelectListener.onTopicSelected(pritaDex);
            dismiss();
        }
    };

    public void showTopics(List<PritaDex> topics) {
        // A null or empty list shows the empty label, hides the list and leaves the adapter's
        // previous topics in place; a non-empty list replaces them.
        if (topics != null && topics.size() > 0) {
            setViewVisibility(emptyView, View.GONE);
            setViewVisibility(topicsRecyclerView, View.VISIBLE);
            topicAdapter.setTopics(topics);
        } else {
            setViewVisibility(emptyView, View.VISIBLE);
            setViewVisibility(topicsRecyclerView, View.GONE);
        }
    }

   public void setTopicSelectListener(TopicSelectListener listener) {
        this.topicSelectListener = listener;
   }

    public interface TopicSelectListener {
        void onTopicSelected(PritaDex topic);
    }

}
