/*
 * Runnable that makes the label visible and shows recording time: near the recorder's maximum
 * duration it shows the seconds left with a stop notice and hides the button's voiceArticle view,
 * otherwise it shows elapsed seconds and shows that view.
 */
package k.i.w.i.m.sendvoice

import android.view.View
import android.widget.TextView
import com.app.util.MLog
import voicerecord.RecordController
import ui.util.ViewUtils

class CountdownTask(
    private val view: TextView,
    private val button: WXVoiceButton, private val time: Long
) : Runnable {
    override fun run() {
        view.visibility = View.VISIBLE
        val recordController = RecordController.Companion.getInstance()
        if (recordController
                .isNearMaxDuration(time)
        ) {
            MLog.d("jdoe", "isCloseToMaxTime")
            // Whole seconds left, clamped at zero; e.g. maxDuration 60000 and time 52500 give 7500
            // ms, shown as 7.
            val lastSecond =
                Math.max(recordController.maxDuration - time, 0L) / 1000
            view.text =  lastSecond.toString()  + "''后停止录音"
            ViewUtils.hide(button.voiceArticle)
        } else {
            view.text =(time / 1000).toString() + "''"
            ViewUtils.show(button.voiceArticle)
        }
    }

}
