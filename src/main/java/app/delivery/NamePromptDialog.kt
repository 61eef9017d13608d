package app.delivery

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.tellevex.unionlite.R

/**
 * A small dialog that asks for a name: type picks the prompt (3: the delivery rider, from the
 * rider dialog's title). The entered name is kept in [name] when confirmed; cancel keeps it empty.
 */
class NamePromptDialog(context: Context, val type: Int) : Dialog(context) {
    var name: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prompt = TextView(context).apply {
            setText(if (type == 3) R.string.name_prompt_rider else R.string.name_prompt_name)
        }
        val input = EditText(context).apply { setSingleLine() }
        val confirm = Button(context).apply {
            setText(R.string.name_prompt_confirm)
            setOnClickListener {
                name = input.text.toString().trim()
                dismiss()
            }
        }
        val cancel = Button(context).apply {
            setText(R.string.name_prompt_cancel)
            setOnClickListener { dismiss() }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(prompt)
            addView(input)
            addView(LinearLayout(context).apply {
                addView(cancel)
                addView(confirm)
            })
        })
    }
}
