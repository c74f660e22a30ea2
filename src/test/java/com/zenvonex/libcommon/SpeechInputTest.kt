/*
 * Drives voice input on the new-task screen under Robolectric, after first granting or denying the
 * microphone permission. Once the permission is granted, the test taps the voice icon, presses and
 * releases the talk button, then feeds a final recognition result straight into the screen's
 * engine listener by reflection and checks the content field. Every step that posts work runs the
 * main looper until idle, so each assertion sees settled views. Both tests sign in as user 1001
 * first.
 */
package com.zenvonex.libcommon

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.baidu.speech.EventListener
import com.zenvonex.libcommon.base.ui.activity.BaseSpeechActivity
import com.zenvonex.staff.R
import com.zenvonex.workbench.ui.task.NewTaskActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import task.TaskTest

/** Voice input on a BaseSpeechActivity screen (NewTaskActivity): permission, hold-to-talk, the text lands in the field. */
@RunWith(RobolectricTestRunner::class)
class SpeechInputTest : TaskTest() {
    @Before
    fun signedIn() = signIn("1001")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start, resume and visible, then idle() drains
     * whatever it posted to the main looper.
     */
    private fun open(): Activity = Robolectric.buildActivity(NewTaskActivity::class.java).setup().get().also { idle() }

    private fun touch(v: View, action: Int) {
        // The event has down time 0 and event time now, at (1, 1) inside the view, with no meta
        // state; the looper is drained so the button's reaction is visible at once.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        idle()
    }

    /** The recognizer's final-result event, as the engine sends it to the screen's listener. */
    private fun engineSays(a: Activity, text: String) {
        // Reads the private field yourListener declared on BaseSpeechActivity, so the test can
        // play the recognizer without a microphone.
        val f = BaseSpeechActivity::class.java.getDeclaredField("yourListener").apply { isAccessible = true }
        val json = "{\"results_recognition\":[\"$text\"],\"result_type\":\"final_result\",\"error\":0}"
        (f.get(a) as EventListener).onEvent("asr.partial", json, null, 0, 0)
        idle()
    }

    @Test
    fun heldSpeechIsAppendedToTheContent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val a = open()
        val content = a.findViewById<EditText>(R.id.edContent)
        // The trailing space matters: appending "the backups" must give exactly "Check the
        // backups", which shows the speech is added to the text rather than replacing it.
        content.setText("Check ")
        a.findViewById<View>(R.id.ivVoice).performClick()
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.reTaskSpeech).visibility)

        val talk = a.findViewById<TextView>(R.id.tvTaskSpeech)
        touch(talk, MotionEvent.ACTION_DOWN)
        // While the finger is down the button shows the common_up_cancel string.
        assertEquals(a.getString(R.string.common_up_cancel), talk.text.toString())
        touch(talk, MotionEvent.ACTION_UP)
        engineSays(a, "the backups")
        assertEquals("Check the backups", content.text.toString())
        // The cursor must end after the appended text, at length 17.
        assertEquals(content.text.length, content.selectionEnd)
    }

    @Test
    fun deniedMicrophoneShowsNoSpeechPanel() {
        val a = open()
        a.findViewById<View>(R.id.ivVoice).performClick()
        // No permission was granted in this test, so tapping the icon requests RECORD_AUDIO
        // instead of showing the panel.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
        // Robolectric does not answer the request by itself, so the test delivers a denial with
        // request code 0.
        a.onRequestPermissionsResult(0, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(a.getString(R.string.permission_denied_hint), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, a.findViewById<View>(R.id.reTaskSpeech).visibility)
    }
}
