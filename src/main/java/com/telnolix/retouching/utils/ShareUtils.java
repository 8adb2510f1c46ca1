/*
 * Shares content to the WeChat app through the open SDK API held by APP. Each public method first
 * checks that the app is installed and, if not, shows a long toast and returns. Web page shares
 * pair a URL and title with an 80×80 thumbnail, taken from a Glide-loaded image in shareToFriends
 * or from the logo resource in shareToFriendsLogo, and target a chat when type is 1, else the
 * timeline. Image shares wrap a bitmap with a 50×100 thumbnail and target the timeline or a chat,
 * depending on the method.
 */
package com.telnolix.retouching.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnolix.retouching.APP;
import com.telnolix.retouching.R;
import com.belratro.common.utils.ImagUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareUtils {

    /**
     * Used by shareToFriendsLogo, which sends at once; shareToFriends keeps its own message, as a
     * second share may start before its image loads.
     */
    private static WXMediaMessage wxMediaMessage;

    /**
     * Nothing is sent until Glide delivers the image, so the method returns before the share, and
     * a failed load sends nothing.
     */
    public static void shareToFriends(Context context,
                                      Integer type,
                                      String shareUrl,
                                      String title,
                                      String imageUrl,
                                      String myTransaction) {
        if (!APP.getWxApi().isWXAppInstalled()) {
            ToastUtils.showLong("您还没安装微信应用");
            return;
        }

        //创建微信分享对象
        WXWebpageObject webpageObject;
        webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;

        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = title;


        // Glide loads on its own and calls onResourceReady on the main thread, where the bitmap is
        // converted and the request is sent.
        Glide.with(context)
                .load(imageUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Bitmap bitmap = ImagUtils.drawableToBitmap(resource);

                        //设置分享的图片
                        final float THUMB_SIZE = 80;
                        // The thumbnail is forced to 80×80, so an 800×400 image is stretched into
                        // a square.
                        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, (int) THUMB_SIZE,
                                (int) THUMB_SIZE,
                                true);
                        //设置缩略图
                        wxMediaMessage.setThumbImage(thumb);


                        SendMessageToWX.Req sendReq = new SendMessageToWX.Req();
                        sendReq.transaction = myTransaction;
                        sendReq.message = wxMediaMessage;
                        // type is unboxed here, so a null type throws NullPointerException; any
                        // value other than 1, such as 0 or 2, goes to the timeline.
                        if (type == 1) {
                            //type为1分享会话
                            sendReq.scene = SendMessageToWX.Req.WXSceneSession;
                        } else {
                            //分享朋友圈
                            sendReq.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }

                        APP.getWxApi().sendReq(sendReq);
                    }
                });
    }


    public static void shareToFriendsLogo(Context context, Integer type, String shareUrl, String title) {
        if (!APP.getWxApi().isWXAppInstalled()) {
            ToastUtils.showLong("您还没安装微信应用");
            return;
        }

        //创建微信分享对象
        WXWebpageObject webpageObject;
        webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;

        wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = title;

        // The logo is decoded from resources on the calling thread and sent at once, with no
        // network load.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);

        //设置分享的图片
        final float THUMB_SIZE = 80;
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, (int) THUMB_SIZE, (int) THUMB_SIZE, true);
        //设置缩略图
        wxMediaMessage.setThumbImage(thumb);

        SendMessageToWX.Req sendReq = new SendMessageToWX.Req();
        // Unlike the image shares, the transaction here is an empty string, not a timestamp.
        sendReq.transaction = "";
        sendReq.message = wxMediaMessage;
        if (type == 1) {
            //type为1分享会话
            sendReq.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            //分享朋友圈
            sendReq.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        APP.getWxApi().sendReq(sendReq);
    }


    //朋友圈
    public static void shareImgeToFriends(Bitmap bitmap) {


        LogUtils.e("1111");
        if (!APP.getWxApi().isWXAppInstalled()) {
            ToastUtils.showLong("您还没安装微信应用");
            return;
        }


        // The install check comes first, so a missing app gives the toast even for a null bitmap,
        // which otherwise returns silently.
        if (bitmap == null) {
            return;
        }

        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The 50×100 thumbnail ignores the bitmap's shape: a square 1080×1080 image becomes twice
        // as tall as it is wide.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 50, 100, true));

        SendMessageToWX.Req sendReq = new SendMessageToWX.Req();
        // The millisecond time serves as the transaction id, unique unless two shares start in the
        // same millisecond.
        sendReq.transaction = String.valueOf(System.currentTimeMillis());
        sendReq.message = msg;
        sendReq.scene = SendMessageToWX.Req.WXSceneTimeline;

        APP.getWxApi().sendReq(sendReq);
    }

    //分享好友
    public static void shareImgeToMyFriend(Bitmap bitmap) {

        LogUtils.e("22222");
        if (!APP.getWxApi().isWXAppInstalled()) {
            ToastUtils.showLong("您还没安装微信应用");
            return;
        }

        if (bitmap == null) {
            return;
        }

        WXImageObject imageObject = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 50, 100, true));

        SendMessageToWX.Req sendReq = new SendMessageToWX.Req();
        sendReq.transaction = String.valueOf(System.currentTimeMillis());
        sendReq.message = msg;
        // Differs from shareImgeToFriends only in this chat scene and its log text.
        sendReq.scene = SendMessageToWX.Req.WXSceneSession;

        APP.getWxApi().sendReq(sendReq);
    }


    //分享小程序
    public static void shareProgramObject(String shareTitle, String shareDesc) {
        if (!APP.getWxApi().isWXAppInstalled()) {
            ToastUtils.showLong("您还没安装微信应用");
            return;
        }
    }

}
