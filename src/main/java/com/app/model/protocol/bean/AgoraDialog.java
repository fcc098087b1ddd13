package com.app.model.protocol.bean;

import android.text.TextUtils;
import com.app.model.BaseRuntimeData;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.VideoForm;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.PluginUpdateP;

public class AgoraDialog extends BaseProtocol {
    private String id;
    private String action;
    private User sender;
    private String channel_no;
    private User receiver;
    private String fr;
    private boolean ICall;
    private String token;
    private String body;
    private int timeout;
    private String type;
    private boolean is_support_guess;
    private String dialog_tip;
    private SmallInfo small_info;
    private String per_minute_price_text;
    private String bg_url;
    private boolean manual_close_dialog;
    private String bg_type;
    private String bg_video_image_url;
    private String call_from;
    private String client_url;
    private String close_after_tip;
    private String close_guide_content;
    private int delay_time;
    private MatchingInfo matching_info;
    private String mode;
    private String remind;
    private String system_tip;
    private String title;
    private VideoForm videoForm;
    private boolean can_comment;
    private boolean closeSmallWindow;
    private boolean close_need_guide;
    private boolean localIsMe;
    private boolean muteAudio;
    private boolean muteVideo;
    private boolean narrowDialog;
    private boolean remoteMuteAudio;
    private boolean remoteMuteVideo;
    private boolean speakerOpen;
    private boolean speedingFast;
    private boolean reverseCall;
    private boolean hasReverseUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAudio() {
        return TextUtils.equals(type, "audio");
    }

    public boolean isCall() {
        return TextUtils.equals(action, "call");
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public String getChannel_no() {
        return channel_no;
    }

    public void setChannel_no(String channel_no) {
        this.channel_no = channel_no;
    }

    public boolean isClose() {
        return TextUtils.equals(action, "close");
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public String getFr() {
        return fr;
    }

    public void setFr(String fr) {
        this.fr = fr;
    }

    public boolean isICall() {
        return ICall;
    }

    public void setICall(boolean ICall) {
        this.ICall = ICall;
    }

    public boolean isAccept() {
        return TextUtils.equals(action, "accept");
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isCancel() {
        return TextUtils.equals(action, "cancel");
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIs_support_guess() {
        return is_support_guess;
    }

    public void setIs_support_guess(boolean is_support_guess) {
        this.is_support_guess = is_support_guess;
    }

    public boolean isReject() {
        return TextUtils.equals(action, "reject");
    }

    public String getDialog_tip() {
        return dialog_tip;
    }

    public void setDialog_tip(String dialog_tip) {
        this.dialog_tip = dialog_tip;
    }

    public SmallInfo getSmall_info() {
        return small_info;
    }

    public void setSmall_info(SmallInfo small_info) {
        this.small_info = small_info;
    }

    public String getPer_minute_price_text() {
        return per_minute_price_text;
    }

    public void setPer_minute_price_text(String per_minute_price_text) {
        this.per_minute_price_text = per_minute_price_text;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    public boolean isManual_close_dialog() {
        return manual_close_dialog;
    }

    public void setManual_close_dialog(boolean manual_close_dialog) {
        this.manual_close_dialog = manual_close_dialog;
    }

    public String getBg_type() {
        return bg_type;
    }

    public void setBg_type(String bg_type) {
        this.bg_type = bg_type;
    }

    public String getBg_video_image_url() {
        return bg_video_image_url;
    }

    public void setBg_video_image_url(String bg_video_image_url) {
        this.bg_video_image_url = bg_video_image_url;
    }

    public String getCall_from() {
        return call_from;
    }

    public void setCall_from(String call_from) {
        this.call_from = call_from;
    }

    public String getClient_url() {
        return client_url;
    }

    public void setClient_url(String client_url) {
        this.client_url = client_url;
    }

    public String getClose_after_tip() {
        return close_after_tip;
    }

    public void setClose_after_tip(String close_after_tip) {
        this.close_after_tip = close_after_tip;
    }

    public String getClose_guide_content() {
        return close_guide_content;
    }

    public void setClose_guide_content(String close_guide_content) {
        this.close_guide_content = close_guide_content;
    }

    public int getDelay_time() {
        return delay_time;
    }

    public void setDelay_time(int delay_time) {
        this.delay_time = delay_time;
    }

    public MatchingInfo getMatching_info() {
        return matching_info;
    }

    public void setMatching_info(MatchingInfo matching_info) {
        this.matching_info = matching_info;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getSystem_tip() {
        return system_tip;
    }

    public void setSystem_tip(String system_tip) {
        this.system_tip = system_tip;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoForm getVideoForm() {
        return videoForm;
    }

    public void setVideoForm(VideoForm videoForm) {
        this.videoForm = videoForm;
    }

    /**
     * True when the current user is the caller or the callee.
     */
    public boolean isBelongToMe() {
        User me = BaseRuntimeData.getInstance().getUser();
        return me != null && ((sender != null && sender.getId() == me.getId()) || (receiver != null && receiver.getId() == me.getId()));
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }

    public boolean isCloseSmallWindow() {
        return closeSmallWindow;
    }

    public void setCloseSmallWindow(boolean closeSmallWindow) {
        this.closeSmallWindow = closeSmallWindow;
    }

    public boolean isClose_need_guide() {
        return close_need_guide;
    }

    public void setClose_need_guide(boolean close_need_guide) {
        this.close_need_guide = close_need_guide;
    }

    public boolean isFull() {
        return TextUtils.equals(mode, "full");
    }

    public boolean isLocalIsMe() {
        return localIsMe;
    }

    public void setLocalIsMe(boolean localIsMe) {
        this.localIsMe = localIsMe;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public boolean isNarrowDialog() {
        return narrowDialog;
    }

    public void setNarrowDialog(boolean narrowDialog) {
        this.narrowDialog = narrowDialog;
    }

    public boolean isRemoteMuteAudio() {
        return remoteMuteAudio;
    }

    public void setRemoteMuteAudio(boolean remoteMuteAudio) {
        this.remoteMuteAudio = remoteMuteAudio;
    }

    public boolean isRemoteMuteVideo() {
        return remoteMuteVideo;
    }

    public void setRemoteMuteVideo(boolean remoteMuteVideo) {
        this.remoteMuteVideo = remoteMuteVideo;
    }

    public boolean isSpeakerOpen() {
        return speakerOpen;
    }

    public void setSpeakerOpen(boolean speakerOpen) {
        this.speakerOpen = speakerOpen;
    }

    public boolean isSpeedingFast() {
        return speedingFast;
    }

    public void setSpeedingFast(boolean speedingFast) {
        this.speedingFast = speedingFast;
    }

    public boolean getReverseCall() {
        return reverseCall;
    }

    public void setReverseCall(boolean reverseCall) {
        this.reverseCall = reverseCall;
    }

    public boolean getHasReverseUser() {
        return hasReverseUser;
    }

    public void setHasReverseUser(boolean hasReverseUser) {
        this.hasReverseUser = hasReverseUser;
    }

    public boolean hasReverseUser() {
        return hasReverseUser;
    }

    public static class MatchingInfo {

        private String content;

        private String matching_text;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMatching_text() {
            return matching_text;
        }

        public void setMatching_text(String matching_text) {
            this.matching_text = matching_text;
        }

    }

    public static class SmallInfo {

        private int status;

        private String title;

        private String descriptions;

        private String from_text;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescriptions() {
            return descriptions;
        }

        public void setDescriptions(String descriptions) {
            this.descriptions = descriptions;
        }

        public String getFrom_text() {
            return from_text;
        }

        public void setFrom_text(String from_text) {
            this.from_text = from_text;
        }

    }

    public boolean isTimeout() {
        return TextUtils.equals(action, "timeout");
    }

    /**
     * The other side of the call: the callee when the current user calls, else the caller.
     */
    public User getUser() {
        return isICall() ? receiver : sender;
    }
}
