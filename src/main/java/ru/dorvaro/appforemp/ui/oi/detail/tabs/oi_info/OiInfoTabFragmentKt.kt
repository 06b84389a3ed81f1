@file:JvmName("OiInfoTabFragmentKt")

package ru.dorvaro.appforemp.ui.oi.detail.tabs.oi_info

/**
 * Bundle key shared by newInstance and onCreate; both must use the same string.
 */
const val KEY_OI_ID = "KEY_OI_ID"
