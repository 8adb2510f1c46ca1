/*
 * Sends files and form fields to a server as multipart POST requests over OkHttp. Each method
 * builds its own client, body and request and enqueues the call, so replies arrive on OkHttp
 * worker threads rather than the caller's. Results come back through listener interfaces: a
 * boolean with an optional list, an integer status with a list of paths, or a single entity. Two
 * methods first shrink images with ImageUtils at a percentage read from SerializableSpTools and
 * report upload percentages through ProgressRequestBody1. Both postMultiFile overloads send one
 * request per file into a shared list that reply callbacks fill under its lock, and report once
 * its size reaches the expected count.
 */
package com.belratro.common.utils;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.belratro.common.base.BaseModel;
import com.belratro.common.entity.ImageEntity;
import com.belratro.common.entity.UrlEntity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadFaceUtils {
    /**
     * 基于Post请求提交键值对方式的上传(文件+参数)
     */
    public static void post_file(String url, Map<String, Object> params, OnCallback onCallback) {
        // A fresh client per call, so no connection pool, dispatcher or timeout settings are
        // shared with other uploads.
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //添加键值对方式提交
        for (String key : params.keySet()) {
            // Values other than File become plain text fields through toString(), so a null map
            // value is not allowed: it throws here before any request is built.
            Object object = params.get(key);
            if (!(object instanceof File)) {
                LogUtils.e(key, object.toString());
                builder.addFormDataPart(key, object.toString());
            } else {
                File file = (File) object;
                LogUtils.e(key, file);
                // RequestBody.create gets no media type, so the file part goes without a
                // Content-Type; its filename is the file's own name.
                builder.addFormDataPart(key, file.getName(), RequestBody.create(null, file));
            }
        }
        //将封装好的键值对参数交给RequestBody
        RequestBody requestBody = builder.build();
        //创建Request对象，设置URL地址，将RequestBody作为post方法的参数传入
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody).addHeader("authorization", "" + SerializableSpTools.getToken())
                .build();
        // enqueue returns at once; both callbacks below run later on an OkHttp thread, so
        // onCallbackIsSuccess is never called on the caller's thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("TAG", "onFailure: " + e.getMessage());
                if (onCallback != null) {
                    // Every path in this method passes null as the data argument; only the boolean
                    // tells success from failure.
                    onCallback.onCallbackIsSuccess(false, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (okHttpClient != null) {
                    try {
                        // A reply succeeds when its code is 200; one that is not JSON fails.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (onCallback != null) {
                            // optInt gives 0 when the field is missing, so a reply without a code,
                            // or {"code":500}, reports false.
                            onCallback.onCallbackIsSuccess(jsonObject.optInt("code") == 200, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.e(e.toString());
                        if (onCallback != null) {
                            onCallback.onCallbackIsSuccess(false, null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns a file name into a MIME type through its extension: photo.jpg gives jpg, which maps to
     * image/jpeg. An unknown or absent extension yields null.
     */
    private static String getContentTypeFromFile(String fileName) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileName);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * Compresses every path, then sends all the files in a single multipart request, each wrapped
     * so that its bytes report progress.
     */
    public static void postParameterUpload(Context context, String url, List<String> filePaths, OnclickPaths onCallback) {


        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        List<MultipartBody.Part> parts = new ArrayList<>();

        // 添加文件字段，字段名从1开始编号
        for (int i = 0; i < filePaths.size(); i++) {
            // getCompress_album() is a percentage divided by 100f, so 80 becomes 0.8. The path of
            // the compressed copy, not the original, is the one uploaded.
            File file = new File(ImageUtils.compressAndSaveImageByPercentage(context, filePaths.get(i), SerializableSpTools.getCumpress().getCompress_album() / 100f));
            MediaType mediaType = MediaType.parse(getContentTypeFromFile(file.getName()));
            ProgressRequestBody1 progressRequestBody = new ProgressRequestBody1(file, mediaType, new ProgressRequestBody1.ProgressListener() {
                @Override
                public void onProgress(long currentLength, long totalLength) {
                    // Percentage of this one file's bytes, e.g. 512 of 2048 gives 25.0. With
                    // several files, each runs its own 0 to 100 through the same listener; a zero
                    // total gives NaN.
                    float progress = (currentLength / (float) totalLength) * 100;
                    if (onCallback != null) {
                        onCallback.onProgress(progress);
                    }
                }
            });
            // Field names are 1-based list positions: the first path is sent under "1", the third
            // under "3".
            parts.add(MultipartBody.Part.createFormData(String.valueOf(i + 1), file.getName(), progressRequestBody));
        }

        for (MultipartBody.Part part : parts) {
            builder.addPart(part); // 添加所有的文件字段
        }

        MultipartBody requestBody = builder.build();
        // This endpoint takes the token in a header named token rather than authorization.
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody).addHeader("token", SerializableSpTools.getToken())
                .build();


        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e.toString());
                if (onCallback != null) {
                    // Status codes sent to onPaths here: 1 transport failure or HTTP error, 2
                    // server code 1, 0 any other server code.
                    onCallback.onPaths(1, null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // 请求成功
                    BaseModel<ImageEntity> baseModel = GsonUtils.fromJson(response.body().string(), new TypeToken<BaseModel<ImageEntity>>() {
                    }.getType());
                    List<String> fbList = new ArrayList<>();
                    if (baseModel.getCode() == 1) {
                        onCallback.onPaths(2, fbList);
                    } else {
                        if (onCallback != null) {
                            onCallback.onPaths(0, fbList);
                        }
                    }
                } else {
                    // 请求失败
                    LogUtils.e("123");
                    // The body is not read on this branch; closing it releases the connection.
                    response.close();
                    if (onCallback != null) {
                        onCallback.onPaths(1, null);
                    }
                }


            }
        });
    }

    //上传图片
    public static void postMultiFile(Context context, String url, List<String> filePaths, OnclickPaths onCallback) {
        // Shared by every per-file request; callbacks run on OkHttp worker threads and add to it
        // while holding its lock. Only the files before a "1" entry are sent and awaited.
        List<String> resultPaths = new ArrayList<>();
        // Worked example: for [a, b, "1", c] the marker sits at index 2, so two files are sent and
        // success waits on those two; with no marker, every path counts.
        int sent = filePaths.indexOf("1") < 0 ? filePaths.size() : filePaths.indexOf("1");
        // One client serves all the per-file requests, so they share its dispatcher and connection
        // pool.
        OkHttpClient okHttpClient = new OkHttpClient();
        for (int i = 0; i < filePaths.size(); i++) {
            LogUtils.e(filePaths.get(i));
            if (filePaths.get(i).equals("1")) {
                // Leaves the whole method at the marker; requests already enqueued keep running
                // and still reach the callbacks.
                return;
            }
            // Uses the retouching compression setting instead of the album one, turned into a
            // fraction the same way.
            File file = new File(ImageUtils.compressAndSaveImageByPercentage(context, filePaths.get(i), SerializableSpTools.getCumpress().getCompress_retouching() / 100f));
            MediaType mediaType = MediaType.parse("application/octet-stream");
            ProgressRequestBody1 progressRequestBody = new ProgressRequestBody1(file, mediaType, new ProgressRequestBody1.ProgressListener() {
                @Override
                public void onProgress(long currentLength, long totalLength) {
                    // 计算上传进度
                    float progress = (currentLength / (float) totalLength) * 100;
                    // 在这里更新进度，例如显示在进度条上
                    if (onCallback != null) {
                        onCallback.onProgress(progress);
                    }
                }
            });

            // Each request carries exactly one part, always under the field name file.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), progressRequestBody);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addPart(filePart);
            MultipartBody requestBody = builder.build();
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody).addHeader("token", SerializableSpTools.getToken())
                    .build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e("TAG", "onFailure: " + e.getMessage());
                    if (onCallback != null) {
                        // A failure reports 1 for this file only; replies for the other files keep
                        // arriving on their own threads.
                        onCallback.onPaths(1, null);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (okHttpClient != null) {
                        // 在这里处理服务器的响应，例如返回的文件URL
                        BaseModel<ImageEntity> baseModel = GsonUtils.fromJson(response.body().string(), new TypeToken<BaseModel<ImageEntity>>() {
                        }.getType());
                        // Server code 1 reports 2 straight away with the paths gathered so far and
                        // shows the server's message as a toast.
                        if (baseModel.getCode() == 1) {
                            //返回上传失败
                            onCallback.onPaths(2, resultPaths);
                            ToastUtils.showLong("" + baseModel.getMsg());
                        } else {
                            synchronized (resultPaths) {
                                // The count grows by image ids, not by replies, and success needs
                                // exact equality with sent. For example, if each reply holds one
                                // id, two sent files report 0 after the second reply.
                                resultPaths.addAll(baseModel.getData().getImage_ids());
                                LogUtils.e(baseModel.toString());
                                //返回上传成功
                                if (sent == resultPaths.size()) {
                                    onCallback.onPaths(0, resultPaths);
                                }
                            }
                        }
                    }
                }
            });
        }

    }


    /**
     * Uploads one file, putting the token in the form body as a field next to file and
     * post_type=app rather than in a header, and passes the reply's data entity on.
     */
    public static void postSingleFile(String url, String filePath, CommonInterface<UrlEntity> commonInterface) {
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        File file = new File(filePath);
        LogUtils.e(file.getName(), RequestBody.create(null, file));
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        try {
            // 对参数列表进行编码
            builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), requestBody);
            builder.addFormDataPart("post_type", "app");
            builder.addFormDataPart("token", SerializableSpTools.getToken());

        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not expected to run. If it did, none
            // of the three fields would be added, since the encode comes first.
            e.printStackTrace();
        }

        RequestBody multiRequestBody = builder.build();
        LogUtils.e(multiRequestBody.contentType().toString());
        Request request = new Request.Builder()
                .url(url)//请求的url
                .post(multiRequestBody)
                .build();
        // 创建/Call
        Call call = okHttpClient.newCall(request);
        // 加入队列 异步操作
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("TAG", "onFailure: " + e.getMessage());
                if (commonInterface != null) {
                    // A failure reaches the listener as an entity built from the string "1" rather
                    // than as null.
                    commonInterface.onCommonInterfaceResult(new UrlEntity("1"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                BaseModel<UrlEntity> baseModel = GsonUtils.fromJson(response.body().string(), new TypeToken<BaseModel<UrlEntity>>() {
                }.getType());
                // The data part is passed on whatever code the server returned; no success check
                // is made here.
                commonInterface.onCommonInterfaceResult(baseModel.getData());
            }
        });

    }

    //上传
    public static void postMultiFile(String url, List<String> imagePaths, OnCallback onCallback, ProgressListener progressListener) {
        // One entity per reply, in arrival order rather than list order, shared by every callback
        // and changed only under its lock.
        List<UrlEntity> resultPaths = new ArrayList<>();
        OkHttpClient okHttpClient = new OkHttpClient();
        for (int i = 0; i < imagePaths.size(); i++) {
            // Each request gets its own builder, so it carries its one file only.
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            LogUtils.e(imagePaths.get(i));
            File file = new File(imagePaths.get(i));
            LogUtils.e(file.getName(), RequestBody.create(null, file));
            // Each file is declared as text/plain and wrapped in ProgressRequestBody, so
            // progressListener hears each file's progress in turn or interleaved.
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), file);
            try {
                // 对参数列表进行编码
                builder.addFormDataPart("file", URLEncoder.encode(file.getName(), "utf-8"), new ProgressRequestBody(requestBody, progressListener, file));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            RequestBody multiRequestBody = builder.build();
            Request request = new Request.Builder()
                    .url(url)//请求的url
                    .post(multiRequestBody).addHeader("authorization", "" + SerializableSpTools.getToken())
                    .build();
            // 创建/Call
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtils.e("TAG", "onFailure: " + e.getMessage());
                    if (onCallback != null) {
                        // A failure reports false for this file and adds nothing to resultPaths,
                        // so the size check below cannot reach imagePaths.size() for this batch
                        // afterwards.
                        onCallback.onCallbackIsSuccess(false, null);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (okHttpClient != null) {
                        BaseModel<UrlEntity> baseModel = GsonUtils.fromJson(response.body().string(), new TypeToken<BaseModel<UrlEntity>>() {
                        }.getType());
                        synchronized (resultPaths) {
                            resultPaths.add(baseModel.getData());
                            LogUtils.e(resultPaths.toString());
                            // Counts every reply, one a file, under the list's lock.
                            if (imagePaths.size() == resultPaths.size()) {
                                //返回上传成功
                                onCallback.onCallbackIsSuccess(true, resultPaths);
                            }
                        }
                    } else {
                        LogUtils.e(okHttpClient);
                    }
                }
            });
        }

    }


    /**
     * Sends every file in one request. Each file adds a part named file followed by a text field
     * name=feed, so n files make 2n parts; the reply is only logged and nothing reports back to
     * the caller.
     */
    public static void uploadMultiFiles(String url, List<File> fileList) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), fileBody);
            builder.addFormDataPart("name", "feed");
        }
        MultipartBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody).addHeader("authorization", "" + SerializableSpTools.getToken())
                .build();
        // Only this method sets timeouts: 10 seconds to connect and 15 seconds per write. The
        // other methods keep OkHttp's defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // string() reads the whole body; an exception while reading it is caught and
                    // printed.
                    LogUtils.e("EvaluateActivity", "uploadMultiFile() response=" + response.body().string());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
