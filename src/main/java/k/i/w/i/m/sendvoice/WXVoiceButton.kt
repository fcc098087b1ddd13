/*
 * Animated voice-recording bubble that reacts to recorder status changes and duration ticks. After
 * the first duration tick, a coroutine widens the content bubble step by step through one shared
 * ConstraintSet until it reaches 75% of the container. Pre-cancel recolours the bubble and
 * animates it to a fixed narrow width. Leaving pre-cancel animates it back to the grown width, and
 * the end of that transition restarts growth. Layout changes run on the main thread, and quit()
 * cancels the job that parents these coroutines.
 */
package k.i.w.i.m.sendvoice

import android.content.Context
import android.graphics.Color
import android.transition.AutoTransition
import android.transition.Transition
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.braletia.shape.AnsenConstraintLayout
import com.app.svga.SVGAImageView
import com.app.util.MLog
import voicerecord.RecordController
import ui.util.ViewUtils

class WXVoiceButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
    defStyleRes: Int = -1
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val preCancelWidth = 0.4f
    private lateinit var contentLayout: AnsenConstraintLayout
    private lateinit var pourTriangle: ImageView
    lateinit var voiceArticle: SVGAImageView
    private lateinit var rootContainer: ConstraintLayout
    private lateinit var constraintSet: ConstraintSet
    private val maxWidth  = 0.75f
    /**
     * Grown width, kept apart from preCancelWidth so that leaving pre-cancel can restore how wide
     * the bubble had become. It starts equal to the pre-cancel width.
     */
    private var currentWidth = 0.4f
    @Volatile
    private var pendingDurationUpdate = true  // 标记是否需要更新 Duration
    /**
     * Parent SupervisorJob of scope, so cancelling it in quit() also cancels the width loop and
     * any pending status handlers.
     */
    private var transitionJob: Job? = null
    private var scope: CoroutineScope? = null
    @Volatile
    private var contentText: TextView? = null
    private var durationJob: Job? = null
    @Volatile
    private var isTransitioning = false
    private val widthTransition: TransitionSet

    init {
        LayoutInflater.from(context).inflate(R.layout.view_voice_record_z, this, true)
        contentText = findViewById(R.id.tv_content)


        contentLayout = findViewById<AnsenConstraintLayout>(R.id.acl_content)!!
        pourTriangle = findViewById<ImageView>(R.id.iv_pour_triangle)!!
        voiceArticle = findViewById<SVGAImageView>(R.id.svga_voice_article)!!
        rootContainer = findViewById<ConstraintLayout>(R.id.ll_root_container)!!
        transitionJob = SupervisorJob()
        scope = CoroutineScope(Dispatchers.IO + transitionJob!!)
        constraintSet = ConstraintSet()
        // Cloned once from the inflated layout. Every later change edits this same set and
        // reapplies it, so a state's edits persist until another state overwrites them.
        constraintSet.clone(rootContainer)
        widthTransition = AutoTransition().apply {
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    isTransitioning = true
                    MLog.d("zalbert", "setUnPreCancel onTransitionStart")
                }

                override fun onTransitionEnd(transition: Transition) {
                    MLog.d("zalbert", "setUnPreCancel onTransitionEnd")
                    isTransitioning = false


                    // Resume growing the width once the transition back from pre-cancel has finished
                    if (RecordController.Companion.getInstance().getStatus() == RecordState.UN_PRE_CANCEL){
                        // Cancels any loop still running so only one growth coroutine edits the
                        // constraint set.
                        durationJob?.cancel()
                        durationJob = scope?.launch {
                            sendWidth()
                        }
                    }
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
            })
        }


    }



    fun onDurationChange(duration: Long) {
        // Posted to the text view's message queue on every tick, independently of the width loop.
        contentText?.let {
            (it.post(CountdownTask(it, this,duration)))
        }
        // Only the first tick starts growth; later restarts come from onTransitionEnd.
        if (pendingDurationUpdate){
            durationJob = scope?.launch {
                sendWidth()
            }
            pendingDurationUpdate = false
        }
    }

    fun onTouchState(state: Int) {

    }

    fun onChangeStatus(state: RecordState) {

        if (state == RecordState.STOP || state == RecordState.ERROR) {
        } else if (state == RecordState.START) {
            ViewUtils.show(voiceArticle)
           voiceArticle.loadSource("chat_audio_duke.svga")
        }else if (state == RecordState.PRE_CANCEL) {
            // Launched on IO only to hop back to Main inside setPreCancel.
            scope?.launch{
                setPreCancel()
            }
        } else if (state == RecordState.UN_PRE_CANCEL) {
            scope?.launch{
                setUnPreCancel()
            }
        }
    }

    suspend fun setPreCancel() {
        withContext(Dispatchers.Main) {
            contentLayout.setSolidColor(Color.parseColor("#FFFF5B5B"))
            contentLayout.applyShape()
            pourTriangle.setImageResource(R.mipmap.icon_voice_record_pour_triangle_precancel)
            constraintSet.setHorizontalBias(contentLayout.id, 0.125f)
            constraintSet.setHorizontalBias(pourTriangle.id, 0.201f)
            // Fixed narrow width; currentWidth is left untouched so setUnPreCancel can restore it.
            constraintSet.constrainPercentWidth(contentLayout.id, preCancelWidth)
            // beginDelayedTransition must come before applyTo so the constraint change is captured
            // and animated rather than applied instantly.
            TransitionManager.beginDelayedTransition(rootContainer,widthTransition)

            constraintSet.applyTo(rootContainer)
        }
    }

    suspend fun setUnPreCancel() {
        withContext(Dispatchers.Main) {

            contentLayout.setSolidColor(Color.parseColor("#FFFF94C0"))
            contentLayout.applyShape()
            pourTriangle.setImageResource(R.mipmap.icon_voice_record_pour_triangle)
            constraintSet.setHorizontalBias(contentLayout.id, 0.5f)
            constraintSet.constrainPercentWidth(contentLayout.id, currentWidth)
            constraintSet.setHorizontalBias(pourTriangle.id,0.5f)


            TransitionManager.beginDelayedTransition(rootContainer,widthTransition)
            constraintSet.applyTo(rootContainer)
        }
    }

    suspend fun sendWidth(){
        // The loop does not wait out a transition; it stops, and growth resumes only if
        // onTransitionEnd sees UN_PRE_CANCEL.
        if (isTransitioning){
            return
        }else{
           if ( changeWidth()){
               return
           }else{
               // Each tick is 100 ms plus the main-thread hop. From 0.4 at 0.0015 per step, the
               // width passes 0.75 after 234 steps, roughly 23 seconds.
               delay(100)
               sendWidth()
           }
        }
    }

    suspend fun  changeWidth() :Boolean{
        return withContext(Dispatchers.Main){


            if (currentWidth < maxWidth) {
                // Applied without a transition, so each small step shows directly. The last step
                // can overshoot maxWidth slightly, for example to about 0.751.
                currentWidth += 0.0015f
                constraintSet.constrainPercentWidth(contentLayout.id, currentWidth)
               constraintSet.applyTo(rootContainer)
            } else {
                // true tells sendWidth to stop looping.
                return@withContext true
            }
            return@withContext false
        }
    }


    fun quit(){
        try {
            // Launched in its own scope so cancelling transitionJob below cannot keep the
            // animation from being stopped and released.
            CoroutineScope(Dispatchers.Main).launch {
                voiceArticle.stop()
                voiceArticle.release()
            }
            transitionJob?.cancel()

        }catch (e : Exception){
            e.printStackTrace()
        }
    }
}
