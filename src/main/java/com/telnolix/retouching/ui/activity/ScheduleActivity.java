/*
 * Runs a retouching job for one image and shows its results as they arrive. initView reads
 * image_id and file from the intent, builds a two-column grid of result images with captions and
 * like, favourite and copy buttons, then asks the presenter to start retouching. On success,
 * onRetouchingSuccess stores the expected total and starts a Handler loop that requests the
 * current results once a second. Each result replaces the grid and updates the percentage label.
 * Polling stops at 100%, on either failure callback (which also closes the screen), on back and on
 * destroy.
 */
package com.telnolix.retouching.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityScheduleBinding;
import com.telnolix.retouching.entity.ImagesHEntity;
import com.telnolix.retouching.entity.ScheduleEntity;
import com.telnolix.retouching.mvp.schedule.ScheduleCovenant;
import com.telnolix.retouching.mvp.schedule.SchedulePresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;

import java.util.ArrayList;

public class ScheduleActivity extends BaseMvpActivity<ActivityScheduleBinding, SchedulePresenter> implements ScheduleCovenant.MvpView {

    /**
     * Returned to the presenter through image_id() and forwarded to BigimageActivity when an item
     * is tapped.
     */
    private String image_id;
    private String file;
    private RecyclerCommonAdapter<ImagesHEntity.ImageDTO> adapter;
    /**
     * Nothing in this class reassigns image_type or template_id, so image_type() and template_id()
     * always return 0.
     */
    private Integer image_type = 0;
    private Integer template_id = 0;
    /**
     * Kept as a float so the progress division is float division; with ints, 3 of 4 images would
     * give 3 / 4 = 0 rather than 0.75.
     */
    private float total;
    private float schedule;

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        image_id = getIntent().getStringExtra("image_id");
        file = getIntent().getStringExtra("file");

        viewBinding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with an empty list and is filled only by onSuccessPhotoBeauty.
        viewBinding.recycler.setAdapter(adapter = new RecyclerCommonAdapter<ImagesHEntity.ImageDTO>(ScheduleActivity.this, R.layout.itme_image_list2, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ImagesHEntity.ImageDTO imageDTO, int position) {
                ImageView imageView = holder.getView(R.id.image);

                GlideUtil.loadImageViewRoundCrop(getMContext(), imageDTO.getImage_url(), 4, imageView);
                holder.setText(R.id.tvText, imageDTO.getCopywriting_content());
                TextView tvText = holder.getView(R.id.tvText);
                // Bold text marks a liked or favourite item, and is switched off for the others.
                tvText.getPaint().setFakeBoldText(false);
                if (imageDTO.getLike()) {
                    holder.setImageResource(R.id.like, R.mipmap.icon_like_true);
                    tvText.getPaint().setFakeBoldText(true);//加粗
                    tvText.invalidate();
                } else {
                    holder.setImageResource(R.id.like, R.mipmap.icon_like_false);
                }
                if (imageDTO.getSc()) {
                    holder.setImageResource(R.id.imgSc, R.mipmap.icon_sc_true);
                    tvText.getPaint().setFakeBoldText(true);//加粗
                    tvText.invalidate();
                } else {
                    holder.setImageResource(R.id.imgSc, R.mipmap.icon_sc_false);
                }
                // The like action (code 0) is sent first, then the local flag and icon flip at
                // once. Un-liking leaves the caption bold if the item is still a favourite.
                holder.setOnClickListener(R.id.like, view -> {
                    mvpPresenter.postUserAction(0, imageDTO.getCopywriting_id(), imageDTO.getTemplate_id());
                    if (imageDTO.getLike()) {
                        imageDTO.setLike(false);
                        holder.setImageResource(R.id.like, R.mipmap.icon_like_false);
                        tvText.getPaint().setFakeBoldText(imageDTO.getSc());
                    } else {
                        imageDTO.setLike(true);
                        holder.setImageResource(R.id.like, R.mipmap.icon_like_true);
                        tvText.getPaint().setFakeBoldText(true);//加粗
                        tvText.invalidate();
                    }

                });
                // Favourite uses action code 1 and mirrors the like toggle, keeping bold text
                // while the item is still liked.
                holder.setOnClickListener(R.id.imgSc, view -> {

                    mvpPresenter.postUserAction(1, imageDTO.getCopywriting_id(), imageDTO.getTemplate_id());
                    if (imageDTO.getSc()) {
                        imageDTO.setSc(false);
                        holder.setImageResource(R.id.imgSc, R.mipmap.icon_sc_false);
                        tvText.getPaint().setFakeBoldText(imageDTO.getLike());
                    } else {
                        imageDTO.setSc(true);
                        holder.setImageResource(R.id.imgSc, R.mipmap.icon_sc_true);
                        tvText.getPaint().setFakeBoldText(true);//加粗
                        tvText.invalidate();
                    }
                });
                // Copy sends action code 2, then puts the caption on the system clipboard as plain
                // text and shows a toast.
                holder.setOnClickListener(R.id.imgCopy, view -> {
                    mvpPresenter.postUserAction(2, imageDTO.getCopywriting_id(), imageDTO.getTemplate_id());
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    //创建ClipData对象
                    ClipData clipData = ClipData.newPlainText("label", imageDTO.getCopywriting_content());
                    //添加ClipData对象到剪切板中
                    cmb.setPrimaryClip(clipData);
                    showToast("复制成功");
                });
            }
        });
        // Opens the full image with type 2 and the tapped item's template and copywriting ids. The
        // position indexes the current list, which each poll replaces.
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("image_id", image_id);
                bundle.putString("file", file);
                bundle.putInt("type", 2);
                bundle.putInt("template_id", adapter.getData().get(position).getTemplate_id());
                bundle.putInt("copywriting_id", adapter.getData().get(position).getCopywriting_id());
                startActivity(BigimageActivity.class, bundle);
            }
        });
        // Starts the chain; the answer arrives in onRetouchingSuccess or onRetouchingFail.
        mvpPresenter.getRetouching();
    }

    @Override
    protected SchedulePresenter createPresenter() {
        return new SchedulePresenter(this);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, so
     * the runnable runs on that thread.
     */
    final Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reposts itself after each fetch, so one post keeps polling every 1000
            // ms until removeCallbacks is called.
            mvpPresenter.getPhotoBeauty();
            handler.postDelayed(this, 1000);// 设置循环间隔时间
        }
    };

    @Override
    public void onRetouchingSuccess(BaseModel<ScheduleEntity> model) {
        // The total must be set before polling starts, because every poll result is divided by it.
        total = model.getData().getTotal();
        mvpPresenter.getPhotoBeauty();
        handler.post(runnable); // 开始Timer
    }

    @Override
    public void onRetouchingFail(BaseModel<String> reust) {
        // Polling is cancelled before the screen closes so no further fetches are scheduled.
        handler.removeCallbacks(runnable);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("修图失败");
            }
        });
        finish();
    }

    @Override
    public String image_id() {
        return image_id;
    }

    @Override
    public void onSuccessPhotoBeauty(ImagesHEntity imagesHEntity) {
        // Progress is the returned image count over the total from the retouching start, times
        // 100; e.g. 3 images of 4 gives 75, shown as "75%", and never more than "100%".
        schedule = (imagesHEntity.getImage().size() / total) * 100;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewBinding.tvSchedule.setText((int) Math.min(schedule, 100) + "%");
            }
        });
        // Polling stops once the count reaches the total, or when there is no total to reach.
        if (schedule >= 100 || total == 0) {
            viewBinding.tvSchedule.setVisibility(View.GONE);
            viewBinding.tvzdxt.setVisibility(View.GONE);
            handler.removeCallbacks(runnable);
        }
        // The list is swapped for the server's new objects, so like and favourite flags toggled
        // locally are replaced by whatever the next poll returns.
        adapter.getData().clear();
        adapter.getData().addAll(imagesHEntity.getImage());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailPhotoBeauty(BaseModel<String> reust) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("修图失败" + reust.getMsg());
            }
        });
        handler.removeCallbacks(runnable);
        finish();
    }

    @Override
    public void onUserAction(Boolean isSuccess) {

    }

    @Override
    public Integer image_type() {
        return image_type;
    }

    @Override
    public Integer template_id() {
        return template_id;
    }

    /**
     * Also cancels polling on back so fetches do not keep running for a closed screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacks(runnable);
    }

    /**
     * onDestroy cancels the loop as well, covering exits that do not go through back.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

}
