/*
 * Selector screen kinds; each name keys the returned result.
 */
package ru.dorvaro.appforemp.ui.selector

import java.io.Serializable

enum class SelectorType : Serializable {
    TYPE_EMP_TO_PASS,
    TYPE_ADDRESS_SELECTION,
    TYPE_FLAT_SELECTION,
    TYPE_ESS_SELECTION;
}
