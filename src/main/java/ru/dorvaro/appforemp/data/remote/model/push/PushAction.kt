/*
 * Holds a display text and an action string, both empty by default.
 */
package ru.dorvaro.appforemp.data.remote.model.push

class PushAction {
    val display: String = ""
    val action: String = ""
    override fun toString(): String {
        return super.toString()
    }
}
