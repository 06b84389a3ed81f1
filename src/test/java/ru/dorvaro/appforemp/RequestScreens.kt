package ru.dorvaro.appforemp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView

/** What the request-job tests share: the main screen's navigation, its current fragment, rows and texts. */
object RequestScreens {
    fun nav(main: Activity): NavController = Navigation.findNavController(main, R.id.frame)

    fun fragment(main: Activity): Fragment =
        ((main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.frame) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Waits until the navigation shows the destination. */
    fun at(main: Activity, destination: Int) = AppRunner.waitFor { nav(main).currentDestination?.id == destination }

    /** The view in the root (or the current screen) whose text is exactly the given one. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the row (the list item holding the text) of the current screen's list. */
    fun clickRow(main: Activity, text: String) {
        var tries = 0
        AppRunner.waitFor {
            viewWithText(main.window.decorView, text) != null || false.also {
                firstList(main.window.decorView)?.apply { if (tries++ == 0) scrollToPosition(0) else scrollBy(0, 300) }
            }
        }
        var v = viewWithText(main.window.decorView, text)!!
        while (v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
    }

    private fun firstList(root: View): RecyclerView? = root as? RecyclerView
        ?: (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstList(g.getChildAt(it)) } }

    fun clickSnackbarAction(main: Activity) {
        AppRunner.waitFor { main.window.decorView.findViewById<View>(R.id.snackbar_action)?.isShown == true }
        main.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
    }

    fun list(main: Activity): RecyclerView = fragment(main).requireView().findViewById(R.id.recycler_view)


    /** Opens the picker the activity started, taps the row with the text and hands its result back as Android does. */
    fun pick(from: Activity, text: String) {
        val picker = AppRunner.next(from)
        clickRow(picker, text)
        AppRunner.waitFor { picker.isFinishing }
        finishInto(from, picker)
    }

    /** Delivers the result of a finished activity to the one that started it. */
    fun finishInto(from: Activity, finished: Activity) {
        val shadow = org.robolectric.Shadows.shadowOf(finished)
        org.robolectric.Shadows.shadowOf(from).receiveResult(finished.intent, shadow.resultCode, shadow.resultIntent)
    }

    /** The dialog of the shown dialog fragment of that class (simple name), once it shows. */
    fun dialog(main: Activity, name: String): android.app.Dialog {
        var found: android.app.Dialog? = null
        AppRunner.waitFor {
            fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            found = all((main as FragmentActivity).supportFragmentManager).filterIsInstance<androidx.fragment.app.DialogFragment>()
                .lastOrNull { it.javaClass.simpleName == name }?.dialog?.takeIf { it.isShowing }
            found != null
        }
        return found!!
    }

    /** Taps the view of the dialog showing the text (or its clickable row), once it is there. */
    fun tap(dialog: android.app.Dialog, text: String) = AppRunner.waitFor {
        var v = viewWithText(dialog.window!!.decorView, text)
        while (v != null && !v.isClickable && v.parent is View) v = v.parent as View
        v?.performClick() != null
    }

    /** Chooses the option of a radio picker dialog and applies it. */
    fun choose(main: Activity, picker: String, option: String) {
        val dialog = dialog(main, picker)
        tap(dialog, option)
        dialog.findViewById<View>(R.id.apply).performClick()
    }

    /** Re-creates the activity (as a rotation does, or after the process was killed); the dialog of that class, which cannot get its content back, closes. */
    fun recreateClosing(main: Activity, name: String, killed: Boolean = false): Activity = AppRunner.recreate(main, killed).also { turned ->
        AppRunner.waitFor { (turned as FragmentActivity).supportFragmentManager.fragments.none { it.javaClass.simpleName == name } }
    }

    fun text(main: Activity, id: Int): String = main.findViewById<TextView>(id).text.toString()
}
