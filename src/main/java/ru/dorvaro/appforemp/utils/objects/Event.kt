package ru.dorvaro.appforemp.utils.objects

/**
 * Wraps a value posted once through a LiveData.
 */
class Event<out T>(val content: T)
