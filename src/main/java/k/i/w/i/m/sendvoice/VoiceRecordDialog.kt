/*
 * Full-screen transparent dialog for voice recording that forwards volume, duration and state
 * changes to the embedded WXVoiceButton and restyles the cancel icon and background image.
 * isOutsideBackground tests a window-coordinate point against the background image's bounds. The
 * ConstraintSet is cloned from the root layout once at construction and edited on each state
 * change, so width changes build on that copy. dismiss cancels any pending UI job and calls quit
 * on the button before closing.
 */
package k.i.w.i.m.sendvoice

import android.app.Dialog
import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.app.util.DisplayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VoiceRecordDialog(context: Context) :
    Dialog(context, R.style.like_toast_dialog_style){
    internal lateinit var ivCancel: ImageView
    internal lateinit var ivBg: ImageView
    internal lateinit var clRoot: ConstraintLayout
    internal lateinit var constraintSet: ConstraintSet
    var voiceButton: WXVoiceButton? = null
    private var job: Job? = null
    init {
        setContentView(R.layout.dialog_record)
        val window = window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            window.setBackgroundDrawableResource(android.R.color.transparent)
            // Matching the parent in both dimensions with a transparent background and no decor
            // padding makes the dialog span the whole window.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
        voiceButton = findViewById(R.id.btn_wx_voice)
        ivCancel = findViewById<ImageView>(R.id.iv_cancel)!!
        ivBg = findViewById<ImageView>(R.id.iv_bg)!!
        clRoot = findViewById<ConstraintLayout>(R.id.cl_root_container)!!
        constraintSet = ConstraintSet()
        // Snapshot of the root's constraints; onChangeStatus changes only the background width in
        // this copy and reapplies it, leaving the other constraints as laid out.
        constraintSet.clone(clRoot)
    }

    fun setVolume(volume: Int) {
        voiceButton?.onTouchState(volume)
    }

    // False when the point lies on the background image or below it
    fun isOutsideBackground(X: Float, Y: Float): Boolean {
        val rect = getViewRect(ivBg)
        rect?.let {
            // Example with the image spanning Y 500 to 700: a point at Y 300 returns true, a point
            // inside returns false, and a point at Y 800 returns false even when it is
            // horizontally outside.
            return !rect.contains(X, Y) && Y <= rect.bottom
        }
        // Reached only when no rect is available, which counts as outside.
        return true
    }

    fun getViewRect(view: View?): RectF? {
        if (view == null) {
            return null
        }
        val outLocation = IntArray(2)
        // Coordinates are relative to the window, so points passed to isOutsideBackground must use
        // the same frame.
        view.getLocationInWindow(outLocation)
        return RectF(
            outLocation[0].toFloat(),
            outLocation[1].toFloat(),
            outLocation[0].toFloat() + view.width,
            outLocation[1].toFloat() + view.height
        )
    }
    fun onChangeStatus(status: RecordState) {
        // Image and constraint changes run on the main dispatcher; the job is kept so dismiss can
        // cancel an update that has not run yet.
        job = GlobalScope.launch(Dispatchers.Main) {
            // Statuses other than these two leave the images and width unchanged but still reapply
            // the constraint set.
            if (status == RecordState.PRE_CANCEL) {
                ivCancel.setImageResource(R.mipmap.icon_voice_record_cancel_select)
                ivBg.setImageResource(R.mipmap.bg_voice_record_horn_unselect)
                constraintSet.constrainWidth(ivBg.id, DisplayHelper.dp2px(80f))
            } else if (status == RecordState.UN_PRE_CANCEL){
                ivCancel.setImageResource(R.mipmap.icon_voice_record_cancel_z)
                ivBg.setImageResource(R.mipmap.bg_voice_record_horn_select)
                constraintSet.constrainWidth(ivBg.id, DisplayHelper.dp2px(100f))
            }
            constraintSet.applyTo((clRoot))
         }
        // The button is notified directly, outside the launched coroutine.
        voiceButton?.onChangeStatus(status)
    }
    fun updateDuration(time: Long) {
        voiceButton?.onDurationChange(time)
    }
    fun onError(message: String, errorCode: RecordError) {
    }

    override fun dismiss() {
        // Cancel the pending UI update and stop the button before the dialog itself is dismissed.
        job?.cancel()
        voiceButton?.quit()
        super.dismiss()
    }

}
