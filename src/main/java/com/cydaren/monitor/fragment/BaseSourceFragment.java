package com.cydaren.monitor.fragment;

import com.cydaren.monitor.base.BaseFragment;
import com.cydaren.monitor.utils.SwipeRefreshHelper;

/**
 * Shared base for source fragments; searchKey stays null until it is assigned.
 */
abstract class BaseSourceFragment extends BaseFragment implements SearchInterface, SwipeRefreshHelper.OnRefreshListener {
    public String searchKey;

}
