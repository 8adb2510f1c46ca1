/*
 * Bottom sheet with four ways to share an album link: copy it, show it as a QR code, or send it
 * through ShareUtils to two targets. Copy and QR each open another popup, CopyXpopup or
 * CodeXpopup, on the same context without closing this sheet. The two direct shares pass the url,
 * the album name with 相册 appended, the image and fixed content text. They differ only in the
 * integer target.
 */
package com.telnolix.retouching.ui.xpopup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.telnolix.retouching.R;
import com.telnolix.retouching.utils.ShareUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareXpopup extends BottomPopupView {
    /**
     * Needed both for the clipboard service and for building the follow-up popups.
     */
    private Context context;
    private String url;
    private String album_name;
    private String img;
    public ShareXpopup(@NonNull Context context,String url,String album_name,String img) {
        super(context);
        this.context=context;
        this.url=url;
        this.img=img;
        this.album_name=album_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imgGb = findViewById(R.id.imgGb);
        LinearLayout llShareLj = findViewById(R.id.llShareLj);
        LinearLayout llShareEwm = findViewById(R.id.llShareEwm);
        LinearLayout llWx = findViewById(R.id.llWx);
        LinearLayout llPyq = findViewById(R.id.llPyq);
        imgGb.setOnClickListener(v -> dismiss());
        llShareLj.setOnClickListener(v -> {
            // The raw url goes to the clipboard under the label "label" before the confirmation
            // sheet appears, so the copy happens even if that sheet is closed at once.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("label", url);
            cmb.setPrimaryClip(clipData);
            new XPopup.Builder(context).asCustom(new CopyXpopup(context,url)).show();
        });
        llShareEwm.setOnClickListener(v -> {
            new XPopup.Builder(context).asCustom(new CodeXpopup(context,url)).show();
        });
        llPyq.setOnClickListener(v -> {
            LogUtils.e("相册",img);
            // The llPyq row passes target 2 and the llWx row passes 1; ShareUtils decides what
            // each number means.
            ShareUtils.shareToFriends(context,2,url,album_name+"相册",img,"内容");
        });
        llWx.setOnClickListener(v -> {
            LogUtils.e("相册111",img);
            ShareUtils.shareToFriends(context,1,url,album_name+"相册",img,"内容");
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_share_url;
    }
}
