/*
 * Shows a centered, cancelable dialog for greeting a user, either with a chosen voice quick reply
 * or with typed text that can include emoticons. bindUser fills the profile views and asks the
 * presenter to load quick replies. The presenter answers through the FlagView methods showFlag and
 * showCount. A reply picked in the list, or the first one picked automatically by showFlag(false),
 * is stored on the presenter and enables the confirm button, which sends it with sendGreetVoice.
 * showCount passes the presenter's user and a count to VoiceCallback and closes the dialog.
 */
package com.bravatro.kiwi.dialog

import app.ui.adapter2.VoiceHelloQuickReplyAdapter
import android.content.Context
import android.text.Editable
import android.view.Gravity
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braletia.chatinput.EmoticonEditText
import com.braletia.chatinput.EmoticonLayout
import com.braletia.shape.AnsenTextView
import com.app.dialog.BaseDialog2
import com.app.model.protocol.bean.Emoticon
import com.app.model.protocol.bean.QuickReply
import com.app.model.protocol.bean.User
import com.app.util.EmoticonUtil
import com.bravatro.kiwi.R
import app.image.BasePresenter
import app.image.ImagePresenter
import app.presenter.SayHelloDialogPresenter
import util.PresenterUtil
import app.presenter.view.FlagView

class SayVoiceHelloDialog(context: Context) :
    BaseDialog2(context, R.style.base_dialog, Gravity.CENTER, -1, -1), FlagView {

    private val imageLoader = ImagePresenter(-1)

    private lateinit var rootview: View
    private lateinit var ivAvatar: ImageView
    private lateinit var ivClose: View
    private lateinit var tvAge: AnsenTextView
    private lateinit var tvLocation: AnsenTextView
    private lateinit var tvVoiceMsg: AnsenTextView
    private lateinit var tvVoiceMsgNarrow: AnsenTextView
    private lateinit var tv_change_text_voice: AnsenTextView
    private lateinit var tvConfirm: AnsenTextView
    private lateinit var etContent: EmoticonEditText
    private lateinit var tvSend: TextView
    private lateinit var emotionPannel: EmoticonLayout
    private lateinit var emoticonMap: Map<String, Emoticon>
    private lateinit var recyclerview: RecyclerView
    private lateinit var adapter: VoiceHelloQuickReplyAdapter
    var callback: VoiceCallback? = null
    /**
     * Assigned only in getPresenter. Every direct read elsewhere, such as in initContentView,
     * bindUser or the listeners, throws UninitializedPropertyAccessException if getPresenter has
     * not run first.
     */
    private lateinit var presenter: SayHelloDialogPresenter

    // A new presenter is created when none exists yet or the current one can no longer be used
    override fun getPresenter(): BasePresenter {
        if(!this::presenter.isInitialized || PresenterUtil.shouldRecreate(presenter)){
            presenter = SayHelloDialogPresenter(this)
        }
        return presenter
    }

    override fun getContentLayoutId(): Int = R.layout.dialog_say_voice_hello

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun initContentView() {
        super.initContentView()
        rootview = findViewById<View>(R.id.rootview)!!;
        ivAvatar = findViewById<ImageView>(R.id.iv_avatar)!!;
        ivClose = findViewById<View>(R.id.iv_close)!!;
        tvAge = findViewById<AnsenTextView>(R.id.tv_age)!!;
        tvLocation = findViewById<AnsenTextView>(R.id.tv_location)!!;
        tvVoiceMsg = findViewById<AnsenTextView>(R.id.tv_voice_msg)!!;
        tvVoiceMsgNarrow = findViewById<AnsenTextView>(R.id.tv_voice_msg_narrow)!!;
        tv_change_text_voice = findViewById<AnsenTextView>(R.id.tv_change_text_voice)!!;
        tvConfirm = findViewById<AnsenTextView>(R.id.tv_confirm)!!
        // Confirm starts unselected and disabled. Only quickReplyListener turns it on, so nothing
        // can be confirmed until a reply is chosen.
        tvConfirm.setSelected(false);
        tvConfirm.setEnabled(false);
        etContent = findViewById<EmoticonEditText>(R.id.et_content)!!
        tvSend = findViewById<TextView>(R.id.tv_send)!!
        emotionPannel = findViewById<EmoticonLayout>(R.id.el_emoticon_panel)!!

        emoticonMap = EmoticonUtil.getEmoticonMap(context)
        etContent.setEmoticonMap(emoticonMap)
        recyclerview = findViewById<RecyclerView>(R.id.recyclerview)!!
        // With no item animator, the notifyDataSetChanged call in showFlag redraws rows without
        // change animations.
        recyclerview.setItemAnimator(null)
        recyclerview.setHasFixedSize(true)
        recyclerview.setLayoutManager(LinearLayoutManager(context))
        // The adapter shares this dialog's presenter. Picks made in the list arrive at
        // quickReplyListener.
        adapter = VoiceHelloQuickReplyAdapter(context, presenter)
        adapter.setSelectionListener(quickReplyListener)
        recyclerview.adapter = adapter
    }

    /**
     * Places the cursor after the text, so "hi" gives selection 2. Setting the text also fires
     * textWatcher, which shows the send button when the text is non-empty.
     */
    fun setContent(content: String){
        etContent.setText(content)
        etContent.setSelection(content.length)
    }

    override fun initViewAction() {
        super.initViewAction()
        bindClick(rootview, clickListener)
        bindClick(ivClose, clickListener)
        bindClick(tvConfirm, clickListener)
        bindClickById(R.id.ll_voice_msg, clickListener)
        bindClickById(R.id.ll_goto_record, clickListener)
        bindClickById(R.id.tv_common_words, clickListener)
        bindClickById(R.id.tv_change_text_voice, clickListener)
        etContent.addTextChangedListener(textWatcher)

        // tvSend uses the same clickListener as the views above, but it is attached directly
        // instead of through bindClick.
        tvSend.setOnClickListener(clickListener)
        emotionPannel.setCallback(emoticonCallback)
    }

    @Synchronized
    override fun dismiss() {
        hideKeyboard()
        super.dismiss()
    }

    fun hideKeyboard(){
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(etContent.windowToken, 0)
    }

    /**
     * A null user skips the profile, the presenter update and the reply loading. The dialog still
     * switches to voice mode either way.
     */
    fun bindUser(user: User?){
        user?.let{
            presenter.setUser(user)
            imageLoader.displayImageAsync(it.avatar_url, ivAvatar)
            tvAge.text = it.age
            tvAge.setSelected(it.isMan, true)
            tvLocation.text = it.city_name
            // The city label is hidden when city_name is null or empty.
            tvLocation.setVisibility(if(TextUtils.isEmpty(it.city_name)) View.GONE else View.VISIBLE)
            presenter.loadQuickReplies()
        }
        setVoiceMode(true)
    }

    /**
     * Does nothing when no callback is set, and the dialog then stays open.
     */
    override fun showCount(intCount: Int) {
        callback?.let {
            it.onUserVoiceSelected(presenter.getUser22(), intCount)
            dismiss()
        }
    }

    /**
     * true shows the record entry and hides the voice row. false shows the voice row, refreshes
     * the list and auto-selects the reply at index 0 if the presenter has one, which also enables
     * confirm.
     */
    override fun showFlag(isHasRecord: Boolean) {
        if(isHasRecord){
            setViewVisibilityById(R.id.ll_goto_record, View.VISIBLE)
            setViewVisibilityById(R.id.ll_voice_msg, View.GONE)
        }else{
            setViewVisibilityById(R.id.ll_goto_record, View.GONE)
            setViewVisibilityById(R.id.ll_voice_msg, View.VISIBLE)
            adapter.notifyDataSetChanged()
            val quickReply = presenter.getQuickReply(0)
            quickReply?.let{quickReplyListener.onQuickReplySelected(it)}
        }
    }

    /**
     * Branches on the clicked view's id. Ids with no branch are ignored.
     */
    private val clickListener = View.OnClickListener { view: View ->
        if (view.id == R.id.rootview){
            // Tapping the background collapses the reply list, clears the arrow state and hides
            // the keyboard.
            setViewVisibility(recyclerview, View.GONE)
            tvVoiceMsgNarrow.isSelected = false
            hideKeyboard()
        }else if (view.id == R.id.iv_close){
            dismiss()
        }else if(view.id == R.id.ll_goto_record){
            presenter.getRuntimeData().openQuickReplySetting("open_dialog")
            dismiss()
        }else if(view.id == R.id.ll_voice_msg){
            // Toggles the list. tvVoiceMsgNarrow's selected state mirrors whether the list is
            // open. An INVISIBLE list matches neither branch and is left as it is.
            if(recyclerview.visibility == View.VISIBLE){
                setViewVisibility(recyclerview, View.GONE)
                tvVoiceMsgNarrow.isSelected = false
            }else if(recyclerview.visibility == View.GONE){
                setViewVisibility(recyclerview, View.VISIBLE)
                tvVoiceMsgNarrow.isSelected = true
            }
        }else if(view.id == R.id.tv_confirm){
            // With no reply selected, confirm does nothing.
            val quickReply = presenter.getSelectedReply()
            quickReply?.let {
                presenter.sendGreetVoice(it)
            }
        }else if(view.id == R.id.tv_send){
            val text = etContent.text.toString()
            // Strip leading and trailing spaces and control characters
            val filterText = text.trim { it <= ' ' }
            val isEmpty = TextUtils.isEmpty(filterText)
            if(isEmpty){
                showToast("请输入招呼语")
                return@OnClickListener
            }
            // The trimmed text is sent, so "  hi\n" is sent as "hi". Text that trims to nothing
            // only shows the toast.
            presenter.sendText(filterText)
        }else if(view.id == R.id.tv_common_words){
            hideKeyboard()
            callback?.onCommonWordsClicked()
        }else if(view.id == R.id.tv_change_text_voice) {
            // The toggle is selected exactly when text mode is active, because setVoiceMode stores
            // !isVoiceMode. Passing its state therefore flips the mode: in voice mode it is false,
            // which gives setVoiceMode(false) and switches to text.
            setVoiceMode(tv_change_text_voice.isSelected)
        }
    }

    /**
     * Swaps the voice layout and voice list against the text layout, and sets the toggle's
     * selected state to the opposite of the mode.
     */
    fun setVoiceMode(isVoiceMode: Boolean) {
        tv_change_text_voice.isSelected = !isVoiceMode
        if(isVoiceMode) {
            setViewVisibilityById(R.id.rl_voice_layout, View.VISIBLE)
            setViewVisibilityById(R.id.rl_text_layout, View.GONE)
            setViewVisibilityById(R.id.ll_voice_list, View.VISIBLE)
        }else{
            setViewVisibilityById(R.id.rl_voice_layout, View.GONE)
            setViewVisibilityById(R.id.rl_text_layout, View.VISIBLE)
            setViewVisibilityById(R.id.ll_voice_list, View.GONE)
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val content = s.toString()
            val hasText = !TextUtils.isEmpty(content)
            // Whitespace-only input still shows send. The trim check in clickListener rejects it
            // on tap.
            tvSend.visibility = if(hasText) View.VISIBLE else View.GONE
        }
    }

    /**
     * Emoticon panel events edit etContent directly, through deleteText and insertEmoticon.
     */
    private var emoticonCallback: EmoticonLayout.EmoticonSelectListener =
        object : EmoticonLayout.EmoticonSelectListener {
            override fun onDelete() {
                etContent.deleteText()
            }
            override fun onEmoticonSelected(emoticon: Emoticon) {
                etContent.insertEmoticon(emoticon)
            }
        }

    /**
     * onUserVoiceSelected receives the presenter's user and the count from showCount.
     * onCommonWordsClicked fires after the keyboard is hidden.
     */
    interface VoiceCallback {
        fun onUserVoiceSelected(user22: User?, count: Int)
        fun onCommonWordsClicked()
    }

    private var quickReplyListener: QuickReplyListener = object : QuickReplyListener {
        // Stores the pick on the presenter, shows its remark, collapses the list and enables
        // confirm, so a later confirm tap sends this reply.
        override fun onQuickReplySelected(quikReply: QuickReply) {
            presenter.setSelectedReply(quikReply)
            tvVoiceMsg.text = quikReply.remark
            setViewVisibility(recyclerview, View.GONE)
            tvVoiceMsgNarrow.isSelected = false
            tvConfirm.setSelected(true);
            tvConfirm.setEnabled(true);
        }
    }

    interface QuickReplyListener {
        fun onQuickReplySelected(quickReply: QuickReply)
    }
}
