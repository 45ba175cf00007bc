/*
 * Wires the location fragment's view fields to views looked up by id in the inflated root view,
 * and releases them again. The constructor fills the eight fields the fragment declares with
 * @BindView, and unbind nulls the same eight fields and then the stored target.
 */
package com.lanvitor.app.iov.module.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.support.widget.SwitchIconView;

public class LocationTabFragment_ViewBinding implements Unbinder {

    public LocationTabFragment target;

    /**
     * Each lookup is required: a view missing from the layout, or of the wrong type, fails with an
     * exception naming the field rather than leaving the field null.
     */
    @UiThread
    public LocationTabFragment_ViewBinding(LocationTabFragment locationTabFragment, View view) {
        target = locationTabFragment;
        locationTabFragment.mPlaceHolderView = Utils.findRequiredView(view, R.id.view_statusbar, "field 'mPlaceHolderView'");
        locationTabFragment.mMapRoadBtn = Utils.findRequiredViewAsType(view, R.id.iv_map_road, "field 'mMapRoadBtn'", ImageView.class);
        locationTabFragment.mMapTypeBtn = Utils.findRequiredViewAsType(view, R.id.iv_map_type, "field 'mMapTypeBtn'", ImageView.class);
        locationTabFragment.mMapFollowBtn = Utils.findRequiredViewAsType(view, R.id.iv_map_follow, "field 'mMapFollowBtn'", ImageView.class);
        locationTabFragment.mSwitchIconView = Utils.findRequiredViewAsType(view, R.id.switch_icon_view, "field 'mSwitchIconView'", SwitchIconView.class);
        locationTabFragment.mDeviceViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mDeviceViewPager'", ViewPager.class);
        locationTabFragment.mSearchBtn = Utils.findRequiredViewAsType(view, R.id.btn_search, "field 'mSearchBtn'", ImageButton.class);
        locationTabFragment.mRefreshBtn = Utils.findRequiredViewAsType(view, R.id.btn_refresh, "field 'mRefreshBtn'", ImageButton.class);
    }

    @Override
    public void unbind() {
        // Afterwards the fragment's view fields are null, so code using them must not run. unbind
        // can be called only once, because it reads target and then clears it.
        target.mPlaceHolderView = null;
        target.mMapRoadBtn = null;
        target.mMapTypeBtn = null;
        target.mMapFollowBtn = null;
        target.mSwitchIconView = null;
        target.mDeviceViewPager = null;
        target.mSearchBtn = null;
        target.mRefreshBtn = null;
        target = null;
    }
}
