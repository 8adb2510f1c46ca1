package com.telnolix.retouching;

import static com.telnolix.retouching.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belratro.common.entity.CumpressEntity;
import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.SerializableSpTools;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.hjq.permissions.Permission;
import com.telnolix.retouching.ui.activity.MainActivity;
import com.telnolix.retouching.ui.activity.MyVIPActivity2;
import com.telnolix.retouching.ui.activity.PhotoActivity;
import com.telnolix.retouching.ui.fragment.AlbumFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

/** J15 albums, J16 album photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    private BackendStandIn backend;
    private Context app;
    private String phone;
    private String token;
    /**
     * Id of the only album of this account, taken from the first album_list entry; used in intents
     * and endpoint paths.
     */
    private String albumId;

    /** A signed-in user with one album of two photos, whose home screen stored its settings. */
    @Before
    public void setUp() throws Exception {
        backend = Backend.server();
        // Settings and picked files left by earlier tests are cleared before signing in, so
        // nothing stored by the new login is wiped.
        SPUtils.getInstance().clear();
        // HomeTest's fake media store is static, so files picked by another test would otherwise
        // still be offered here.
        HomeTest.MediaProvider.files.clear();
        app = RuntimeEnvironment.getApplication();
        phone = Backend.newPhone();
        token = Backend.login(phone);
        // upload_album with form part "1" creates an album from the picture; since the number is
        // new, album_list then holds just this album.
        Backend.upload("upload_album", "1", Backend.picture(app.getCacheDir(), "a.jpg", Color.RED), token);
        albumId = Backend.call("album_list", null, token).getAsJsonObject("data").getAsJsonArray("album_list").get(0).getAsJsonObject().get("album_id").getAsString();
        // A second photo makes the album hold two, which the photo test's count of 2 and the
        // upload test's total of 4 rely on.
        Backend.upload("album_add_photo?album_id=" + albumId, "1", Backend.picture(app.getCacheDir(), "b.jpg", Color.BLUE), token);
        SerializableSpTools.putUserEntity(GsonUtils.fromJson(Backend.call("user_info", null, token).get("data").toString(), UesrInfoEntity.class));
        SerializableSpTools.putCummpress(GsonUtils.fromJson(Backend.call("image_compress", null, token).get("data").toString(), CumpressEntity.class));
    }

    /**
     * findViewHolderForAdapterPosition returns null until that position is laid out, so it waits
     * first. Callers fetch a fresh holder for each step because a rebind after a rename or delete
     * can replace the old one.
     */
    private static RecyclerView.ViewHolder row(RecyclerView recycler, int position) throws Exception {
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    private JsonObject album() throws Exception {
        return Backend.call("album_photo_list?album_id=" + albumId, null, token);
    }

    @Test
    public void albumMenuRenamesCopiesSharesAndDeletes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.llAlbum).performClick();
        // The album fragment is searched for only once its view exists, since the recycler is
        // looked up inside that view.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AlbumFragment && f.getView() != null));
        Fragment albums = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AlbumFragment).findFirst().get();
        RecyclerView recycler = albums.getView().findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);

        // imgOnck opens the row's menu; its entries are found through the activity, not the row.
        row(recycler, 0).itemView.findViewById(R.id.imgOnck).performClick();
        main.findViewById(R.id.tvRename).performClick();
        // Confirming with empty text must show the empty-input toast and leave the edit field
        // showing. The looper is idled so the toast is posted before it is read.
        main.findViewById(R.id.tvOK).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入内容", Backend.toast());
        assertTrue(main.findViewById(R.id.editContent).isShown());
        ((EditText) main.findViewById(R.id.editContent)).setText("旅行");
        main.findViewById(R.id.tvOK).performClick();
        // Success is judged by the rebound row showing the new name, which needs both the rename
        // reply and the list reload.
        waitFor(() -> recycler.findViewHolderForAdapterPosition(0) != null
                && "旅行".equals(((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFileName)).getText().toString()));

        row(recycler, 0).itemView.findViewById(R.id.imgOnck).performClick();
        main.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(() -> clipboard.hasPrimaryClip());
        assertEquals(backend.url() + "files/" + albumId + ".zip", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(recycler, 0).itemView.findViewById(R.id.imgOnck).performClick();
        main.findViewById(R.id.tvWx).performClick();
        // The tvWx entry must end in the not-installed toast rather than a share.
        waitFor(() -> "您还没安装微信应用".equals(Backend.toast()));

        row(recycler, 0).itemView.findViewById(R.id.imgOnck).performClick();
        main.findViewById(R.id.tvDelete).performClick();
        waitFor(() -> albums.getView().findViewById(com.belratro.common.R.id.error_text) != null
                && albums.getView().findViewById(com.belratro.common.R.id.error_text).isShown());
        assertEquals(0, Backend.call("album_list", null, token).getAsJsonObject("data").get("album_number").getAsInt());
    }

    @Test
    public void photosAreSelectedSharedDownloadedAndDeleted() throws Exception {
        // Storage permissions are granted up front so the later download is not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // album_name is what the title shows while nothing is selected.
        Intent intent = new Intent().putExtra("album_id", albumId).putExtra("album_name", "相册");
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("相册", title.getText().toString());

        // Selecting a photo switches the title to a selected-file count and shows the bottom bar;
        // tvQx selects all, raising it to 2.
        row(recycler, 0).itemView.findViewById(R.id.imgXz).performClick();
        assertEquals("已选择1个文件", title.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llBottom).getVisibility());
        activity.findViewById(R.id.tvQx).performClick();
        assertEquals("已选择2个文件", title.getText().toString());

        // Share menu: llShareLj copies a link under files/share_, tvKonw dismisses that dialog,
        // llShareEwm shows a QR image, and the two close buttons shut the dialogs again.
        activity.findViewById(R.id.llShare).performClick();
        waitFor(() -> activity.findViewById(R.id.llShareLj) != null);
        activity.findViewById(R.id.llShareLj).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(backend.url() + "files/share_"));
        activity.findViewById(R.id.tvKonw).performClick();
        activity.findViewById(R.id.llShareEwm).performClick();
        assertNotNull(((ImageView) activity.findViewById(R.id.imgCode)).getDrawable());
        activity.findViewById(R.id.iimgGb).performClick();
        activity.findViewById(R.id.imgGb).performClick();

        activity.findViewById(R.id.llDownload).performClick();
        // With both photos selected, a download inserts two rows through the content resolver.
        waitFor(() -> shadowOf(activity.getContentResolver()).getInsertStatements().size() == 2);

        row(recycler, 0).itemView.findViewById(R.id.imgXz).performClick();
        activity.findViewById(R.id.llDelete).performClick();
        // Deleting the selected photo leaves one row, and the title and bottom bar return to their
        // unselected state.
        waitFor(() -> recycler.getAdapter().getItemCount() == 1);
        assertEquals("相册", title.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.llBottom).getVisibility());
        row(recycler, 0).itemView.findViewById(R.id.imgXz).performClick();
        activity.findViewById(R.id.llDelete).performClick();
        // waitFor takes a BooleanSupplier, which cannot throw checked exceptions, so album()'s are
        // wrapped.
        waitFor(() -> {
            try {
                return album().getAsJsonObject("data").get("photo_num").getAsInt() == 0;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // With no photos left, the screen shows the empty view together with the add button.
        waitFor(() -> activity.findViewById(com.belratro.common.R.id.error_text) != null && activity.findViewById(R.id.imgAdd).isShown());
    }

    @Test
    public void addedPhotosAreUploadedIntoTheAlbumUntilStorageIsFull() throws Exception {
        // The media-read permissions are granted so the picker step is not stopped by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO);
        Intent intent = new Intent().putExtra("album_id", albumId).putExtra("album_name", "相册");
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // Two picked files plus the two from setUp give the photo_num of 4 checked below.
        HomeTest.pick(activity, R.id.imgAdd, Backend.picture(app.getCacheDir(), "c.jpg", Color.GREEN), Backend.picture(app.getCacheDir(), "d.jpg", Color.GRAY));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, album().getAsJsonObject("data").get("photo_num").getAsInt());
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        HomeTest.pick(activity, R.id.imgAdd, Backend.picture(app.getCacheDir(), "h.jpg", Color.GREEN));
        System.setProperty("app.server.url", backend.url());
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));

        BackendStandIn.Account account = backend.account(phone);
        // Setting space equal to usage leaves no room. The next add opens MyVIPActivity2 with type
        // 2 instead of uploading.
        account.storageSpace = account.storageUsed;
        HomeTest.pick(activity, R.id.imgAdd, Backend.picture(app.getCacheDir(), "e.jpg", Color.GREEN));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyVIPActivity2.class.getName(), vip.getComponent().getClassName());
        assertEquals(2, vip.getIntExtra("type", 0));
    }
}
