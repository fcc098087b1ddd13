package ext

import android.view.View
import ui.util.ViewUtils

/** Visibility and null/zero shorthands the air-drop views call as extensions. */
fun View.gone() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun Any?.isNull(): Boolean = this == null

fun Int?.isNullOrZero(): Boolean = this == null || this == 0
