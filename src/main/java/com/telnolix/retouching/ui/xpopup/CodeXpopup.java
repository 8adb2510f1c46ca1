/*
 * Centered dialog that draws the given url as a QR code. It offers to close, to save that bitmap
 * to the album, or to share it through two ShareUtils targets. The bitmap is built once in
 * onCreate and the same instance is used by every button.
 */
package com.telnolix.retouching.ui.xpopup;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.telnolix.retouching.R;
import com.telnolix.retouching.utils.NetworkImageSaver;
import com.telnolix.retouching.utils.ShareUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.belratro.common.utils.ImageUtils;

public class CodeXpopup extends CenterPopupView {
    private String url;
    /**
     * Kept because saving the bitmap to the album needs a Context.
     */
    private Context context;
    public CodeXpopup(@NonNull Context context,String url) {
        super(context);
        this.context=context;
        this.url=url;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iimgGb = findViewById(R.id.iimgGb);
        ImageView imgXz = findViewById(R.id.imgXz);
        ImageView imgCode = findViewById(R.id.imgCode);
        ImageView imgWx = findViewById(R.id.imgWx);
        ImageView imgPyq = findViewById(R.id.imgPyq);
        // The QR bitmap is 300 by 300 pixels. It is built once here and captured by the three
        // handlers below, so saving and both shares use this one image.
        Bitmap qrCodeBitmap = ImageUtils.createQRCodeBitmap(url,300, 300);
        imgCode.setImageBitmap(qrCodeBitmap);
        iimgGb.setOnClickListener(v -> dismiss());
        imgXz.setOnClickListener(v -> NetworkImageSaver.saveBitmapToAlbum(context, qrCodeBitmap));
        imgWx.setOnClickListener(v-> ShareUtils.shareImgeToMyFriend(qrCodeBitmap));
        imgPyq.setOnClickListener(v-> ShareUtils.shareImgeToFriends(qrCodeBitmap));
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_code;
    }
}
