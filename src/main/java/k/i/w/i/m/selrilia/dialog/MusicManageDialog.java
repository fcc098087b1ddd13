/*
 * Bottom dialog that lists the local tracks and drives play/pause, play mode, volume and a
 * seekable progress bar. It keeps itself in step with the shared MusicManageUtil singleton, which
 * it registers with as the AudioStatusChange callback. show() creates the Handler, registers the
 * callback, reloads the list and highlights the playing row; dismiss() unregisters the callback
 * and stops the timer. Between those calls, onMusicPlay seeds playedProgress and maxProgress and
 * starts a 200 ms runnable that advances the elapsed time locally. Seeks and volume changes go to
 * RtcVideoManager, while list edits go through the singleton and are saved with putMusicToSP.
 */
package k.i.w.i.m.selrilia.dialog;

import music.MusicAdapter;
import music.MusicAdapter.ItemActionListener;

import app.rtc.RtcVideoManager;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenImageView;
import com.app.dialog.BaseDialog2;
import com.app.model.protocol.bean.LocalMusic;
import com.app.util.BaseUtil;
import com.app.util.MLog;
import com.app.util.MusicManageUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import k.i.w.i.m.selrilia.R;
import app.selrilia.activity.AudioListSelectDialog;

public final class MusicManageDialog extends BaseDialog2 implements MusicManageUtil.AudioStatusChange {
    public TextView tvEdit;
    public RecyclerView rvMusics;
    public TextView tvDuration;
    public ImageView ivList;
    public ImageView ivChangePlay;
    public TextView tvMaxTime;
    public ImageView ivPlayModel;
    public AnsenImageView ivVolumeMin;
    public SeekBar pbVolume;
    public SeekBar pbPlayProgress;

    public MusicAdapter adapter;
    public Handler handler;
    /**
     * Elapsed playback value; it is divided by 1000 before being formatted for tvDuration.
     */
    public int playedProgress = 0;
    /**
     * Track length taken from onMusicPlay's audioLength; 0 means unknown, and computeProgress then
     * returns 0.
     */
    public int maxProgress = 0;
    /**
     * True while the user drags pbPlayProgress, so the timer stops moving the thumb under the
     * finger.
     */
    public boolean seeking = false;

    /**
     * Bridges row actions to the singleton; positions index the singleton's list, not a separate
     * copy.
     */
    public final ItemActionListener itemListener = new ItemActionListener() {
        @Override
        public void onItemPlay(int position) {
            // A bad position or lookup failure is only logged, so a stale row tap does nothing
            // instead of crashing.
            try {
                playMusic2(MusicManageUtil.Companion.getInstance().getLocalMusics().get(position));
            } catch (Exception e) {
                MLog.d("zalbert", "playClick" + e);
            }
        }

        @Override
        public void onItemDelete(int position) {
            removeLocalMusic(position);
        }
    };

    /**
     * Ticks every 200 ms, adding 200 to playedProgress even while seeking, because
     * onStopTrackingTouch overwrites it afterwards. The loop ends only when the handler field is
     * null or the callbacks are removed.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            playedProgress = playedProgress + (int) 200;
            if (!seeking) {
                // Resyncs from the mixer when the local count reaches the bar's end; e.g. max
                // 180000 and bar max 100 give 100 at 180000, so the real mixing position replaces
                // the estimate.
                if (computeProgress() >= pbPlayProgress.getMax()) {
                    playedProgress = RtcVideoManager.getInstance().getMixingPosition();
                }
                pbPlayProgress.setProgress(computeProgress());
                tvDuration.setText(BaseUtil.getDuration((long) playedProgress / 1000));
            }

            // Reads the field on each tick, so once release() nulls it the next tick does not
            // repost.
            Handler handler = MusicManageDialog.this.handler;
            if (handler != null) {
                handler.postDelayed(this, 200);
            }
        }
    };

    /**
     * Scales elapsed time onto the bar's range, e.g. 45000 of 180000 with bar max 100 gives 25;
     * the zero check avoids dividing by an unknown length.
     */
    public final int computeProgress() {
        return maxProgress == 0 ? 0 : (int) ((playedProgress / (double) maxProgress) * pbPlayProgress.getMax());
    }

    public final void exitEditMode() {
        setEditMode(false);
    }

    public final void playMusic2(LocalMusic bean) {
        MusicManageUtil.Companion.getInstance().playMusic(bean);
    }

    /**
     * Order matters: unregister first so no more status callbacks arrive, then cancel the pending
     * tick, then drop the handler so a tick already running won't reschedule.
     */
    public final void release() {
        MusicManageUtil.Companion.getInstance().setCallback(null); // 释放

        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        handler = null;
    }

    public MusicManageDialog(Context context) {
        // Passes bottom gravity so the dialog sits at the bottom of the screen.
        super(context, R.style.bottom_dialog, Gravity.BOTTOM, -1, -2);
    }

    @Override
    public void initContentView() {
        super.initContentView();
        ivVolumeMin = findViewById(R.id.iv_volume_min);
        TextView tvEmpty = findViewById(R.id.tv_empty);
        tvEdit = findViewById(R.id.tv_edit);
        rvMusics = findViewById(R.id.rv_musics);
        tvDuration = findViewById(R.id.tv_count_time);
        ivList = findViewById(R.id.iv_list);
        ivChangePlay = findViewById(R.id.iv_change_play);
        tvMaxTime = findViewById(R.id.tv_max_time);
        ivPlayModel = findViewById(R.id.iv_play_model);
        AnsenImageView ivVolumeMax = findViewById(R.id.iv_volume_max);
        pbVolume = findViewById(R.id.pb_play_volume);
        pbPlayProgress = findViewById(R.id.pb_play_progress);


        rvMusics.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new MusicAdapter();
        adapter.setItemListener(itemListener);

        // The minimum-volume icon is in its selected state whenever volume is above zero.
        ivVolumeMin.setSelected(pbVolume.getProgress() > 0);

        rvMusics.setAdapter(adapter);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_selrilia;
    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        // Flips edit mode directly and redraws every row, unlike setEditMode, which calls refresh.
        tvEdit.setOnClickListener(v -> {

            MusicAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setEditMode(!adapter.isEditMode());
                adapter.notifyDataSetChanged();
            }
        });
        ivList.setOnClickListener(v -> {
            // The track picker opens only after storage permission is granted; denial callbacks
            // leave the dialog unchanged.
            PermissionHelper.getHelper().requestStorage(new PermissionCallback() {
                @Override
                public void onPermissionsGranted(int code) {

                    AudioListSelectDialog audioListSelectDialog = new AudioListSelectDialog(getContext());
                    audioListSelectDialog.setResultCallback(new AudioListSelectDialog.ResultCallback() {

                        @Override
                        public void onMusicSelected(List<LocalMusic> result) {
                            // Replaces the singleton's list with the picked tracks, then looks for
                            // the playing track by path to re-highlight it.
                            MusicManageUtil.Companion.getInstance().setLocalMusics(result);
                            int index = -1;
                            Iterator<LocalMusic> itr = MusicManageUtil.Companion.getInstance().getLocalMusics().iterator();
                            LocalMusic ele;
                            while (itr.hasNext()) {
                                ele = itr.next();
                                // index is incremented for every element, so it equals the list
                                // position; if several entries share the path, the last one wins.
                                index++;
                                LocalMusic playingMusic = MusicManageUtil.Companion.getInstance().getPlayingMusic();
                                if (Objects.equals(ele.getPath(), playingMusic != null ? playingMusic.getPath() : null)) {

                                    if (adapter != null) {
                                        adapter.setPlayingPosition(index);
                                    }
                                }
                            }

                            // Leaves edit mode so the new list appears in normal mode.
                            exitEditMode();
                        }
                    });
                    audioListSelectDialog.show();
                }

                @Override
                public void onPermissionsDenied(int code, List<DeniedPermission> permissions) {

                }

                @Override
                public void onForceDenied(int code) {

                }
            }, true);
        });
        pbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only programmatic changes, such as onMusicPlay syncing the bar, update the icon
                // here; user drags are applied when the touch ends.
                if (!b) {
                    ivVolumeMin.setSelected(seekBar.getProgress() > 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MLog.d("zalbert", "pbVolume onStopTrackingTouch");
                // The chosen level is stored in the singleton and applied to the RTC mixing
                // volume, so onMusicPlay reads it back later.
                MusicManageUtil.Companion.getInstance().setVolume(seekBar.getProgress());
                MLog.d("zalbert", "seekBar.progress =" + seekBar.getProgress() + "}");
                RtcVideoManager.getInstance().setMixingVolume(seekBar.getProgress());
                ivVolumeMin.setSelected(seekBar.getProgress() > 0);
            }
        });

        pbPlayProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses the timer's redraw; the timer itself keeps running.
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // Maps the thumb back to time, e.g. max 180000, bar max 100, thumb 50 gives 90000.
                playedProgress = maxProgress * seekBar.getProgress() / seekBar.getMax();
                if (maxProgress != 0) {
                    // Recomputes the same position in double arithmetic before seeking the mixer;
                    // with an unknown length the thumb snaps back to 0 instead.
                    RtcVideoManager.getInstance().setMixingInterval((int) ((double) seekBar.getProgress() * maxProgress / seekBar.getMax()));
                } else {
                    seekBar.setProgress(0);
                }
            }
        });

        ivChangePlay.setOnClickListener(v -> {
            MusicManageUtil musicManageUtil = MusicManageUtil.Companion.getInstance();
            // Toggles only from a playing or paused state; in any other state the tap does
            // nothing.
            if (musicManageUtil.isPlaying()) {
                musicManageUtil.pauseMusic();
                ivChangePlay.setImageResource(R.mipmap.icon_music_is_stop);
            } else if (musicManageUtil.isPaused()) {
                musicManageUtil.resumeMusic();
                ivChangePlay.setImageResource(R.mipmap.icon_music_is_start);
            }

        });
        ivPlayModel.setOnClickListener(v -> {
            MusicManageUtil musicManageUtil = MusicManageUtil.Companion.getInstance();
            // Swaps between order cycle and single cycle and shows the icon of the newly chosen
            // mode.
            if (musicManageUtil.isOrderCycle()) {
                ivPlayModel.setImageResource(R.mipmap.icon_music_cycle_play);
                musicManageUtil.setSingleCycle();
            } else {
                ivPlayModel.setImageResource(R.mipmap.icon_music_order_play);
                musicManageUtil.setOrderCycle();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // Reusing an existing handler clears any queued tick so two timer chains can't run;
        // otherwise a new Handler bound to the current thread's Looper is made.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        } else {
            handler = new Handler();
        }

        MusicManageUtil musicManageUtil = MusicManageUtil.Companion.getInstance();
        // Registering before reloading means list-change callbacks from setLocalMusics reach this
        // dialog.
        musicManageUtil.setCallback(this);
        musicManageUtil.setLocalMusics(musicManageUtil.getMusicFormSP());
        // -1 means nothing is playing, so the rows are only redrawn.
        if (musicManageUtil.getPlayingMusicPosition() != -1) {
            if (adapter != null) {
                adapter.setPlayingPosition(musicManageUtil.getPlayingMusicPosition());
            }
        } else {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        // Called after setCallback, so any callback it triggers is delivered to this dialog; 56,
        // state and reason are passed as given.
        musicManageUtil.agoraStatus(56, musicManageUtil.getCurrentState(), musicManageUtil.getCurrentReason());
        exitEditMode();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases after the window is gone so no tick or callback touches the hidden views.
        release();
    }

    public final void setEditMode(boolean isEditMode) {
        MusicAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setEditMode(isEditMode);
            adapter.refresh();
        }
    }

    /**
     * Called when playback starts; it seeds the counters from the real position and restarts the
     * timer.
     */
    @Override
    public void onMusicPlay(int progress, int audioLength) {
        playedProgress = progress;
        maxProgress = audioLength;
        pbPlayProgress.setProgress(computeProgress());
        // Removing before posting keeps exactly one tick chain even when play events repeat.
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
        if (handler != null) {
            handler.post(progressRunnable);
        }

        LocalMusic bean = MusicManageUtil.Companion.getInstance().getPlayingMusic();
        if (bean != null) {
            // The label uses the bean's own duration, divided by 1000, not audioLength.
            tvMaxTime.setText(BaseUtil.getDuration(bean.getDuration() / 1000));
        }
        pbVolume.setProgress(MusicManageUtil.Companion.getInstance().getVolume());
        updatePlayIcon(true);
    }

    /**
     * Returns every control to the idle state; zeroing maxProgress makes later computeProgress
     * calls yield 0 until the next play.
     */
    public final void resetPlayback() {
        MusicAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.clearPlayState();
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
        pbPlayProgress.setProgress(0);
        playedProgress = 0;
        maxProgress = 0;
        tvMaxTime.setText(BaseUtil.getDuration(0L));
        tvDuration.setText(BaseUtil.getDuration(0L));

        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }

    public final void updatePlayIcon(boolean playing) {
        if (playing) {
            ivChangePlay.setImageResource(R.mipmap.icon_music_is_start);
        } else {
            ivChangePlay.setImageResource(R.mipmap.icon_music_is_stop);
        }
    }

    /**
     * Removes a row, saves the list and decides what plays next; positions at or past the end are
     * ignored.
     */
    public final void removeLocalMusic(int position) {

        MusicManageUtil musicManageUtil = MusicManageUtil.Companion.getInstance();
        MLog.d("zalbert", "removeLocalSP position = " + position + "  / getLocalMusics().size = " + musicManageUtil.getLocalMusics().size());
        List<LocalMusic> list = musicManageUtil.getLocalMusics();
        if (position < list.size()) {

            list.remove(position);
            musicManageUtil.setLocalMusics(list);
            musicManageUtil.putMusicToSP();
            setEditMode(true);
            MLog.d("zalbert", "removeLocalSP position = " + position + "  / ,playingMusicPosition = " + musicManageUtil.getPlayingMusicPosition());
            // An emptied list stops playback entirely.
            if (list.size() <= 0) {
                MusicManageUtil.Companion.getInstance().stopMusic();
            } else {
                // Compares against the playing position the singleton reports after the list
                // update; removing a row after it changes nothing.
                if (position > musicManageUtil.getPlayingMusicPosition()) {
                    //不操作
                } else if (position == musicManageUtil.getPlayingMusicPosition())
                    if (musicManageUtil.getPlayingMusicPosition() >= list.size()) {
                        if (adapter != null) {
                            adapter.setPlayingPosition(0);
                        }
                        playMusic2(list.get(0));
                    } else {
                        if (adapter != null) {
                            adapter.setPlayingPosition(musicManageUtil.getPlayingMusicPosition());
                        }
                        playMusic2(list.get(musicManageUtil.getPlayingMusicPosition()));
                    }
                else {
                    if (list.size() < 1) {
                        MusicManageUtil.Companion.getInstance().stopMusic();
                    } else {
                        if (musicManageUtil.getPlayingMusicPosition() < 1) {
                            playMusic2(list.get(0));
                        } else {
                            // A row removed before the playing one shifts it up, so the highlight
                            // moves back one.
                            if (adapter != null) {
                                adapter.setPlayingPosition(musicManageUtil.getPlayingMusicPosition() - 1);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Runs the interface default first, then highlights the track that the singleton advanced to.
     */
    @Override
    public void onAutoPlay(int musicIndex) {
        MusicManageUtil.AudioStatusChange.DefaultImpls.onAutoPlay(this, musicIndex);
        if (adapter != null) {
            adapter.setPlayingPosition(musicIndex);
        }
    }

    @Override
    public void onMusicPaused() {
        // Progress values are kept, so a resume continues counting from the same point.
        cancelProgressUpdate();
        updatePlayIcon(false);
    }

    @Override
    public void onMusicStop(boolean stopPlayback) {
        updatePlayIcon(false);
        // A full stop clears everything; otherwise only the highlight is resynced.
        if (stopPlayback) {
            resetPlayback();
        } else if (adapter != null) {
            adapter.setPlayingPosition(MusicManageUtil.Companion.getInstance().getPlayingMusicPosition());
        }
    }

    @Override
    public void onMusicError() {
        // Stops the timer, clears progress and highlight, and tells the user playback failed.
        cancelProgressUpdate();
        resetPlayback();
        updatePlayIcon(false);
        showToast("播放失败");
    }

    @Override
    public void onMusicListChange(List<LocalMusic> musics) {
        MusicManageUtil.AudioStatusChange.DefaultImpls.onMusicListChange(this, musics);
        // Edit is disabled and greyed when the list is null or empty, and re-enabled in dark text
        // otherwise.
        if (musics == null || musics.isEmpty()) {
            tvEdit.setClickable(false);
            tvEdit.setTextColor(Color.parseColor("#999999"));
        } else {
            tvEdit.setClickable(true);
            tvEdit.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Stops ticks without touching the handler, so onMusicPlay can restart them later.
     */
    public final void cancelProgressUpdate() {
        if (handler != null) {
            handler.removeCallbacks(progressRunnable);
        }
    }
}
