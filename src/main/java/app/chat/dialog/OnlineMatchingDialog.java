/*
 * Shows a dialog that lists matched users in a three-column grid and records a voice clip, whose
 * file path and length go back to the caller through MatchResultListener. The caller must feed
 * data through updateData2 before show, because show refuses to display until that has run.
 * updateData2 starts the voice view with the cache path and the minimum and maximum durations from
 * the matching data. The voice listener then handles permission, busy-call checks, errors and
 * completion. Every dismiss releases the voice view, and the close icon reports a
 * close_online_pairing event before dismissing.
 */
package app.chat.dialog;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ServiceFactory;
import app.ui.adapter2.OnlineMatchingAdapter;
import app.videocall.CallDialogManager;
import click.NormalClickListener;
import permission.PermissionHelper;
import permission.PermissionManager;
import voice.VoiceListener;

import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.OnlineMatching;
import com.app.model.protocol.bean.User;
import com.app.util.FileUtil;
import com.app.util.MLog;
import com.umeng.analytics.MobclickAgent;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.voice2.VoiceTmyhView;

import java.util.List;

public class OnlineMatchingDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView closeView;
    private OnlineMatchingAdapter adapter;
    private MatchResultListener listener;
    /**
     * Set by updateData2; show checks it so the dialog is never displayed before data has arrived.
     */
    private boolean dataLoaded;

    /**
     * Latest data from updateData2, and null until that call; onRecordTooShort reads its minimum
     * duration.
     */
    private OnlineMatching matching;
    private VoiceTmyhView voiceView;

    public OnlineMatchingDialog(Context context, MatchResultListener listener) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_online_matching);
        this.listener = listener;

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setCancelable(false);
        setCanceledOnTouchOutside(true);

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        closeView = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        // Three columns with vertical scrolling; the adapter is attached later, in updateData2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        voiceView = (VoiceTmyhView) findViewById(R.id.vtv_voice);
        voiceView.setVoiceListener(voiceListener);
        closeView.setOnClickListener(closeListener);
        dataLoaded = false;
    }

    /**
     * Reports close_online_pairing to the user API, then dismisses, which also releases the voice
     * view.
     */
    private NormalClickListener closeListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.iv_close) {
                ServiceFactory.userApi().fetchGeneralOld("close_online_pairing", 0, null);
                dismiss();
            }
        }
    };

    private VoiceListener voiceListener = new VoiceListener() {
        @Override
        public boolean canRecord() {
            // Recording is refused while CallDialogManager reports a busy call.
            if (CallDialogManager.getInstance().isBusyNow()) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public void onShowError(String message) {
            showToast(message);
        }

        @Override
        public void onRecordReset() {

        }

        @Override
        public void onRecordStart() {

        }

        @Override
        public void onRecordCancel() {

        }

        @Override
        public void onRecordTooShort() {
            // No toast while matching is still null. The message embeds getMin_duration, so a
            // minimum of 3 puts 3 right before the S.
            if (null != matching) {
                showToast("语音需要录制" + matching.getMin_duration() + "S以上");
            }
        }

        @Override
        public void onRecordFailed(String errorMessage) {
            MLog.i("orvel", "录音出错啦! " + errorMessage);
            StringBuilder sb = new StringBuilder();
            // The report text is the user id, a CR/LF pair, then the error message, or a fixed
            // fallback text when the message is null or empty.
            sb.append("uid:").append(RuntimeData.getInstance().getUserId()).append("\n\r").append(TextUtils.isEmpty(errorMessage) ? "录音出错了" : errorMessage);
            MobclickAgent.reportError(RuntimeData.getInstance().getContext(), sb.toString());
            showToast(R.string.record_error);
        }

        @Override
        public void onRecordPause() {

        }

        @Override
        public void onRecordFinished(String audioPath, long duration) {
            MLog.i("orvel", "录音完成");
            // Integer division truncates, so 4500 becomes 4. listener is called without a null
            // check, so the constructor must receive one.
            listener.onRecorded(audioPath, (int) (duration / 1000));
        }

        @Override
        public void onRecordResume() {

        }

        @Override
        public boolean checkOrRequestPermission() {
            // Returns false when RECORD_AUDIO is already granted; otherwise it starts an audio
            // permission request and returns true.
            if (PermissionManager.getInstance().hasPermissions(Manifest.permission.RECORD_AUDIO)) {
                return false;
            }
            PermissionHelper.getHelper().requestAudio(null, true);
            return true;
        }
    };

    /**
     * data must be non-null. The dialog is marked loaded and the voice view armed before the user
     * check, so a null user list still sets up recording and then dismisses, which releases the
     * voice view again.
     */
    public void updateData2(OnlineMatching data) {
        dataLoaded = true;
        this.matching = data;
        List<User> users = matching.getUsers();
        voiceView.startVoiceInput(FileUtil.getCachePath(), matching.getMin_duration(),
                matching.getMax_duration());
        if (null == users) {
            dismiss();
            return;
        }

        // An empty title leaves whatever text the title view already holds.
        if (!TextUtils.isEmpty(matching.getTitle())) {
            titleView.setText(matching.getTitle());
        }
        // The adapter is built once, and later calls swap its users. setAdapter runs only while
        // the list has no adapter, so repeated updates reuse the same one and rely on
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new OnlineMatchingAdapter(users);
        } else {
            adapter.setUsers(users);
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public synchronized void dismiss() {
        // Releases the voice view before the base dismiss closes the window.
        if (voiceView != null) {
            voiceView.release();
        }
        super.dismiss();
    }

    public interface MatchResultListener {
        void onRecorded(String audioPath, int duration);
    }

    @Override
    public synchronized void show() {
        // Without a prior updateData2 call the dialog stays hidden. The exception is thrown and
        // caught only to print a stack trace, so callers get no error back.
        if (dataLoaded) {
            super.show();
        } else {
            try {
                throw new Exception("Before you show dialog, You must call ->updateData()<- to init function");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
