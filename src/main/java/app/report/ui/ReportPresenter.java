/*
 * Drives the report screen: it holds the attached media, a fixed list of complaint categories and
 * the form naming what is reported. uploadAndReport starts a new thread that uploads each media
 * file and joins the returned URLs with commas. It then calls submitReport, which merges the
 * form's extra fields with the category, target id, text, block flag, URLs and mobile into one
 * request. setForm must come before submitting, since submitReport reads form directly. Results
 * reach the screen through ReportView as toasts and as success, removal and preview callbacks.
 */
package app.report.ui;

import app.analytics.ApiFacade;
import app.analytics.UserApi;
import app.image.AppBasePresenter;
import app.view.contract.BaseView;

import android.text.TextUtils;

import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.BaseProtocol;
import com.app.util.MLog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.i.w.i.m.report.R;

import media.mime.MediaTypes;

public class ReportPresenter extends AppBasePresenter {

    public ReportView view;
    public UserForm form;
    public List<LocalMedia> mediaList;
    /**
     * The limit MediaAdapter enforces; removing a video sets it to 6.
     */
    public int maxCount = 4;
    public UserApi reportModel;
    public List<ComplainType> complainTypes;
    /**
     * Sent as report_mobile; stays empty unless setReportMobile is called.
     */
    public String reportMobile = "";

    public ReportPresenter(ReportView view) {
        this.view = view;
        mediaList = new ArrayList<>();
        complainTypes = new ArrayList<>();
        // Each value is the complain_type code sent to the server. selectType and getSelectedType
        // work by list position, so the order here matters independently of the codes.
        complainTypes.add(new ComplainType("传播色情，暴力，反动等不良信息", false, "4"));
        complainTypes.add(new ComplainType("骚扰谩骂", false, "1"));
        complainTypes.add(new ComplainType("虚假照片或资料", false, "2"));
        complainTypes.add(new ComplainType("诈骗、索要钱财", false, "5"));
        complainTypes.add(new ComplainType("其他", false, "3"));
        reportModel = ApiFacade.getWishApi();
    }

    public LocalMedia getMedia(int pos) {
        return mediaList.get(pos);
    }

    public void submitReport(String text, int black, String file_oss_url) {
        String user_id = "";
        String family_id = "";

        // A "report_family" origin fills family_id and leaves user_id empty, and any other origin
        // does the reverse. Both keys are sent either way.
        boolean isReportFamily = TextUtils.equals(form.getFrom(), "report_family");
        if (isReportFamily) {
            family_id = form.getFamily_id();
        } else {
            user_id = String.valueOf(form.getUserid());
        }

        HashMap<String, String> params = new HashMap<>();
        // Form extras go in first, so the fixed keys below overwrite any extra with the same name.
        if (form.getForm() != null && !form.getForm().isEmpty()) {
            for (Map.Entry<String, String> entry : form.getForm().entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // complain_type is sent only when a category is selected and its value is non-empty.
        if (getSelectedType() != null && !TextUtils.isEmpty(getSelectedType().getValue())) {
            params.put("complain_type", getSelectedType().getValue());
        }
        params.put("user_id", String.valueOf(user_id));
        params.put("family_id", String.valueOf(family_id));
        params.put("content", text);
        params.put("black", String.valueOf(black));
        params.put("file_oss_url", file_oss_url);
        params.put("report_mobile", reportMobile);
        reportModel.complainUser(params, new RequestDataCallback<BaseProtocol>() {
            @Override
            public void dataCallback(BaseProtocol data) {
                // Progress ends before the response is checked, so it closes on both success and
                // failure.
                view.requestDataFinish();
                // When checkCallbackData accepts the response, the server's reason is toasted, and
                // only an error-free response counts as success. A null response gets a generic
                // failure toast instead.
                if (checkCallbackData(data, true)) {
                    view.showToast(data.getError_reason());
                    if (data.isErrorNone()) {
                        view.onSubmitSuccess();
                    }
                } else if (data == null) {
                    view.showToast(R.string.access_server_fail);
                }
            }

        });
    }

    /**
     * Clears every flag before setting one, so afterwards exactly one category is selected. An
     * out-of-range position throws after the flags are already cleared.
     */
    public void selectType(int position) {
        for (int i = 0; i < complainTypes.size(); i++) {
            ComplainType type = complainTypes.get(i);
            type.setSelected(false);
        }
        complainTypes.get(position).setSelected(true);
    }

    public void removeMedia(int position) {
        // The mime type is read before removal, because the index no longer points at this item
        // afterwards.
        if (MediaTypes.isVideo(getMedia(position).getMimeType())) {
            maxCount = 6;
        }
        mediaList.remove(position);
        // Tells the view whether the list is now empty, then which position went away.
        view.setEmptyState(mediaList.isEmpty());
        view.onMediaRemoved(position);
    }

    /**
     * Returns the first selected category, or null when none is selected.
     */
    public ComplainType getSelectedType() {
        for (int i = 0; i < complainTypes.size(); i++) {
            ComplainType type = complainTypes.get(i);
            if (type.isSelected()) {
                return type;
            }
        }
        return null;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<ComplainType> getComplainTypes() {
        return complainTypes;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public List<LocalMedia> getMediaList() {
        return mediaList;
    }

    @Override
    public BaseView getIView() {
        return this.view;
    }

    public void uploadAndReport(final String text, final int black) {
        // Progress stays up until every upload fails or the request returns.
        this.view.showProgress(R.string.loading, false, true);

        // 在后台线程逐个上传文件，再提交举报
        new Thread(new Runnable() {
            @Override
            public void run() {
                String file_oss_url = "";
                // Files upload one at a time in list order. A failed upload is logged and skipped,
                // so the URL string holds only the successes.
                for (int i = 0; i < getMediaList().size(); i++) {
                    LocalMedia item = getMedia(i);
                    String tt;
                    tt = ApiFacade.getGiftApi().uploadFile(item.getPath(), "complain");
                    if (TextUtils.isEmpty(tt)) {
                        MLog.i("morlan", "阿里云上传失败");
                    } else {
                        // A comma follows each URL except the one at the last index; for example,
                        // uploads returning a, b and c give "a,b,c".
                        file_oss_url += i == getMediaList().size() - 1 ? (tt) : (tt + ",");
                    }


                }
                // The report is dropped only when media exist and every upload failed. With no
                // media at all, it is still submitted with an empty URL string.
                if (TextUtils.isEmpty(file_oss_url) && !getMediaList().isEmpty()) {
                    view.hideProgress();
                    view.showToast(R.string.upload_fail);
                    return;
                }
                // submitReport is called from this background thread.
                submitReport(text, black, file_oss_url);
            }
        }).start();

    }

    public void setReportMobile(String reportMobile) {
        this.reportMobile = reportMobile;
    }

    public void previewMedia(int position) {
        this.view.showPreview(position);
    }

    public void setForm(UserForm form) {
        this.form = form;
    }
}
