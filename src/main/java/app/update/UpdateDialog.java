/*
 * Drives the app-update flow: a tip dialog with the new version's details, then a progress dialog
 * that follows the download and finally offers to install the APK. showUpdateTipDialog2 fills the
 * tip dialog, and its update button opens showDownloadDialog, which registers this instance on
 * EventBus and binds it to a DownloadResult task. onEventMainThread receives task events, keeps
 * only those for the bound task and relays the task's state as a MessageSender message; onResult
 * then updates or closes the progress dialog. startDownload instead runs the download with no
 * dialog and, on success, lets UpdateDownloadCallback open the tip dialog. Dismissing the progress
 * dialog unregisters from EventBus, and reset clears the shared view and task fields.
 */
package app.update;

import app.chat.push.MessageSender;
import app.chat.push.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.AppNavigator;
import app.analytics.ServiceFactory;
import listener.ConfirmDialogListener;
import app.common.DownloadManager;
import app.common.DownloadResult;

import com.app.core.R;
import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.UpdateP;
import com.app.util.MLog;
import com.app.util.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * App更新提醒组件
 */
public class UpdateDialog implements ResultCallback {
    /**
     * The task the progress dialog follows; onEventMainThread compares events against this exact
     * object, so after reset nulls it, later task events are ignored.
     */
    public DownloadResult downloadTask;
    public TextView timeView, speedView, titleView;
    public ProgressBar progressBar;
    public Button install;
    public Dialog dialog;
    /**
     * Set by showUpdateTipDialog2; onResult reads its force_update on success, so it must be set
     * before a success message arrives.
     */
    public UpdateP updateP; //更新信息
    /**
     * Message codes taken from MessageSender when the instance is created; onEventMainThread sends
     * one of them, and onResult compares what against each to choose failure, success or progress.
     */
    public int failWhat = MessageSender.getInstance().obtainWhat();
    public int successWhat = MessageSender.getInstance().obtainWhat();
    public int progressWhat = MessageSender.getInstance().obtainWhat();


    /**
     * 更新提醒
     * @param appNavigator 页面管理器
     *
     * @param updateInfo 升级信息
     * @param callback 提醒弹框的回调
     */
    public static void showUpdateTipDialog(final AppNavigator appNavigator, final UpdateP updateInfo, final ConfirmDialogListener callback) {
        // Each call gets a new instance, so the already-showing guard in showUpdateTipDialog2
        // covers only dialogs from that same instance.
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.showUpdateTipDialog2(appNavigator, updateInfo, callback);
    }

    /**
     * 下载更新资源
     * @param appNavigator 页面管理器
     * @param updateInfo 升级信息
     */
    public static void downloadUpdate(AppNavigator appNavigator, UpdateP updateInfo) {
        // Like showUpdateTipDialog, each call gets its own instance and state.
        UpdateDialog updateDialog = new UpdateDialog();
        updateDialog.startDownload(appNavigator, updateInfo);
    }

    @SuppressLint("HandlerLeak")
    public void showDownloadDialog(final AppNavigator appNavigator, UpdateP itemData) {
        // Nothing is shown when the current activity is unusable or the update has no file URL.
        final Activity activity = appNavigator.getCurrentActivity();

        if (!Util.isActivityUseable(activity)) {
            return;
        }
        if (TextUtils.isEmpty(itemData.file_url)) {
            return;
        }
        this.dialog = null;

        // Not cancelable, so it closes only from code: the install button or a failure message.
        this.dialog = new Dialog(activity, R.style.myDialogTheme);
        dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.update_dialog_down);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
        this.titleView = dialog.findViewById(R.id.txt_update_down_title);
        this.timeView = dialog.findViewById(R.id.txt_update_down_time);
        this.speedView = dialog.findViewById(R.id.txt_update_down_speed);
        this.install = dialog.findViewById(R.id.btn_update_down_install);
        // The install button stays hidden until onResult reports success.
        this.install.setVisibility(View.GONE);
        this.progressBar = dialog.findViewById(R.id.pgb_update_down);
        // A maximum of 100 lets getProgress, which onResult also shows as a percentage, map
        // straight onto the bar.
        this.progressBar.setMax(100);

        //更新下载升级提示文本
        String stringVersion = "V" + itemData.version_name;
        String title1;
        // An empty version name uses the default title instead of formatting "V" with the missing
        // name.
        if (TextUtils.isEmpty(itemData.version_name)) {
            title1 = activity.getResources().getString(R.string.update_title_default);

        } else {
            String update_title_down = activity.getResources().getString(R.string.update_title_down);
            title1 = String.format(update_title_down, stringVersion);
        }

        if (titleView != null) {
            titleView.setText(title1);
        }


        // EventBus rejects a second registration of the same subscriber, so the check lets this
        // method run again on one instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new task carrying the update's label, URL, md5 and size is built, then swapped for any
        // matching task DownloadManager already holds, so an existing task is followed instead of
        // a second one being marked downloading.
        downloadTask = DownloadResult.create();
        downloadTask.setLabel("V" + itemData.version_name);
        downloadTask.setUrl(itemData.file_url);
        downloadTask.setMd5(itemData.md5);
        downloadTask.setBytes(itemData.bytes);

        DownloadResult existTask = DownloadManager.getInstance().findTask(downloadTask);
        if (existTask != null) {
            downloadTask = existTask;
        }else {
            downloadTask.setDownloading(true);
        }

        // Install closes the dialog, opens the downloaded APK from the task's file path, then
        // clears this instance's state.
        install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Util.openAPK(activity, downloadTask.getFilePath());
                reset();
            }
        });

        // Only forced or manually started updates show the dialog now; other downloads run hidden,
        // and onResult shows the dialog on success when force_update is 0.
        if(itemData.force_update == 1 || itemData.isManualDownload){
            dialog.show();
        }

        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics);
        int screenHeight = outMetrics.heightPixels;
        int screenWidth = outMetrics.widthPixels;
        // Portrait screens get 90% of the width and landscape screens 50%: a 1080 x 2340 screen
        // gives 972 px, and a 2340 x 1080 screen gives 1170 px.
        if (screenHeight > screenWidth) {
            p.width = (int) (screenWidth * 0.9);
        } else {
            p.width = (int) (screenWidth * 0.5);
        }
        dialog.getWindow().setAttributes(p);
        // Any dismissal, including install or failure, stops event delivery to this instance.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().unregister(UpdateDialog.this);
            }
        });
    }

    public void startDownload(AppNavigator appNavigator, UpdateP itemData) {
        // The same task lookup as showDownloadDialog, but with no label, no EventBus registration
        // and no dialog; the result arrives through the attached callback.
        DownloadResult downloadTemp = DownloadResult.create();
        downloadTemp.setUrl(itemData.file_url);
        downloadTemp.setMd5(itemData.md5);
        downloadTemp.setBytes(itemData.bytes);

        DownloadResult existTask = DownloadManager.getInstance().findTask(downloadTemp);
        if (existTask != null) {
            downloadTemp = existTask;
        }else {
            downloadTemp.setDownloading(true);
        }
        UpdateDownloadCallback callback = new UpdateDownloadCallback(this, appNavigator, itemData);
        downloadTemp.setCallback(callback);
        downloadTemp.setDownloading(true); //开始下载
    }

    /**
     * Drops every view, task and update-info reference but does not dismiss the dialog, so callers
     * that need it closed dismiss first.
     */
    public final void reset() {
        dialog = null;
        titleView = null;
        timeView = null;
        speedView = null;
        progressBar = null;
        install = null;
        downloadTask = null;
        updateP = null;
    }

    public void showUpdateTipDialog2(final AppNavigator appNavigator, final UpdateP itemData, final ConfirmDialogListener callback) {
        // Returns without showing when the activity is unusable, there is no file URL, or this
        // instance already has a dialog on screen.
        final Activity activity = appNavigator.getCurrentActivity();
        if (!Util.isActivityUseable(activity)) {
            return;
        }
        if (TextUtils.isEmpty(itemData.file_url)) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        this.updateP = itemData;
        this.dialog = new BaseDialog(activity, R.style.myDialogTheme);
        dialog.setCancelable(false);
        this.dialog.setContentView(R.layout.dialog_version_update);

        ImageView iv_head = dialog.findViewById(R.id.iv_head);
        // The header image is loaded only when the layout has a visible iv_head view.
        boolean visibility = iv_head != null && iv_head.getVisibility() == View.VISIBLE;
        if (visibility) {
            ServiceFactory.imageLoader().loadResourceImage(R.mipmap.bg_update_version_head,iv_head,0);
        }
        TextView titleView = dialog.findViewById(R.id.txt_update_tip_title);
        TextView featureView = dialog.findViewById(R.id.txt_update_tip_feature);

        TextView txt_update_tip_version = dialog.findViewById(R.id.tv_version);
        txt_update_tip_version.setText(String.format(activity.getResources().getString(R.string.version_name),itemData.version_name));
        TextView versionTimeView = dialog.findViewById(R.id.tv_update_time);
        if (versionTimeView != null) {
            versionTimeView.setText(activity.getResources().getString(R.string.update_time) + itemData.created_at_text);

        }
        TextView fileSize = dialog.findViewById(R.id.tv_package_size);
        if (fileSize != null) {
            fileSize.setText(activity.getString(R.string.package_size) + itemData.size);
            // The package size text is filled in but kept hidden.
            fileSize.setVisibility(View.GONE);
        }
        if (titleView != null) {
            String title1;
            if (TextUtils.isEmpty(itemData.version_name)) {
                title1 = activity.getResources().getString(R.string.update_title_default);
            } else {
                String update_title = activity.getResources().getString(R.string.update_title);
                title1 = String.format(update_title, itemData.version_name);
            }
            titleView.setText(title1);
        }

        if (featureView != null && !TextUtils.isEmpty(itemData.feature)) {
            // Line breaks become <br> because Html.fromHtml collapses raw newlines; raw text over
            // 200 characters is made scrollable so long release notes fit.
            featureView.setText(Html.fromHtml(itemData.feature.replace("\r\n", "<br>")));
            //版本更新内容过长时，内容显示需要滑动
            String feature = itemData.feature;
            if (feature != null && feature.length() > 200) {
                MovementMethod movementMethod = ScrollingMovementMethod.getInstance();
                featureView.setMovementMethod(movementMethod);
            }
        }

        View update_button = dialog.findViewById(R.id.btn_update_tip_update);
        View ignore_button = dialog.findViewById(R.id.btn_update_tip_ignore);

        View view_line_split = dialog.findViewById(R.id.view_line_split);
        if (view_line_split != null) {
            view_line_split.setVisibility(itemData.force_update ==1?View.GONE:View.VISIBLE);
        }
        // A forced update hides the ignore button and its separator, leaving only the update path,
        // and the dialog cannot be cancelled.
        if (itemData.force_update ==1) {
            ignore_button.setVisibility(View.GONE);
        } else {
            ignore_button.setVisibility(View.VISIBLE);
        }

        ignore_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing dialog lets a later call on this instance show the tip again.
                dialog.dismiss();
                if (callback != null) {
                    callback.cancel(null);
                }
                dialog = null;
            }
        });
        update_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;

                // The update button moves on to the progress dialog for the same update info.
                showDownloadDialog(appNavigator, itemData);
            }
        });

        // If showing fails, the state is cleared and the error printed.
        try {
            dialog.show();
        } catch (Exception e) {
            reset();
            e.printStackTrace();
        }


    }

    @Subscribe
    public void onEventMainThread(DownloadResult downloadTask) {
        // Events for other tasks are ignored; the check is by object identity.
        if (downloadTask != this.downloadTask) {
            return;
        }

        // Failure takes precedence over success, and success over an in-progress state; each is
        // relayed as a message with this instance as data and handled in onResult.
        if (downloadTask == null || downloadTask.isFailed()) {
            MessageSender.getInstance().sendMessage(failWhat, this);
        } else if (downloadTask.isSuccess()) {
            MessageSender.getInstance().sendMessage(successWhat, this);
        }else if (downloadTask.isDownloading()) {
            MLog.i("update",downloadTask.getProgress()+"");
            MessageSender.getInstance().sendMessage(progressWhat, this);
        }
    }

    @Override
    public void onResult(int what, Object data) {
        if (what == failWhat) {
            // The dismiss listener also unregisters from EventBus; the user then gets a toast and
            // all state is cleared.
            dialog.dismiss();
            Toast.makeText(dialog.getContext(), dialog.getContext().getString(R.string.update_fail), Toast.LENGTH_LONG).show();
            reset();
        } else if (what == successWhat) {
            MLog.i("update","downSuccessWhat:"+successWhat);
            // Non-forced downloads ran with the dialog hidden, so it is shown now; forced ones are
            // already on screen.
            if(updateP.force_update == 0){
                dialog.show();
            }
            install.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            speedView.setVisibility(View.GONE);
            // The "100%" label fills the success title's format.
            downloadTask.setLabel("100%");
            String title = String.format(dialog.getContext().getString(R.string.update_down_success), downloadTask.getLabel());
            titleView.setText(title);
        } else if (what == progressWhat) {
            MLog.i("update","progress");
            // Each progress message updates the bar and the time and speed texts, and shows
            // progress as "N%" in the title; progress 42 gives "42%".
            progressBar.setProgress(downloadTask.getProgress());
            timeView.setText(downloadTask.getTimeText());
            speedView.setText(downloadTask.getSpeedText());
            if(titleView != null) {
                String tString  = RuntimeData.getInstance().getContext().getResources().getString(R.string.update_title_down);
                titleView.setText(String.format(tString,downloadTask.getProgress() + "%"));
            }
        }
    }
}
