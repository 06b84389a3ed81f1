package ru.dorvaro.appforemp.utils.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

fun Fragment.navigateSafe(directions: NavDirections) {
    navigateSafe(directions.actionId, directions.arguments)
}

/**
 * Navigates only if resId is an action of the current destination, or a destination of the graph
 * other than the current one; so a repeated tap does not navigate twice.
 */
fun Fragment.navigateSafe(@IdRes resId: Int, args: Bundle? = null) {
    val navController = findNavController()
    // With no current destination the call does nothing.
    val current = navController.currentDestination ?: return
    // An action of the current destination is always followed, but a plain destination id equal to
    // the current one is skipped.
    if (current.getAction(resId) != null
        || (current.id != resId && navController.graph.findNode(resId) != null)
    ) {
        navController.navigate(resId, args)
    }
}
