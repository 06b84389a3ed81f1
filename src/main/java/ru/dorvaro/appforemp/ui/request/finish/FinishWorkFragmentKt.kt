@file:JvmName("FinishWorkFragmentKt")

package ru.dorvaro.appforemp.ui.request.finish

/**
 * Request code for the camera intent; it must differ from PICK_GALLERY.
 */
const val PICK_CAMERA: Int = 112

/**
 * Request code for the gallery picker.
 */
const val PICK_GALLERY: Int = 113
