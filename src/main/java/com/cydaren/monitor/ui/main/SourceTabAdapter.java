/*
 * Supplies the source-selection tabs. The menu list is picked once, from the server type passed
 * in. Each position maps through its menu type to a new list fragment, and the tab title is read
 * from the menu's string resource.
 */
package com.cydaren.monitor.ui.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallefen.api.ApiFactory;
import com.dallefen.api.cons.ServerType;
import com.cydaren.monitor.bean.view.SourceMenuMo;
import com.cydaren.monitor.fragment.ChannelListFragment;
import com.cydaren.monitor.fragment.PollFragment;
import com.cydaren.monitor.fragment.SceneListFragment;
import com.cydaren.monitor.fragment.SequenceListFragment;
import com.cydaren.monitor.fragment.SwitchListFragment;
import com.cydaren.monitor.fragment.VMChannelListFragment;

import java.util.List;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SourceTabAdapter extends FragmentPagerAdapter {


    public List<SourceMenuMo> menus;
    private final Context mContext;

    /**
     * VMS gets menusOfVMS; every other server type, null included, gets menusOfVM.
     */
    public SourceTabAdapter(Context context, @NonNull FragmentManager fm, ServerType serverType) {
        super(fm);
        mContext = context;
        if (serverType == ServerType.VMS) {
            menus = SourceMenuMo.menusOfVMS();
        } else {
            menus = SourceMenuMo.menusOfVM();
        }
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
     * position, so each call builds a new instance.
     */
    @Override
    public Fragment getItem(int position) {
        SourceMenuMo menuMo = menus.get(position);
        switch (menuMo.type) {
            case SOURCE_SCENE:
                return new SceneListFragment();
            case SOURCE_VIDEO_CHANNEL:
                // Decided by ApiFactory.isVMS() at call time, not by the serverType given to the
                // constructor, so the two can disagree.
                if (ApiFactory.isVMS()) {
                    return new ChannelListFragment();
                }
                return new VMChannelListFragment();
            case SOURCE_SWITCH:
                return new SwitchListFragment();
            case SOURCE_AWARE_POLL:
                return new PollFragment();
            case SOURCE_SEQUENCE:
                return new SequenceListFragment();
            // Menu types without their own case fall back to the scene list.
            default:
                return new SceneListFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getResources().getString(menus.get(position).titleSource);
    }

    @Override
    public int getCount() {
        return menus.size();
    }
}
