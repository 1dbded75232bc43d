/*
 * Feeds ViewPager2 one OperateWindowFragment per wall in its list. setData replaces the list and
 * notifies the adapter. Item ids come from the wall code's hashCode, and containsItem checks
 * against the same ids. This lets FragmentStateAdapter keep the fragments of walls that are still
 * present and drop the rest.
 */
package com.cydaren.monitor.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dallefen.api.bean.WallInfo;
import com.cydaren.monitor.fragment.OperateWindowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link FragmentStateAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentStateAdapter {

    List<WallInfo> tvWallInfoLists = new ArrayList<>();

    public SectionsPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public List<WallInfo> getTvWallInfoLists() {
        return tvWallInfoLists;
    }

    /**
     * Copies the entries into the adapter's own list, so later adds or removes on infoList do not
     * reach the pager.
     */
    public void setData(List<WallInfo> infoList) {
        tvWallInfoLists.clear();
        tvWallInfoLists.addAll(infoList);
        notifyDataSetChanged();

    }

    @Override
    public long getItemId(int position) {
        return tvWallInfoLists.get(position).wallCode.hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        for (WallInfo info : tvWallInfoLists) {
            if (info.wallCode.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {

        return OperateWindowFragment.newInstance(tvWallInfoLists.get(position));
    }

    @Override
    public int getItemCount() {
        return tvWallInfoLists.size();
    }
}
