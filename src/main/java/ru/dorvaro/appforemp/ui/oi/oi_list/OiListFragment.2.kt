package ru.dorvaro.appforemp.ui.oi.oi_list

/**
 * Request code for the add screen result, so it can be told apart from the info and search
 * results.
 */
const val REQUEST_CODE_OI_ADD = 1

const val REQUEST_CODE_OI_INFO = 2

const val REQUEST_CODE_OI_SEARCH = 3
