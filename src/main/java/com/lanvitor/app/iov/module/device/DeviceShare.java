/*
 * Shares a live-location page for a device. It asks the server for a share token valid for
 * SHARE_HOURS, then builds a share model whose link points at the location page with that token.
 * It then opens a dialog in which each channel callback hands the same model to a different
 * ShareSdk method. The dialog is created only inside onSuccess, so it appears only after a token
 * has arrived.
 */
package com.lanvitor.app.iov.module.device;

import com.lanvitor.android.sdk.shareaction.model.ShareModel;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.model.vo.ShareTokenVO;
import com.lanvitor.app.iov.module.base.BaseActivity;

import java.util.Collections;

import app.iov.api.ApiProvider;
import app.share.ShareSdk;
import app.share2.ApiUrls;
import app.share2.ShareDialog;
import app.share2.ShareResultListener;
import network.observer.BaseObserver;

/**
 * 分享实时位置：the server gives a share token for the device, and its location page is shared
 * to the channel picked in the share dialog.
 */
public final class DeviceShare {

    /** How long (hours) a shared location page stays open. */
    public static final int SHARE_HOURS = 24;
    /**
     * Page path given to ApiUrls.buildUrl together with the token query value.
     */
    public static final String LOCATION_PAGE = "share/location";

    private DeviceShare() {
    }

    public static void shareLocation(BaseActivity activity, DeviceVO device) {
        ApiProvider.deviceApi().createShareToken(device.getImei(), SHARE_HOURS)
                .subscribe(new BaseObserver<ShareTokenVO>(activity, activity) {
                    @Override
                    public void onSuccess(ShareTokenVO token) {
                        ShareModel model = new ShareModel();
                        // The title is the localized share label, a space and the plate; the
                        // summary formats the plate into its own string resource.
                        model.setTitle(activity.getString(R.string.share_real_location) + " " + device.getPlateNumber());
                        model.setSummary(activity.getString(R.string.device_share_summary, device.getPlateNumber()));
                        // The token is passed as the only query parameter, named token.
                        model.setLinkUrl(ApiUrls.buildUrl(LOCATION_PAGE, Collections.singletonMap("token", token.getShareToken())));
                        model.setIconUrl(String.valueOf(R.drawable.ic_map_car_driving));
                        // Every channel reuses the one model, and each share creates its own
                        // ShareResultListener.
                        new ShareDialog(activity, new ShareDialog.OnShareListener() {
                            @Override
                            public void onQqShare() {
                                ShareSdk.shareWebPage(activity, model, new ShareResultListener());
                            }

                            @Override
                            public void onQzoneShare() {
                                ShareSdk.shareMusic(activity, model, new ShareResultListener());
                            }

                            @Override
                            public void onWechatCircleShare() {
                                ShareSdk.shareWithNetworkImageUrl(activity, model, new ShareResultListener());
                            }

                            @Override
                            public void onWechatShare() {
                                ShareSdk.shareImageWithThumb(activity, model, new ShareResultListener());
                            }
                        }).show();
                    }
                });
    }
}
