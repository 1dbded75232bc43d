/*
 * Hosts a search box above a tabbed pager of resource source pages and sends each search to the
 * page on screen. A search runs on the IME search action, on the search button, when the shared
 * TVWallViewModel's keyboard value is 113 while the box has focus, and whenever the box becomes
 * empty. Each search hides the keyboard, clears focus and passes the trimmed text to the current
 * page's searchSource. Switching pages empties the box and reloads the newly shown page.
 */
package com.cydaren.monitor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.dallefen.api.ApiFactory;
import com.dallefen.api.bean.WallInfo;
import com.cydaren.monitor.databinding.FragmentResourceBinding;
import com.cydaren.monitor.ui.main.SourceTabAdapter;
import com.cydaren.monitor.utils.SoftKeyBoardListener;
import com.cydaren.monitor.viewmodel.TVWallViewModel;

public class TVResourceFragment extends Fragment implements TextView.OnEditorActionListener,
        ViewPager.OnPageChangeListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener, TextWatcher {
    private FragmentResourceBinding binding;
    private static final String TAG = "TVResourceFragment";
    private SourceTabAdapter sourceTabAdapter;
    private TVWallViewModel tvWallViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity, so a keyboard hide clears the search box's focus through
        // keyBoardHide.
        SoftKeyBoardListener.setListener(getActivity(), this);
        tvWallViewModel = new ViewModelProvider(requireActivity()).get(TVWallViewModel.class);
        // The logging observer is attached only when nothing else observes the current-wall data
        // yet; it only logs each wall's code.
        if (!tvWallViewModel.getCurWallLiveData().hasObservers()) {
            tvWallViewModel.getCurWallLiveData().observe(this, new Observer<WallInfo>() {
                @Override
                public void onChanged(WallInfo tvWallBaseInfoMo) {
                    LogUtils.dTag(TAG, "onChanged: ", "tvWallBaseInfoMo = [" + tvWallBaseInfoMo.wallCode + "]");
                }
            });
        }
        tvWallViewModel.getKeyboard().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer keyboard) {
                if (keyboard == 113) {
                    // Focus is cleared whenever the keyboard hides or a search runs, so this path
                    // fires only while the box is being edited.
                    if (binding.etSearch.isFocused()) {
                        searchResult(binding.etSearch);
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentResourceBinding.inflate(inflater);
        binding.etSearch.setOnEditorActionListener(this);
        binding.etSearch.addTextChangedListener(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        sourceTabAdapter = new SourceTabAdapter(getContext(), getChildFragmentManager(), ApiFactory.currentServerType());
        ViewPager viewPager = binding.viewpageSource;
        viewPager.setAdapter(sourceTabAdapter);
        viewPager.setOffscreenPageLimit(4);
        binding.tabsResource.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        binding.btnSearchImg.setOnClickListener(v -> searchResult(binding.etSearch));
    }

    public BaseSourceFragment getFragment() {
        // Uses the tag FragmentPagerAdapter gives its pages, built from the pager id and item id,
        // so it matches only while the adapter's item id equals the page position. The cast
        // assumes every page is a BaseSourceFragment.
        return (BaseSourceFragment) getChildFragmentManager().findFragmentByTag("android:switcher:" + binding.viewpageSource.getId() + ":" + binding.viewpageSource.getCurrentItem());
    }

    private void searchResult(TextView v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        binding.etSearch.clearFocus();
        // Leading and trailing spaces are dropped, so a box holding only spaces searches with an
        // empty key.
        String searchKey = v.getText().toString().trim();
        getFragment().searchSource(searchKey);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchResult(v);
            return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        //在切换数据源的时候清空搜索内容
        binding.etSearch.setText("");
        binding.etSearch.clearFocus();
        getFragment().reloadData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void keyBoardShow(int height) {

    }

    @Override
    public void keyBoardHide(int height) {
        binding.etSearch.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an empty box triggers a search, so typing does not search on each keystroke, but
        // deleting the last character does.
        if (s.length() == 0) {
            searchResult(binding.etSearch);
        }
    }
}
