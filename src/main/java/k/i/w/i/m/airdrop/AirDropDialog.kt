/*
 * Shows a full-screen, non-cancelable air-drop dialog with three level tabs, a progress bar,
 * reward slots and a winners list. A level tap or show() stores the level, asks the presenter to
 * load that level's page and redraws the tabs at once; the presenter answers through
 * showAirDropList, which draws either the progress view or the users list. The lateinit presenter
 * is only created in getPresenter, so that must run before initContentView, show or
 * requestActivities use it. requestActivities must be called before show, because show reads the
 * level from presenter.getActivities().
 */
package k.i.w.i.m.airdrop

import app.image.BasePresenter
import app.image.ImagePresenter

import airdrop.AirDropAdapter
import airdrop.AirDropListener
import airdrop.AirDropPresenter

import ext.gone
import ext.isNull
import ext.isNullOrZero
import ext.visible

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braletia.shape.AnsenTextView
import com.app.dialog.BaseDialog2
import com.app.model.protocol.AirDropListP
import com.app.model.protocol.bean.AirDrop
import com.app.model.protocol.bean.AirDropActivities
import com.app.svga.SVGAImageView
import com.app.util.DisplayHelper

import java.util.Locale

/**
 * Fills the whole screen with the bottom_dialog style and acts as the AirDropListener that
 * receives loaded pages.
 */
class AirDropDialog(context: Context) :
    BaseDialog2(
        context,
        R.style.bottom_dialog,
        0,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ),
    AirDropListener {

    /**
     * Tells the host that the user tapped the send-gift button; the dialog has already closed by
     * then.
     */
    interface GiftSendListener {
        fun onSendGift()
    }

    private lateinit var levelOneView: TextView
    private lateinit var levelTwoView: TextView
    private lateinit var levelThreeView: TextView
    private lateinit var titleImage: ImageView
    /**
     * The level shown now, starting at 1; showAirDropList redraws the tabs with it when a page
     * arrives.
     */
    private var level: Int = 1

    private var adapter: AirDropAdapter? = null
    private var rvUsers: RecyclerView? = null

    private var listener: GiftSendListener? = null

    fun setListener(listener: GiftSendListener?) {
        this.listener = listener
    }

    fun getListener(): GiftSendListener? = listener

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Colors white and sizes to 10dp everything from index 3 to the end, so the "Lv" prefix keeps
     * its default style. For "Lv1(未引爆)" the styled part is "1(未引爆)"; for "Lv2" it is just "2". The
     * text must be at least 3 characters long, or the span start passes its end.
     */
    fun buildLevelText(text: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            3,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            AbsoluteSizeSpan(10, true),
            3,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    private lateinit var presenter: AirDropPresenter

    /**
     * Loads non-SVGA reward images and the title icon, using the default gift icon as the
     * placeholder.
     */
    private val imageLoader = ImagePresenter(R.mipmap.icon_default_gift_airdrop)
    private var ruleUrl: String? = null

    fun getRuleUrl(): String? = this.ruleUrl

    /**
     * Opens on the level stored in the activities, which starts the first page load.
     */
    override fun show() {
        super.show()
        applyLevel(presenter.getActivities().level)
    }

    override fun initViewAction() {
        super.initViewAction()
        bindClick(levelOneView,clickListener)
        bindClick(levelTwoView,clickListener)
        bindClick(levelThreeView,clickListener)
        // iv_bg gets the listener as well but matches no branch below, so a tap on it takes no
        // action.
        bindClick(findViewById<View>(R.id.root_container),clickListener)
        bindClick(findViewById<View>(R.id.iv_bg),clickListener)
        bindClick(findViewById<View>(R.id.iv_help),clickListener)
        bindClick(findViewById<View>(R.id.tv_send_gift),clickListener)
    }
    private val clickListener: View.OnClickListener = View.OnClickListener {
        when (it.id) {
            R.id.root_container -> {
                dismiss()
            }
            R.id.iv_help -> {
                // The URL is trimmed before the checks, so an empty or blank value opens nothing
                // either.
                val ruleUrl = getRuleUrl()
                // 字符串 "null" 也视为空
                if (!(ruleUrl == null || ruleUrl.trim().toString().equals("null", true)
                            || ruleUrl.trim().toString().isEmpty())
                ) {
                    presenter.openUrl(getRuleUrl())
                }
            }
            R.id.tv_send_gift -> {
                // Closes the dialog first, then tells the listener; with no listener set the tap
                // only closes the dialog.
                dismiss()
                getListener()?.onSendGift()
            }
            R.id.iv_level_01 -> {
                applyLevel(1)
            }
            R.id.iv_level_02 -> {
                applyLevel(2)
            }
            R.id.iv_level_03 -> {
                applyLevel(3)
            }
        }
    }

    /**
     * Stores the level before the load starts so the reply is drawn with it, and redraws the tabs
     * now so the selection changes before the data comes back.
     */
    private fun applyLevel(level: Int) {
        this.level = level
        presenter.loadPage(level)
        renderLevels(level)
    }

    override fun initContentView() {
        super.initContentView()
        levelOneView = findViewById(R.id.iv_level_01)!!
        levelTwoView = findViewById(R.id.iv_level_02)!!
        levelThreeView = findViewById(R.id.iv_level_03)!!
        titleImage = findViewById(R.id.iv_title)!!
        rvUsers = findViewById(R.id.rv_users)
        rvUsers?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // The adapter takes the presenter, so the presenter must already exist at this point.
        adapter = AirDropAdapter(presenter)
        rvUsers?.adapter = adapter
    }

    /**
     * Sets all three tabs back to the unboom background and plain text, and hides every small-slot
     * tip and title plus the images of small slots 3 and 4. Only then is the chosen tab marked.
     * While presenter.hasMore() is true, the chosen tab gets the "(未引爆)" suffix. A level outside 1
     * to 3 leaves every tab unmarked. The big slot and the images of small slots 1 and 2 are not
     * hidden here.
     */
    fun renderLevels(level: Int) {
        levelOneView.setBackgroundResource(R.mipmap.icon_airdrop_unboom)
        levelTwoView.setBackgroundResource(R.mipmap.icon_airdrop_unboom)
        levelThreeView.setBackgroundResource(R.mipmap.icon_airdrop_unboom)
        // 隐藏文案
        setViewVisibilityById(R.id.tv_iv_small_gift_01_tip, View.INVISIBLE)
        setViewVisibilityById(R.id.tv_iv_small_gift_02_tip, View.INVISIBLE)
        setViewVisibilityById(R.id.tv_iv_small_gift_03_tip, View.INVISIBLE)
        setViewVisibilityById(R.id.tv_iv_small_gift_04_tip, View.INVISIBLE)
        // 隐藏标题
        setViewVisibilityById(R.id.tv_iv_small_gift_01_title, View.INVISIBLE)
        setViewVisibilityById(R.id.tv_iv_small_gift_02_title, View.INVISIBLE)
        setViewVisibilityById(R.id.tv_iv_small_gift_03_title, View.INVISIBLE)
        setViewVisibilityById(R.id.tv_iv_small_gift_04_title, View.INVISIBLE)
        // 隐藏礼物
        setViewVisibilityById(R.id.iv_small_gift_03, View.INVISIBLE)
        setViewVisibilityById(R.id.iv_small_gift_04, View.INVISIBLE)
        levelOneView.text = buildLevelText("Lv1")
        levelTwoView.text = buildLevelText("Lv2")
        levelThreeView.text = buildLevelText("Lv3")
        // The title icon loads only for a non-blank value that is not the text "null"; otherwise
        // titleImage keeps what it showed before.
        val levelIconUrl = presenter.getActivities().level_icon_url
        if (levelIconUrl != null && !levelIconUrl.trim().toString().equals("null", true)
            && levelIconUrl.trim().toString().isNotEmpty()
        ) {
            imageLoader.displayImageAsync(presenter.getActivities().level_icon_url,titleImage)
        }
        when (level) {
            1 -> {
                levelOneView.setBackgroundResource(R.mipmap.icon_airdrop_boom)
                if (presenter.hasMore())
                    levelOneView.text = buildLevelText("Lv1(未引爆)")
                else
                    levelOneView.text = buildLevelText("Lv1")
            }
            2 -> {
                levelTwoView.setBackgroundResource(R.mipmap.icon_airdrop_boom)
                if (presenter.hasMore())
                    levelTwoView.text = buildLevelText("Lv2(未引爆)")
                else
                    levelTwoView.text = buildLevelText("Lv2")
            }
            3 -> {
                levelThreeView.setBackgroundResource(R.mipmap.icon_airdrop_boom)
                if (presenter.hasMore())
                    levelThreeView.text = buildLevelText("Lv3(未引爆)")
                else
                    levelThreeView.text = buildLevelText("Lv3")
            }
            else -> { }
        }
    }


    override fun getContentLayoutId(): Int = R.layout.dialog_air_drop

    /**
     * Redraws the tabs with the stored level and keeps rule_url for the help button.
     */
    override fun showAirDropList(obj: AirDropListP) {
        renderLevels(level)
        ruleUrl = obj.rule_url
        // 处理进度
        if (obj.progress_bar == 100) {
            findViewById<ViewGroup>(R.id.rl_pb_schedule)!!.gone()
            findViewById<ViewGroup>(R.id.cl_uses_container)!!.visible()
            if (obj.users.isNullOrEmpty()) {
                findViewById<View>(R.id.tv_user_empty)!!.visible()
            } else {
                findViewById<View>(R.id.tv_user_empty)!!.gone()
            }
            adapter?.notifyDataSetChanged()
        } else {
            findViewById<ViewGroup>(R.id.rl_pb_schedule)!!.visible()
            val ivPb = findViewById<ImageView>(R.id.iv_pb)!!
            // The bar width is progress × 3.4 dp, truncated to an int, then converted to px. For
            // example, 50 gives 170dp and 99 gives 336dp. 0 gives a zero width, so 1dp is used in
            // its place.
            val width = if (DisplayHelper.dp2px((obj.progress_bar * 3.4).toInt().toFloat()).isNullOrZero()) {
                DisplayHelper.dp2px(1f)
            } else {
                val width = DisplayHelper.dp2px((obj.progress_bar * 3.4).toInt().toFloat())
                width
            }
            val layoutParams = ivPb.layoutParams
            layoutParams.width = width
            ivPb.layoutParams = layoutParams
            // Index 0 fills the big slot and indexes 1 to 3 fill small slots 1 to 3. Index 4 and
            // every later index go to small slot 4, so the last of them is the one that stays.
            obj.rewards.forEachIndexed { index, data ->
                bindRewardSlot(index, data)
            }
            findViewById<ViewGroup>(R.id.cl_uses_container)!!.gone()
        }
    }
    /**
     * Only hands scene, sceneId and the activities to the presenter and loads nothing; show()
     * starts the load.
     */
    fun requestActivities(scene: String, sceneId: String, airDropActivities: AirDropActivities) {
        presenter.setKeyword(scene)
        presenter.setFilter(sceneId)
        presenter.setActivities(airDropActivities)
    }

    /**
     * The layout must hold an SVGAImageView at each gift id, a TextView at each title id and an
     * AnsenTextView at each tip id, or the casts below fail. The else branch makes small slot 4's
     * image visible again, because renderLevels hid it.
     */
    fun bindRewardSlot(index: Int, data: AirDrop) {
        val giftId: Int
        val titleId: Int
        val tipId: Int
        when (index) {
            0 -> {
                giftId = R.id.iv_big_gift
                titleId = R.id.tv_iv_big_gift_title
                tipId = R.id.tv_iv_big_gift_tip
            }
            1 -> {
                giftId = R.id.iv_small_gift_01
                titleId = R.id.tv_iv_small_gift_01_title
                tipId = R.id.tv_iv_small_gift_01_tip
            }
            2 -> {
                giftId = R.id.iv_small_gift_02
                titleId = R.id.tv_iv_small_gift_02_title
                tipId = R.id.tv_iv_small_gift_02_tip
            }
            3 -> {
                giftId = R.id.iv_small_gift_03
                titleId = R.id.tv_iv_small_gift_03_title
                tipId = R.id.tv_iv_small_gift_03_tip
            }
            else -> {
                giftId = R.id.iv_small_gift_04
                titleId = R.id.tv_iv_small_gift_04_title
                tipId = R.id.tv_iv_small_gift_04_tip
                setViewVisibilityById(giftId, View.VISIBLE)
            }
        }
        bindRewardImage(findViewById(giftId)!!, data)
        bindRewardTitle(findViewById(titleId)!!, data)
        bindRewardTip(findViewById(tipId)!!, data)

    }

    /**
     * A URL ending in ".svga" in any letter case goes to the SVGA view's loadSource; any other URL
     * goes through imageLoader. An empty URL leaves the view visible with its previous content.
     */
    fun bindRewardImage(ivGift: SVGAImageView, data: AirDrop) {
        ivGift.visible()
        if (!TextUtils.isEmpty(data.image_url)) {
            if (data.image_url.lowercase(Locale.getDefault()).endsWith(".svga")) {
                ivGift.loadSource(data.image_url)
            } else {
                imageLoader.displayImageAsync(data.image_url, ivGift)
            }
        }
    }

    fun bindRewardTitle(
        tvGiftTitle: TextView,
        data: AirDrop
    ) {
        // SVGA rewards get no title, and a null or empty name shows as an empty title.
        if (data.image_url.lowercase(Locale.getDefault()).endsWith(".svga")) {
            tvGiftTitle.gone()
            return
        }
        tvGiftTitle.text = if (data.name.isNullOrEmpty()) "" else data.name
        tvGiftTitle.visible()
    }

    fun bindRewardTip(
        tvGiftTip: AnsenTextView,
        data: AirDrop
    ) {
        // The tip is hidden only when both the color and the text are empty. A color that
        // Color.parseColor cannot read throws IllegalArgumentException. When only the color is
        // set, the tip shows that color with the empty text.
        if (data.bgcolor.isNullOrEmpty() && data.reward_text.isNullOrEmpty()) {
            tvGiftTip.gone()
            return
        }
        tvGiftTip.visible()
        if (!data.bgcolor.isNullOrEmpty()) {
            tvGiftTip.setSolidColor(Color.parseColor(data.bgcolor))
        }
        tvGiftTip.text = data.reward_text
        // Called after the color and text are set.
        tvGiftTip.applyShape()
    }

    override fun getPresenter(): BasePresenter {
        // Creates the presenter on the first call only; later calls return the same instance.
        if (!::presenter.isInitialized || presenter.isNull()) {
            presenter = AirDropPresenter(this)
        }
        return presenter
    }
}
