/*
 * Centered dialog that asks for a new album name, showing the current name as a hint, and passes a
 * non-empty entry to the OnclickPopup callback before closing.
 */
package com.telnolix.retouching.ui.xpopup;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.telnolix.retouching.R;
import com.telnolix.retouching.utils.OnclickPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class AlbumRenameXpopup extends CenterPopupView {
    String albumId, albumName;
    OnclickPopup onclickPopup;

    public AlbumRenameXpopup(@NonNull Context context, String albumId, String albumName, OnclickPopup onclickPopup) {
        super(context);
        this.albumId = albumId;
        this.albumName = albumName;
        this.onclickPopup = onclickPopup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvOk = findViewById(R.id.tvOK);
        EditText ecRename = findViewById(R.id.editContent);
        // The current name is a hint, not text, so the field starts empty and the user must type
        // the whole new name.
        ecRename.setHint(albumName);
        tvOk.setOnClickListener(v -> {
            // Only a zero-length entry is rejected, with a toast, and the dialog stays open. A
            // string of spaces passes through.
            if (ecRename.getText().toString().isEmpty()) {
                ToastUtils.showLong("请输入内容");
                return;
            }
            // The callback gets the typed name before dismiss is called.
            onclickPopup.onPopupStr(ecRename.getText().toString());
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_rename;
    }
}
