/*
 * Four filter states, each with a key string, Russian label and numeric id.
 */
package ru.dorvaro.appforemp.data.remote.model.ref

enum class CustomFilterIds(val filter: String,
                                      val display: String,
                                      val id: Int) {
    NEW("new", "Непринятые", 0),
    IN_WORK("in_work", "В работе", 1),
    ON_HOLD("on_hold", "Отложенные", 2),
    FINISHED("finished", "Выполненные", 3)
    ;


    companion object {
        /**
         * Throws NoSuchElementException when no entry has the id, e.g. 4.
         */
        fun filterFromId(id:Int):String {
            return CustomFilterIds.values().first { it.id == id }.filter
        }
    }

}
