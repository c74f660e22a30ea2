/*
 * Screen at route "/my/UrlSettingActivity" that lets the user switch among six server environments
 * numbered 1 to 6. On start, initData checks the radio button matching AppSettings.URL_CONFIG.
 * Each check change writes the chosen number both to AppSettings.URL_CONFIG and through
 * PreferenceHelper under "staff_url_config"/"url_config". It then calls
 * UrlConfigSelector.setUrlConfig() and only afterwards reads AppConfig.URL_MAIN into the tvShow
 * text. The btnShow button shows the current URL_MAIN as a toast and in tvShow without changing
 * any setting.
 */
package com.zenvonex.my.ui.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources3.IdRes
import app.resources3.LayoutIds
import app.resources3.StringResources
import appconfig.AppConfig
import appconfig.AppSettings
import appconfig.UrlConfigSelector
import toast.ToastUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvonex.libcommon.base.NoViewModel
import com.zenvonex.libcommon.base.ui.activity.BaseActivity
import com.zenvonex.libcommon.util.PreferenceHelper

@Route(path = "/my/UrlSettingActivity")
class UrlSettingActivity : BaseActivity<NoViewModel, ViewDataBinding>() {


    override fun layoutId(): Int {
        return LayoutIds.activity_url_setting
    }

    override fun initData() {
        // A URL_CONFIG value outside 1 to 6 matches no branch, so no radio button starts checked.
        when (AppSettings.URL_CONFIG) {
            1 -> {
                findViewById<RadioButton>(IdRes.rbPcOne).isChecked = true
            }
            2 -> {
                findViewById<RadioButton>(IdRes.rbTest).isChecked = true
            }
            3 -> {
                findViewById<RadioButton>(IdRes.rbUat).isChecked = true
            }
            4 -> {
                findViewById<RadioButton>(IdRes.rbUat2).isChecked = true
            }
            5 -> {
                findViewById<RadioButton>(IdRes.rbPre).isChecked = true
            }
            6 -> {
                findViewById<RadioButton>(IdRes.rbRelease).isChecked = true
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleTrans = getString(StringResources.me_common_environmental_config)
        setToolBar(titleTrans, true)
    }

    /**
     * The listener maps each button to its number: rbPcOne 1, rbTest 2, rbUat 3, rbUat2 4, rbPre
     * 5, rbRelease 6. Every branch repeats the same steps in the same order: store the number in
     * AppSettings, save it to preferences, call setUrlConfig(), and only then read URL_MAIN, so
     * the label reflects the new selection.
     */
    override fun setListener() {
        findViewById<Button>(IdRes.btnShow).setOnClickListener(this)
        findViewById<RadioGroup>(IdRes.rgUrl).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // For example, checking rbUat sets URL_CONFIG to 3 and saves 3 under "url_config".
                // Then setUrlConfig() runs, and tvShow displays the resulting URL_MAIN.
                if (checkedId == IdRes.rbPcOne) {
                    AppSettings.URL_CONFIG = 1
                    // The same number goes to preferences as well as to the in-memory AppSettings
                    // field, so both hold the same value after every change.
                    PreferenceHelper.putInt(
                        this@UrlSettingActivity,
                        "staff_url_config", "url_config",
                        1
                    )
                    UrlConfigSelector.setUrlConfig()
                    findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
                    Log.e("--->>>", "rbPcOne----" + AppConfig.URL_MAIN)
                } else if (checkedId == IdRes.rbTest) {
                    AppSettings.URL_CONFIG = 2
                    PreferenceHelper.putInt(
                        this@UrlSettingActivity,
                        "staff_url_config", "url_config",
                        2
                    )

                    UrlConfigSelector.setUrlConfig()
                    findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
                    Log.e("--->>>", "rbTest----" + AppConfig.URL_MAIN)
                } else if (checkedId == IdRes.rbUat) {
                    AppSettings.URL_CONFIG = 3
                    PreferenceHelper.putInt(
                        this@UrlSettingActivity,
                        "staff_url_config", "url_config",
                        3
                    )
                    UrlConfigSelector.setUrlConfig()
                    findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
                    Log.e("--->>>", "rbUat----" + AppConfig.URL_MAIN)
                } else if (checkedId == IdRes.rbUat2) {
                    AppSettings.URL_CONFIG = 4
                    PreferenceHelper.putInt(
                        this@UrlSettingActivity,
                        "staff_url_config", "url_config",
                        4
                    )
                    UrlConfigSelector.setUrlConfig()
                    findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
                    Log.e("--->>>", "rbUat2----" + AppConfig.URL_MAIN)

                } else if (checkedId == IdRes.rbPre) {
                    AppSettings.URL_CONFIG = 5
                    PreferenceHelper.putInt(
                        this@UrlSettingActivity,
                        "staff_url_config", "url_config",
                        5
                    )

                    UrlConfigSelector.setUrlConfig()
                    findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
                    Log.e("--->>>", "rbPre----" + AppConfig.URL_MAIN)
                } else if (checkedId == IdRes.rbRelease) {
                    AppSettings.URL_CONFIG = 6
                    PreferenceHelper.putInt(
                        this@UrlSettingActivity,
                        "staff_url_config", "url_config",
                        6
                    )

                    UrlConfigSelector.setUrlConfig()
                    findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
                    Log.e("--->>>", "rbRelease----" + AppConfig.URL_MAIN)

                } else {
                    // Any other id, including -1, which RadioGroup passes when its check is
                    // cleared, falls back to 2, the same number rbTest uses. Only the log text
                    // differs from the rbTest branch.
                    AppSettings.URL_CONFIG = 2
                    PreferenceHelper.putInt(
                        this@UrlSettingActivity,
                        "staff_url_config", "url_config",
                        2
                    )

                    UrlConfigSelector.setUrlConfig()
                    findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
                    Log.e("--->>>", "else")
                }

            }
        })
    }

    /**
     * The base class's click handling runs first. Then btnShow only displays AppConfig.URL_MAIN
     * and stores nothing.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == IdRes.btnShow) {
            ToastUtil.showBgResourceMsgColor(AppConfig.URL_MAIN)
            findViewById<TextView>(IdRes.tvShow).text = AppConfig.URL_MAIN
        }
    }
}
