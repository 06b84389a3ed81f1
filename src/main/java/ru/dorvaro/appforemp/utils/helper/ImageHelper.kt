/*
 * Kotlin entry points that forward to ImageHelper: a plain function, a ContentResolver extension,
 * and name generation.
 */
package ru.dorvaro.appforemp.utils.helper

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri

fun getCompressedBitmapFromUri(cr: ContentResolver, uri: Uri): Bitmap? =
    ImageHelper.getCompressedBitmapFromUri(cr, uri)

/**
 * Both functions take (ContentResolver, Uri) on the JVM, so this one needs another name.
 */
@JvmName("getCompressedBitmapFromUriOf")
fun ContentResolver.getCompressedBitmapFromUri(uri: Uri): Bitmap? =
    ImageHelper.getCompressedBitmapFromUri(this, uri)

fun genImageName(): String = ImageHelper.genImageName()
