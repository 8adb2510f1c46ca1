/*
 * Shows the photos of one album, passed in by intent extras, as a selectable list and lets the
 * user upload, delete, share or download them through PhotoPresenter. Each row's checkbox flips
 * the entry's seech flag, and initData then rebuilds the selection-derived lists (names, ids and
 * selected entries) from the adapter data. The presenter reads the names and ids back through
 * image_name_list() and image_list(). The title and visible controls switch between a normal mode
 * and a selection mode that shows the count. Presenter callbacks close each round trip: list loads
 * refill the adapter, a successful delete reloads, and upload results dismiss the progress popup.
 */
package com.telnolix.retouching.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityPhotoBinding;
import com.telnolix.retouching.entity.PhotoEntity;
import com.telnolix.retouching.entity.ShareEntity;
import com.telnolix.retouching.mvp.photo.PhotoCovenant;
import com.telnolix.retouching.mvp.photo.PhotoPresenter;
import com.telnolix.retouching.ui.xpopup.ScheduleXpopup;
import com.telnolix.retouching.ui.xpopup.ShareXpopup;
import com.telnolix.retouching.utils.ImageLoader;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPermission;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.ImagUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseMvpActivity<ActivityPhotoBinding, PhotoPresenter>
        implements PhotoCovenant.MvpView {
    /**
     * Both are read once from the launching intent's extras. album_id is handed to the presenter
     * for loading and uploading, and album_name is the title shown in normal mode.
     */
    private String album_id, album_name;
    private RecyclerCommonAdapter<PhotoEntity.PhotoInfoListDTO> adapter;
    /**
     * Progress popup shown while an upload runs. It is updated by onProgress and dismissed by
     * onUploidAlbum.
     */
    ScheduleXpopup scheduleXpopup;
    /**
     * Mirror of the adapter's data, rebuilt by initData, so it always reflects the latest seech
     * flags.
     */
    private List<PhotoEntity.PhotoInfoListDTO> list = new ArrayList<>();
    /**
     * Names of the selected photos, in list order, rebuilt by initData.
     */
    private List<String> image_name_list = new ArrayList<>();
    /**
     * Holds the image ids, not URLs, of the selected photos, in the same order as image_name_list.
     */
    private List<String> image_list = new ArrayList<>();
    /**
     * Selected entries themselves, used for downloading and as the source of the share preview
     * image.
     */
    private List<PhotoEntity.PhotoInfoListDTO> listDTOS = new ArrayList<>();
    /**
     * Set by initData: true when at least one entry in list is selected, which switches the screen
     * into selection mode.
     */
    private Boolean isShow = false;
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE2 = 24;
    @Override
    public void onPhotoListSuccess(PhotoEntity entity) {
        list.clear();
        list.addAll(entity.getPhoto_info_list());
        adapter.getData().clear();
        adapter.getData().addAll(entity.getPhoto_info_list());
        adapter.notifyDataSetChanged();
        initData();
        viewBinding.loadingLayout.showSuccessStatus();
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onPhotoListFail(BaseModel<String> model) {
        // Forces normal mode, hiding the select-all text and bottom bar and restoring the add
        // button and album title, so no selection actions stay visible over the error view.
        viewBinding.loadingLayout.showErrorStatus(model.getMsg());
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.tvQx.setVisibility(View.GONE);
        viewBinding.llBottom.setVisibility(View.GONE);
        viewBinding.imgAdd.setVisibility(View.VISIBLE);
        viewBinding.tvTitle.setText(album_name);
    }

    @Override
    public String album_id() {
        return album_id;
    }

    @Override
    public void onPhtoDelete(Boolean b) {
        // On success the whole list is reloaded, which also recomputes the selection from the
        // fresh data.
        if (b) {
            showToast("删除成功");
            mvpPresenter.getPhotoList();
        } else {
            showToast("删除失败");
        }

    }

    @Override
    public void onAlbumShareSuccess(ShareEntity entity) {
        // The share popup gets the share URL, the album name and the image URL of the first
        // selected entry as its preview image.
        new XPopup.Builder(mContext)
                .asCustom(new ShareXpopup(mContext, entity.getShare_url(), album_name, listDTOS.get(0).getImage_url()))
                .show();
    }

    @Override
    public List<String> image_name_list() {
        return image_name_list;
    }

    @Override
    public List<String> image_list() {
        return image_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        album_id = getIntent().getStringExtra("album_id");
        album_name = getIntent().getStringExtra("album_name");
        viewBinding.tvTitle.setText(album_name);
        // The popup is registered with XPopup once here, so onActivityResult can later just call
        // show() on it.
        scheduleXpopup = new ScheduleXpopup(this);
        new XPopup.Builder(this).asCustom(scheduleXpopup);
        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mvpPresenter.getPhotoList();
            }
        });
        // Only pull-to-refresh is enabled; each refresh reloads the whole album list.
        viewBinding.refreshLayout.setEnableLoadMore(false);
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mvpPresenter.getPhotoList();
            }
        });
        viewBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recycler.setAdapter(adapter = new RecyclerCommonAdapter<PhotoEntity.PhotoInfoListDTO>(this, R.layout.itme_photo_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, PhotoEntity.PhotoInfoListDTO item, int position) {
                ImageView imageView = holder.getView(R.id.img);
                GlideUtil.loadImageViewRoundCrop(mContext, item.getThumb_image(), 4, imageView);
                holder.setText(R.id.tvName, item.getImage_name());
                holder.setText(R.id.tvTime, item.getCreate_time() + "  ");
                // The check icon mirrors the entry's seech flag each time the row is bound.
                if (item.getSeech()) {
                    holder.setImageResource(R.id.imgXz, R.mipmap.icon_true_2);
                } else {
                    holder.setImageResource(R.id.imgXz, R.mipmap.icon_false_1);
                }
                // Tapping the check icon flips the flag and icon in place, then calls initData so
                // the selected-id lists, the count in the title and the bottom bar follow the
                // change.
                holder.setOnClickListener(R.id.imgXz, view -> {
                    if (item.getSeech()) {
                        item.setSeech(false);
                        holder.setImageResource(R.id.imgXz, R.mipmap.icon_false_1);
                    } else {
                        item.setSeech(true);
                        holder.setImageResource(R.id.imgXz, R.mipmap.icon_true_2);
                    }
                    initData();
                });
                // A tap elsewhere on the row opens BigimageActivity with type 1 and the full image
                // URL.
                holder.getConvertView().setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("imgUrl", item.getImage_url());
                    startActivity(BigimageActivity.class,bundle);
                });
            }
        });
        // Initial load; the result arrives in onPhotoListSuccess or onPhotoListFail.
        mvpPresenter.getPhotoList();
        viewBinding.imgAdd.setOnClickListener(view -> {
            // Compares the cached user entity's used storage with its allowed space. When used is
            // equal to or above the quota, the user is sent to MyVIPActivity2 with type 2 instead
            // of the picker.
            if(SerializableSpTools.getUserEntity().getStorage_used() >= SerializableSpTools.getUserEntity().getStorage_space()){
                Bundle bundle = new Bundle();
                bundle.putInt("type",2);
                startActivity(MyVIPActivity2.class,bundle);
            }else {
                selectPictureDuo();
            }
        });
        viewBinding.llDelete.setOnClickListener(view -> {
            mvpPresenter.postPhtoDelete();
        });
        viewBinding.llShare.setOnClickListener(view -> {
            mvpPresenter.postAlbumShare();
        });
        viewBinding.llDownload.setOnClickListener(view -> {
            downloadImgae();
        });
        // Select all photos
        viewBinding.tvQx.setOnClickListener(view -> {
            // This local list shadows the field of the same name; the field is refilled by
            // initData at the end.
            List<PhotoEntity.PhotoInfoListDTO> listDTOS = new ArrayList<>();
            for (PhotoEntity.PhotoInfoListDTO dto : list) {
                dto.setSeech(true);
                listDTOS.add(dto);
            }
            list.clear();
            list.addAll(listDTOS);
            // The adapter is refilled from list and then initData runs. For example, with 3 photos
            // the title shows a count of 3 and selection mode appears; with an empty album nothing
            // changes.
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
            initData();
        });

    }

    /**
     * Requests the storage permission group. Once it is granted, each selected entry's image_url
     * is saved to the gallery through ImagUtils.saveBmpToAlbum, one ImageLoader per photo; on
     * denial a toast explains that saving is unavailable.
     */
    private void downloadImgae() {
        XPermission.create(mContext, Manifest.permission_group.STORAGE).callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                for (PhotoEntity.PhotoInfoListDTO dto : listDTOS) {
                    ImagUtils.saveBmpToAlbum(mContext, new ImageLoader(), dto.getImage_url());
                }

            }

            @Override
            public void onDenied() {
                Toast.makeText(mContext, "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
            }
        }).request();
    }

    /**
     * Recomputes all selection state from the adapter's current data and switches the UI mode to
     * match.
     */
    private void initData() {
        list.clear();
        list.addAll(adapter.getData());
        // The loop stops at the first selected entry with isShow true; each unselected entry
        // before it sets isShow false, so for a non-empty list the result is true only when some
        // entry is selected.
        for (PhotoEntity.PhotoInfoListDTO dto : list) {
            if (dto.getSeech()) {
                isShow = true;
                break;
            } else {
                isShow = false;
            }
        }

        image_name_list.clear();
        image_list.clear();
        listDTOS.clear();
        // For example, with 5 photos of which the 2nd and 4th are selected, num ends at 2, the two
        // lists get two names and two ids, and the title shows a count of 2.
        int num = 0;
        for (PhotoEntity.PhotoInfoListDTO dto : list) {
            if (dto.getSeech()) {
                num++;
                image_name_list.add(dto.getImage_name());
                image_list.add(dto.getImage_id());
                listDTOS.add(dto);
            }
        }
        if (isShow) {
            viewBinding.tvQx.setVisibility(View.VISIBLE);
            viewBinding.llBottom.setVisibility(View.VISIBLE);
            viewBinding.imgAdd.setVisibility(View.GONE);
            viewBinding.tvTitle.setText("已选择" + num + "个文件");
        } else {
            viewBinding.tvQx.setVisibility(View.GONE);
            viewBinding.llBottom.setVisibility(View.GONE);
            viewBinding.imgAdd.setVisibility(View.VISIBLE);
            viewBinding.tvTitle.setText(album_name);
        }
    }

    @Override
    protected PhotoPresenter createPresenter() {
        return new PhotoPresenter(this);
    }

    private void selectPictureDuo() {
        // Asks for the media image, video and audio read permissions together before opening the
        // picker.
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Opens an image-only Matisse picker, without camera capture, allowing up
                        // to 900 picks with numbered selection. The chosen paths come back in
                        // onActivityResult under REQUEST_CODE_CHOOSE2; the selection listener only
                        // logs paths.
                        Matisse.from(mContext)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(false)
                                .maxSelectable(900)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .setOnSelectedListener((uriList, pathList) -> {
                                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                                })
                                .forResult(REQUEST_CODE_CHOOSE2);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial it opens the app's permission settings page and shows a toast
                        // asking for storage and camera permission.
                        XXPermissions.startPermissionActivity(mContext, permissions);
                        showToast("获取权限失败,请同意存储权限，相机权限");
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. For a picker result, the paths are uploaded into
        // this album and the progress popup is shown until onUploidAlbum dismisses it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE2:
                    List<String> pathList = Matisse.obtainPathResult(data);
                    mvpPresenter.uploadAlbum(pathList, album_id);
                    scheduleXpopup.show();
                    break;
            }
        }
    }

    @Override
    public void onUploidAlbum(Integer code, Boolean isSuccess) {
        // Code 2 means storage is exhausted: the popup is closed with a prompt to buy more, and
        // the VIP screen opens with type 2. Any other code reports success or failure by
        // isSuccess. The UI work goes through runOnUiThread so this callback can arrive from a
        // non-UI thread.
        if (code == 2) {
            PhotoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("空间数已经用完，请购买");
                    scheduleXpopup.dismiss();
                }
            });
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            startActivity(MyVIPActivity2.class,bundle);
        } else {
            PhotoActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isSuccess) {
                        showToast("上传成功");
                    } else {
                        showToast("上传失败");
                    }
                    scheduleXpopup.dismiss();
                }
            });
        }
    }

    /**
     * The float progress is truncated to an int, so 42.9 shows as 42, and the popup title is set
     * to the uploading text on every update.
     */
    @Override
    public void onProgress(float progress) {
        scheduleXpopup.setProgress((int) progress);
        scheduleXpopup.setTitle("上传相册中：");
    }
}
