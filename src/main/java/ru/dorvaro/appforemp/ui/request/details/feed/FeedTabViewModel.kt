package ru.dorvaro.appforemp.ui.request.details.feed

/**
 * Item type codes for feed entries: 1 is a text comment, 2 is a picture.
 */
const val TYPE_COMMENT = 1
const val TYPE_PICTURE = 2
