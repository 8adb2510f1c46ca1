/*
 * Drives MainActivity's home page under Robolectric against the server that the Backend helper
 * starts. Each test signs a phone number in, builds the activity, then polls through waitFor on
 * stored preferences, the home recycler's item count, a toast or the next started activity. pick()
 * plays the system picker: it clicks an entry, checks that a GET_CONTENT request went out, and
 * answers with content URIs that MediaProvider maps back to file paths. Tests steer the app into
 * its error and quota branches by removing the active network through the ConnectivityManager
 * shadow, pointing app.server.url at a dead port, or editing account fields on the BackendStandIn.
 */
package com.telnolix.retouching;

import static com.telnolix.retouching.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.utils.SerializableSpTools;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.Permission;
import com.telnolix.retouching.entity.ImageUrl;
import com.telnolix.retouching.ui.activity.MainActivity;
import com.telnolix.retouching.ui.activity.MyVIPActivity2;
import com.telnolix.retouching.ui.activity.ScheduleActivity;
import com.telnolix.retouching.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import standin.BackendStandIn;

/** J9 home feed, J10 retouch one photo, J14 upload to a cloud album. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * Server handle from Backend.server(); tests change its per-phone account fields to exhaust
     * the picture or storage quota mid-test.
     */
    private BackendStandIn backend;
    private Context app;

    @Before
    public void setUp() throws Exception {
        backend = Backend.server();
        // Cleared so that a token, user entity or compress setting left by an earlier test cannot
        // satisfy the waits in home() early.
        SPUtils.getInstance().clear();
        // MediaProvider.files is static and index-based, so clearing it restarts URI numbering at
        // 0 and makes the next add() register the provider again.
        MediaProvider.files.clear();
        app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO);
    }

    /**
     * Reads the adapter of R.id.recycler directly; this throws if the view or its adapter is not
     * there, so it is only called on a set-up activity.
     */
    private int items(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /** Opens the home page and waits until its first data has arrived. */
    private ActivityController<MainActivity> home() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // All three must hold: both preference objects are non-null and at least one feed item is
        // bound, so a later pick does not run before the page has its user data.
        waitFor(() -> SerializableSpTools.getCumpress() != null && SerializableSpTools.getUserEntity() != null && items(controller.get()) > 0);
        return controller;
    }

    /** Taps the entry and answers the picker with the pictures, as the system returns them. */
    static void pick(Activity activity, int entry, File... pictures) {
        activity.findViewById(entry).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // Confirms the entry opened a GET_CONTENT chooser rather than some other screen before a
        // result is fed back to it.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        // The first picture always goes in getData(), so a single-pick handler can read it; at
        // least one picture must be passed, or pictures[0] throws.
        Intent data = new Intent().setData(MediaProvider.add(pictures[0]));
        if (pictures.length > 1) {
            // With several pictures the ClipData starts from the first URI and the rest are
            // appended; for e.jpg and f.jpg the clip holds media/0 and media/1, and getData() is
            // also media/0.
            data.setClipData(android.content.ClipData.newRawUri("", data.getData()));
            for (int i = 1; i < pictures.length; i++) {
                data.getClipData().addItem(new android.content.ClipData.Item(MediaProvider.add(pictures[i])));
            }
        }
        // Answers with the picker's own request intent and RESULT_OK, so the activity matches the
        // result to the request it made.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
    }

    /** The system's media store as far as the picker's results need it: a _data path per image. */
    public static class MediaProvider extends android.content.ContentProvider {
        /**
         * A file's position in this list is the last path segment of the URI handed out for it;
         * the list is static and shared, which is why setUp clears it.
         */
        static final java.util.List<File> files = new java.util.ArrayList<>();

        static android.net.Uri add(File file) {
            if (files.isEmpty()) Robolectric.setupContentProvider(MediaProvider.class, "media");
            files.add(file);
            // The index is size minus one after the add: the first file gets .../media/0 and the
            // second .../media/1.
            return android.net.Uri.parse("content://media/external/images/media/" + (files.size() - 1));
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data"});
            // Projection, selection and order are ignored; the single row's _data path comes from
            // the parsed last segment, so a non-numeric or unknown index throws.
            cursor.addRow(new Object[]{files.get(Integer.parseInt(uri.getLastPathSegment())).getAbsolutePath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void homeFeedKeepsRecentImagesOnceAndRecoversFromAnError() throws Exception {
        String token = Backend.login("13900000009");
        Backend.upload("upload_album", "1", Backend.picture(app.getCacheDir(), "a.jpg", Color.RED), token);
        Backend.upload("upload_album", "1", Backend.picture(app.getCacheDir(), "b.jpg", Color.BLUE), token);
        Thread.sleep(200);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Two uploaded images give three items, so the adapter holds one more item than there are
        // images.
        waitFor(() -> items(main) == 3);
        assertNotNull(HomeFragment.bitmapSy);
        assertEquals("13900000009", SerializableSpTools.getUserEntity().getPhone_number());
        assertEquals(80f, SerializableSpTools.getCumpress().getCompress_album(), 0);

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the resume's reload fails, which must bring up the common
        // library's error_reload_btn.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        controller.pause().resume();
        waitFor(() -> main.findViewById(com.belratro.common.R.id.error_reload_btn) != null && main.findViewById(com.belratro.common.R.id.error_reload_btn).isShown());
        // The saved NetworkInfo is restored before reload is tapped, so the retry can reach the
        // server.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.findViewById(com.belratro.common.R.id.error_reload_btn).performClick();
        waitFor(() -> main.findViewById(R.id.recycler).isShown());
        // A second pause and resume after recovery, with the main looper drained, must not
        // duplicate anything: LitePal still holds 2 ImageUrl rows and the list still shows 3
        // items.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, LitePal.order("id desc").limit(20).find(ImageUrl.class).size());
        assertEquals(3, items(main));
    }

    @Test
    public void multiPickOpensWhenTheUserInfoFailedToLoad() throws Exception {
        Backend.login("13900000015");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is off only while the activity is set up, so the first user data load fails
        // and the page starts in its error state.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.findViewById(com.belratro.common.R.id.error_reload_btn).performClick();
        waitFor(() -> items(main) > 0);
        // A single picture sent through the multi-pick entry must still upload after the recovered
        // load.
        pick(main, R.id.llDuo, Backend.picture(app.getCacheDir(), "i.jpg", Color.CYAN));
        waitFor(() -> "上传成功".equals(Backend.toast()));
    }

    @Test
    public void singlePickIsUploadedAndOpensItsProgress() throws Exception {
        Backend.login("13900000010");
        MainActivity main = home().get();
        pick(main, R.id.llyjmh, Backend.picture(app.getCacheDir(), "c.jpg", Color.GREEN));
        // peek does not consume the intent, so getNextStartedActivity on the next line still
        // returns it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent schedule = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        // Proves the image_id extra names an image the server knows: retouching_progress answers
        // code 200 for it with the stored token.
        assertEquals(200, Backend.call("retouching_progress?image_id=" + schedule.getStringExtra("image_id"), null, SerializableSpTools.getToken()).get("code").getAsInt());
        assertTrue(SerializableSpTools.isShwo());

        // Used equal to total exhausts the picture quota, so the next pick opens MyVIPActivity2
        // with type 1 instead of ScheduleActivity.
        backend.account("13900000010").pictureUsed = backend.account("13900000010").pictureTotal;
        pick(main, R.id.llyjmh, Backend.picture(app.getCacheDir(), "d.jpg", Color.GREEN));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVIPActivity2.class.getName(), vip.getComponent().getClassName());
        assertEquals(1, vip.getIntExtra("type", 0));
    }

    @Test
    public void multiPickGoesIntoANewAlbumThenTheListPolls() throws Exception {
        Backend.login("13900000014");
        ActivityController<MainActivity> controller = home();
        MainActivity main = controller.get();
        pick(main, R.id.llDuo, Backend.picture(app.getCacheDir(), "e.jpg", Color.YELLOW), Backend.picture(app.getCacheDir(), "f.jpg", Color.CYAN));
        waitFor(() -> items(main) == 3);
        assertEquals("上传成功", Backend.toast());
        // Loopback port 1 refuses connections; the property is set around pick alone and restored
        // before waiting, so only requests built during pick see the dead address.
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        pick(main, R.id.llDuo, Backend.picture(app.getCacheDir(), "h.jpg", Color.CYAN));
        System.setProperty("app.server.url", backend.url());
        waitFor(() -> "上传失败".equals(Backend.toast()));
        // album_number stays 1, so the failed upload created no second album.
        assertEquals(1, Backend.call("album_list", null, SerializableSpTools.getToken()).getAsJsonObject("data").get("album_number").getAsInt());

        BackendStandIn.Account account = backend.account("13900000014");
        // Space equal to used leaves no room, and this case opens MyVIPActivity2 with type 2,
        // unlike type 1 for an exhausted picture quota.
        account.storageSpace = account.storageUsed;
        pick(main, R.id.llDuo, Backend.picture(app.getCacheDir(), "g.jpg", Color.CYAN));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent vip = shadowOf(main).getNextStartedActivity();
        assertEquals(MyVIPActivity2.class.getName(), vip.getComponent().getClassName());
        assertEquals(2, vip.getIntExtra("type", 0));
    }
}
