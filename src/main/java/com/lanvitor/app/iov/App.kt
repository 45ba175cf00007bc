package com.lanvitor.app.iov

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.device.UserAgent
import app.device2.UserInfoHolder
import app.map.MapInitializer
import app.sdk.config.BuildType
import app.sdk.config.EnvironmentUrls
import app.sdk.config.SdkManager
import app.share2.ApiUrls
import app.share2.AppContext
import app.upgrade.UpgradeManager
import app.util.ActivityStack
import app.util.PrefsStore
import common.lib.android.base.ui.toast.ToastUtil
import com.lanvitor.app.iov.module.login.LoginActivity
import network.core.BaseUrlConfig

/**
 * 应用入口：初始化 SDK 配置、网络层（服务器地址、提示与登录失效回调）和 UserAgent。
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        // 环境由 EnvSwitchActivity 保存在 iov_debug/env，未保存时为 DEV
        val buildType = BuildType.valueOf(PrefsStore.getInstance(this, "iov_debug").getString("env", BuildType.DEV.name))
        SdkManager.init(this, buildType, object : SdkManager.InitListener {})
        // 分享读取 SdkManager 的 Application，须在其后初始化
        AppContext.instance.init(this)
        BaseUrlConfig.INSTANCE.setBaseUrlSelector(serverUrls())
        BaseUrlConfig.INSTANCE.setToastCallback { ToastUtil.show(it) }
        BaseUrlConfig.INSTANCE.setErrorCallback {
            ToastUtil.show(if (it.isBlank()) getString(R.string.tips_relogin) else it)
            logout()
        }
        val versionName = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA).versionName
        UserAgent.setAppInfo(this, getString(R.string.app_name), versionName)
        // 百度地图需在任何地图页面之前初始化
        MapInitializer.INSTANCE.initialize(this)
        // 升级：设置项 iov.upgrade.server（版本服务器地址，如 http://127.0.0.1:8080）优先，否则按环境选择
        val upgradeServer = System.getProperty(UPGRADE_SERVER_SETTING)
        UpgradeManager.config.serverHost = upgradeServer
        UpgradeManager.config.serverEnv = if (!upgradeServer.isNullOrEmpty()) 4 else when (buildType) {
            BuildType.PRE -> 2
            BuildType.PROD -> 3
            else -> 1
        }
        UpgradeManager.config.appCode = packageName
        UpgradeManager.config.subType = "android"
        UpgradeManager.init(this)
    }

    /**
     * 服务器地址：设置项 iov.server（如 http://127.0.0.1:8080/）优先，否则按环境选择。
     */
    private fun serverUrls(): EnvironmentUrls {
        val server = System.getProperty(SERVER_SETTING)
        if (server.isNullOrEmpty()) {
            return ApiUrls.baseUrl
        }
        return EnvironmentUrls.Builder().apply { defaultUrl = server }.build()
    }

    companion object {
        const val SERVER_SETTING = "iov.server"
        const val UPGRADE_SERVER_SETTING = "iov.upgrade.server"

        @JvmStatic
        lateinit var instance: App

        @JvmStatic
        lateinit var context: Context

        /**
         * 退出登录：清除用户信息，关闭所有页面并回到登录页。
         */
        @JvmStatic
        fun logout() {
            UserInfoHolder.instance.clearUserInfo()
            ActivityStack.finishAll()
            context.startActivity(Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
