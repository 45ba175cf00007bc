/*
 * A ViewPager adapter whose pages are a list of fragments that the caller supplies. setFragments
 * replaces that list in one step and notifies the pager. getItemPosition then makes the pager drop
 * each page it holds and request it again through getItem.
 */
package com.lanvitor.app.iov.module.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();

    public MyDeviceAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<Fragment> fragments) {
        // Copies the caller's fragments into the adapter's own list, so later changes to the
        // caller's list only take effect after another call.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Lets notifyDataSetChanged() recreate every page.
        return FragmentStatePagerAdapter.POSITION_NONE;
    }
}
