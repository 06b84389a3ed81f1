package ru.dorvaro.appforemp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import ru.dorvaro.appforemp.RequestScreens.text
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import java.awt.image.BufferedImage
import java.net.URL
import javax.imageio.ImageIO

/** Finishing a request in work with a comment and photos from the gallery and the camera. */
@RunWith(AppTestRunner::class)
class RequestFinishTest {

    @Test
    fun finishWithCommentAndPhotos() {
        val main = AppRunner.signIn()
        // Granted up front so the gallery pick reads storage without a prompt.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        RequestScreens.clickRow(main, "№ 7001")
        RequestScreens.at(main, R.id.request_detail_fragment)
        // The accept button may show only after the detail loads; accepting puts the request in
        // work, which finishing needs.
        AppRunner.waitFor { main.findViewById<View>(R.id.accept_request_positive_btn)?.isShown == true }
        main.findViewById<View>(R.id.accept_request_positive_btn).performClick()
        RequestScreens.clickRow(main, "Завершить работу")
        RequestScreens.at(main, R.id.finishWorkFragment)

        // confirming without a comment shows the code's message
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        // Confirming without a comment must keep the screen and show this snackbar.
        AppRunner.waitFor { AppRunner.snackbar(main) == main.getString(R.string.finish_request_help_msg) }

        // a photo from the gallery, handed back as the device does; both photo buttons show before any photo
        assertTrue(main.findViewById<View>(R.id.btn_from_camera).isShown && main.findViewById<View>(R.id.btn_from_gallery).isShown)
        main.findViewById<View>(R.id.btn_from_gallery).performClick()
        AppRunner.pickFromGallery(main)
        // The photo section shows only once a photo has been added.
        AppRunner.waitFor { main.findViewById<View>(R.id.section_photo).isShown }

        // a photo from the camera app, which writes the picture to the uri it is given; the public
        // folders lie in the external storage as on a device (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        // Registers an activity for the capture intent so it resolves; with no camera to start,
        // the capture would not begin.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // the camera asks for its permission first; once allowed, a second tap starts it
        main.findViewById<View>(R.id.btn_from_camera).performClick()
        // The first tap asks only for CAMERA; no capture intent is started yet.
        AppRunner.waitFor { shadowOf(main).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        // Robolectric queues the permission request as a started activity; taking it here lets the
        // next peek see the capture intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main.application).nextStartedActivity.action)
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.btn_from_camera).performClick()
        AppRunner.waitFor { shadowOf(main.application).peekNextStartedActivity()?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val capture = shadowOf(main.application).nextStartedActivity
        // Writes a 300×200 JPEG into the uri the app passed in EXTRA_OUTPUT, as the camera app
        // would.
        main.contentResolver.openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // The result carries no data, so the picture must be read from the output uri.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null)
        // Two items: the gallery photo and the camera photo.
        AppRunner.waitFor { main.findViewById<RecyclerView>(R.id.containerPhoto).adapter!!.itemCount == 2 }

        main.findViewById<TextView>(R.id.et_comment_message).text = "Заменена прокладка смесителя"
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        RequestScreens.at(main, R.id.request_detail_fragment)
        // Confirming with a comment and photos finishes the request and returns to the detail.
        AppRunner.waitFor { text(main, R.id.r_status) == "Выполнена" }

        // the feed holds the comment and both photos, which the file server gives back
        val feed = Api.getInstance(main.application).getRequestFeed(SharedPreferencesHelper.getBase64Token(main), 7001, 0, 500).blockingGet()
        assertEquals("Заменена прокладка смесителя", feed.first { it.type == 0 }.note)
        // Each photo entry's note is a URL; fetching it checks the file server returns the
        // picture's bytes.
        val photos = feed.filter { it.type == 3 }.map { URL(it.note).readBytes() }
        assertEquals(listOf(true, true), photos.map { it.isNotEmpty() })
    }
}
