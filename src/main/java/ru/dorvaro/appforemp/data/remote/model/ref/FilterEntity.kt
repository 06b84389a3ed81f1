/*
 * Serializable base for filter options; any two subclasses are equal when id and title match.
 */
package ru.dorvaro.appforemp.data.remote.model.ref

import java.io.Serializable

open abstract class FilterEntity : Serializable {

    abstract val title: String?
    abstract val id: Int?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterEntity) return false

        if (id != other.id) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id and a null title both hash as 0.
        var result = id ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }


}
