/*
 * Filter option with optional title and id; equality uses both.
 */
package ru.dorvaro.appforemp.data.remote.model.ref

class CustomFilter(override val title: String?,
                   override val id: Int?
) : FilterEntity()
