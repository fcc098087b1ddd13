/*
 * Drives the airdrop claim widget. refreshActivities stores a per-user support flag for the
 * current scene, then passes the activity data to ActivityRunnable. That runnable shows or hides
 * the container, sizes the progress bar, and then either starts a claim countdown or reports a
 * claimable drop and plays a full-screen SVGA over the current activity. The countingDown flag and
 * the single countDownTimer are shared by setCanReceiveAirdrop, updateCountDown, clearCountDown
 * and showGiftResult, and each start cancels the previous timer first. Taps go through
 * onReceiveClick to the claim dialog or the listener, and release tears down the timer, dialogs,
 * listener and overlay.
 */
package k.i.w.i.m.airdropview

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics.ApiFacade
import app.image.ImagePresenter
import app.threadpool.ThreadManager
import com.app.model.CustomerCallback
import com.app.model.RuntimeData
import com.app.model.protocol.bean.AirDrop
import com.app.model.protocol.bean.AirDropActivities
import com.app.svga.SVGAImageView
import com.app.util.DisplayHelper
import com.app.util.MLog
import com.app.util.SPManager
import com.app.util.Util
import k.i.w.i.m.airdrop.AirDropDialog
import k.i.w.i.m.airdrop.AirDropGiftDialog
import k.i.w.i.m.airdrop.R
import com.opensource.svgaplayer.SVGACallback
import ext.isNull
import ext.isNullOrZero
import ui.util.ViewUtils

/**
 * 邏輯：[空投按鈕提示模塊]
 */
class AirDropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Root returned by inflating the layout with attachToRoot true, so it is this LinearLayout
     * holding the inflated children.
     */
    val view: View

    /**
     * Callbacks to the host. None fire after release, because release sets listener to null.
     */
    interface AirDropListener {
        fun onReceived(scene: String, id: String, level: String)
        fun onTimeoutWait(activities: AirDropActivities)
        fun onDialogDismissed()
        fun onCountdownFinished()
    }

    /**
     * The scene string is matched by prefix ("room" or "family") in saveSupportFlag and
     * isSupportAirdrop. Blank values and the literal text "null" count as no scene.
     */
    var scene: String? = ""
    /**
     * Must be non-blank and not the literal "null" before showDialog will open the claim dialog.
     */
    var targetId: String? = ""

    private val receiveButton: TextView
    private val containerView: View
    private val iconView: SVGAImageView

    /**
     * Guard shared by both countdown paths. While it is true, setCanReceiveAirdrop and
     * updateCountDown leave the running timer alone. clearCountDown and every onFinish reset it.
     */
    var countingDown: Boolean = false

    private var listener: AirDropListener? = null

    /**
     * At most one timer is referenced here. clearCountDown cancels and drops it before any new one
     * is assigned.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Read by onReceiveClick and showDialog. refreshActivities does not write it; it hands its
     * argument straight to ActivityRunnable.
     */
    var activities: AirDropActivities? = null

    private val imageLoader = ImagePresenter()

    private var airDropDialog: AirDropDialog? = null
    private var giftDialog: AirDropGiftDialog? = null

    /**
     * One lazily created overlay view attached to the current activity's content view. It is
     * reused across showBigIcon calls and detached when playback ends or fails.
     */
    private var bigIconView: SVGAImageView? = null

    /**
     * The three views are looked up with !! right after inflation, so the layout must contain all
     * three ids.
     */
    init {
        this.view = LayoutInflater.from(context).inflate(R.layout.layout_airdrop_view, this, true)
        receiveButton = findViewById<TextView>(R.id.tv_airdrop_get)!!
        containerView = findViewById<View>(R.id.ll_airdrop_container)!!
        iconView = findViewById<SVGAImageView>(R.id.iv_airdrop)!!
    }

    fun setAirDropListener(callback: AirDropListener) {
        listener = callback
    }

    /**
     * Marks the button as claimable (not selected, ready label). If no countdown is running, it
     * starts a silent timer of timeout seconds whose only effect is to notify onCountdownFinished.
     * If a countdown is already running, that timer is kept.
     */
    private fun setCanReceiveAirdrop(activities: AirDropActivities) {
        receiveButton.isSelected = false
        receiveButton.text = "立即领取"
        if (countingDown) {
            return
        }
        countingDown = false
        clearCountDown()
        if (activities.timeout > 0) {
            countingDown = true
            // Seconds to milliseconds with a 1-second tick; for example, a timeout of 30 gives
            // 30000 ms.
            countDownTimer = object : CountDownTimer((1000 * activities.timeout).toLong(), 1000) {
                override fun onTick(l: Long) {
                }

                override fun onFinish() {
                    countingDown = false
                    if (listener != null) {
                        listener?.onCountdownFinished()
                    }
                }
            }
            countDownTimer!!.start()
        }
    }

    /**
     * With progress below 100, the tap opens the claim dialog. At 100 with a positive timeout, it
     * reports onTimeoutWait instead. At 100 with no timeout, it opens the dialog. With no stored
     * activities, nothing happens.
     */
    fun onReceiveClick() {
        if (activities != null) {
            if (activities!!.progress_bar != 100) {
                showDialog()
            } else if (activities!!.timeout > 0) {
                if (listener != null) {
                    listener!!.onTimeoutWait(activities!!)
                }
            } else {
                showDialog()
            }
        }
    }

    fun clearCountDown() {
        MLog.d("dev_tag", "clearCountDown")
        countingDown = false
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
    }

    /**
     * 邏輯：[空投按鈕倒計時]
     */
    fun updateCountDown(activities: AirDropActivities) {
        // An already running countdown wins, so repeated refreshes during a countdown do not
        // restart it.
        if (countingDown) {
            return
        }
        clearCountDown()
        if (activities.timeout > 0) {
            countingDown = true
            // A selected button shows the countdown style. onTick writes the remaining time as
            // text; for example, 65000 ms left becomes 65 s, shown as "01:05".
            receiveButton.isSelected = true
            ViewUtils.show(receiveButton)
            countDownTimer = object : CountDownTimer((1000 * activities.timeout).toLong(), 1000) {
                override fun onTick(l: Long) {
                    receiveButton.setText(formatCountdown(l / 1000))
                }

                override fun onFinish() {
                    // When time runs out, the button is hidden and the host is told through
                    // onCountdownFinished, so it can refresh the activity state.
                    ViewUtils.hide(receiveButton)
                    countingDown = false
                    if (listener != null) {
                        listener?.onCountdownFinished()
                    }
                }
            }
            countDownTimer!!.start()
        } else {
            // With no timeout, the claimable state is applied and the button is then hidden.
            setCanReceiveAirdrop(activities)
            ViewUtils.hide(receiveButton)
        }
    }

    /**
     * Creates the dialog once and reuses it. It opens only when scene and targetId are both
     * non-blank and not "null", and activities is set. The dialog's onSendGift is forwarded to the
     * listener as onDialogDismissed.
     */
    fun showDialog() {
        if (context == null) {
            return
        }
        if (airDropDialog.isNull()) {
            airDropDialog = AirDropDialog(this.context)
        }
        if (airDropDialog != null) {
            val scene = this.scene
            if (scene != null && !scene.trim().equals("null", true) && scene.trim().length > 0) {
                val targetId = this.targetId
                if (targetId != null && !targetId.trim().equals("null", true) && targetId.trim().length > 0 && !activities.isNull()) {
                    airDropDialog!!.setListener(object : AirDropDialog.GiftSendListener {
                        override fun onSendGift() {
                            if (listener != null) {
                                listener!!.onDialogDismissed()
                            }
                        }
                    })
                    airDropDialog!!.requestActivities(scene, targetId, activities!!)
                    airDropDialog!!.show()
                }
            }
        }
    }

    /**
     * Turns a number of seconds into mm:ss, hh:mm:ss, or a day count followed by hh:mm:ss. Every
     * part is zero-padded to at least two digits by formatTwoDigits.
     */
    fun formatCountdown(time: Long): String {
        val second: Long
        val minute: Long
        val hour: Long
        val hms: String
        val mms: String
        val sms: String
        if (time < 60) {
            second = time
            return String.format("%s:%s", formatTwoDigits(0), formatTwoDigits(second))
        }
        if (time < 3600) {
            minute = time / 60
            second = time % 60
            return String.format("%s:%s", formatTwoDigits(minute), formatTwoDigits(second))
        }
        if (time < 86400) {
            // In this branch, hour holds whole minutes and minute holds whole hours. For example,
            // 3725 gives hour 62 and minute 1, and the output is minute, hour % 60, second, which
            // is "01:02:05".
            hour = time / 60
            minute = hour / 60
            second = time % 60
            return String.format("%s:%s:%s", formatTwoDigits(minute), formatTwoDigits(hour % 60), formatTwoDigits(second))
        } else if (time >= 86400) {
            // For example, 90061 gives hour 1501 and minute 25. That yields day 25/24 = 1, then 25
            // % 24 = 1, 1501 % 60 = 1 and second 1, so the result is "01天01:01:01".
            hour = time / 60
            minute = hour / 60
            hms = String.format("%s天", formatTwoDigits(minute / 24))
            mms = String.format("%s:", formatTwoDigits(minute % 24))
            sms = String.format("%s:", formatTwoDigits(hour % 60))
            second = time % 60
            return hms + mms + sms + formatTwoDigits(second)
        } else {
            return "--"
        }
    }

    fun formatTwoDigits(i: Long): String {
        // Pads only single-character values, so 7 becomes "07" while 125 stays "125".
        return if (i.toString().length < 2) "0$i" else i.toString()
    }

    /**
     * Cancels the timer and both dialogs, drops the listener, and stops and detaches the overlay.
     * Any exception during teardown is logged as a warning instead of propagating.
     */
    fun release() {
        MLog.d("dev_tag", "release")
        try {
            clearCountDown()
            if (airDropDialog != null) {
                airDropDialog!!.cancel()
            }
            if (giftDialog != null) {
                giftDialog!!.cancel()
            }
            listener = null
            if (bigIconView != null) {
                bigIconView!!.stop()
                if (bigIconView!!.parent is ViewGroup) {
                    (bigIconView!!.parent as ViewGroup).removeView(bigIconView)
                }
                bigIconView = null
            }
        } catch (e: Exception) {
            MLog.w(e.toString())
        }
    }

    /**
     * Stores the flag under a per-user key chosen by scene prefix. Scenes starting with neither
     * "room" nor "family" store nothing.
     */
    fun saveSupportFlag(isSupportAirdrop: Boolean) {
        val scene = this.scene
        if (scene != null && !scene.trim().equals("null", true) && scene.trim().length > 0) {
            if (scene.startsWith("room")) {
                //房间空投
                SPManager.getInstance().putUserIdBoolean("is_support_airdrop_live", isSupportAirdrop)
            } else if (scene.startsWith("family")) {
                //家族空投
                SPManager.getInstance().putUserIdBoolean("is_support_airdrop_family", isSupportAirdrop)
            }
        }
    }

    /**
     * 邏輯：[刷新空投活动]
     */
    @Synchronized
    fun refreshActivities(activities: AirDropActivities?) {
        // A null payload turns support off for the scene. Payloads that arrive over the websocket
        // (isWs) leave the stored flag unchanged. The flag must be written before the runnable
        // runs, because its isSupportAirdrop check reads it back.
        if (activities == null) {
            saveSupportFlag(false)
        } else if (!activities.isWs) {
            //http请求才刷新 is_support 标记
            saveSupportFlag(activities.isIs_support)
        }
        ThreadManager.getInstance().getExecutor().execute(ActivityRunnable(activities))
    }

    fun hideContainer() {
        ViewUtils.hide(containerView)
    }

    /**
     * When the single-loop overlay animation finishes, the overlay is detached but kept for reuse.
     */
    private val svgaCallback = object : SVGACallback {
        override fun onPause() {
        }

        override fun onFinished() {
            if (bigIconView != null) {
                if (bigIconView!!.parent is ViewGroup) {
                    (bigIconView!!.parent as ViewGroup).removeView(bigIconView)
                }
            }
        }
    }

    private val closeCallback = object : CustomerCallback {
        override fun customerCallback(code: Int) {
            // A code of -1 from loadFromNetwork is the failure case here; the overlay is stopped
            // and detached.
            if (code == -1) {
                if (bigIconView != null) {
                    bigIconView!!.stop()
                }
                if (bigIconView != null && bigIconView!!.parent is ViewGroup) {
                    (bigIconView!!.parent as ViewGroup).removeView(bigIconView)
                }
            }
        }
    }

    /**
     * Always resets the button to claimable first. The overlay appears only if a big-icon SVGA url
     * is present, isShow_big_icon is set and the current activity passes Util.isActivityUseable.
     */
    fun showBigIcon(activities: AirDropActivities) {
        setCanReceiveAirdrop(activities)
        if (!TextUtils.isEmpty(activities.level_big_icon_svga_url) && activities.isShow_big_icon) {
            val runtime = RuntimeData.getInstance()
            val mCurrentActivity = runtime.currentActivity
            if (Util.isActivityUseable(mCurrentActivity)) {
                val contentView = mCurrentActivity!!.findViewById<View>(android.R.id.content)
                val viewGroup = contentView as ViewGroup
                if (bigIconView == null) {
                    bigIconView = SVGAImageView(mCurrentActivity)
                    viewGroup.addView(bigIconView)
                } else {
                    // A reused overlay that was detached after a previous playback is attached
                    // again.
                    if (bigIconView!!.parent.isNull()) {
                        viewGroup.addView(bigIconView)
                    }
                }
                if (bigIconView != null) {
                    bigIconView!!.setCallback(svgaCallback)
                    // One loop only, so svgaCallback.onFinished fires and removes the overlay
                    // after a single play.
                    bigIconView!!.setLoops(1)
                    bigIconView!!.loadFromNetwork(activities.level_big_icon_svga_url, closeCallback)
                }
            }
        }
    }

    /**
     * 邏輯：[显示收到的礼物]
     */
    fun showGiftResult(obj: AirDrop) {
        // On success, the gift dialog is created once and reused with the new result. On failure,
        // error_reason is shown as a toast. Either way, the countdown flag is cleared and the host
        // is notified.
        if (obj.isSuccess) {
            if (giftDialog == null) {
                if (context == null) {
                    return
                }
                giftDialog = AirDropGiftDialog(context)
            }
            giftDialog!!.airDrop = obj
            giftDialog!!.show()
        } else {
            ApiFacade.getAppHost().showToast(obj.error_reason)
        }
        countingDown = false
        if (listener != null) {
            listener!!.onCountdownFinished()
        }
    }

    /**
     * 邏輯：[判断该场景中是否该开启空投]
     */
    fun isSupportAirdrop(): Boolean {
        val scene = this.scene
        if (scene != null && !scene.trim().equals("null", true) && scene.trim().length > 0) {
            if (scene.startsWith("room")) {
                //房间空投
                return SPManager.getInstance().getUserIdBoolean("is_support_airdrop_live", false)
            } else if (scene.startsWith("family")) {
                //家族空投
                return SPManager.getInstance().getUserIdBoolean("is_support_airdrop_family", false)
            }
        }
        return false
    }

    /**
     * 邏輯：[加载空投icon]
     */
    fun loadLevelIcon(activities: AirDropActivities?) {
        // The image load is submitted to the ThreadManager executor. The default mipmap is used
        // when the url is missing or fails.
        ThreadManager.getInstance().getExecutor().execute(object : Runnable {
            override fun run() {
                imageLoader.displayImageWithDefault(activities?.level_icon_url, iconView, R.mipmap.icon_airdrop_guide)
            }
        })
    }

    /**
     * 邏輯：[活动数据更新后 更新到页面]
     */
    inner class ActivityRunnable(private val activities: AirDropActivities?) :
        Runnable {
        override fun run() {
            if (activities != null && isSupportAirdrop()) {
                ViewUtils.show(containerView)
                // A full bar means the drop is ready. Either it is already received (notify
                // onReceived and show the big icon) or it still needs a countdown.
                if (activities.progress_bar == 100) {
                    ViewUtils.show(receiveButton)
                    if (activities.isReceive_status) {
                        if (listener != null) {
                            listener!!.onReceived(activities.scene, activities.id, activities.level.toString())
                        }
                        showBigIcon(activities)
                    } else {
                        updateCountDown(activities)
                    }
                } else {
                    // The bar width is progress_bar / 1.73 dp, truncated; for example, 50 gives 28
                    // dp. When the truncated value is 0, as for progress 0 or 1, the width is
                    // forced to 1 dp.
                    if ((activities.progress_bar / 1.73).toInt().isNullOrZero()) {
                        val progressView = findViewById<View>(R.id.atv_airdrop)!!
                        val dp2px = DisplayHelper.dp2px(1f)
                        val layoutParams = progressView.layoutParams
                        layoutParams.width = dp2px
                        progressView.layoutParams = layoutParams
                    } else {
                        val progressView = findViewById<View>(R.id.atv_airdrop)!!
                        val dp2px = DisplayHelper.dp2px((activities.progress_bar / 1.73).toInt().toFloat())
                        val layoutParams = progressView.layoutParams
                        layoutParams.width = dp2px
                        progressView.layoutParams = layoutParams
                    }
                    // Below 100 no claim is possible, so any running countdown is cancelled and
                    // the button hidden.
                    if (countingDown) {
                        clearCountDown()
                    }
                    ViewUtils.hide(receiveButton)
                }
                // Only urls containing ".svga" are played as an animation. Otherwise, any running
                // animation is stopped and cleared, and the static level icon is loaded.
                if (!TextUtils.isEmpty(activities.detonate_svga_url) && activities.detonate_svga_url.contains(".svga")) {
                    //加载svga动图
                    iconView.loadFromNetwork(activities.detonate_svga_url, SvgaLoadCallback())
                } else {
                    iconView.stopAnimation(true)
                    loadLevelIcon(activities)
                }
            } else {
                hideContainer()
            }
        }

        /**
         * Handles the result of loading the detonate SVGA. On failure (-1), it falls back to the
         * static level icon. On success, it makes the icon visible.
         */
        inner class SvgaLoadCallback : CustomerCallback {
            override fun customerCallback(code: Int) {
                if (code == -1) {
                    iconView.setTag(0)//如果加载失败就将 0 放入SVGA的Tag中
                    loadLevelIcon(activities)
                } else {
                    iconView.visibility = View.VISIBLE
                }
                // A tag of 2 is reset to 0 after stopAnimation(true) is called.
                if (!iconView.tag.isNull() && iconView.tag == 2) {
                    iconView.stopAnimation(true)
                    iconView.setTag(0)
                }
            }
        }
    }
}
