/*
 * Runs the home tab: one vlayout RecyclerView shows a carousel row with single-pick and multi-pick
 * buttons above a two-column grid of recent images, and the presenter requests made here are
 * answered through the MvpView callbacks below. Picking goes through a first-use popup, a media
 * permission request and the Matisse picker. onActivityResult then sends one path to uploidImage
 * or a list to uploadAlbum and shows the progress popup, which onProgress updates and the upload
 * callbacks dismiss. After an album upload, a Handler loop asks for recent images every second
 * until the reported count matches. Each reply is merged into a LitePal table, and the grid is
 * reloaded from that table.
 */
package com.telnolix.retouching.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.blankj.utilcode.util.LogUtils;
import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.FragmentHomeBinding;
import com.telnolix.retouching.entity.CarouselEntity;
import com.telnolix.retouching.entity.HomeImgEntity;
import com.telnolix.retouching.entity.ImageUrl;
import com.telnolix.retouching.entity.WatermarkEntity;
import com.telnolix.retouching.mvp.home.HomeCovenant;
import com.telnolix.retouching.mvp.home.HomePresenter;
import com.telnolix.retouching.ui.activity.BigimageActivity;
import com.telnolix.retouching.ui.activity.MyVIPActivity2;
import com.telnolix.retouching.ui.activity.ScheduleActivity;
import com.telnolix.retouching.ui.xpopup.MessageXpopup;
import com.telnolix.retouching.ui.xpopup.ScheduleXpopup;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.VLayoutCommonAdapter;
import com.belratro.common.adapter.VlayoutViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.entity.CumpressEntity;
import com.belratro.common.entity.UesrInfoEntity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.ImagUtils;
import com.belratro.common.utils.SerializableSpTools;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class HomeFragment extends BaseMvpLazyLoadFragment<FragmentHomeBinding, HomePresenter> implements HomeCovenant.MvpView {
    /**
     * Request code for the single-picture picker; onActivityResult sends only this code to
     * uploidImage.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Watermark bitmap that onWatermark replaces on each reply; because it is static, it belongs
     * to the class rather than to one fragment instance.
     */
    public static Bitmap bitmapSy;
    /**
     * Request code for the multi-picture picker, handled on the album branch of onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE2 = 24;
    private DelegateAdapter adapter;
    private VLayoutCommonAdapter<CarouselEntity> adapterBanner;

    /**
     * Paths from the last successful album pick, replaced on each such result.
     */
    private List<String> files = new ArrayList<>();
    private VLayoutCommonAdapter<ImageUrl> adapterImage;
    final Handler handler = new Handler();
    /**
     * Polling step: it asks for recent images and reposts itself one second later, so it keeps
     * running until removeCallbacks cancels the pending post in onRecentInage or onInvisible.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mvpPresenter.getRecentInage();
            // 延迟1秒再次运行这个runnable
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * A new popup is created on each pick while the first-use flag is false; a granted permission
     * dismisses it if it is still showing.
     */
    MessageXpopup messageXpopup;
    /**
     * One progress popup reused for both the single upload and the album upload.
     */
    ScheduleXpopup scheduleXpopup;
    /**
     * Latest account from onUserInfoSuccess, read by the multi-select button.
     */
    private UesrInfoEntity uesrInfoEntity;


    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        viewBinding.titleBar.titleBar.setLeftTextDrawable(0);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Reload after an error switches to the success view first, then repeats the four data
        // requests; user info is not requested again here.
        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                viewBinding.loadingLayout.showSuccessStatus();

                mvpPresenter.getRecentInage();
                mvpPresenter.getCarousel();
                mvpPresenter.getImageCumpress();
                mvpPresenter.getWatermark();

            }
        });


        // The banner row and the image grid share one RecyclerView through vlayout; each
        // sub-adapter brings its own layout helper, and its place in adapterList sets its place on
        // screen.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        adapter = new DelegateAdapter(layoutManager);
        //轮播
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        // Holds one CarouselEntity at most, set by onCarousel, so this row is drawn once.
        adapterBanner = new VLayoutCommonAdapter<CarouselEntity>(getActivity(), R.layout.itme_home_banner, new ArrayList<CarouselEntity>(), new LinearLayoutHelper()) {
            @Override
            protected void convert(VlayoutViewHolder holder, int position, CarouselEntity item) {
                Banner banner = holder.getView(R.id.bannerImg);
                // Every bind builds a fresh banner adapter from the entity's URL list, so a new
                // carousel reply replaces all slides.
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<String>(item.getCarousel_list()) {

                    @Override
                    public void onBindView(BannerImageHolder holder, String dat, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideUtil.loadImageView(getActivity(), dat, holder.imageView);
                    }
                };
                banner.setAdapter(bannerImageAdapter);
                holder.setOnClickListener(R.id.llyjmh, v -> {
                    selectPictureDan();
                });
                // Multi-select is blocked once used storage reaches the storage space. The VIP
                // screen then opens with type 2, the same type used for the album quota response.
                // Until onUserInfoSuccess sets uesrInfoEntity, the picker opens and the upload's
                // own storage reply decides.
                holder.setOnClickListener(R.id.llDuo, v -> {
                    if (uesrInfoEntity != null && uesrInfoEntity.getStorage_used() >= uesrInfoEntity.getStorage_space()) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        startActivity(MyVIPActivity2.class, bundle);
                    } else {
                        selectPictureDuo();
                    }

                });
            }
        };
        adapterList.add(adapterBanner);

//全部图片
        adapterImage = new VLayoutCommonAdapter<ImageUrl>(getActivity(), R.layout.itme_home_image, new ArrayList<>(), new StaggeredGridLayoutHelper(2, 1)) {
            @Override
            protected void convert(VlayoutViewHolder holder, int position, ImageUrl item) {
                GlideUtil.loadImageViewRoundCrop(getActivity(), item.getImage_url(), 10, holder.getView(R.id.img));
                // Tapping a tile opens the large-image screen with type 1 and that tile's URL.
                holder.getConvertView().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("imgUrl", item.getImage_url());
                    startActivity(BigimageActivity.class, bundle);
                });
            }
        };

        adapterList.add(adapterImage);
        adapter.addAdapters(adapterList);


        viewBinding.recycler.setLayoutManager(layoutManager);
        viewBinding.recycler.setAdapter(adapter);

        // Built once and attached to an XPopup builder without being shown; onActivityResult shows
        // it and the upload callbacks dismiss it.
        scheduleXpopup = new ScheduleXpopup(mContext);
        new XPopup.Builder(mContext)
                .asCustom(scheduleXpopup);
        // Pull-to-refresh repeats the four data requests. The spinner only stops through
        // finishRefresh in onRecentInage or onRecentInageFail, so it ends when the recent-image
        // request answers.
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getRecentInage();
                mvpPresenter.getCarousel();
                mvpPresenter.getImageCumpress();
                mvpPresenter.getWatermark();
            }
        });
        viewBinding.refreshLayout.setEnableLoadMore(false);
        mvpPresenter.getWatermark();
        mvpPresenter.getCarousel();
        mvpPresenter.getRecentInage();
        // User info is asked for only on first load; it fills uesrInfoEntity for the multi-select
        // storage check.
        mvpPresenter.getUserInfo();
        mvpPresenter.getImageCumpress();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen fetches recent images once and refetches the value that
        // onImageCumpress stores.
        mvpPresenter.getRecentInage();
        mvpPresenter.getImageCumpress();
    }

    /**
     * 调起相册，选择多张图片
     */
    private void selectPictureDuo() {
        // 是否首次使用APP
        if (!SerializableSpTools.isShwo()) {
            messageXpopup = new MessageXpopup(mContext);
            new XPopup.Builder(mContext)
                    .asCustom(messageXpopup)
                    .show();
        }
        // Requests all three media permissions. onGranted opens the picker for up to 900 images
        // and sets the flag so the first-use popup stops appearing. onDenied opens the permission
        // settings and clears the flag, so the popup shows again on the next pick.
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Matisse.from(mContext)
                                .choose(MimeType.ofImage(), false)//图片类型
                                .countable(true)//true:选中后显示数字;false:选中后显示对号
                                .capture(false)//是否提供拍照功能
                                .maxSelectable(900)//最大选择数量
                                .thumbnailScale(0.85f)//图片显示表格的缩放比例
                                .imageEngine(new GlideEngine())//图片加载引擎
                                .setOnSelectedListener((uriList, pathList) -> {
                                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                                })
                                .forResult(REQUEST_CODE_CHOOSE2);
                        // The user may already have closed the popup, hence the isShow check
                        // before dismissing.
                        if (messageXpopup != null && messageXpopup.isShow()) {
                            messageXpopup.dismiss();
                        }
                        SerializableSpTools.setIsShwo(true);
                    }


                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(mContext, permissions);
                        showToast("获取权限失败,请同意存储权限，相机权限");
                        SerializableSpTools.setIsShwo(false);
                    }
                });

    }

    /**
     * 调起相册，选择单张图片
     */
    private void selectPictureDan() {

        // 是否首次使用APP
        if (!SerializableSpTools.isShwo()) {
            messageXpopup = new MessageXpopup(mContext);
            new XPopup.Builder(mContext)
                    .asCustom(messageXpopup)
                    .show();
        }

        // Same permission flow as multi-select, but the picker allows exactly one image and
        // returns under REQUEST_CODE_CHOOSE.
        XXPermissions.with(this)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.READ_MEDIA_AUDIO)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Matisse.from(mContext)
                                .choose(MimeType.ofImage(), true)//图片类型
                                .countable(false)//true:选中后显示数字;false:选中后显示对号
                                .capture(false)//是否提供拍照功能
                                .maxSelectable(1)//最大选择数量
                                .thumbnailScale(0.85f)//图片显示表格的缩放比例
                                .imageEngine(new GlideEngine())//图片加载引擎
                                .setOnSelectedListener((uriList, pathList) -> {
                                    Log.e("onSelected", "onSelected: pathList=" + pathList);
                                })
                                .forResult(REQUEST_CODE_CHOOSE);
                        if (messageXpopup != null && messageXpopup.isShow()) {
                            messageXpopup.dismiss();
                        }
                        SerializableSpTools.setIsShwo(true);
                    }


                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        XXPermissions.startPermissionActivity(mContext, permissions);
                        showToast("获取权限失败,请同意存储权限，相机权限");
                        SerializableSpTools.setIsShwo(false);
                    }
                });


    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Stops the one-second polling while the fragment is hidden; onResume later fetches once
        // without restarting the loop.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取结果
        if (resultCode == Activity.RESULT_OK) {
            // 用户选择图片的结果都在这里
            if (requestCode == REQUEST_CODE_CHOOSE) {

                LogUtils.e("OnActivityResult ", String.valueOf(Matisse.obtainOriginalState(data)), Matisse.obtainPathResult(data));
                LogUtils.e(Matisse.obtainPathResult(data));
                // Single pick: the one path goes to uploidImage and the progress popup opens until
                // onUploidImage closes it.
                mvpPresenter.uploidImage(Matisse.obtainPathResult(data));
                scheduleXpopup.show();
            } else {
                // Any other request code takes the album branch: the paths are kept in files and
                // uploaded as a batch, and onUploidAlbum answers.
                files = Matisse.obtainPathResult(data);
                mvpPresenter.uploadAlbum(Matisse.obtainPathResult(data));
                scheduleXpopup.show();

            }
        }
    }


    @Override
    public void onUploidImage(Integer code, List<String> ims, List<String> images) {
        // code 0 is success, 1 is failure, and any other value means the retouch quota is used up,
        // which opens the VIP screen with type 1. On success the first id and first file are
        // passed on, so both lists must be non-empty.
        if (code == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("image_id", ims.get(0));
            bundle.putString("file", images.get(0));
            startActivity(ScheduleActivity.class, bundle);

        } else if (code == 1) {
            // runOnUiThread puts the toast on the main thread whichever thread calls this method.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("上传失败");
                }
            });

        } else {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("修图次数已经用完，请购买");

                }
            });
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            startActivity(MyVIPActivity2.class, bundle);
        }
        // This runs for every code, so the progress popup closes after success, failure or quota
        // alike.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scheduleXpopup.dismiss();

            }
        });

    }

    @Override
    public void onUploidAlbum(Integer code, Boolean is) {
        // code 2 means the storage space is used up: it toasts, closes the popup and opens the VIP
        // screen with type 2. Any other code restarts polling, and is picks the success or failure
        // toast.
        if (code == 2) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast("空间数已经用完，请购买");
                    scheduleXpopup.dismiss();
                }
            });
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            startActivity(MyVIPActivity2.class, bundle);

        } else {
            // Removing before posting keeps a single polling chain; a second upload would
            // otherwise start another chain and double the request rate.
            handler.removeCallbacks(runnable);
            handler.post(runnable);

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (is) {
                        showToast("上传成功");
                    } else {
                        showToast("上传失败");
                    }
                    scheduleXpopup.dismiss();
                }
            });
        }
    }

    @Override
    public void onProgress(float progress, Integer type) {
        LogUtils.e(progress);
        // The cast truncates, so 42.9 is shown as 42.
        scheduleXpopup.setProgress((int) progress);
        // type 1 gets the image-analysis title; any other value gets the album-upload title.
        if (type == 1) {
            scheduleXpopup.setTitle("图片分析中：");
        } else {
            scheduleXpopup.setTitle("上传相册中：");

        }

    }

    @Override
    public void onCarousel(CarouselEntity model) {
        // Clear-then-add keeps the banner adapter at exactly one entity.
        adapterBanner.getData().clear();
        adapterBanner.getData().add(model);
        adapterBanner.notifyDataSetChanged();
    }

    List<ImageUrl> imageUrls=new ArrayList<>();

    @Override
    public void onRecentInage(HomeImgEntity model) {
        // A null list skips saving and the stop check, but the grid is still reloaded from what is
        // stored.
        if(model.getImage_url_list()!=null){
           saveDate(model.getImage_url_list());

            // Polling stops once a reply lists as many images as image_num. For example, image_num
            // 5 with 3 URLs keeps the loop going, and 5 URLs ends it.
            if(model.getImage_url_list().size()==model.getImage_num()) {
                handler.removeCallbacks(runnable);
            }
        }

        // The grid is read after this response's rows are saved. Newest first by id, capped at 20.
        imageUrls = LitePal.order("id desc").limit(20).find(ImageUrl.class);
        adapterImage.getData().clear();
        adapterImage.getData().addAll(imageUrls);
        adapterImage.notifyDataSetChanged();

        // Ends the refresh spinner and replaces any error view left by an earlier failure.
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.loadingLayout.showSuccessStatus();
    }

    // 将接口返回的图片存入数据库（已存在的跳过）
    private void saveDate(List<HomeImgEntity.ImageUrlListDTO> list) {
        // Each DTO becomes a new ImageUrl carrying only id and URL; insertIfNotExists drops any
        // whose image_id is already stored.
        for (HomeImgEntity.ImageUrlListDTO dto : list) {
            ImageUrl imageUrl = new ImageUrl();
            imageUrl.setImage_id(dto.getImage_id());
            imageUrl.setImage_url(dto.getImage_url());
            insertIfNotExists(imageUrl);
        }
    }


    /**
     * Check-then-save on image_id: returns true when a row was saved and false when one already
     * existed. Two entries with the same id in one list are saved once, because the second query
     * finds the first row.
     */
    public static boolean insertIfNotExists(ImageUrl imageUrl) {
        // 在数据库中查询是否存在相同image_id的数据
        List<ImageUrl> existingUrls = LitePal.where("image_id = ?", imageUrl.getImage_id()).find(ImageUrl.class);

        // 如果不存在，则插入新的数据
        if (existingUrls.isEmpty()) {
            imageUrl.save();
            return true; // 插入成功
        } else {
            return false; // 已存在相同image_id的数据，无需插入
        }
    }

    @Override
    public void onRecentInageFail(BaseModel<String> model) {
        viewBinding.refreshLayout.finishRefresh();
        // The error view shows the server message while the grid keeps its earlier rows.
        viewBinding.loadingLayout.showErrorStatus(model.getMsg());

    }

    @Override
    public void onUserInfoSuccess(BaseModel<UesrInfoEntity> model) {
        // Stores the account through SerializableSpTools and keeps it for the multi-select storage
        // check.
        SerializableSpTools.putUserEntity(model.getData());
        uesrInfoEntity = model.getData();
    }

    @Override
    public void onUserInfoFail(BaseModel<String> model) {

    }

    @Override
    public void onImageCumpress(CumpressEntity model) {
        // Only stored through SerializableSpTools; this screen never reads it back.
        SerializableSpTools.putCummpress(model);

    }

    @Override
    public void onWatermark(WatermarkEntity model) {
        // Rebuilt from the reply's watermark text on each call, replacing the static bitmap.
        bitmapSy = ImagUtils.createTextAsBitmap(model.getWatermark(), 18, Color.parseColor("#ffffff"), Color.parseColor("#00000000"), 10, "Roboto");
    }


    @Override
    protected void lazyLoad() {

    }
}
