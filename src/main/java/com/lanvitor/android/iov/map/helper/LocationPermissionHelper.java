/*
 * Requests fine location permission through a PermissionRequester built from either the activity
 * or the fragment, then checks that GPS or network location is switched on. If both hold, the
 * SuccessCallback runs; otherwise a non-cancelable dialog offers to open app settings or location
 * settings. Opening settings sets a pending flag, and the lifecycle onResume clears it and repeats
 * the whole request when the user comes back. Each constructor registers the helper as an observer
 * of the given lifecycle owner so that onResume is delivered.
 */
package com.lanvitor.android.iov.map.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lanvitor.android.iov.map.R;
import com.lanvitor.android.iov.widget.dialog.IovAlertDialog;

import lib.core.map.base.util.settings.SettingsNavigator;
import common.lib.android.rx.permission.request.PermissionRequester;

public class LocationPermissionHelper implements DefaultLifecycleObserver {
	public FragmentActivity activity;
	public Fragment fragment;
	public Context context;
	/**
	 * Set only after the permission dialog opened app settings, and consumed by onResume to ask
	 * again.
	 */
	public boolean permissionSettingsPending;
	/**
	 * Set only after the location dialog opened location settings, and consumed by onResume to
	 * recheck.
	 */
	public boolean gpsSettingsPending;
	public SuccessCallback successCallback;

	public LocationPermissionHelper(@NonNull FragmentActivity activity, LifecycleOwner lifecycleOwner,
									SuccessCallback successCallback) {
		this.activity = activity;
		this.context = activity;
		this.successCallback = successCallback;
		lifecycleOwner.getLifecycle().addObserver(this);
	}

	public LocationPermissionHelper(@NonNull Fragment fragment, LifecycleOwner lifecycleOwner,
									SuccessCallback successCallback) {
		this.fragment = fragment;
		// A fragment not yet attached has no context here; getContext reads the fragment's when used.
		this.context = fragment.getContext();
		this.successCallback = successCallback;
		lifecycleOwner.getLifecycle().addObserver(this);
	}

	public FragmentActivity getActivity() {
		return activity;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public Context getContext() {
		// In fragment mode the context is read from the fragment on each call rather than from the
		// value stored at construction.
		return fragment != null ? fragment.getContext() : context;
	}

	public final boolean isGpsEnabled() {
		// Location counts as enabled if either the GPS or the network provider is on, so
		// network-only location passes.
		LocationManager lm = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
		return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	@Override
	public void onResume(@NonNull LifecycleOwner owner) {
		// At most one flag is consumed per resume, with the permission flag checked first; both
		// branches rerun the full request, which rechecks permission and location together.
		if (permissionSettingsPending) {
			permissionSettingsPending = false;
			requestLocationPermission();
		} else if (gpsSettingsPending) {
			gpsSettingsPending = false;
			requestLocationPermission();
		}
	}

	@SuppressLint("CheckResult")
	public void requestLocationPermission() {
		try {
			// The activity constructor leaves fragment null and the fragment constructor leaves
			// activity null, so a non-null activity selects activity mode.
			PermissionRequester requester = getActivity() != null ?
					new PermissionRequester(getActivity()) :
					new PermissionRequester(getFragment());
			requester.request(Manifest.permission.ACCESS_FINE_LOCATION)
					.subscribe(permission -> {
						// On a grant, location settings decide between the success callback and
						// the GPS dialog.
						if (permission.granted) {
							if (!isGpsEnabled()) {
								// 权限允许, GPS 开关未开启
								showGpsDisabledDialog();
							} else {
								if (successCallback != null) {
									successCallback.onSuccess();
								}
							}
						} else {
							// 权限不允许
							if (permission.shouldShowRationale) {
								// 拒绝
								showPermissionDialog();
							} else {
								// 不再询问
								showPermissionDialog();
							}
						}
					});
		} catch (Exception ignored) {
		}
	}

	public final void showGpsDisabledDialog() {
		IovAlertDialog dialog = new IovAlertDialog(getContext());
		dialog.setContent(getContext().getString(R.string.dialog_content_gps_switch_disabled));
		dialog.cancelableOption(false);
		dialog.setPositiveText(getContext().getString(R.string.action_enable_gps_positive_text));
		dialog.setPositiveListener(v -> {
			// The pending flag is set only when the settings screen was actually opened, so a
			// failed launch does not trigger a re-request on the next resume.
			if (SettingsNavigator.openLocationSettings(getContext())) {
				gpsSettingsPending = true;
			}
			v.dismiss();
		});
		dialog.show();
	}

	public final void showPermissionDialog() {
		IovAlertDialog dialog = new IovAlertDialog(getContext());
		dialog.setContent(getContext().getString(R.string.dialog_content_request_location_permission));
		dialog.cancelableOption(false);
		dialog.setPositiveText(getContext().getString(R.string.action_request_permission_positive_text));
		dialog.setPositiveListener(v -> {
			// As with the GPS dialog, only a successful launch of app settings arms the retry in
			// onResume.
			if (SettingsNavigator.openAppSettings(getContext())) {
				permissionSettingsPending = true;
			}
			v.dismiss();
		});
		dialog.show();
	}

	public interface SuccessCallback {
		void onSuccess();
	}
}
