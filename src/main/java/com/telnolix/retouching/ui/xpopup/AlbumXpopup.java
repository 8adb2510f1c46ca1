/*
 * Bottom sheet of album actions in which each option closes the sheet and reports its own label
 * text to the OnclickPopup callback. The caller tells the choices apart by that string, so the
 * label texts in the layout act as the action keys. Changing a label changes what the caller
 * receives.
 */
package com.telnolix.retouching.ui.xpopup;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telnolix.retouching.R;
import com.telnolix.retouching.utils.OnclickPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class AlbumXpopup extends BottomPopupView {
    private OnclickPopup onclickPopup;
    public AlbumXpopup(@NonNull Context context, OnclickPopup onclickPopup) {
        super(context);
        this.onclickPopup=onclickPopup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvCopy = findViewById(R.id.tvCopy);
        TextView tvRename = findViewById(R.id.tvRename);
        TextView tvDelete = findViewById(R.id.tvDelete);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvWx = findViewById(R.id.tvWx);
        TextView tvPyq = findViewById(R.id.tvPyq);
        // Cancel is the only option that closes without calling the callback.
        tvCancel.setOnClickListener(v -> dismiss());
        // Each action calls dismiss first and then reports, so anything the callback opens starts
        // after this sheet begins closing.
        tvCopy.setOnClickListener(v -> {
            dismiss();
            onclickPopup.onPopupStr(tvCopy.getText().toString());
        });
        tvRename.setOnClickListener(v -> {
            dismiss();
            onclickPopup.onPopupStr(tvRename.getText().toString());

        });
        tvDelete.setOnClickListener(v -> {
            dismiss();
            onclickPopup.onPopupStr(tvDelete.getText().toString());

        });

        tvWx.setOnClickListener(v -> {
            dismiss();
            onclickPopup.onPopupStr(tvWx.getText().toString());

        });
        tvPyq.setOnClickListener(v -> {
            dismiss();
            onclickPopup.onPopupStr(tvPyq.getText().toString());

        });

    }

    @Override
    protected int getImplLayoutId() {

        return R.layout._xpopup_album;

    }
}
