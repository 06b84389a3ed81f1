package ru.dorvaro.appforemp.ui.request

const val SAVED_REQUEST_SEARCH = "SAVED_REQUEST_SEARCH"

const val KEY_NEED_UPDATE_REQUESTLIST = "KEY_NEED_UPDATE_REQUESTLIST"
const val KEY_NEED_UPDATE_REQUEST_FROM_DETAILS = "KEY_NEED_UPDATE_REQUEST_FROM_DETAILS"
const val REQUEST_ID_FOR_REFUSE = "REQUEST_ID_FOR_REFUSE"
const val POSITION_FOR_REFUSE = "POSITION_FOR_REFUSE"
/**
 * Integer codes, unlike the string keys above; they must differ from each other.
 */
const val KEY_FROM_REQUEST_INFO = 15
const val KEY_FROM_ADD_REQUEST = 16
const val KEY_NEED_PASS_TO_SMB_ELSE = "KEY_NEED_PASS_TO_SMB_ELSE"
