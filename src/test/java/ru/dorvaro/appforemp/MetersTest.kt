/*
 * Covers meter readings opened from the More tab. openMeters signs in, taps the Meters entry and
 * waits for the address and both meters. reopenMeters goes back and taps the entry again, so a
 * later check sees a newly built list. Readings are entered through the dialog helpers type and
 * saveReading. The first test saves a reading and finds it after reopening, then filters by hot
 * water through two nested screens. Each screen is confirmed with its snackbar action and handed
 * back with returnResult. The second test checks that a refused reading keeps the dialog, then
 * saves a reading with a gallery photo.
 */
package ru.dorvaro.appforemp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.dorvaro.appforemp.activities.ActivityMeterSearch
import java.io.File

/** Meter readings from the More tab: the list by address, search by type, entering a reading. */
@RunWith(AppTestRunner::class)
class MetersTest {

    private fun openMeters(): MainActivityNew {
        val main = AppRunner.signIn() as MainActivityNew
        main.findViewById<View>(R.id.additional_fragment).performClick()
        AppRunner.tap(main, main.getString(R.string.title_meters))
        // Waiting for these three texts marks the meter list as loaded.
        AppRunner.waitFor { AppRunner.texts(main).containsAll(listOf("ул. Ленина, д. 10-1", "#ХВ-102345", "#ГВ-102346")) }
        return main
    }

    private fun reopenMeters(main: MainActivityNew) {
        // Back returns to More; the tap then opens the meter list again.
        main.onBackPressed()
        AppRunner.tap(main, main.getString(R.string.title_meters))
    }

    /** Types a reading into the open meter's dialog; saving it is left to the caller. */
    private fun type(value: String) =
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_number).setText(value)

    private fun saveReading() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
    }

    @Test
    fun listEnterReadingAndSearch() {
        val main = openMeters()
        AppRunner.tap(main, "#ХВ-102345")
        type("130.5")
        saveReading()
        // Requires both that the dialog closed and that the value shows in the list.
        AppRunner.waitFor { !ShadowDialog.getLatestDialog().isShowing && AppRunner.texts(main).contains("130.5") }
        reopenMeters(main)
        AppRunner.waitFor { AppRunner.texts(main).containsAll(listOf("#ХВ-102345", "130.5")) }

        AppRunner.overflow(main, "Поиск")
        val search = AppRunner.next(main)
        assertEquals(ActivityMeterSearch::class.java, search.javaClass)
        search.findViewById<View>(R.id.meter_type).performClick()
        // The type picker is a further activity started by the search screen.
        val types = AppRunner.next(search)
        AppRunner.tap(types, "Горячая вода")
        applySnackbar(types)
        // returnResult hands the picker's result to the search screen, which must happen before
        // the chosen type can appear there.
        AppRunner.returnResult(search, types)
        AppRunner.waitFor { AppRunner.texts(search).contains("Горячая вода") }
        applySnackbar(search)
        AppRunner.returnResult(main, search)
        // After the hot-water filter is applied, the cold-water meter must drop out of the list.
        AppRunner.waitFor { !AppRunner.texts(main).contains("#ХВ-102345") }
        assertTrue(AppRunner.texts(main).contains("#ГВ-102346"))
    }

    /**
     * Waits for the snackbar action view in the decor view, then clicks it to confirm the screen's
     * choice.
     */
    private fun applySnackbar(activity: Activity) {
        AppRunner.waitFor { activity.window.decorView.findViewById<View>(R.id.snackbar_action) != null }
        activity.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
    }

    /** A reading the server refuses shows the failure and keeps the dialog; a reading with a gallery photo is saved with it. */
    @Test
    fun refusedReadingAndReadingWithPhoto() {
        val main = openMeters()
        AppRunner.tap(main, "#ХВ-102345")
        type("50")
        saveReading()
        // A refused save surfaces as the error_operation toast, and the next line checks the
        // dialog is still open.
        AppRunner.waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.error_operation) }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Storage permissions are granted up front so the gallery path is reached.
        shadowOf(AppRunner.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = File(main.cacheDir, "meter.jpg")
        // Writes a 40×30 JPEG at quality 80 into the cache to serve as the picked image.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
        type("124")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.make_photo).performClick()
        AppRunner.waitFor { ShadowDialog.getLatestDialog().findViewById<View>(R.id.from_gallery) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.from_gallery).performClick()
        val gallery = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.action)
        // Delivers the gallery intent's result with the photo file's Uri, as a document picker
        // would.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        AppRunner.waitFor { AppRunner.texts(main).contains("124") }

        reopenMeters(main)
        AppRunner.waitFor { AppRunner.texts(main).contains("124") }
        // the photo shows under the meter: its thumbnail is loaded into the tile
        val list = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Passes once any laid-out tile has a shown image view with a drawable set.
        AppRunner.waitFor { AppRunner.frame() && (0 until list.childCount).any {
            list.getChildAt(it).findViewById<android.widget.ImageView>(R.id.image_view)?.let { i -> i.isShown && i.drawable != null } == true } }
    }
}
