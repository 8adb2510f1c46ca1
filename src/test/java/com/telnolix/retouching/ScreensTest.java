/*
 * Checks three screens that need no waiting on the server: StartActivity routes by whether a token
 * is stored, WebActivity loads the url it is given, and MainActivity's tab bar switches ViewPager
 * pages and icons. setUp starts the server and clears preferences, so the first StartActivity sees
 * no token.
 */
package com.telnolix.retouching;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.belratro.common.utils.SerializableSpTools;
import com.blankj.utilcode.util.SPUtils;
import com.telnolix.retouching.ui.activity.LoginActivity;
import com.telnolix.retouching.ui.activity.MainActivity;
import com.telnolix.retouching.ui.activity.StartActivity;
import com.telnolix.retouching.ui.activity.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J1 start routing, J7 agreement page, J8 tab bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.server();
        SPUtils.getInstance().clear();
    }

    /**
     * Throws if nothing was started; each screen checked here is expected to start exactly one
     * activity.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startRoutesByStoredToken() {
        // No stored token sends StartActivity to LoginActivity; once a token is stored, a new
        // StartActivity goes to MainActivity.
        assertEquals(LoginActivity.class.getName(), next(Robolectric.buildActivity(StartActivity.class).setup().get()));
        SerializableSpTools.putToken("a-token");
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(StartActivity.class).setup().get()));
    }

    @Test
    public void webActivityLoadsItsUrl() {
        Intent intent = new Intent().putExtra("url", "https://agreements.example/xieyi/yinsi.html");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://agreements.example/xieyi/yinsi.html", shadowOf(((android.webkit.WebView) activity.findViewById(R.id.webview))).getLastLoadedUrl());
    }

    @Test
    public void tappingATabShowsItsPageAndHighlight() {
        SerializableSpTools.putToken("a-token");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.ntvpMainPager);
        // Each row holds tab container, icon view, label view, expected selected icon and pager
        // index; home comes last, so every other tab has been selected and left before the final
        // check.
        int[][] tabs = {{R.id.llAlbum, R.id.imgAlbum, R.id.tvAlbum, R.mipmap.icon_album_true, 1},
                {R.id.llMsg, R.id.imgMsg, R.id.tvMsg, R.mipmap.icon_message_true, 2},
                {R.id.llMe, R.id.imgMe, R.id.tvMe, R.mipmap.icm_me_true, 3},
                {R.id.llHome, R.id.imgHome, R.id.tvHome, R.mipmap.icon_retouching_true, 0}};
        for (int[] tab : tabs) {
            activity.findViewById(tab[0]).performClick();
            // The main looper is drained so the pager and icon changes queued by the click are
            // applied before the asserts.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(tab[4], pager.getCurrentItem());
            android.widget.ImageView icon = activity.findViewById(tab[1]);
            assertEquals(tab[3], shadowOf(icon.getDrawable()).getCreatedFromResId());
            // The selected tab's label is black.
            assertEquals(Color.BLACK, ((android.widget.TextView) activity.findViewById(tab[2])).getCurrentTextColor());
        }
        android.widget.ImageView album = activity.findViewById(R.id.imgAlbum);
        // After home is chosen, the album icon is back to icon_album_false, so the earlier
        // highlight is cleared.
        assertEquals(R.mipmap.icon_album_false, shadowOf(album.getDrawable()).getCreatedFromResId());
    }
}
