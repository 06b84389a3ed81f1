/*
 * Text search filter; title is the keyword and id is always 0.
 */
package ru.dorvaro.appforemp.data.remote.model.ref

class Keyword(val keyword: String) : FilterEntity() {

    override val title: String
        get() = keyword

    override val id: Int
        get() = 0
}
