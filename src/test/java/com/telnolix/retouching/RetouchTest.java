/*
 * Exercises ScheduleActivity, BigimageActivity and RevisionActivity, started directly with the
 * extras HomeFragment sends, against the Backend helper's server. setUp gives each test a new
 * phone number, a token and one uploaded picture, and the image id from that upload feeds every
 * intent. Tests poll views with waitFor, then check the server account's recorded actions and
 * quota fields, the clipboard, the content resolver's inserts and the next started activity. Quota
 * branches are reached by editing account fields between clicks, and progress timing by changing
 * the server's readyDelay around a single upload.
 */
package com.telnolix.retouching;

import static com.telnolix.retouching.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.ImagUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telnolix.retouching.ui.activity.BigimageActivity;
import com.telnolix.retouching.ui.activity.MyVIPActivity2;
import com.telnolix.retouching.ui.activity.RevisionActivity;
import com.telnolix.retouching.ui.activity.ScheduleActivity;
import com.telnolix.retouching.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import standin.BackendStandIn;

/** J11 retouch progress, J12 result and save, J13 template results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RetouchTest {
    private BackendStandIn backend;
    private String token;
    private File picture;
    /**
     * Id of the picture uploaded in setUp; each screen below is opened on it.
     */
    private String imageId;
    private String phone;

    /** A signed-in user who uploaded one picture, as HomeFragment does before ScheduleActivity. */
    @Before
    public void setUp() throws Exception {
        backend = Backend.server();
        SPUtils.getInstance().clear();
        Context app = RuntimeEnvironment.getApplication();
        // A new phone number gives each test its own account, so the action list and quota
        // counters start from this test's changes only.
        phone = Backend.newPhone();
        token = Backend.login(phone);
        picture = Backend.picture(app.getCacheDir(), "p.jpg", Color.rgb(120, 80, 60));
        // Takes the first entry of data.image_ids in the upload response; only one file is sent,
        // so it is the only id.
        imageId = Backend.upload("upload", "file", picture, token).getAsJsonObject("data").getAsJsonArray("image_ids").get(0).getAsString();
    }

    /**
     * findViewHolderForAdapterPosition is null until that position is laid out, so callers wait
     * for it before calling this.
     */
    private static View itemView(RecyclerView recycler, int position, int id) {
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void progressRisesToFullAndTheActionsAreSent() throws Exception {
        Intent intent = new Intent().putExtra("image_id", imageId).putExtra("file", picture.getAbsolutePath());
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        // tvSchedule turns GONE once progress is complete, and only then are the six result items
        // checked.
        waitFor(() -> activity.findViewById(R.id.tvSchedule).getVisibility() == View.GONE);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        assertEquals(6, recycler.getAdapter().getItemCount());
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null);

        itemView(recycler, 0, R.id.like).performClick();
        itemView(recycler, 0, R.id.imgSc).performClick();
        itemView(recycler, 0, R.id.imgCopy).performClick();
        BackendStandIn.Account account = backend.account(phone);
        waitFor(() -> account.actions.size() == 3);
        // Arrival order at the server is not fixed, so the actions are compared as a sorted set;
        // each entry has the form type/1/imageId, with the three types 0, 1 and 2.
        assertEquals("[0/1/" + imageId + ", 1/1/" + imageId + ", 2/1/" + imageId + "]", new java.util.TreeSet<>(account.actions).toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the item's text on the system clipboard.
        assertEquals("阳光正好，微风不燥", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // After the like tap the icon is the icon_like_true drawable.
        assertEquals(R.mipmap.icon_like_true, shadowOf(((ImageView) itemView(recycler, 0, R.id.like)).getDrawable()).getCreatedFromResId());

        // readyDelay is raised only for this upload and lowered straight after, so just this image
        // is slow and its screen can be caught at 16%.
        backend.readyDelay = 2000;
        String slow = Backend.upload("upload", "file", picture, token).getAsJsonObject("data").getAsJsonArray("image_ids").get(0).getAsString();
        backend.readyDelay = 300;
        // No file extra is passed; the screen is opened on the slow image id alone.
        ActivityController<ScheduleActivity> closed = Robolectric.buildActivity(ScheduleActivity.class, new Intent().putExtra("image_id", slow)).setup();
        waitFor(() -> "16%".equals(((TextView) closed.get().findViewById(R.id.tvSchedule)).getText().toString()));
        // Destroying mid-progress and then idling the main looper for two seconds lets pending
        // progress work run after the activity is gone; the test passes only if nothing throws.
        closed.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void resultShowsWatermarkedComparesAndSavesWithinTheQuota() throws Exception {
        Thread.sleep(400);
        // Sets the static bitmap on HomeFragment directly, since no HomeFragment runs in this test
        // to set it.
        HomeFragment.bitmapSy = ImagUtils.createTextAsBitmap("修图", 18, Color.WHITE, Color.TRANSPARENT, 10, "Roboto");
        // The user entity is stored from user_info first, as the home page does before its result
        // screens open.
        SerializableSpTools.putUserEntity(GsonUtils.fromJson(Backend.call("user_info", null, token).get("data").toString(), UesrInfoEntity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Type 2 opens the result screen for an uploaded image, with template and copywriting ids;
        // type 1 below opens a plain image url.
        Intent intent = new Intent().putExtra("type", 2).putExtra("image_id", imageId).putExtra("file", picture.getAbsolutePath())
                .putExtra("template_id", 2).putExtra("copywriting_id", 2);
        BigimageActivity activity = Robolectric.buildActivity(BigimageActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 64);

        View compare = activity.findViewById(R.id.tvDb);
        // While tvDb is held down image1 shows and image hides; the ACTION_UP below shows image
        // again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image1).getVisibility());
        assertEquals(View.GONE, image.getVisibility());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.VISIBLE, image.getVisibility());

        activity.findViewById(R.id.tvCkyt).performClick();
        // Saving goes through the content resolver; once an insert is recorded, the server has
        // counted one used picture.
        waitFor(() -> !shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertEquals(1, backend.account(phone).pictureUsed);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());

        // Total 1 against 1 used leaves no quota, so the second save opens MyVIPActivity2 with
        // type 1 instead of saving.
        backend.account(phone).pictureTotal = 1;
        activity.findViewById(R.id.tvCkyt).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVIPActivity2.class.getName(), vip.getComponent().getClassName());
        assertEquals(1, vip.getIntExtra("type", 0));

        String url = Backend.call("photo_beauty_image?image_id=" + imageId, null, token).getAsJsonObject("data").getAsJsonArray("image").get(0).getAsJsonObject().get("image_url").getAsString();
        // A type 1 screen given only imgUrl shows the image without the compare control.
        BigimageActivity recent = Robolectric.buildActivity(BigimageActivity.class, new Intent().putExtra("type", 1).putExtra("imgUrl", url)).setup().get();
        ImageView recentImage = recent.findViewById(R.id.image);
        waitFor(() -> recentImage.getDrawable() != null);
        assertEquals(View.GONE, recent.findViewById(R.id.tvDb).getVisibility());
    }

    @Test
    public void templateResultsComeFourAPage() throws Exception {
        Thread.sleep(400);
        RevisionActivity activity = Robolectric.buildActivity(RevisionActivity.class, new Intent().putExtra("image_id", imageId)).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The first page holds four results, and imgSyb is hidden on it.
        waitFor(() -> recycler.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.imgSyb).getVisibility());
        activity.findViewById(R.id.imgXyb).performClick();
        // The next page holds the remaining 2, six in all; on this last page imgSyb shows and
        // imgXyb hides.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgSyb).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgXyb).getVisibility());

        waitFor(() -> recycler.findViewHolderForAdapterPosition(1) != null);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent big = shadowOf(activity).getNextStartedActivity();
        assertEquals(BigimageActivity.class.getName(), big.getComponent().getClassName());
        // With four per page, position 1 on page two is the sixth result, and its intent carries
        // template_id 6.
        assertEquals(6, big.getIntExtra("template_id", 0));
        assertEquals(2, big.getIntExtra("type", 0));
    }
}
