/*
 * Handles the main screen's bottom tab bar through a data-binding object. initBatOclk wires four
 * tab containers, and each click first greys out every tab, then highlights the chosen one and
 * moves the pager to its page. The tab state lives only in the bound views; this class keeps no
 * selection field of its own.
 */
package com.telnolix.retouching.mvp.main;

import android.graphics.Color;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityMainBinding;
import com.telnolix.retouching.ui.activity.MainActivity;
import com.belratro.common.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainCovenant.MvpView, MainCovenant.MvpMain> implements MainCovenant.Presenter {
    public MainPresenter(MainCovenant.MvpView view) {
        attachView(view);
    }
    /**
     * Only registers listeners; nothing on screen changes until the user taps a tab.
     */
    public void initBatOclk(ActivityMainBinding binding) {
        binding.llHome.setOnClickListener(view -> {
            // initView must run before the highlight; in the reverse order its reset would
            // overwrite the tab just selected.
            initView(binding);
            initHome(binding);
        });
        binding.llAlbum.setOnClickListener(view -> {
            initView(binding);
            initAlbum(binding);
        });
        binding.llMsg.setOnClickListener(view -> {
            initView(binding);
            initMsg(binding);
        });
        binding.llMe.setOnClickListener(view -> {
            initView(binding);
            initMy(binding);
        });

    }

    private void initMy(ActivityMainBinding binding) {
        // Each tab maps to one MainActivity page constant: home to PAGE_ONE, album to PAGE_TWO,
        // message to PAGE_THREE and me to PAGE_FOUR.
        binding.ntvpMainPager.setCurrentItem(MainActivity.PAGE_FOUR);
        binding.imgMe.setImageResource(R.mipmap.icm_me_true);
        binding.tvMe.setTextColor(Color.parseColor("#000000"));
    }

    private void initMsg(ActivityMainBinding binding) {
        binding.ntvpMainPager.setCurrentItem(MainActivity.PAGE_THREE);
        binding.imgMsg.setImageResource(R.mipmap.icon_message_true);
        binding.tvMsg.setTextColor(Color.parseColor("#000000"));
    }

    private void initAlbum(ActivityMainBinding binding) {
        binding.ntvpMainPager.setCurrentItem(MainActivity.PAGE_TWO);
        binding.imgAlbum.setImageResource(R.mipmap.icon_album_true);
        binding.tvAlbum.setTextColor(Color.parseColor("#000000"));
    }

    private void initHome(ActivityMainBinding binding) {
        binding.ntvpMainPager.setCurrentItem(MainActivity.PAGE_ONE);
        binding.imgHome.setImageResource(R.mipmap.icon_retouching_true);
        binding.tvHome.setTextColor(Color.parseColor("#000000"));
    }


    /**
     * Resets all four tabs to their unselected _false icon and grey #D4D4D4 text; each init method
     * then restores one tab to its _true icon and black text.
     */
    private void initView(ActivityMainBinding binding) {
        binding.imgHome.setImageResource(R.mipmap.icon_retouching_false);
        binding.tvHome.setTextColor(Color.parseColor("#D4D4D4"));
        binding.imgAlbum.setImageResource(R.mipmap.icon_album_false);
        binding.tvAlbum.setTextColor(Color.parseColor("#D4D4D4"));
        binding.imgMsg.setImageResource(R.mipmap.icon_message_false);
        binding.tvMsg.setTextColor(Color.parseColor("#D4D4D4"));
        binding.imgMe.setImageResource(R.mipmap.icon_me_false);
        binding.tvMe.setTextColor(Color.parseColor("#D4D4D4"));
    }
}
