/*
 * Abstract room view that ties a voice room's presenter data to an RTC audio channel and to seat
 * widgets. enterRoom stores the presenter and room, lets subclasses refresh, lays out the host,
 * guest and mic seats through initRoomSeats, then builds a ChannelConfig and joins through
 * initAndJoin. initAndJoin registers this view with RtcVideoManager, so status events come back
 * into agoraStatus. agoraStatus routes seat joins, leaves, mute changes and speaking volume to the
 * abstract bind, showEmpty and setSeatSpeaking hooks. The channelLeft flag and the presenter's
 * joined flag decide whether a join, a room switch or a leave reaches the RTC manager.
 */
package com.app.voicehall.views;

import lantaren.LantaRenPresenter;

import app.view.contract.ViewHelper;

import app.view.contract.BaseView;
import roomview.BaseViewHelper;
import roomview.ChatView;
import roomview.InviteLinkAdapter;

import app.agora.AgoraStatusListener;
import app.agora.ChannelConfig;
import app.agora.Result;

import cache.DataCache;

import app.rtc.RtcVideoManager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.SeatUser;
import com.app.model.protocol.bean.SeatUserStatus;
import com.app.model.protocol.bean.LantaRen;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.app.plugin.PluginB;
import com.app.util.MLog;

import app.plugin.PluginManager;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;

public abstract class VoiceHallBaseView extends RelativeLayout implements ChatView, BaseView, AgoraStatusListener {

  /**
   * Holds the current room; null until enterRoom runs. joinVoiceChannel and initRoomSeats return
   * early while it or its room is null, but most status handlers read it directly and so assume
   * enterRoom has already run.
   */
  public LantaRenPresenter roomData;

  /**
   * Volatile so a write on one thread is visible to others. initAndJoin resets it to false and
   * leaveChannel sets it to true, so a second leaveChannel call does nothing until the next join.
   */
  public volatile boolean channelLeft = false;

  public VoiceHallBaseView(Context context) {
    super(context);
  }

  public VoiceHallBaseView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 加入语音频道
   */
  public final void joinVoiceChannel() {
    //初始化构造声网
    if (roomData != null && roomData.getRoom() != null) {
      LantaRenBaseP room = roomData.getRoom();
      ChannelConfig config = new ChannelConfig();
      config.channelName = room.getChannel_no();
      // The uid is parsed from the runtime user id string, so a non-numeric id throws
      // NumberFormatException before any join; for example "1024" becomes uid 1024. Role is always
      // audience, while channel name and token come from the room.
      config.uid = Integer.parseInt(BaseRuntimeData.getInstance().getUserId());
      config.role = Constants.CLIENT_ROLE_AUDIENCE;
      config.encryptionSecret = "audio";
      config.token = room.getToken();
      initAndJoin(config);
    }
  }

  @Override
  public void onErrorCode(int action) {
    BaseViewHelper.onErrorCode(this, action);
  }

  //--------声网start---------------

  public void rejoinVoiceChannel() {
    // Re-runs the join on the room already stored, so after leaveRoom has cleared the room this
    // does nothing.
    joinVoiceChannel();
  }

  public void leaveRoom() {
    // The channel is left before the room is cleared; once cleared, later rejoinVoiceChannel and
    // initRoomSeats calls return without work.
    leaveChannel();
    if (roomData != null) {
      roomData.setRoom(null);
    }
  }

  public void enterRoom(LantaRenPresenter presenter, LantaRenBaseP room) {
    // isPluginReady returning false means the plugin is not ready yet. A spinner is shown and the
    // callback calls enterRoom again with the same arguments once a non-null PluginB arrives, so
    // the steps below run only on the ready path.
    boolean isPlugin = PluginManager.getInstance().isPluginReady(new RequestDataCallback<PluginB>() {
      @Override
      public void dataCallback(PluginB obj) {
        if (obj != null) {
          enterRoom(presenter, room);
        }
      }
    });
    if (!isPlugin) {
      showProgress();
      return;
    } else {
      hideProgress();
    }
    // The presenter and room must be set before onRoomDataChanged, onRoomEntered and initRoomSeats
    // read them; the channel join runs last, after the seats have been bound from room data.
    this.roomData = presenter;
    roomData.setRoom(room);
    onRoomDataChanged();
    onRoomEntered(roomData);
    initRoomSeats();
    joinVoiceChannel();
  }

  /**
   * Optional hook, empty by default, called after onRoomDataChanged and before the seats are laid
   * out.
   */
  public void onRoomEntered(LantaRenPresenter presenter) {
  }

  public abstract void onRoomDataChanged();

  /**
   * 初始化构造声网
   */
  public final synchronized void initAndJoin(ChannelConfig config) {
    // Synchronized so two callers cannot interleave the flag reset with registration and join.
    // Resetting channelLeft first lets a later leaveChannel really leave this new channel. This
    // view is passed as the listener so RTC events reach agoraStatus.
    channelLeft = false;
    //rtc 回调
    RtcVideoManager.getInstance().joinChannelInternal(RuntimeData.getInstance().getAppConfig().agoraId,
        Constants.CHANNEL_PROFILE_LIVE_BROADCASTING, Constants.CLIENT_ROLE_AUDIENCE,
        this);
    joinChannel(config);
  }

  public void joinChannel(ChannelConfig config) {
    if (config == null) {
      return;
    }
    // Video is forced off for every config, including one later replayed from the switch cache.
    config.videoEnabled = false;
    // Switching rooms while joined is two steps: the new config is parked under "switchLantaRen",
    // the channel is left, and the join happens only when the leave callback (status 32 or 35)
    // reads the config back. Calling joinChannel directly here would join while still inside the
    // old channel.
    if (RtcVideoManager.getInstance().isJoined() && roomData.joined) {
      // 已在频道中：先保存配置并离开，离开回调中再加入
      DataCache.getInstance().put("switchLantaRen", config);
      // This calls the manager directly rather than this class's leaveChannel, so the event
      // callback and channelLeft stay in place and the leave status can still reach agoraStatus.
      RtcVideoManager.getInstance().leaveChannel();
    } else if (RtcVideoManager.getInstance().isJoined() && !roomData.joined) {
      //ignore
    } else {
      // The config is applied to the manager before the join that uses it.
      RtcVideoManager.getInstance().applyConfig(config);
      RtcVideoManager.getInstance().joinChannel(config);
    }
  }

  /**
   * 监听后台事件消息回调
   *
   * @param status
   * @param uid
   * @param reason
   */
  @Override
  public void agoraStatus(int status, int uid, String reason) {
    MLog.i("agora:", "status:" + status + " uid:" + uid + " reason:" + reason);
    switch (status) {
      case 32:
      case 35:
        MLog.r("我离开了频道");
        // Reading the "switchLantaRen" entry here is what ties this leave to a pending room
        // switch; an ordinary leave finds no config and does nothing further.
        ChannelConfig config = (ChannelConfig) DataCache.getInstance().get("switchLantaRen", true);
        // Clearing joined before the rejoin means the joinChannel call below cannot take the
        // leave-and-park branch again; it either joins or is discarded.
        if (roomData != null && config != null && roomData.joined) {
          //切换房间,不退出房间
          MLog.d("voice_room", "切换频道 switchLantaRen ");
          roomData.joined = false;
          joinChannel(config);
        }
        break;
      case -1:
        String msg = "声网出错了" + ":" + status + " reason:" + reason;
        // The toast shows only when MLog.debug is set; the message is logged either way.
        if (MLog.debug) {
          showToast(msg);
        }
        MLog.r(msg);
        break;
      case 29:
        msg = "警告" + ":" + status + " reason:" + reason + " uid:" + uid;
        MLog.r(msg);
        break;
      case 1:
        MLog.r("我加入中");
        break;
      case 3:
        // 有用户加入
        MLog.r("有用户加入 uid " + uid);
        // findSeatUser may return null for a uid without a seat; onSeatUserJoin drops null, so
        // such users change no view.
        SeatUser seatUser = roomData.findSeatUser(uid);
        onSeatUserJoin(seatUser);
        break;
      case 4:
        // 有用户加入离线
        MLog.r("有用户加入离线 uid " + uid);
        onSeatUserOffline(roomData.findSeatUser(uid));
        break;
      case 2:
        MLog.r("我已加入");
        // The manager's state is set here once the local join is reported.
        RtcVideoManager.getInstance().setState(3);
        break;
      case 5:
        MLog.r("对方静音 uid: " + uid);
        break;
      case 6:
        MLog.r("对方取消静音 uid: " + uid);
        break;
      case 22:
        MLog.r("对方关闭摄像头");
        break;
      case 23:
        MLog.r("对方打开摄像头");
        break;
      case 13:
        //重连
        MLog.r("重连");
        roomData.showToast("当前网络环境差,正在重连～");
        break;
      case 12:
        MLog.r("已连");
        break;
      case 14:
        MLog.r("连接失败");
        roomData.showToast("连接失败～");
        break;

      case 15:
        MLog.r("操作失败");
        break;

      case 28: {
        //是否静音
        boolean muted = TextUtils.equals("1", reason);
        MLog.r((muted ? "本地静音 " : "本地取消静音 ") + " uid: " + uid);
        // The local seat is looked up by the runtime user id, not by the callback uid, and is
        // redrawn through onSeatUserJoin.
        int loginId = Integer.parseInt(RuntimeData.getInstance().getUserId());
        SeatUser user = roomData.findSeatUser(loginId);
        if (user != null) {
          user.setMic_status((muted ? 0 : 1));
          onSeatUserJoin(user);
        }
        break;
      }

      case 30: {
        MLog.r("加入频道警告:" + reason);
        break;
      }

      case 51: {
        SeatUser seat = roomData.findSeatUser(uid);
        MLog.r("上麦成功 uid " + uid);
        onSeatUserJoin(seat);
        break;
      }
      case 52: {
        SeatUser seat = roomData.findSeatUser(uid);
        MLog.r("下麦成功 uid " + uid);
        onSeatUserOffline(seat);
        break;
      }
      default:
        break;
    }
  }

  /**
   * rtc回调
   */
  @Override
  public void agoraStatus(int status, int uid, String reason, Result result) {
    MLog.i("agora:", "status:" + status + " uid:" + uid + " reason:" + reason);
    if (status == 53) {
      // For status 53, result.data holds the AudioVolumeInfo array and result.code the volume. An
      // entry with uid 0 is mapped to the local user id, so with local id "77" that entry updates
      // seat 77. Each entry is marked speaking when result.code is above zero, and the seat may be
      // null when passed on.
      IRtcEngineEventHandler.AudioVolumeInfo[] data = (IRtcEngineEventHandler.AudioVolumeInfo[]) result.data;
      int volume = result.code;
      MLog.d("agora:", "agoraStatus AGORA_AUDIO_VOLUME_INDICATION " + data.length + "; " + volume);
      for (IRtcEngineEventHandler.AudioVolumeInfo info : data) {
        int uid_ = info.uid;
        if (uid_ == 0) {
          uid_ = Integer.parseInt(RuntimeData.getInstance().getUserId());
        }
        SeatUser seat = roomData.findSeatUser(uid_);
        MLog.d("agora:", "agoraStatus AGORA_AUDIO_VOLUME_INDICATION " + info.uid + "; " + volume);
        if (volume > 0) {
          setSeatSpeaking(seat, true);
        }
      }
    }
  }

//-----------座位start---------------
  public void onSeatUserUpdated(SeatUser seatUser) {

  }

  /**
   * 显示空座位
   */
  public void showEmptyGuestSeat(SeatUser seat) {

  }

  /**
   * 显示嘉宾座位
   */
  public void bindGuestSeat(SeatUser seat) {

  }
  @Override
  public void onSeatUserStatus(SeatUserStatus seatUserStatus) {
    BaseViewHelper.onSeatUserStatus(this, seatUserStatus);
  }

  @Override
  public final void onSeatUserUpdate(SeatUser seatUser) {
    // Null updates are dropped, so onSeatUserUpdated overrides never receive null.
    if (seatUser == null) {
      return;
    }
    onSeatUserUpdated(seatUser);
  }

  @Override
  public final void onSeatUserJoin(SeatUser seatUser) {
    if (seatUser == null) {
      return;
    }
    // The host seat is checked first, then the guest mic; anything else is treated as a regular
    // mic seat. onSeatUserOffline uses the same order.
    if (seatUser.isHostSeat()) {
      bindHostSeat(seatUser);
    } else if (seatUser.isGuestMics()) {
      bindGuestSeat(seatUser);
    } else {
      bindMicSeat(seatUser);
    }
  }

  @Override
  public final void onSeatUserOffline(SeatUser seatUser) {
    if (seatUser == null) {
      return;
    }
    if (seatUser.isHostSeat()) {
      showEmptyHostSeat(seatUser);
    } else if (seatUser.isGuestMics()) {
      showEmptyGuestSeat(seatUser);
    } else {
      showEmptyMicSeat(seatUser);
    }
  }

  @Override
  public void onViewReady() {

  }

  @Override
  public int getSeatCount(int seatCount) {
    return InviteLinkAdapter.getSeatCount(this, seatCount);
  }

  /**
   * Called only with true, from the volume callback, and may receive a null seat when a speaker
   * has no seat.
   */
  public abstract void setSeatSpeaking(SeatUser seat, boolean speaking);

  public final void initRoomSeats() {
    MLog.d("seat_init", "initData ");
    if (roomData == null || roomData.getRoom() == null) {
      return;
    }
    LantaRenBaseP room = roomData.getRoom();
    if (room == null) {
      return;
    }

    // A seat is bound when its user_id is positive and shown empty otherwise; for example, a host
    // with user_id 0 goes to showEmptyHostSeat. The guest mic is one seat, and the mics list is
    // handled entry by entry in order.
    if (room.getHost() != null) {
      MLog.d("seat_init", "initData getHost" + room.getHost());
      if (room.getHost().getUser_id() > 0) {
        bindHostSeat(room.getHost());
      } else {
        showEmptyHostSeat(room.getHost());
      }
    }

    if (room.getGuest_mics() != null) {
      MLog.d("seat_init", "initData getGuest_mics" + room.getGuest_mics());
      if (room.getGuest_mics().getUser_id() > 0) {
        bindGuestSeat(room.getGuest_mics());
      } else {
        showEmptyGuestSeat(room.getGuest_mics());
      }
    }
    if (room.getMics() != null) {
      for (SeatUser seatUser : room.getMics()) {
        MLog.d("seat_init", "initData " + seatUser);
        if (seatUser.getUser_id() > 0) {
          bindMicSeat(seatUser);
        } else {
          showEmptyMicSeat(seatUser);
        }
      }
    }
  }

  public abstract void bindMicSeat(SeatUser seat);

  public abstract void bindHostSeat(SeatUser host);

  public abstract void showEmptyHostSeat(SeatUser host);

  public abstract void showEmptyMicSeat(SeatUser seat);

  /**
   * The BaseView progress, toast, refresh and network methods below each forward to a single
   * static ViewHelper or BaseViewHelper call, with this view as the target.
   */
  @Override
  public void showProgress(int message, boolean cancelable, boolean cancelOnTouchOutside) {
    ViewHelper.showProgressOptions(this, message, cancelable, cancelOnTouchOutside);
  }

  @Override
  public void hideProgress() {
    ViewHelper.showLoadingDialog(this);
  }

  @Override
  public void showToast(int res) {
    ViewHelper.showDelayToast(this, res);
  }

  @Override
  public void showToast(String res) {
    ViewHelper.showErrorText(this, res);
  }

  @Override
  public void onRoomUpdate(LantaRen lantaRen) {
    InviteLinkAdapter.onRoomUpdate(this, lantaRen);
  }

  @Override
  public void onPageShow() {
    InviteLinkAdapter.onPageShow(this);
  }

  @Override
  public void netUnable() {
    ViewHelper.dismissLoading(this);
  }

  @Override
  public void netUnablePrompt() {
    ViewHelper.showEmptyView(this);
  }

  @Override
  public void startRequestData() {
    ViewHelper.showRefreshing(this);
  }

  @Override
  public void requestDataFinish() {
    ViewHelper.hideRefreshing(this);
  }

  @Override
  public void requestDataFail(String message) {
    ViewHelper.showWarning(this, message);
  }

  @Override
  public void setProgressVisible(boolean visible) {
    BaseViewHelper.setProgressVisible(this, visible);
  }

  @Override
  public void showProgress() {
    ViewHelper.onNetUnavailable(this);
  }

  /**
   * 退出频道
   */
  public final void leaveChannel() {
    // The guard keeps leaving idempotent. The steps run in order: leave, detach the event
    // callback, release the manager, then set the flag.
    if (channelLeft) {
      return;
    }
    RtcVideoManager.getInstance().leaveChannel();
    RtcVideoManager.getInstance().setEventCallback(null);
    RtcVideoManager.getInstance().release();
    channelLeft = true;
  }

}
