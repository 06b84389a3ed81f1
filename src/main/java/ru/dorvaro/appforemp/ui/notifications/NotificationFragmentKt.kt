@file:JvmName("NotificationFragmentKt")

package ru.dorvaro.appforemp.ui.notifications

/**
 * Key shared by the list and detail screens for passing an updated item back through the saved
 * state handle.
 */
const val UPDATE_PUSH_FROM_NOTIFICATION_DETAIL = "UPDATE_PUSH_FROM_NOTIFICATION_DETAIL"
