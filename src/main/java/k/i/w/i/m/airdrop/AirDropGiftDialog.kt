/*
 * Shows one air-drop gift in a dialog that can be cancelled by back press or outside touch. Assign
 * airDrop before calling show(), which loads the gift image, sets the title and fills or hides the
 * tip. The close button is bound to closeClickListener, which dismisses the dialog. Air-drop lists
 * from the listener go to the shared view helper.
 */
package k.i.w.i.m.airdrop

import app.image.ImagePresenter
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import airdrop.AirDropListener
import com.braletia.shape.AnsenTextView
import com.app.dialog.BaseDialog2
import com.app.model.protocol.AirDropListP
import com.app.model.protocol.bean.AirDrop
import com.app.svga.SVGAImageView
import ui.util.ViewUtils
import java.util.Locale

class AirDropGiftDialog(context: Context) : BaseDialog2(context, 0, 0, -1, -1),
      AirDropListener {
   val imageLoader = ImagePresenter(R.mipmap.icon_gift_default)
   /**
    * Must be assigned before show(), otherwise reading it throws
    * UninitializedPropertyAccessException.
    */
   lateinit var airDrop: AirDrop
   override fun initViewAction() {
      super.initViewAction()
      bindClick(findViewById(R.id.iv_close)!!, closeClickListener)
   }

   override fun showAirDropList(obj: AirDropListP) {
      AirDropListener.AirDropViewHelper.showAirDropList(this, obj)
   }

   override fun getContentLayoutId(): Int {
      return R.layout.dialog_air_drop_gift
   }

   override fun show() {
      super.show()
      val icGift = findViewById<SVGAImageView>(R.id.iv_gift)!!
      if (!TextUtils.isEmpty(airDrop.image_url)) {
         // The extension check ignores case, so "gift.SVGA" also goes to the SVGA player rather
         // than the image loader.
         if (airDrop.image_url.lowercase(Locale.CHINESE).endsWith(".svga")) {
            icGift.loadSource(airDrop.image_url)
         } else {
            imageLoader.displayImageAsync(airDrop.image_url, icGift)
         }
      }
      val tvTitle = findViewById<TextView>(R.id.tv_title)!!
      tvTitle.text = airDrop.name
      val tvTip = findViewById<AnsenTextView>(R.id.tv_tip)!!
      // Nothing to show in the tip without a background colour or reward text
      if (airDrop.bgcolor.isNullOrEmpty() && airDrop.reward_text.isNullOrEmpty()) {
         ViewUtils.hide(tvTip)
         return
      }
      ViewUtils.show(tvTip)
      // Color.parseColor throws IllegalArgumentException if the string is not a colour it can
      // parse.
      if (!airDrop.bgcolor.isNullOrEmpty()) {
         tvTip.setSolidColor(Color.parseColor(airDrop.bgcolor))
      }
      // This line is reached when only one of the two fields is set, so a null reward_text leaves
      // a coloured tip with no text.
      tvTip.text = airDrop.reward_text
   }

   init {
      setCancelable(true)
      setCanceledOnTouchOutside(true)
   }

   val closeClickListener = View.OnClickListener { v: View ->
      if (v.id == R.id.iv_close) {
         dismiss()
      }
   }
}
