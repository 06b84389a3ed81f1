/*
 * Shows an AlertDialog whose layout comes from ViewBinding, with title, description, hint, error
 * text and cancel button all taken from the CommentType passed in. Confirm reads the typed text.
 * If the text is blank and the type has an error string, the error appears on the input layout and
 * the dialog stays open. Otherwise the text, blank or not, goes to the listener and the dialog
 * closes.
 */
package ru.dorvaro.appforemp.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import kotlin.text.isBlank
import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.DialogAddSimpleCommentBinding

/**
 * Type and listener are passed through the constructor. BaseDialog keeps the instance across a
 * configuration change, but a dialog re-created after the process was killed cannot get them
 * back: it gets the defaults and closes at once. getInstance only wraps this constructor.
 */
class AddSimpleCommentDialog(
    private val type: CommentType = CommentType.TYPE_1,
    private val listener: OnRequestCommentAddListener = OnRequestCommentAddListener {}
) : BaseDialog() {

    // Set when onCreateDialog inflates the layout; null before that.
    private var binding: DialogAddSimpleCommentBinding? = null

    // Each constant picks the strings shown. A null desc gives an empty description, and a null
    // error turns off the blank-input check.
    enum class CommentType(
        @StringRes val title: Int,
        @StringRes val desc: Int?,
        @StringRes val hint: Int,
        @StringRes val error: Int?,
        val cancelBtn : Boolean = false
    ) {
        /**
         * TYPE_1: confirm accepts a blank comment and passes it on; the cancel button is hidden.
         */
        TYPE_1(R.string.dialog_simple_comment_title, R.string.dialog_simple_comment_description, R.string.dialog_simple_comment_hint, null),
        /**
         * TYPE_2: no description, a blank comment is refused with an error message, and the cancel
         * button is visible.
         */
        TYPE_2(R.string.dialog_simple_comment_title, null, R.string.dialog_simple_comment_hint, R.string.dialog_simple_comment_error, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
        // Используем ViewBinding
        binding = DialogAddSimpleCommentBinding.inflate(requireActivity().layoutInflater).apply {
            tvDialogTitle.text = getString(type.title)
            // A null description still leaves the view in place, only with empty text.
            tvDialogInfo.text = type.desc?.let { getString(it) } ?: ""
            etComment.hint = getString(type.hint)
            btnCancel.visibility = if(type.cancelBtn) View.VISIBLE else View.GONE
            btnConfirm.setOnClickListener {
                val newComment = etComment.text.toString()
                // Example: input "   " with TYPE_2 shows the error and keeps the dialog open; the
                // same input with TYPE_1 is passed to the listener as "   ".
                if (newComment.isBlank() && type.error != null) {
                    etLayout.error = getString(type.error)
                } else {
                    // The listener runs before dismiss, while the dialog is still attached.
                    listener.onComment(newComment)
                    dismiss()
                }
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            dialog.setView(root)
        }
        return dialog.create()
    }

    // Declared as a fun interface so callers can pass a lambda, as the default constructor
    // argument does.
    fun interface OnRequestCommentAddListener {
        fun onComment(newComment: String)
    }

    companion object {
        fun getInstance(
            type: CommentType,
            listener: OnRequestCommentAddListener,
        ) = AddSimpleCommentDialog(type, listener)
    }
}
