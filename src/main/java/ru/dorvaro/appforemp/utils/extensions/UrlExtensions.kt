/*
 * Sorts URL strings by file extension, takes file names from them, re-encodes them into ASCII form
 * and builds thumbnail URLs, returning null on failure.
 */
package ru.dorvaro.appforemp.utils.extensions

import java.net.URI
import java.net.URL

/**
 * The extension may match anywhere, so "a.pdf.zip" counts.
 */
val String.isDocumentUrl: Boolean
    get() = "\\.(pdf|xlsx|docx|html|doc|xls|odt|odg|txt|xml|mp3|csv|dbf)".toRegex(RegexOption.IGNORE_CASE)
        .containsMatchIn(this)

val String.isImgUrl: Boolean
    get() = "\\.(jpg|png|bmp)".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(this)

fun String.getFilenameFromUrl(): String = this.substringAfterLast("/")

fun String?.getEncodedUrlString(): String? =
    if (this != null) {
        try {
            val url = URL(this)
            // The multi-argument URI constructor percent-encodes characters such as spaces, and
            // toASCIIString also escapes non-ASCII ones.
            URI(url.protocol, url.userInfo, url.host, url.port, url.path, url.query, url.ref).toASCIIString()
        } catch (e: Exception) {
            null
        }
    } else null

fun String?.getThumbnail(): String? =
    if (this != null) {
        when {
            this.contains("files.example/fs") -> when {
                // Only a lowercase ".jpg" ending qualifies, e.g. ".../a.jpg" becomes
                // ".../a_th.jpg".
                this.substring(this.length - 4) == ".jpg" -> this.replace(".jpg", "_th.jpg")
                else -> null
            }
            else -> null
        }
    } else null
