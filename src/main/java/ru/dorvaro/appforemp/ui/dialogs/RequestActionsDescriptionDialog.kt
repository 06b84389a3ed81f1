package ru.dorvaro.appforemp.ui.dialogs

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ru.dorvaro.appforemp.databinding.DialogRequestActionsDescriptionBinding
import ru.dorvaro.appforemp.utils.base.BaseBottomSheetDialogFragment

/**
 * Each entry is shown as a bold title, a bold ". " and then the string resource whose id is the
 * third element; the second element is never read here. The entries come through the
 * constructor, so a dialog recreated by the system has none and closes at once.
 */
class RequestActionsDescriptionDialog(private val contentData: List<Triple<String, Int, Int>> = emptyList()) : BaseBottomSheetDialogFragment() {
    private var binding: DialogRequestActionsDescriptionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's own layout params are not applied until the
        // sheet attaches it.
        binding = DialogRequestActionsDescriptionBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.ivCloseAlert?.setOnClickListener {
            this.dismiss()
        }
        setupContent()
    }

    private fun setupContent() {

        // Views are appended to the container, so calling this twice on the same binding would
        // duplicate every entry.
        for (item in contentData) {
            val tv = TextView(context)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            // Padding and margin are raw pixels, not dp, so spacing shrinks on denser screens.
            tv.setPadding(0, 0, 0, 20)
            var span = SpannableString(item.first)
            // The bold span covers only the title; the description appended after it keeps the
            // normal weight.
            span.setSpan(StyleSpan(Typeface.BOLD), 0, span.length, 0)
            var dot = SpannableString(". ")
            dot.setSpan(StyleSpan(Typeface.BOLD), 0, dot.length, 0)
            val descText = getString(item.third)
            tv.append(span)
            tv.append(dot)
            tv.append(descText)

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(0, 16, 0, 0)
            binding?.contentContainer?.addView(tv, params)
        }
    }
}
