/*
 * Non-cancelable dialog announcing a level upgrade. setData stores the upgrade info, an in-room
 * flag and the current room id, and initContentView reads them to load the images and name and to
 * decide whether the jump button appears. The jump button opens client_url, or shows a toast when
 * the info's room id equals the stored one. Each dismiss, including from either button, first
 * sends a fetchAuthCode request with the popup and upgrade arguments.
 */
package k.i.w.i.m.upgrade_remind

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.ApiFacade
import app.analytics.ServiceFactory
import click.NormalClickListener
import com.app.dialog.BaseDialog2
import com.app.model.net.RequestDataCallback
import com.app.model.protocol.GeneralResultP
import com.app.model.protocol.bean.LevelUpgradeInfo
import com.app.svga.SVGAImageView
import com.app.util.MLog
import app.image.ImagePresenter
import java.util.Locale
import ui.util.ViewUtils

/**
 * 勋章升级提醒的弹窗
 */
class  MedalNobleLightUpRemindDialog (context: Context) : BaseDialog2(context) {

    private lateinit var svgaBg: SVGAImageView
    private lateinit var ivLevel: ImageView
    private lateinit var ivAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var ivUpTo: ImageView
    private lateinit var tvGoToLive: TextView

    internal var upgradeInfo: LevelUpgradeInfo? = null
    /**
     * When true, the jump button is hidden whatever the info holds.
     */
    private var inLiveRoom = false
    /**
     * Compared with info.room_id to tell whether the target is the current room.
     */
    internal var roomId = ""

    private var imagePresenter: ImagePresenter = ImagePresenter()
    private val callback: RequestDataCallback<GeneralResultP> = UpgradeDataCallback()

    init {
        // Back presses and outside taps do not close it, so only explicit dismiss calls do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initViewAction() {
        super.initViewAction()
        // 关闭按钮，点击关闭弹窗
        bindClick(findViewById(R.id.iv_close), object : NormalClickListener() {
            override fun onNormalClick(view: View) {
                dismiss()
            }
        })
        bindClick(findViewById(R.id.tv_go_to), object : NormalClickListener() {
            override fun onNormalClick(view: View) {
                // 跳转到直播间
                val info = upgradeInfo
                if (info != null) {
                    val client_url = info.client_url
                    // With a blank or literal null client_url, the click does nothing and the
                    // dialog stays open.
                    if (isValidText(client_url)) {
                        // Example: roomId 123 and info.room_id 123 show the toast instead of
                        // opening the URL; a blank roomId always opens it.
                        if (isValidText(roomId) &&
                            TextUtils.equals(roomId, info.room_id)
                        ) {
                            showToast("你已在当前直播间")
                        } else {
                            ApiFacade.getAppHost().openUrl(info.client_url)
                        }
                        // Closes after either the toast or the navigation, which also triggers the
                        // request in dismiss.
                        dismiss()
                    }
                }
            }
        })
    }

    override fun initContentView() {
        super.initContentView()
        svgaBg = findViewById<SVGAImageView>(R.id.svga_bg)!!
        ivLevel = findViewById<ImageView>(R.id.iv_level)!!
        ivAvatar = findViewById<ImageView>(R.id.iv_avatar)!!
        tvName = findViewById<TextView>(R.id.tv_name)!!
        ivUpTo = findViewById<ImageView>(R.id.iv_up_to)!!
        tvGoToLive = findViewById<TextView>(R.id.tv_go_to)!!

        val info = upgradeInfo
        if (info != null) {
            // 数据
            imagePresenter.displayImageAsync(info.text_url, ivUpTo)
            imagePresenter.displayImageAsync(info.avatar_url, ivAvatar)
            imagePresenter.displayImageAsync(info.level_text_url, ivLevel)
            if(!TextUtils.isEmpty(info.bg_url)){
                val bgUrl: String = info.bg_url
                // Case-insensitive test anywhere in the URL, e.g. a path ending in ANIM.SVGA or
                // containing .svga?v=2 goes to the SVGA player.
                if(bgUrl.lowercase(Locale.getDefault()).contains(".svga")){
                    // 加载svga的背景
                    svgaBg.loadSource(info.bg_url)
                }else{
                    // 加载普通的图片背景
                    imagePresenter.displayImageAsync(info.bg_url, svgaBg)
                }
            }

            if (isValidText(info.name)) {
                tvName.text = info.name
            }
            MLog.d("jdoe", "describe =" + info.describe + " ｜ client_url = " + info.client_url + " ｜ isInLiveRoom = "+ inLiveRoom)
            // 判断是否显示跳转按钮，如果不在直播间，并且有相关参数配置的时候就进行显示
            // 没有配置按钮名字的时候或者 是在直播间的时候 隐藏按钮
            if (!isValidText(info.describe)
                || !isValidText(info.client_url) || inLiveRoom) {
                ViewUtils.hide(tvGoToLive)
            } else {
                ViewUtils.show(tvGoToLive)
                tvGoToLive.text = info.describe
            }
        }

    }

    override fun dismiss() {
        val userApi = ServiceFactory.userApi()
        // Sent on every dismiss, before the base class closes the window.
        userApi.fetchAuthCode("", "popup", "upgrade", 0, callback)
       super.dismiss()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_medal_noble_light_up_remind
    }


    /**
     * Only stores values; nothing here updates views, which read these fields in initContentView.
     */
    fun setData(mUpgradeInfo: LevelUpgradeInfo, isThisRoom: Boolean, id: String) {
        this.upgradeInfo = mUpgradeInfo
        this.inLiveRoom = isThisRoom
        this.roomId = id
    }

    // Not null, not blank and not the literal "null"
    private fun isValidText(text: String?): Boolean {
        // Example: " NULL " trims to NULL and matches ignoring case, so it is invalid; " a " is
        // valid.
        return text != null && !text.trim().equals("null", true) && text.trim().isNotEmpty()
    }


    private class UpgradeDataCallback : RequestDataCallback<GeneralResultP>() {

    }
}
