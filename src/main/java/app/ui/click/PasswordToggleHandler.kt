package app.ui.click

import android.text.method.PasswordTransformationMethod
import android.view.View

import android.widget.EditText

/**
 * Show/hide toggle of a password field (ClickHandler action 2 swaps the field's transformation):
 * [refresh] marks the toggle view selected while the password is shown.
 */
class PasswordToggleHandler(var editText: EditText?, private val toggle: View?) {
    fun refresh() {
        toggle?.isSelected = editText != null && editText?.transformationMethod !is PasswordTransformationMethod
    }
}
