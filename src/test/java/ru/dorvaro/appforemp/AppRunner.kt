package ru.dorvaro.appforemp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import javax.imageio.ImageIO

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
        // activities the previous test's work started but nobody opened
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /** Starts the launcher activity as Android does and returns the activity it opens. */
    fun launch(): Activity {
        stubs.StubServer.start()
        reset()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return next(start(intent))
    }

    private val controllers = ArrayList<org.robolectric.android.controller.ActivityController<Activity>>()

    @Suppress("UNCHECKED_CAST")
    fun start(intent: android.content.Intent, state: android.os.Bundle? = null): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controllers.add(controller)
        return (if (state == null) controller.setup() else controller.setup(state)).get()
    }

    /** Re-creates the activity as Android does on a rotation, or after it killed the process in the background (nothing kept but the saved state); returns the new one. */
    fun recreate(activity: Activity, killed: Boolean = false): Activity {
        val controller = controllers.first { it.get() === activity }
        if (!killed) return controller.recreate().get().also { waitFor { true } }
        val state = android.os.Bundle()
        controller.pause().saveInstanceState(state).stop().destroy()
        return start(activity.intent, state).also { waitFor { true } }
    }

    /** Signs in through the real login screens (login and password) against the stub; returns MainActivityNew. */
    fun signIn(login: String = "ivanov", password: String = "Sever2024"): Activity = logIn(launch(), login, password)

    /** Signs in on the shown login activity with login and password; returns the activity it opens. */
    fun logIn(activity: Activity, login: String = "ivanov", password: String = "Sever2024"): Activity {
        activity.findViewById<View>(R.id.btn_namePassLogin).performClick()
        waitFor { activity.findViewById<View>(R.id.et_login) != null }
        activity.findViewById<TextView>(R.id.et_login).text = login
        activity.findViewById<TextView>(R.id.et_pass).text = password
        activity.findViewById<View>(R.id.btn_login).performClick()
        return next(activity)
    }

    /** Waits until another activity is started (by the given one or its work), then creates it and returns it. */
    @Suppress("UNUSED_PARAMETER")
    fun next(activity: Activity, timeoutMs: Long = 30000): Activity {
        waitFor(timeoutMs) { shadowOf(app).peekNextStartedActivity() != null }
        return start(shadowOf(app).nextStartedActivity)
    }

    /** The text of the newest snackbar shown on the activity, if any. */
    fun snackbar(activity: Activity): String? {
        var last: TextView? = null
        fun walk(v: View) {
            if (v.id == R.id.snackbar_text) last = v as TextView
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return last?.text?.toString()
    }

    /** Idles the main looper until the condition holds, for at most the given time. */
    fun waitFor(timeoutMs: Long = 30000, condition: () -> Boolean) {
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

    /** Taps a bottom-bar item of MainActivityNew (ids of R.id.bottom_bar's menu). */
    fun tab(main: Activity, itemId: Int) {
        main.findViewById<View>(R.id.bottom_bar).findViewById<View>(itemId).performClick()
        waitFor { true }
    }

    /** The rows shown by the recycler view, each as the texts of its visible views. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<List<String>> =
        (0 until list.childCount).map { i ->
            val out = ArrayList<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is ViewGroup) for (j in 0 until v.childCount) walk(v.getChildAt(j))
            }
            walk(list.getChildAt(i))
            out
        }

    /** Lets one frame (16 ms of the main looper's clock) pass: layout passes and animations run. */
    fun frame(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        return true
    }

    /** Taps the first row of the recycler view that shows the text. */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, text: String) {
        waitFor { frame() && rows(list).any { r -> r.any { it.contains(text) } } }
        list.getChildAt(rows(list).indexOfFirst { r -> r.any { it.contains(text) } }).performClick()
        waitFor { true }
    }

    /** Taps the action button of the snackbar shown on the activity. */
    fun snackbarAction(activity: Activity) {
        waitFor { activity.window.decorView.findViewById<View>(R.id.snackbar_action)?.isShown == true }
        activity.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
        waitFor { true }
    }

    /** Hands the result the finished child activity set back to the activity that started it. */
    fun returnResult(parent: Activity, child: Activity) {
        waitFor { child.isFinishing }
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        waitFor { true }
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

    /** Opens the action bar's overflow menu ("more options") and taps its item with this title. */
    fun overflow(activity: Activity, title: String) {
        fun find(v: View, match: (View) -> Boolean): View? = if (match(v)) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
        val more = activity.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description)
        waitFor { find(activity.window.decorView) { it.isShown && it.contentDescription == more } != null }
        find(activity.window.decorView) { it.isShown && it.contentDescription == more }!!.performClick()
        // the menu opens in a window of its own
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        var list: android.widget.ListView? = null
        waitFor { list = windows.lastOrNull()?.let { find(it) { v -> v is android.widget.ListView && v.isShown } } as? android.widget.ListView; list != null }
        val items = list!!.adapter
        val position = (0 until items.count).first { (items.getItem(it) as android.view.MenuItem).title == title }
        waitFor { frame() && list!!.childCount > position }
        list!!.performItemClick(list!!.getChildAt(position), position, items.getItemId(position))
        waitFor { true }
    }

    /** Drags the row with the text across most of the list's width, as a finger does (to the left or to the right), drawing each frame. */
    fun swipe(list: androidx.recyclerview.widget.RecyclerView, text: String, toLeft: Boolean = true) {
        val canvas = Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888))
        val row = list.getChildAt(rows(list).indexOfFirst { text in it })
        val y = row.top + row.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        val step = if (toLeft) -list.width * 0.08f else list.width * 0.08f
        var x = if (toLeft) list.width * 0.9f else list.width * 0.1f
        fun send(action: Int) {
            val event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
            frame() && true.also { list.draw(canvas) }
        }
        send(android.view.MotionEvent.ACTION_DOWN)
        repeat(10) { x += step; send(android.view.MotionEvent.ACTION_MOVE) }
        send(android.view.MotionEvent.ACTION_UP)
        repeat(50) { frame(); list.draw(canvas) }
    }

    /** Waits for the gallery the activity opened, and hands it back a picked picture as the device would. */
    fun pickFromGallery(activity: Activity) {
        val picture = File(activity.cacheDir, "picked.jpg").also { ImageIO.write(BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        waitFor { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_OPEN_DOCUMENT }
        shadowOf(activity).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    // On a device Retrofit hands the callbacks of its Call requests to the main thread; it knows
    // Android by the VM's name, which under Robolectric is the JVM's, so the name is Android's
    // while Retrofit picks its platform (before the app's first request).
    init {
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, AppRunner::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }
}
