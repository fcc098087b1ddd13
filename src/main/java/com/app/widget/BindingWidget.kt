/*
 * Base for widgets whose content is a data-binding layout; CoreWidget's content hook inflates the
 * subclass's layout into this view, and destruction unbinds it.
 */
package com.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingWidget<T : ViewDataBinding>(context: Context, attr: AttributeSet? = null) :
    CoreWidget(context, attr) {

    lateinit var dataBinding: T

    override fun onCreateContent() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout to this widget; dataBinding is unset until
        // this runs.
        dataBinding = DataBindingUtil.inflate(inflater, layoutId, this, true) as T
    }

    abstract val layoutId: Int

    override fun onDestroy() {
        super.onDestroy()
        dataBinding.unbind()
    }

}
