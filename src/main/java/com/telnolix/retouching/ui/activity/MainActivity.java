/*
 * Main screen that hosts a ViewPager fed by PkFragmentPagerAdapter, starting on the first page,
 * and hands the rest of the binding to MainPresenter. It also keeps a paths list that other code
 * can set and read, and forwards every activity result to the fragments that are currently
 * attached.
 */
package com.telnolix.retouching.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telnolix.retouching.adapter.PkFragmentPagerAdapter;
import com.telnolix.retouching.databinding.ActivityMainBinding;
import com.telnolix.retouching.mvp.main.MainCovenant;
import com.telnolix.retouching.mvp.main.MainPresenter;
import com.belratro.common.base.BaseMvpActivity;

import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseMvpActivity<ActivityMainBinding, MainPresenter> implements MainCovenant.MvpView {

    /**
     * Page indexes for the pager; PAGE_ONE is the page selected when initView runs.
     */
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOUR = 3;
    private static final int REQUEST_CODE_CHOOSE = 23;//定义请求码常量
    /**
     * Null until setPaths is called; the getter returns the same list instance that was stored.
     */
    private List<String> paths;

    private PkFragmentPagerAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new PkFragmentPagerAdapter(getSupportFragmentManager());
        viewBinding.ntvpMainPager.setAdapter(adapter);
        viewBinding.ntvpMainPager.setCurrentItem(PAGE_ONE);
        viewBinding.ntvpMainPager.setActivated(false);
        // Runs after the adapter is set, so the presenter receives a binding whose pager already
        // has its pages.
        mvpPresenter.initBatOclk(viewBinding);
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to each fragment the support FragmentManager currently holds, so the
        // fragment that made the request can handle it; if none are attached, nothing is
        // forwarded.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
