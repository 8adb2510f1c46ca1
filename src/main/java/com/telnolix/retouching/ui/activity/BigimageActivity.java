/*
 * Full-screen result viewer with two modes, chosen by the "type" extra. Type 1 only shows and
 * saves an image URL passed in. Any other type fetches the retouched image from RevisionPresenter
 * using the image_id and template_id extras. In that mode the user can hold a button to compare
 * the result with the original file, and the image is saved only after the presenter records a
 * user action. Saving in fetch mode first checks the stored user quota and sends users who have
 * used it up to MyVIPActivity2.
 */
package com.telnolix.retouching.ui.activity;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityBigimageBinding;
import com.telnolix.retouching.entity.ImagesHEntity;
import com.telnolix.retouching.mvp.revision.RevisionCovenant;
import com.telnolix.retouching.mvp.revision.RevisionPresenter;
import com.telnolix.retouching.ui.fragment.HomeFragment;
import com.telnolix.retouching.utils.ImageLoader;
import com.lxj.xpopup.util.XPermission;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.utils.ImagUtils;
import com.belratro.common.utils.SerializableSpTools;

public class BigimageActivity extends BaseMvpActivity<ActivityBigimageBinding, RevisionPresenter> implements RevisionCovenant.MvpView {

    /**
     * Display mode from the "type" extra: 1 means a ready image URL was passed in, and anything
     * else (default 0) means fetch mode.
     */
    private Integer type;
    /**
     * imgUrl holds the fetched retouched image, imgUrl1 the URL given in type-1 mode, and file the
     * original image shown while comparing.
     */
    private String image_id,imgUrl,imgUrl1,file;
    /**
     * image_type stays 1 and is what image_type() hands the presenter; template_id and
     * copywriting_id fall back to 0 when their extras are absent.
     */
    private Integer image_type = 1 , template_id = 0,copywriting_id = 0;
    private boolean isLongPressed = false;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private float mScaleFactor = 1.f;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        titleBar.setLeftTextDrawable(R.mipmap.icon_left_bs);
        titleBar.setBgColor(Color.parseColor("#000000"));
    }

    @Override
    public void onSuccessPhotoBeauty(ImagesHEntity data) {
        // Only the first entry of the image list is used. imgUrl is set here so that the later
        // save in onUserAction uses this URL.
        imgUrl = data.getImage().get(0).getImage_url();
        GlideUtil.loadImageViewSy(this,imgUrl,viewBinding.image,HomeFragment.bitmapSy);

    }

    @Override
    public void onFailPhotoBeauty(BaseModel<String> baseModel) {
        showToast(baseModel.getMsg());
    }

    @Override
    public String image_id() {
        return image_id;
    }

    @Override
    public Integer image_type() {
        return image_type;
    }

    @Override
    public Integer template_id() {
        return template_id;
    }

    @Override
    public void onUserAction(Boolean data) {
        // The data flag is not read. Once this callback arrives, storage permission is requested
        // and the image at imgUrl is saved if permission is granted. The loading dialog shown by
        // the save click is hidden in either case.
        XPermission.create(mContext, Manifest.permission_group.STORAGE).callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                ImagUtils.saveBmpToAlbum(mContext, new ImageLoader(), imgUrl);

            }

            @Override
            public void onDenied() {
                Toast.makeText(mContext, "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT).show();
            }
        }).request();
        hide();
    }

    @Override
    public void onUserActionFaik(BaseModel<String> stringBaseModel) {
        hide();
        // Code 1 opens the VIP page with type 1, the same route as the local quota check. Any
        // other code only hides the loading dialog.
        if (stringBaseModel.getCode() == 1){
            Bundle bd = new Bundle();
            bd.putInt("type",1);
            startActivity(MyVIPActivity2.class,bd);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            imgUrl1 = getIntent().getStringExtra("imgUrl");
            viewBinding.tvDb.setVisibility(View.GONE);
            GlideUtil.loadImageView(this, imgUrl1, viewBinding.image);
        } else {
            image_id = getIntent().getStringExtra("image_id");
            file = getIntent().getStringExtra("file");
            template_id = getIntent().getIntExtra("template_id", 0);
            copywriting_id = getIntent().getIntExtra("copywriting_id", 0);
            // The fetch starts only after image_id and template_id are read, because the presenter
            // pulls them back through the getters above.
            mvpPresenter.getPhotoBeauty();
            viewBinding.tvDb.setVisibility(View.VISIBLE);
        }

        viewBinding.tvCkyt.setOnClickListener(view -> {
            if (type == 1) {
                ImagUtils.saveBmpToAlbum(mContext, new ImageLoader(), imgUrl1);
            } else {
                // Quota check against the locally stored user. For example, picture_used 5 with
                // picture_total 5 blocks the save before any request is sent.
                if (SerializableSpTools.getUserEntity().getPicture_used()>=SerializableSpTools.getUserEntity().getPicture_total()){
                    Bundle bd = new Bundle();
                    bd.putInt("type",1);
                    startActivity(MyVIPActivity2.class,bd);
                    return;
                }
                showLoading();
                // Action 3 is posted with the ids from the intent; the actual save happens later
                // in onUserAction.
                mvpPresenter.postUserAction(3, copywriting_id, template_id);
            }
        });

        // 初始化GestureDetector
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                isLongPressed = true;
            }
        });

        // The original file loads into image1 in both modes; it stays out of sight until the
        // compare button is held.
        GlideUtil.loadImageView(mContext, file, viewBinding.image1);


        // imgUrl is still null at this point because the fetch is asynchronous; the real load
        // happens in onSuccessPhotoBeauty. Type 1 keeps its own load of imgUrl1.
        if (type != 1) GlideUtil.loadImageView(mContext, imgUrl, viewBinding.image);

        viewBinding.tvDb.setOnTouchListener(new View.OnTouchListener() {
            private boolean isTouching = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Holding tvDb shows the original in image1 and hides the result, and lifting or
                // cancelling swaps them back. isTouching keeps an UP without a prior DOWN from
                // changing anything. Returning true consumes every event, so the whole touch
                // sequence keeps arriving here.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        viewBinding.image1.setVisibility(View.VISIBLE);
                        viewBinding.image.setVisibility(View.GONE);
                        isTouching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (isTouching) {
                            viewBinding.image1.setVisibility(View.GONE);
                            viewBinding.image.setVisibility(View.VISIBLE);
                            isTouching = false;
                        }
                        break;
                }
                return true;
            }
        });


    }

    @Override
    protected RevisionPresenter createPresenter() {
        return new RevisionPresenter(this);
    }

}
