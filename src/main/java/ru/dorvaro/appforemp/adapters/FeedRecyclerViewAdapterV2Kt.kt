@file:JvmName("FeedRecyclerViewAdapterV2Kt")

package ru.dorvaro.appforemp.adapters

/**
 * Shared separator string, kept as a top-level constant.
 */
const val DELIMITER_DEFAULT = "|"
