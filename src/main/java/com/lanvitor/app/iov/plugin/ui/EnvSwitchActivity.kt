/*
 * Lets a user choose a build environment for later launches. One radio button is added per
 * BuildType and labelled with its name, and the button matching the stored "env" value in the
 * "iov_debug" prefs is checked. Each new selection writes its label back under that key and shows
 * a notice asking for a restart.
 */
package com.lanvitor.app.iov.plugin.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import app.sdk.config.BuildType
import app.util.PrefsStore
import com.lanvitor.app.iov.plugin.R

class EnvSwitchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_env_switch)
        this.title = "环境切换"
        val prefs = PrefsStore.getInstance(this, "iov_debug")
        val rgEnv = findViewById<RadioGroup>(R.id.rg_env)
        // Button labels are enum names, the same strings stored under "env", so comparing labels
        // with stored values works.
        for (buildType in BuildType.values()) {
            val button = AppCompatRadioButton(this)
            button.text = buildType.name
            rgEnv.addView(button)
        }
        val count = rgEnv.childCount
        for (i in 0 until count) {
            val radioButton = rgEnv.getChildAt(i) as AppCompatRadioButton
            // An unset value falls back to DEV; a stored name that matches no button leaves
            // nothing checked.
            if (TextUtils.equals(prefs.getString("env", BuildType.DEV.name), radioButton.text)) {
                radioButton.isChecked = true
                break
            }
        }
        rgEnv.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group?.findViewById<AppCompatRadioButton>(checkedId)
            // The null check covers a cleared group (checkedId -1), where no button is found.
            if (radioButton != null && radioButton.isChecked) {
                prefs.putString("env", radioButton.text.toString())
                val dialog = AlertDialog.Builder(this@EnvSwitchActivity)
                // The dialog cannot be dismissed by back or outside taps, only with its button.
                dialog.setCancelable(false)
                dialog.setMessage("已切换到 ${radioButton.text} 环境，请从任务栏中清除应用再重新打开 App 生效！")
                dialog.setPositiveButton("确定", EmptyClickListener)
                dialog.show()
            }
        }
    }
}
