/*
 * Status code plus optional comment; the short constructor sets comment null.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

data class CLWorkStatus(val status: Int, val comment:String?) {
    constructor(status: Int) : this(status,null)
}
