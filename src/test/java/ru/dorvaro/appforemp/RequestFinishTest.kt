package ru.dorvaro.appforemp

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dorvaro.appforemp.RequestScreens.text
import ru.dorvaro.appforemp.data.remote.Api
import ru.dorvaro.appforemp.utils.helper.SharedPreferencesHelper
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** J9: finishing a request in work with a comment and a photo. */
@RunWith(AppTestRunner::class)
class RequestFinishTest {

    @Test
    fun finishWithCommentAndPhoto() {
        val main = AppRunner.signIn()
        // what Picasso's library provider does on a device (this build merges no library manifests)
        com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(main.application).build())
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        RequestScreens.clickRow(main, "№ 7001")
        RequestScreens.at(main, R.id.request_detail_fragment)
        AppRunner.waitFor { main.findViewById<View>(R.id.accept_request_positive_btn)?.isShown == true }
        main.findViewById<View>(R.id.accept_request_positive_btn).performClick()
        RequestScreens.clickRow(main, "Завершить работу")
        RequestScreens.at(main, R.id.finishWorkFragment)

        // confirming without a comment shows the code's message
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        AppRunner.waitFor { AppRunner.snackbar(main) == main.getString(R.string.finish_request_help_msg) }

        // a photo from the gallery, handed back as the device does
        val picture = File(main.cacheDir, "picked.jpg").also { ImageIO.write(BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        main.findViewById<View>(R.id.btn_from_gallery).performClick()
        AppRunner.waitFor { shadowOf(main.application).peekNextStartedActivity()?.action == Intent.ACTION_OPEN_DOCUMENT }
        shadowOf(main).receiveResult(shadowOf(main.application).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppRunner.waitFor { main.findViewById<View>(R.id.section_photo).isShown }

        main.findViewById<TextView>(R.id.et_comment_message).text = "Заменена прокладка смесителя"
        main.findViewById<View>(R.id.btn_add_comment).performClick()
        RequestScreens.at(main, R.id.request_detail_fragment)
        AppRunner.waitFor { text(main, R.id.r_status) == "Выполнена" }

        // the feed holds the comment and the photo, which the file server gives back
        val feed = Api.getInstance(main.application).getRequestFeed(SharedPreferencesHelper.getBase64Token(main), 7001, 0, 500).blockingGet()
        assertEquals("Заменена прокладка смесителя", feed.first { it.type == 0 }.note)
        val photo = URL(feed.first { it.type == 3 }.note).readBytes()
        assertEquals(true, photo.isNotEmpty())
    }
}
