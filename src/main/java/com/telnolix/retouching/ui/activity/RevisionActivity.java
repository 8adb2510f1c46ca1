/*
 * Fetches the result images for one image_id from RevisionPresenter and shows them in a two-column
 * grid, four at a time. The full response is kept in list. Previous/next buttons move currentPage
 * and copy the matching slice into the adapter. Tapping an image opens BigimageActivity with the
 * image id and that image's template id.
 */
package com.telnolix.retouching.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.ActivityRevisionBinding;
import com.telnolix.retouching.entity.ImagesHEntity;
import com.telnolix.retouching.mvp.revision.RevisionCovenant;
import com.telnolix.retouching.mvp.revision.RevisionPresenter;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpActivity;
import com.belratro.common.utils.GlideUtil;
import com.belratro.common.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RevisionActivity extends BaseMvpActivity<ActivityRevisionBinding, RevisionPresenter>
        implements RevisionCovenant.MvpView {
    private RecyclerCommonAdapter<ImagesHEntity.ImageDTO> adapter;
    private String image_id;
    /**
     * Sent to the presenter through image_type(); it stays 0 here.
     */
    private Integer image_type = 0;
    /**
     * Initialised from image_type when the object is built, so it is 0 and is not changed
     * afterwards.
     */
    private Integer template_id = image_type;
    /**
     * One-based page index used by the previous/next buttons and loadPageData.
     */
    private Integer currentPage = 1;
    /**
     * Stays null until the first successful response sets it to the page count.
     */
    private Integer totalPages;
    private List<ImagesHEntity.ImageDTO> list = new ArrayList<>();
    /**
     * Receives the first four images when the response holds more than four, forming the first
     * page.
     */
    private List<ImagesHEntity.ImageDTO> list2 = new ArrayList<>();

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        // The title bar uses a black background with white title text and a close icon on the
        // left.
        titleBar.setLeftTextDrawable(R.mipmap.icon_gb);
        titleBar.setBgColor(Color.parseColor("#000000"));
        titleBar.setTitleMainText("一键修图");
        titleBar.setTitleMainTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        image_id = getIntent().getStringExtra("image_id");
        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                mvpPresenter.getPhotoBeauty();
            }
        });
        // Two columns, so a page of four images fills two rows.
        viewBinding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recycler.setAdapter(adapter = new RecyclerCommonAdapter<ImagesHEntity.ImageDTO>(this, R.layout.itme_image_list, new ArrayList<>()) {
            @Override
            protected void convert(RecyclerViewHolder holder, ImagesHEntity.ImageDTO item, int position) {
                ImageView imageView = holder.getView(R.id.image);
                GlideUtil.loadImageView(getMContext(), item.getImage_url(), imageView);
            }
        });
        adapter.setOnItemClickListener(new RecyclerCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("image_id", image_id);
                bundle.putInt("type",2);
                // Uses the tapped position within the adapter's current page, so the template id
                // comes from the image actually shown.
                bundle.putInt("template_id",adapter.getData().get(position).getTemplate_id());
                startActivity(BigimageActivity.class, bundle);
            }
        });
        mvpPresenter.getPhotoBeauty();
        // The previous button starts hidden because the screen opens on page 1.
        viewBinding.imgSyb.setVisibility(View.GONE);
        viewBinding.imgSyb.setOnClickListener(view -> {
            // Each button only moves while another page exists in that direction, then reloads the
            // slice and updates which buttons show.
            if (currentPage > 1) {
                currentPage--;
                loadPageData(currentPage);
                updateButtonVisibility();
            }
        });
        viewBinding.imgXyb.setOnClickListener(view -> {
            if (currentPage < totalPages) {
                currentPage++;
                loadPageData(currentPage);
                updateButtonVisibility();
            }
        });

    }

    // Shows the given 1-based page, four images per page
    private void loadPageData(int i) {
        // For example, with 10 images page 3 gives startIndex 8 and endIndex min(12, 10) = 10, so
        // it shows two images. The min keeps the last page from running past the list.
        int startIndex = (i - 1) * 4;
        int endIndex = Math.min(startIndex + 4, list.size());
        List<ImagesHEntity.ImageDTO> pageList = list.subList(startIndex, endIndex);
        adapter.getData().clear();
        adapter.getData().addAll(pageList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected RevisionPresenter createPresenter() {
        return new RevisionPresenter(this);
    }

    @Override
    public void onSuccessPhotoBeauty(ImagesHEntity entity) {
        list.clear();
        list.addAll(entity.getImage());
        int numberOfRows = 4;
        // Ceiling division by four: 10 images give (10 + 3) / 4 = 3 pages, 8 give 2, and an empty
        // list gives 0.
        totalPages = (list.size() + numberOfRows - 1) / numberOfRows;
        // With more than four images only the first page goes into the adapter; otherwise
        // everything fits on one page.
        if (list.size() > 4) {
            for (int i = 0; i < 4; i++) {
                list2.add(list.get(i));
            }
            adapter.getData().clear();
            adapter.getData().addAll(list2);
            adapter.notifyDataSetChanged();
        } else {
            adapter.getData().clear();
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
        // With 0 or 1 pages, currentPage 1 is at least totalPages, so both buttons end up hidden.
        updateButtonVisibility();
        viewBinding.loadingLayout.showSuccessStatus();
    }

    private void updateButtonVisibility() {
        if (currentPage == 1) {
            viewBinding.imgSyb.setVisibility(View.GONE);
        } else {
            viewBinding.imgSyb.setVisibility(View.VISIBLE);
        }

        // Uses >= rather than ==, so the next button is also hidden when totalPages is 0.
        if (currentPage >= totalPages) {
            viewBinding.imgXyb.setVisibility(View.GONE);
        } else {
            viewBinding.imgXyb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailPhotoBeauty(BaseModel<String> model) {
        // Shows the server message in the loading layout; its reload listener requests the images
        // again.
        viewBinding.loadingLayout.showErrorStatus(model.getMsg());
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
    public void onUserAction(Boolean b) {

    }

    @Override
    public void onUserActionFaik(BaseModel<String> model) {

    }
}
