/*
 * Shows the user's albums as a single-column list and handles each album's menu actions.
 * Pull-to-refresh, the loading layout's reload button, initView and lazyLoad all fetch the list
 * through the presenter. The presenter answers through the MvpView callbacks below. A row's menu
 * icon opens a popup whose chosen label routes to rename, delete or a zip-URL request tagged with
 * a number. That number comes back unchanged in onAlbumZipUrl, which uses it to pick between
 * copying the link and the two share calls.
 */
package com.telnolix.retouching.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.FragmentAlbumBinding;
import com.telnolix.retouching.entity.AlbumEntity;
import com.telnolix.retouching.entity.AlbumZipUrl;
import com.telnolix.retouching.mvp.fragment.AlbumCovenant;
import com.telnolix.retouching.mvp.fragment.AlbumPresenter;
import com.telnolix.retouching.ui.activity.PhotoActivity;
import com.telnolix.retouching.ui.xpopup.AlbumRenameXpopup;
import com.telnolix.retouching.ui.xpopup.AlbumXpopup;
import com.telnolix.retouching.utils.OnclickPopup;
import com.telnolix.retouching.utils.ShareUtils;
import com.lxj.xpopup.XPopup;
import com.belratro.common.adapter.VLayoutCommonAdapter;
import com.belratro.common.adapter.VlayoutViewHolder;
import com.belratro.common.base.BaseModel;
import com.belratro.common.base.BaseMvpLazyLoadFragment;
import com.belratro.common.widget.LoadingLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */
public class AlbumFragment extends BaseMvpLazyLoadFragment<FragmentAlbumBinding, AlbumPresenter> implements AlbumCovenant.MvpView {

    private List<String> listAlbum = new ArrayList<>();
    /**
     * Created inside initView, and onAlbumListSuccess writes to its data, so initView must have
     * run before any list result is delivered.
     */
    VLayoutCommonAdapter<AlbumEntity.AlbumListDTO> adapterAlbym;
    private DelegateAdapter adapter;
    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        viewBinding.titleBar.titleBar.setLeftTextDrawable(0);
        viewBinding.titleBar.titleBar.setLeftText("全部相册");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The reload code argument is ignored; any reload simply fetches the whole list again.
        viewBinding.loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int code) {
                mvpPresenter.getAlbumList();
            }
        });
        viewBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mvpPresenter.getAlbumList();
            }
        });
        // Only pull-to-refresh is enabled because each fetch returns the entire list and replaces
        // it, so there is no paging.
        viewBinding.refreshLayout.setEnableLoadMore(false);

        // DelegateAdapter combines child adapters, each with its own layout helper, under one
        // VirtualLayoutManager; here it holds just the album adapter with a linear helper.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        adapter = new DelegateAdapter(layoutManager);
        final List<DelegateAdapter.Adapter> listAdapter = new ArrayList<>();

        //相册列表
        listAdapter.add(adapterAlbym = new VLayoutCommonAdapter<AlbumEntity.AlbumListDTO>(getActivity(), R.layout.itme_album_list, new ArrayList<>(), new LinearLayoutHelper()) {

            @Override
            protected void convert(VlayoutViewHolder holder, final int position, AlbumEntity.AlbumListDTO item) {
                holder.setText(R.id.tvFileName,item.getAlbum_name());
                holder.setText(R.id.tvTime,item.getCreated_at());
                holder.setOnClickListener(R.id.imgOnck, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(getActivity())
                                .asCustom(new AlbumXpopup(getActivity(),new OnclickPopup() {
                                    @Override
                                    public void onPopupStr(String action) {
                                        // Dispatches on the exact label string the popup passes
                                        // back; a string matching no case does nothing.
                                        switch (action){
                                            case "重命名":
                                                new XPopup.Builder(getActivity())
                                                        .asCustom(new AlbumRenameXpopup(getActivity(), item.getAlbum_id(),item.getAlbum_name(), new OnclickPopup() {
                                                            @Override
                                                            public void onPopupStr(String name) {
                                                                // Sends the album id with the name typed in the
                                                                // rename popup; the outcome arrives in
                                                                // onRenameAlbum.
                                                                mvpPresenter.renameAlbum(item.getAlbum_id(),name);
                                                            }
                                                        })).show();
                                                break;
                                            case "删除":
                                                mvpPresenter.deleteAlbum(item.getAlbum_id());
                                                break;
                                            case "复制链接":
                                                // The third argument tags the request: 1 copies the
                                                // link, 2 and 3 share it. The item travels with the
                                                // request so onAlbumZipUrl can build a share title
                                                // from its name.
                                                mvpPresenter.getAlbumZipUrl(item.getAlbum_id(),item,1);
                                                break;
                                            case "分享微信":
                                                mvpPresenter.getAlbumZipUrl(item.getAlbum_id(),item,2);
                                                break;
                                            case "分享朋友圈":
                                                mvpPresenter.getAlbumZipUrl(item.getAlbum_id(),item,3);
                                                break;
                                        }
                                    }
                                }))
                                .show();
                    }
                });
                // Tapping anywhere else on the row opens PhotoActivity, passing the album's id and
                // name under the keys album_id and album_name.
                holder.getConvertView().setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("album_id",item.getAlbum_id());
                    bundle.putString("album_name",item.getAlbum_name());
                    startActivity(PhotoActivity.class,bundle);
                });
            }
        });
        adapter.addAdapters(listAdapter);
        viewBinding.recycler.setLayoutManager(layoutManager);
        viewBinding.recycler.setAdapter(adapter);
        mvpPresenter.getAlbumList();
    }

    @Override
    protected AlbumPresenter createPresenter() {
        return new AlbumPresenter(this);
    }


    @Override
    protected void lazyLoad() {
        // Guards against the lazy-load hook firing while no presenter has been set.
        if (mvpPresenter!=null){
            mvpPresenter.getAlbumList();
        }
    }

    @Override
    public void onAlbumListSuccess(AlbumEntity albumEntity) {
        // Clears and refills the adapter's own list in place rather than swapping in a new one,
        // then redraws it. For example, five old albums and three returned leave exactly those
        // three.
        adapterAlbym.getData().clear();
        adapterAlbym.getData().addAll(albumEntity.getAlbum_list());
        adapterAlbym.notifyDataSetChanged();
        viewBinding.loadingLayout.showSuccessStatus();
        // Refresh is finished on both success and failure so the pull-to-refresh spinner always
        // stops.
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onALbumListFail(BaseModel<String> basePicture) {
        // Shows the server's message in the error state; its reload button then calls getAlbumList
        // again.
        viewBinding.loadingLayout.showErrorStatus(basePicture.getMsg());
        viewBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void onRenameAlbum(Boolean success) {
        if (success){
            showToast("修改成功");
        }
        // Refetches even when the rename failed, so the list reflects whatever the server now
        // holds.
        mvpPresenter.getAlbumList();
    }

    @Override
    public void onDeleteAlbum(Boolean success) {
        if (success){
            showToast("删除成功");
        }
        // As with rename, the list is reloaded regardless of the result, and a toast appears only
        // on success.
        mvpPresenter.getAlbumList();
    }

    @Override
    public void onAlbumZipUrl(AlbumZipUrl albumZipUrl, AlbumEntity.AlbumListDTO item, Integer type) {
        // The type is the tag given in the popup's switch; any value other than 1, 2 or 3 does
        // nothing.
        switch (type){
            case 1:
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("label", albumZipUrl.getAlbum_url()));
                // The toast is posted through runOnUiThread so it is shown on the main thread
                // whichever thread delivers this callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("复制成功");
                    }
                });
                break;
            case 2:
                // Type 2 passes 1 and type 3 passes 2 as ShareUtils's second argument; both use
                // the album URL and a title made from the album name plus 相册.
                ShareUtils.shareToFriendsLogo(mContext, 1,albumZipUrl.getAlbum_url(), item.getAlbum_name()+"相册");
                break;
            case 3:
                ShareUtils.shareToFriendsLogo(mContext, 2, albumZipUrl.getAlbum_url(), item.getAlbum_name()+"相册");
                break;
        }
    }
}
