/*
 * These are filter kinds for a choice list; multipleSelection is true only for STATUS, R_TYPE,
 * JOB_TYPE, REASON and TAG.
 */
package ru.dorvaro.appforemp.ui.request.filter.multiple

import java.io.Serializable

enum class ChoiceType(
    val multipleSelection: Boolean
) : Serializable {
    COMPANY(false),
    HOUSE(false),
    FLAT(false),
    STATUS(true),
    R_TYPE(true),
    JOB_TYPE(true),
    REASON(true),
    EXECUTOR(false),
    RESPONSIBLE(false),
    TAG(true);
}
