package ru.dorvaro.appforemp.ui.request.details.request

/**
 * Key under which a picked local time is written into the previous back stack entry's saved state.
 */
const val KEY_NEED_UPDATE_LOCAL_AT = "KEY_NEED_UPDATE_LOCAL_AT"
const val KEY_NEED_UPDATE_FROM_MORE_WORK = "KEY_NEED_UPDATE_FROM_MORE_WORK"
