/*
 * Shows a fixed list of two messages and opens a detail screen for the tapped one. initView fills
 * listMessage with hard-coded entries and binds it to a vertical RecyclerView. Each row's click
 * sends that entry's type in a Bundle to MessageInfoActivity. createPresenter supplies the
 * presenter to the base class, and lazyLoad adds no work.
 */
package com.telnolix.retouching.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolix.retouching.R;
import com.telnolix.retouching.databinding.FragmentMessageBinding;
import com.telnolix.retouching.entity.MessageEntity;
import com.telnolix.retouching.mvp.fragment.MessageCovenant;
import com.telnolix.retouching.mvp.fragment.MessagePresenter;
import com.telnolix.retouching.ui.activity.MessageInfoActivity;
import com.belratro.common.adapter.RecyclerCommonAdapter;
import com.belratro.common.adapter.RecyclerViewHolder;
import com.belratro.common.base.BaseMvpLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 */
public class MessageFagment extends BaseMvpLazyLoadFragment<FragmentMessageBinding, MessagePresenter> implements MessageCovenant.MvpView {
    private List<MessageEntity> listMessage = new ArrayList<>();

    @Override
    protected void setTitleBar(Bundle savedInstanceState) {
        super.setTitleBar(savedInstanceState);
        viewBinding.titleBar.titleBar.setLeftTextDrawable(0);
        viewBinding.titleBar.titleBar.setLeftText("消息");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The list is a field that outlives the view, so clearing it first keeps it at exactly two
        // entries if initView runs again on the same fragment.
        listMessage.clear();
        // The last argument is the type later sent to the detail screen: 1 for this cloud album
        // notice, 2 for the system notice below.
        listMessage.add(new MessageEntity(R.mipmap.icon_mes_yxctz, "云相册通知", "亲您已经获得免费空间 可以将照片上传至云相册...", 1));
        listMessage.add(new MessageEntity(R.mipmap.icon_mes_xttz, "系统通知", "亲您已经获得修图体验 一起去体验自动修图的吧", 2));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBinding.recycler.setLayoutManager(layoutManager);
        // The adapter holds this same list object, so later edits to listMessage need a notify call
        // on the adapter to appear.
        viewBinding.recycler.setAdapter(new RecyclerCommonAdapter<MessageEntity>(getActivity(), R.layout.itme_msg_list, listMessage) {
            @Override
            protected void convert(RecyclerViewHolder holder, MessageEntity messageEntity, int pos) {
                holder.setImageResource(R.id.img, messageEntity.getRec());
                holder.setText(R.id.tvName, messageEntity.getName());
                holder.setText(R.id.tvContent, messageEntity.getContent());
                // The listener is set again on every bind and replaces the one left by the item
                // this recycled row showed before, so a click always uses the current
                // messageEntity.
                holder.getConvertView().setOnClickListener(v -> {
                    Bundle bd = new Bundle();
                    // The detail screen reads the value under the key "type". The two-argument
                    // startActivity is the base-class helper that takes a class and extras.
                    bd.putInt("type", messageEntity.getType());
                    startActivity(MessageInfoActivity.class, bd);
                });
            }
        });
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void lazyLoad() {

    }
}
