package ru.dorvaro.appforemp

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/** Runs the app under Robolectric as Android does: the manifest's launcher first, then each activity it starts. */
object AppRunner {
    val app: App get() = ApplicationProvider.getApplicationContext()

    /** Drops the app's singletons, which would otherwise keep the previous test's Application. */
    fun reset() {
        // the previous test's activities are closed, so their view models drop their work
        for (c in controllers) runCatching { c.pause().stop().destroy() }
        controllers.clear()
        for (cls in listOf(ru.dorvaro.appforemp.data.Repository::class.java,
                ru.dorvaro.appforemp.data.local.AppDatabase::class.java,
                ru.dorvaro.appforemp.data.remote.ApiHolder::class.java,
                // its shared factory would hand the previous test's Application to new view models
                androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java)) {
            for (f in cls.declaredFields) {
                val m = f.modifiers
                if (java.lang.reflect.Modifier.isStatic(m) && !java.lang.reflect.Modifier.isFinal(m) && !f.type.isPrimitive) {
                    f.isAccessible = true
                    f.set(null, null)
                }
            }
        }
        app.getSharedPreferences("ds24.ru", 0).edit().clear().commit()
        app.deleteDatabase("db")
    }

    /** Starts the launcher activity as Android does and returns the activity it opens. */
    fun launch(): Activity {
        stubs.StubServer.start()
        reset()
        mainThreadCallbacks()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return next(start(intent))
    }

    private val controllers = ArrayList<org.robolectric.android.controller.ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: android.content.Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controllers.add(controller)
        return controller.setup().get()
    }

    /** Signs in through the real login screens (login and password) against the stub; returns MainActivityNew. */
    fun signIn(login: String = "ivanov", password: String = "Sever2024"): Activity {
        val activity = launch()
        activity.findViewById<View>(R.id.btn_namePassLogin).performClick()
        waitFor { activity.findViewById<View>(R.id.et_login) != null }
        activity.findViewById<TextView>(R.id.et_login).text = login
        activity.findViewById<TextView>(R.id.et_pass).text = password
        activity.findViewById<View>(R.id.btn_login).performClick()
        return next(activity)
    }

    /** Waits until another activity is started (by the given one or its work), then creates it and returns it. */
    @Suppress("UNUSED_PARAMETER")
    fun next(activity: Activity, timeoutMs: Long = 15000): Activity {
        waitFor(timeoutMs) { shadowOf(app).peekNextStartedActivity() != null }
        return start(shadowOf(app).nextStartedActivity)
    }

    /** The text of the snackbar shown on the activity, if any. */
    fun snackbar(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /** Idles the main looper until the condition holds, for at most the given time. */
    fun waitFor(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** The texts of the visible views on the activity's screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                if (v.text.isNotBlank()) out.add(v.text.toString())
                else if (!v.hint.isNullOrBlank()) out.add(v.hint.toString())
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Draws the activity's window into a PNG file (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Taps the view showing this text as a user does: the nearest clickable view around it. */
    fun tap(activity: Activity, text: String) {
        waitFor { texts(activity).contains(text) }
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v: View? = find(activity.window.decorView)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        checkNotNull(v) { "nothing clickable shows \"$text\"" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Hands the result an activity finished with back to the activity that started it for a result. */
    fun returnResult(finished: Activity, caller: Activity) {
        waitFor { finished.isFinishing }
        shadowOf(caller).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Retrofit delivers Call.enqueue callbacks on the main thread only when it sees the Android VM;
     * on the JVM it would call the app's screens from OkHttp threads. Its platform is chosen once.
     */
    private fun mainThreadCallbacks() {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform")
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
