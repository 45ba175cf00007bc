/*
 * Shows the devices of one department in four swipeable tabs filtered by status, or the devices of
 * every department when no department extra is given. onCreate reads the extra first and then
 * builds the views, because the title, the search button and each tab fragment depend on it. Each
 * tab is a DepartmentDeviceTabFragment given the same department and its own status filter, and
 * the tab layout takes its labels from the pager adapter.
 */
package com.lanvitor.app.iov.module.department;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lanvitor.android.iov.widget.IovTopBar;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.model.bo.DepartmentExtra;
import com.lanvitor.app.iov.module.base.BaseActivity;
import com.lanvitor.app.iov.module.device.DeviceSearchActivity;

import app.iov.module.device.status.DeviceStatusFilter;

import java.util.ArrayList;
import java.util.List;

public class DepartmentDeviceActivity extends BaseActivity {
    @BindView(R.id.top_bar) public IovTopBar mTopBar;
    @BindView(R.id.tab_layout) public TabLayout mTabLayout;
    @BindView(R.id.view_pager) public ViewPager mViewPager;
    
    public DepartmentExtra department;
    /**
     * The labels follow the order of the fragments added in initViews: all, online, offline,
     * unused.
     */
    public String[] tabTitles = new String[]{"全部", "在线", "离线", "未用"};

    /**
     * The extra key must match the one read in readIntentExtras.
     */
    public static void start(Context context, DepartmentExtra department) {
        Intent intent = new Intent(context, DepartmentDeviceActivity.class);
        intent.putExtra("com.lanvitor.app.iov.extra_department", department);

        context.startActivity(intent);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_dept_device;
    }

    @Override public boolean isThemeEnabled() {
        return true;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras();
        initViews();
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Null when the activity was started without a department.
        department = intent.getParcelableExtra("com.lanvitor.app.iov.extra_department");
    }

    public final void initViews() {
        // Without a department the secondary button is hidden; its click handler reads department,
        // so the button must stay unreachable in that case.
        if (department == null) {
            mTopBar.setTitleText(getString(R.string.title_group_all_device));
            mTopBar.setLeftSecondaryVisibility(View.INVISIBLE);

        } else {
            mTopBar.setTitleText(department.getName());
            mTopBar.setLeftSecondaryVisibility(View.VISIBLE);
        }

        // Opens device search limited to this department, passing the department's id as text.
        mTopBar.setOnLeftSecondaryClickListener(v -> {
            asContext();
            DeviceSearchActivity.start(this, String.valueOf(department.getId()));
        });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DepartmentDeviceTabFragment.newInstance(department, DeviceStatusFilter.ALL));
        fragments.add(DepartmentDeviceTabFragment.newInstance(department, DeviceStatusFilter.ONLINE));
        fragments.add(DepartmentDeviceTabFragment.newInstance(department, DeviceStatusFilter.OFFLINE));
        fragments.add(DepartmentDeviceTabFragment.newInstance(department, DeviceStatusFilter.UNUSED));

        // getItem returns the prebuilt fragment for each position, so the pager works with four
        // fixed instances.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override public int getCount() {
                return fragments.size();
            }

            @Override public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable @Override public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the tab count keeps every tab's page in memory once created, so
        // switching tabs does not destroy and recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
    }
}
