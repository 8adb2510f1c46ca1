package com.telnolix.retouching.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnolix.retouching.ui.fragment.AlbumFragment;
import com.telnolix.retouching.ui.fragment.HomeFragment;
import com.telnolix.retouching.ui.fragment.MeFragment;
import com.telnolix.retouching.ui.fragment.MessageFagment;

/**
 * The main screen's four pages in the tab bar's order: home, album, messages, me. Pages are told
 * when they become visible (setUserVisibleHint), which starts their lazy loading.
 */
public class PkFragmentPagerAdapter extends FragmentPagerAdapter {

    public PkFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 1 to 3, including 0 and out-of-range values, gives the home
        // page, so getItem never returns null.
        switch (position) {
            case 1:
                return new AlbumFragment();
            case 2:
                return new MessageFagment();
            case 3:
                return new MeFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        // This must match the cases in getItem and the four tabs. A larger count would repeat the
        // home page.
        return 4;
    }
}
