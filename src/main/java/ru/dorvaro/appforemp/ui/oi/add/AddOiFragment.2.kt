package ru.dorvaro.appforemp.ui.oi.add

/**
 * Savedstate key under which the add screen hands a newly created item back to the previous
 * destination.
 */
const val KEY_NEED_UPDATE_OI_FROM_ADD = "KEY_NEED_UPDATE_OI_FROM_ADD"
