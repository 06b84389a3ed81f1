/*
 * Selects where the emergency time picker sends its time; Serializable for navigation arguments.
 */
package ru.dorvaro.appforemp.ui.request.emergencySpecific

import java.io.Serializable

enum class EmergencyTimePickerType: Serializable {
    TYPE_SET_LOCAL_AT_PROCESS,
    TYPE_EMERGENCY_RESOLVED_PROCESS
}
