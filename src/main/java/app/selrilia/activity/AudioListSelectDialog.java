/*
 * Shows a full-screen bottom dialog that lists local music, lets the user pick tracks and passes
 * the confirmed picks to a ResultCallback. It acts as the view for MusicSelectPresenter.
 * Construction loads the stored selection and starts a scan. The presenter reports back through
 * onSelectionChanged, onScanFinished and onSelectionConfirmed, which update the confirm button,
 * the empty label and the list adapter. A confirmed result reaches the callback after a 500 ms
 * delay, and dismissing clears the callback, so a callback must be set again before each use.
 */
package app.selrilia.activity;

import app.image.BasePresenter;
import click.NormalClickListener;
import musiclist.InviteLinkAdapter;
import musiclist.MusicListAdapter;
import app.threadpool.ThreadManager;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.LocalMusic;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.selrilia.R;

public class AudioListSelectDialog extends BaseDialog implements InviteLinkAdapter {

    public AnsenTextView confirm_tv;
    public MusicSelectPresenter presenter;
    /**
     * True until the first scan result after each show; while it is true, a finished scan shows no
     * toast.
     */
    public boolean isAutoScan = true;
    public ResultCallback callback;
    public MusicListAdapter adapter;
    public RecyclerView recyclerView;

    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public AudioListSelectDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_music_list);
        Window       window = getWindow();
        WindowManager.LayoutParams wl     = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Neither back nor a touch outside closes the dialog; it closes through the top-left view
        // or after a delivered result.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        List<LocalMedia> localMedia = new ArrayList<>();
        HashMap<String, LocalMusic> hashMap   = new HashMap<>();
        recyclerView = findViewById(R.id.recyclerview);
        adapter = new MusicListAdapter(presenter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        findViewById(R.id.view_top_left).setOnClickListener(clickListener);
        findViewById(R.id.view_top_right).setOnClickListener(clickListener);
        confirm_tv = findViewById(R.id.tv_confirm);
        confirm_tv.setOnClickListener(clickListener);
        presenter.loadSavedMusic();
        presenter.startScan();

    }

    /**
     * Top-left closes the dialog, top-right rescans the device, and confirm asks the presenter to
     * check and save the selection.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.view_top_left) {
                dismiss();
            } else if (v.getId() == R.id.view_top_right) {
                presenter.startScan();
            } else if (v.getId() == R.id.tv_confirm) {
                presenter.confirmSelection();
            }
        }
    };
    @Override
    public void onSelectionConfirmed(List<LocalMusic> musicList) {
        // Delivery runs 500 ms later through the confirm view's message queue; if the dialog is
        // dismissed first, the callback has been cleared and nothing is delivered.
        confirm_tv.postDelayed(() -> deliverResult(musicList), 500);
    }
    private void deliverResult( List<LocalMusic> musicList) {
        // With no callback set, the result is dropped and the dialog stays open.
        if (callback != null) {
            callback.onMusicSelected(musicList);
            dismiss();
        }
    }

    @Override
    public synchronized void dismiss() {
        super.dismiss();
        if (adapter != null) {
            adapter.notifyDynamicChanged(0);
        }
        // Clearing the callback turns any still-pending delayed delivery into a no-op.
        callback = null;
    }

    @Override
    public BasePresenter getPresenter() {
        // Created on first request and reused afterwards.
        if (presenter == null) {
            presenter = new MusicSelectPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onSelectionChanged(HashMap<String, LocalMusic> selectedList) {
        // The confirm button is selected and clickable only while the map is non-empty: choosing
        // one track enables it, and removing that track disables it again.
        if (selectedList != null) {
            confirm_tv.setSelected(!selectedList.isEmpty());
            confirm_tv.setClickable(!selectedList.isEmpty());
        }
    }

    @Override
    public void onScanFinished(List<LocalMusic> localMedia) {
        boolean isEmpty = localMedia == null || localMedia.isEmpty();
        // A rescan after the first result is reported with a toast; the automatic scan is silent.
        if (!isAutoScan) {
            showToast("扫描完成");
        }
        isAutoScan = false;
        // A null or empty scan result shows the empty label, and a non-empty one hides it.
        if (isEmpty) {
            findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.tv_empty).setVisibility(View.GONE);
        }
        // The adapter is updated later on the main thread, through the thread manager's executor.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.submitToken(localMedia);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public synchronized void show() {
        super.show();
        // Set after showing so that the next scan result is treated as automatic.
        this.isAutoScan = true;
    }

    /**
     * Receives the confirmed tracks after the presenter has stored them.
     */
    public interface ResultCallback {
        void onMusicSelected(List<LocalMusic> selectedTracks);
    }
}
