/*
 * Option with optional title and id, equal by those two.
 */
package ru.dorvaro.appforemp.data.remote.model.ref

class IsOnlyMy(
    override val title: String?,
    override val id: Int?
) : FilterEntity()
