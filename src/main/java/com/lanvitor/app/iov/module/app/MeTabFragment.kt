/*
 * Shows the signed-in user's name and department and routes menu taps to the about, feedback,
 * settings and user info screens. initViews first fills the labels from the cached UserInfoHolder
 * record, then fetches the current user, rebuilds and saves that record, and refreshes the labels
 * again. Logout asks for confirmation in a dialog, then calls the logout API and ends the session
 * through App.logout.
 */
package com.lanvitor.app.iov.module.app

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.lanvitor.android.iov.widget.dialog.IovAlertDialog
import com.lanvitor.app.iov.App
import com.lanvitor.app.iov.R
import com.lanvitor.app.iov.model.LocalUserInfo
import com.lanvitor.app.iov.model.vo.UserVO
import com.lanvitor.app.iov.module.base.BaseFragment

import app.device2.UserInfoHolder
import app.iov.api.ApiProvider
import app.iov.api.AuthApi
import app.util.StatusBarUtil
import network.observer.BaseObserver

/**
 * "我的"页面
 */
class MeTabFragment : BaseFragment() {

    @BindView(R.id.tv_department_name)
    lateinit var departmentNameTv: TextView

    @BindView(R.id.tv_username)
    lateinit var userNameTv: TextView

    private val apiService: AuthApi by lazy { ApiProvider.authApi() }

    override fun initViews() {
        StatusBarUtil.addStatusBarView(activity, rootView as LinearLayout)
        // Cached values are shown at once so the labels are not blank while the request runs.
        updateUserViews()

        apiService.getCurrentUser().subscribe(object : BaseObserver<UserVO>(this) {
            override fun onSuccess(result: UserVO) {
                // A fresh LocalUserInfo replaces the whole stored record, so the existing token is
                // copied over; the UserVO result supplies every other field.
                val info = LocalUserInfo()
                info.token = UserInfoHolder.instance.userInfo.token
                info.userName = result.userName
                info.userId = result.userId
                info.tel = result.tel
                info.departmentId = result.departmentId
                info.departmentName = result.departmentName
                UserInfoHolder.instance.saveUserInfo(info)
                updateUserViews()
            }
        })
    }

    private fun logoutApp() {
        App.logout()
    }

    fun updateUserViews() {
        userNameTv.text = UserInfoHolder.instance.userInfo.userName
        departmentNameTv.text = UserInfoHolder.instance.userInfo.departmentName
    }

    override fun onPositive() {
        super.onPositive()
        // Adds a loading dialog with the waiting text after the base positive handling.
        getLoadingDialog().show(getString(R.string.waiting))
    }

    @OnClick(R.id.layout_about_app)
    fun goToAbout() {
        startActivity<AboutAppActivity>()
    }

    @OnClick(R.id.layout_feedback)
    fun goToFeedback() {
        startActivity<FeedbackActivity>()
    }

    @OnClick(R.id.layout_settings)
    fun goToSettings() {
        startActivity<SettingsActivity>()
    }

    @OnClick(R.id.layout_userinfo)
    fun goToUserInfo() {
        startActivity<UserInfoActivity>()
    }

    @OnClick(R.id.btn_logout)
    fun logout() {
        val dialog = IovAlertDialog(context)
        dialog.setContent(getString(R.string.is_logout))
        dialog.setPositiveListener(object : IovAlertDialog.OnDialogClickListener {
            override fun onClick(dialog: Dialog) {
                // Both overrides call logoutApp, so the local logout runs on success and also
                // whenever the observer would show a message; that message is never displayed.
                apiService.logout().subscribe(object : BaseObserver<Any>(this@MeTabFragment, this@MeTabFragment) {
                    override fun showToast(message: String?) {
                        logoutApp()
                    }

                    override fun onSuccess(result: Any) {
                        logoutApp()
                    }
                })
                // Dismissed right after subscribing, without waiting for the request to finish.
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }
}
