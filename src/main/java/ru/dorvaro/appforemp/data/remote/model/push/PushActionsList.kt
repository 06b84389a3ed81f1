/*
 * Wraps a list of PushAction items, empty until assigned.
 */
package ru.dorvaro.appforemp.data.remote.model.push

class PushActionsList {
    var pushList: List<PushAction> = ArrayList()
}
