package com.valmelor.amadz.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import java.io.IOException

public class ContactImageRepository (val context: Context) {
    /**
     * @param photoUri URI for the contact's image
     * @return [Bitmap] of the contact's photo scaled to 200x200; null if [photoUri] is null or
     *  reading the image fails
     */
    public fun loadContactImage(photoUri: Uri?): Bitmap? {
        // Stays null when photoUri is null, its data is no image, or opening or reading the stream
        // throws an IOException.
        var photoBitmap: Bitmap? = null
        try {
            if (photoUri != null) {
                context.contentResolver.openInputStream(photoUri)?.use { inputStream ->
                    // The source is stretched to exactly 200x200, ignoring its aspect ratio; true
                    // turns on filtering.
                    photoBitmap = BitmapFactory.decodeStream(inputStream)
                        ?.let { Bitmap.createScaledBitmap(it, 200, 200, true) }
                }
            }
        } catch (e: IOException) {
            // Failures are only logged, so callers see null.
            Log.e("ContactFetcher", "Error loading contact image", e)
        }
        return photoBitmap
    }
}
