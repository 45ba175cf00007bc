/*
 * Each getter runs findViewById again on every read; nothing is cached, so repeated reads are
 * repeated lookups.
 */
package kotlinx.android.synthetic.main.activity_feedback

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanvitor.app.iov.R

// The views of layout activity_feedback, looked up by id.
val Activity.tv_text_count: TextView get() = findViewById(R.id.tv_text_count)
val Activity.et_desc: EditText get() = findViewById(R.id.et_desc)
val Activity.et_phone: EditText get() = findViewById(R.id.et_phone)
val Activity.btn_submit: View get() = findViewById(R.id.btn_submit)
