/*
 * Check-list address pairing a house id with its display text.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

data class CLAddress(val house_id: Int, val house_text: String)
