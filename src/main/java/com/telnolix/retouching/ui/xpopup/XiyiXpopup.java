/*
 * Centered agreement dialog that shows a fixed notice with two tappable clause titles and two
 * buttons, and reports every choice as a string to the OnclickPopup callback. onCreate builds a
 * SpannableString over text. It colours plain runs black and gives each title a blue colour and a
 * ClickableSpan that reports its name without closing the dialog. The buttons report "不同意" or "同意"
 * and then dismiss, so the caller decides what declining or agreeing does.
 */
package com.telnolix.retouching.ui.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.telnolix.retouching.R;
import com.telnolix.retouching.utils.OnclickPopup;
import com.lxj.xpopup.core.CenterPopupView;

public class XiyiXpopup extends CenterPopupView {
    /**
     * The span ranges below depend on this exact string. Both titles must appear in this order, or
     * indexOf returns -1 and setSpan throws on the invalid range.
     */
    private String text  = "抬抬应用非常重视您的隐私保护和个人信息保护，在您使用抬抬应用前，请认真阅读以下条款：《用户协议》和《隐私权政策》如同意以上条款，请点击“同意”开始接受我们的服务。";
    private OnclickPopup onclickPopup;
    private Context context;
    public XiyiXpopup(@NonNull Context context, OnclickPopup onclickPopup) {
        super(context);
        this.onclickPopup=onclickPopup;
        this.context=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvXy = findViewById(R.id.tvXy);
        TextView tvBty = findViewById(R.id.tvBty);
        TextView tvTy = findViewById(R.id.tvTy);
        SpannableString spannableString = new SpannableString(text);
        // 设置常规文本颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置《用户协议》可点击，蓝色字体，并添加监听事件
        int startIndex1 = text.indexOf("《用户协议》");
        // The end is exclusive and adds the full title length, brackets included (6 characters),
        // so the span covers the title from 《 through 》.
        int endIndex1 = startIndex1 + "《用户协议》".length();
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtils.e("用户协议被点击");
                // Tapping a title reports it but leaves the dialog open, so the user can come back
                // and still pick a button.
                onclickPopup.onPopupStr("用户协议");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                // Only the underline is turned off; all other styling comes from the default link
                // drawing in super.
                ds.setUnderlineText(false); // 取消下划线
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置两个条款之间连接字的颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), endIndex1, endIndex1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置《隐私权政策》可点击，蓝色字体，并添加监听事件
        int startIndex2 = text.indexOf("《隐私权政策》",endIndex1);
        // The second search starts at endIndex1, so it finds the title after the first one. Its
        // length of 7 gives the exclusive end.
        int endIndex2 = startIndex2 + "《隐私权政策》".length();
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                LogUtils.e("隐私权政策被点击");
                onclickPopup.onPopupStr("隐私权政策");
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setUnderlineText(false); // 取消下划线
            }
        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置常规文本颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), endIndex2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // titles would not respond.
        tvXy.setMovementMethod(LinkMovementMethod.getInstance());
        tvXy.setText(spannableString);

        tvBty.setOnClickListener(v -> {
            // For both buttons the callback runs before dismiss.
            onclickPopup.onPopupStr("不同意");
            dismiss();
        });
        tvTy.setOnClickListener(v -> {
            onclickPopup.onPopupStr("同意");
            dismiss();
        });

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_xieyi;
    }
}
