@file:JvmName("AdditionalRecyclerViewAdapterNewKt")

package ru.dorvaro.appforemp.adapters

/**
 * Also used as a position: the profile row is always at index 0.
 */
const val PROFILE_VH = 0

const val NORMAL_VH = 1
