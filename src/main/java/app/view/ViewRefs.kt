package app.view

import android.view.View

/** The phone-number and auth-code displays of the phone authentication panel, as its keypad writes them. */
class ViewRefs(@JvmField val phoneView: View?, @JvmField val codeView: View?)
