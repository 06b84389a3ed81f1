/*
 * Runs a call screen. Once microphone permission is granted, it hands the caller and call type
 * from the navigation args to CallActivityViewModel and opens the view model's web socket.
 * Observers send the view model's audio device mode to RTCAudioManager and its ringtone events to
 * a MediaPlayer, and the finish event unregisters the sensor and closes the activity. Separately,
 * a proximity sensor listener registered in inject holds a proximity wake lock while something is
 * near, so the screen goes dark against the ear. onDestroy frees the player, the listener and the
 * wake lock.
 */
package ru.dorvaro.appforemp.ui.webrtc

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Build
import android.os.PowerManager
import android.os.PowerManager.WakeLock
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.navArgs

import ru.dorvaro.appforemp.R
import ru.dorvaro.appforemp.databinding.ActivityCallBinding
import ru.dorvaro.appforemp.utils.base.BaseKotlinActivity

class CallActivity : BaseKotlinActivity<ActivityCallBinding>() {

    /**
     * Created on the first play request and reused after that; released only in onDestroy.
     */
    var mp: MediaPlayer? = null

    private val viewModel: CallActivityViewModel by viewModels()
    private val args: CallActivityArgs by navArgs()
    /**
     * Created lazily, so the manager exists only once an audio device mode is first observed.
     */
    private val audioManager: RTCAudioManager by lazy { RTCAudioManager.create(this) }

    override fun inject() {
        callProximitySensor()
    }

    override fun getLayoutId() = R.layout.activity_call

    override fun initView() {
        checkAudioPermission()
        fullScreenCall()
    }

    override fun initViewModel(binding: ActivityCallBinding) {
        binding.viewmodel = viewModel
    }

    override fun initObservers() {
        viewModel.audioDeviceModeLiveData.observe(this,
            Observer { audioDeviceMode -> audioManager.setDefaultAudioDevice(audioDeviceMode) })
        viewModel.startRingtoneProcess.observeEvent(this, Observer { play -> playRingtone(play) })
        viewModel.startFinishProcess.observeEvent(this, Observer {
            // Unregistering here stops sensor callbacks before finish, and onDestroy unregisters
            // again.
            sensorManager?.unregisterListener(proximitySensorEventListener)
            finish()
        })
    }

    private fun fullScreenCall() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            val view: View = window.decorView
            view.systemUiVisibility = View.GONE
        } else if (Build.VERSION.SDK_INT >= 19) {
            val decorView: View = window.decorView
            // Hides the navigation bar; IMMERSIVE_STICKY lets a swipe show it briefly without
            // clearing the flags.
            val uiOptions: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
        }
    }

    private fun checkAudioPermission() {
        if (ContextCompat.checkSelfPermission(this, AUDIO_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            requestAudioPermission()
        } else {
            onAudioPermissionGranted()
        }
    }

    private fun onAudioPermissionGranted() {
        viewModel.setRemoteIds(args.remoteCaller)
        viewModel.setCurrentCallType(args.callType)
        // The web socket is started from this activity only after the permission check passes.
        viewModel.initWebSocket()
    }

    private fun playRingtone(play: Boolean) {
        if (play) {
            if (mp == null) {
                mp = MediaPlayer.create(this@CallActivity.applicationContext, R.raw.phonecalling)
                mp?.start()
            }
            else {
                mp?.start()
            }
        }
        else {
            mp?.stop()
            // A stopped MediaPlayer must be prepared again before start can be called, so
            // preparing here lets the next play request reuse this instance.
            mp?.prepare()
        }
    }

    /**
     * dialogShown true skips the rationale, so choosing Allow in the dialog goes straight to the
     * system request instead of reopening the dialog.
     */
    private fun requestAudioPermission(dialogShown: Boolean = false) = if (
        ActivityCompat.shouldShowRequestPermissionRationale(this, AUDIO_PERMISSION) && !dialogShown
    ) {
        showPermissionRationaleDialog()
    } else {
        ActivityCompat.requestPermissions(this@CallActivity, arrayOf(AUDIO_PERMISSION), AUDIO_PERMISSION_REQUEST_CODE)
    }

    private fun showPermissionRationaleDialog(): AlertDialog =
        AlertDialog.Builder(this)
            .setTitle("Требуется разрешение для аудио")
            .setMessage("Этому приложению нужен доступ к микрофону для работы")
            .setPositiveButton("Разрешить") { dialog, _ ->
                dialog.dismiss()
                requestAudioPermission(true)
            }
            .setNegativeButton("Запретить") { dialog, _ ->
                dialog.dismiss()
                onAudioPermissionDenied()
            }
            .show()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The call is set up only when this request code matches and every result is granted. Any
        // other case shows the denial toast, and the call is not started.
        if (requestCode == AUDIO_PERMISSION_REQUEST_CODE && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onAudioPermissionGranted()
        } else {
            onAudioPermissionDenied()
        }
    }

    private fun onAudioPermissionDenied() {
        Toast.makeText(this, "Разрешение для микрофона отсутствует", Toast.LENGTH_LONG).show()
    }

    private var sensorManager: SensorManager? = null
    private lateinit var mPowerManager: PowerManager
    private var mWakeLock: WakeLock? = null

    /**
     * Registered in inject and unregistered when startFinishProcess fires or the activity is destroyed.
     */
    private var proximitySensorEventListener: SensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {
            val sensor = event.sensor
            if (sensor.type == Sensor.TYPE_PROXIMITY) {
                when {
                    // A reading at or below 2 counts as near: for example, 0 acquires the wake
                    // lock and 5 releases it.
                    event.values[0] <= 2 -> { sleepScreen(true) }
                    else -> sleepScreen(false)
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    private fun callProximitySensor() {
        mPowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // PROXIMITY_SCREEN_OFF_WAKE_LOCK makes the system turn the screen off while the proximity
        // sensor reports near.
        mWakeLock = mPowerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            this.localClassName
        )

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val sensor: Sensor? = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        // Devices without a proximity sensor get no listener, so the wake lock is never acquired
        // on them.
        if (sensor != null) {
            sensorManager?.registerListener(proximitySensorEventListener, sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    private fun sleepScreen(on: Boolean) {
        if (on) {
            // The isHeld checks matter because wake locks are reference counted by default:
            // acquiring twice would need two releases, and releasing an unheld lock throws. The
            // timeout releases the lock on its own if it is never released here.
            if (mWakeLock != null && !(mWakeLock as WakeLock).isHeld) {
                (mWakeLock as WakeLock).acquire(10*60*1000L /*10 minutes*/)
            }
        } else {
            if (mWakeLock != null && (mWakeLock as WakeLock).isHeld) {
                (mWakeLock as WakeLock).release()
            }
        }

    }

    companion object {

        private const val AUDIO_PERMISSION = Manifest.permission.RECORD_AUDIO
        private const val AUDIO_PERMISSION_REQUEST_CODE = 1

        const val TYPE_INCOMING = "TYPE_INCOMING"
        const val TYPE_OUTGOING = "TYPE_OUTGOING"
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the ringtone player, the proximity listener and the wake lock.
        mp?.release()
        sensorManager?.unregisterListener(proximitySensorEventListener)
        sleepScreen(false)
    }
}
