/*
 * Value holder carrying a single peer string, fixed at construction.
 */
package ru.dorvaro.appforemp.data.remote.model

class AuthSipCredentials(val peer: String)
