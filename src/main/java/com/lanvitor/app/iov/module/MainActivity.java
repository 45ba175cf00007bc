/*
 * Hosts the four main pages in a pager with a hand-built row of tab labels underneath. TAB_TITLES
 * and TAB_FRAGMENTS are parallel arrays, so index i gives both the label and the page class. Each
 * tab click calls selectTab, which both moves the pager and marks only the matching label as
 * selected; onCreate calls it once with 0 so the first page and first label start active.
 */
package com.lanvitor.app.iov.module;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanvitor.android.iov.widget.expand.StaticViewPager;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.module.alarm.AlarmTabFragment;
import com.lanvitor.app.iov.module.app.MeTabFragment;
import com.lanvitor.app.iov.module.base.BaseActivity;
import com.lanvitor.app.iov.module.department.DepartmentTabFragment;
import com.lanvitor.app.iov.module.main.LocationTabFragment;

/**
 * 主页：底部标签切换 定位 / 部门 / 报警 / 我的
 */
public class MainActivity extends BaseActivity {

    /**
     * 标签的标题与页面
     */
    public static final int[] TAB_TITLES = {R.string.tab_location, R.string.tab_department, R.string.tab_alarm, R.string.tab_me};

    /**
     * Must keep the same length and order as TAB_TITLES. Each class is created by reflection, so
     * it needs a public no-argument constructor.
     */
    public static final Class<?>[] TAB_FRAGMENTS = {LocationTabFragment.class, DepartmentTabFragment.class, AlarmTabFragment.class, MeTabFragment.class};

    public StaticViewPager viewPager;

    public LinearLayout tabBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.vp_main);
        tabBar = findViewById(R.id.ll_tabs);
        // With a limit of 4 and only four pages, every page stays alive once created instead of
        // being destroyed when the user moves away.
        viewPager.setOffscreenPageLimit(TAB_FRAGMENTS.length);
        // With this behaviour only the page on screen reaches the resumed state, and the others
        // stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                try {
                    // A fresh fragment is created reflectively for each position the adapter asks
                    // for.
                    return (Fragment) TAB_FRAGMENTS[position].newInstance();
                } catch (ReflectiveOperationException e) {
                    // The reflection failure is rethrown unchecked, so a page class without a
                    // usable constructor crashes at first display.
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public int getCount() {
                return TAB_FRAGMENTS.length;
            }
        });
        for (int i = 0; i < TAB_TITLES.length; i++) {
            // The loop index is copied into a final local so each click listener keeps its own tab
            // position.
            final int position = i;
            TextView tab = new TextView(this);
            tab.setText(TAB_TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(getResources().getColorStateList(R.color.main_tab_text, getTheme()));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            // A width of 0 with weight 1 splits the bar into equal parts, so four labels each get
            // a quarter of the width.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // This starts on the first page and marks the first label as selected, since the labels
        // begin unselected.
        selectTab(0);
    }

    public void selectTab(int position) {
        // A position past the last page leaves the pager where it is, but the loop below still
        // runs and clears every label's selection.
        if (position < TAB_FRAGMENTS.length) {
            viewPager.setCurrentItem(position, false);
        }
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Only the label at the given position is selected; the others are explicitly reset,
            // which stops two tabs from showing as active at once.
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }
}
