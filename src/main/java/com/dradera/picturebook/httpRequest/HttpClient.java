/*
 * Sends the app's GET, JSON POST and multipart image uploads through one shared OkHttpClient.
 * Every outcome is delivered asynchronously as a TXNetworkEvent on the default EventBus, keyed by
 * the caller's requestTag. Each request carries the headers from Utils.getSignHeaders plus the
 * stored cookie. Only the JSON POST path saves a new cookie from Set-Cookie, and later requests of
 * every kind reuse it. A failure shows a toast and posts code 0 with an empty body; any HTTP
 * response, successful or not, posts its code, message and body text.
 */
package com.dradera.picturebook.httpRequest;

import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXToastUtil;
import com.dradera.picturebook.ReaderApplication;
import com.dradera.picturebook.executor.downHttp.HttpInterceptor;
import com.dradera.picturebook.model.ImageFile;
import com.dradera.picturebook.model.UserViewInfo;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.SafeSharePreferenceUtils;
import com.dradera.picturebook.util.UpImageFileUtils;
import com.dradera.picturebook.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求类
 */
public class HttpClient {
    /**
     * Created on the first getInstance call. Since ok and gson are instance fields, going through
     * getInstance is what makes all requests share one dispatcher and connection pool.
     */
    private static HttpClient instance;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Connect and write time out after 10 seconds and reads after 30 seconds. HttpInterceptor is
     * an application interceptor, so it runs once per call.
     */
    public OkHttpClient ok = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptor())
                .build();


    public static HttpClient getInstance() {
        return instance == null ? (instance = new HttpClient()) : instance;
    }

    //取消所有活动的调用
    public void cancleAll(){
        // Cancels both queued and running calls on the shared dispatcher. OkHttp reports each
        // cancelled call through onFailure, so each one also shows the toast and posts a code-0
        // event.
        ok.dispatcher().cancelAll();
    }

    /**
     * http请求 get 方法
     * @param url  请求url
     * @param requestTag  请求标签 判断请求成功之后处理
     */
    public void getHttpRequestGet(String url, final String requestTag) {

        Log.d("url", url);
        Map<String, String> headers = Utils.getSignHeaders(url);
        // HttpConstant.COOKIE is the key under which the POST callback stores the
        // server cookie. Before any cookie is saved, an empty Cookie header is sent.
        headers.put("Cookie",SafeSharePreferenceUtils.getString(HttpConstant.COOKIE,""));
        Request req = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .build();

        ok.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("HttpClient","----getHttpRequestGet==="+e.toString());
                // A transport failure shows a toast and reaches the subscriber of requestTag as an
                // empty response.
                showNetworkTips();
                EventBus.getDefault().post(new TXNetworkEvent(requestTag, 0, e.toString(), ""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it. It has to happen here
                // on the worker thread, because a response body can be consumed only once.
                String body = response.body().string();
                EventBus.getDefault().post(new TXNetworkEvent(requestTag,
                        response.code(), response.message(), body));
            }
        });
    }

    /**
     * http请求 Post 方法
     * @param url  请求url
     * @param map  请求body参数
     * @param requestTag  请求标签 判断请求成功之后处理
     */
    public void getHttpRequestPost(String url, Map<String, Object> map,
                                   final String requestTag) {
        final String requestBody = gson.toJson(map);
        RequestBody body = RequestBody.create(JSON, requestBody);
        Map<String, String> headers = Utils.getSignHeaders(url);
        headers.put("Cookie",SafeSharePreferenceUtils.getString(HttpConstant.COOKIE,""));
        Request req = new Request.Builder()
                .url(url)
                .headers(Headers.of(headers))
                .post(body)
                .build();

        MyLogger.o("postHttpRequest","requestUrl=："+url+"\nrequestBody=："+ requestBody);

        ok.newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.d("HttpClient","----getHttpRequestPost==="+e.toString());
                showNetworkTips();
                EventBus.getDefault().post(new TXNetworkEvent(requestTag, 0, e.toString(), ""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = response.body().string();
                /**
                 * 获取Cookie
                 */
                String cookieHeader = response.header(HttpConstant.SET_COOKIE);
                // OkHttp's header() returns the last Set-Cookie value, so when a response sets
                // several cookies only the last one is kept.
                if (null!=cookieHeader) {
                    /**
                     * 将cookie写入到本地
                     */
                    int end = cookieHeader.indexOf(";");
                    // Keeps the name=value pair and drops the attributes. For example, "sid=abc;
                    // path=/; HttpOnly" is stored as "sid=abc", while a value with no ';' is
                    // stored whole.
                    String cookie = end >= 0 ? cookieHeader.substring(0,end) : cookieHeader;
                    SafeSharePreferenceUtils.saveString(HttpConstant.COOKIE,cookie);
                }
                // Posted once the cookie is saved, so a request made on this reply sends it.
                EventBus.getDefault().post(new TXNetworkEvent(requestTag,
                        response.code(), response.message(), responseBody));
            }
        });
    }


    /**
     * 修改家长或宝贝头像
     * @param url 请求url
     * @param headArr 头像数组
     * @param map
     * @param isKid 是否为修改宝贝头像
     * @param requestTag
     */
    public void upDateUserOrKidsAvatar(String url, List<String> headArr,
                                Map<String, Object> map, boolean isKid, final String requestTag){
        // Returns without sending anything or posting an event, so a subscriber waiting on
        // requestTag hears nothing.
        if (Utils.isNullOrEmpty(headArr)){
            return;
        }
        // map.get("userid") is unboxed to int, so a missing key or a non-Integer value throws here
        // before any request is made.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", ((int) map.get("userid"))+"")
                .addFormDataPart("apptoken", ((String)map.get("apptoken")));

        // kids_id is sent only for a kid's avatar, and the "kidsid" value must be a String.
        if (isKid) {
            builder.addFormDataPart("kids_id", (String) map.get("kidsid"));
        }

        for (int i = 0; i < headArr.size(); i++) {

            String picName = headArr.get(i);

            String folder = picName.substring(0, picName.lastIndexOf("/")+1);
            picName = picName.replace(folder,"");
            if(picName.contains(".")){
                String extension = picName.substring(picName.lastIndexOf("."),picName.length());
                picName = picName.replace(extension,"");
            }

            // When decodeFile returns null the image is skipped without notice, so the request can
            // go out with no image parts at all.
            ImageFile picFile = UpImageFileUtils.decodeFile(Uri.parse(headArr.get(i)), ReaderApplication.getContext(), picName, 0);
            if (picFile!=null) {
                File file = new File(picFile.path);
                // Every image goes under the same field name "uploadimg" and is labelled image/png
                // whatever its real format.
                builder.addFormDataPart("uploadimg", file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        MultipartBody multipartBody = builder.build();
        Map<String, String> headers = Utils.getSignHeaders(url);
        headers.put("Cookie",SafeSharePreferenceUtils.getString(HttpConstant.COOKIE,""));
        Request request = new Request.Builder()
                .headers(Headers.of(headers))
                .url(url)
                .post(multipartBody)
                .build();

        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showNetworkTips();
                EventBus.getDefault().post(new TXNetworkEvent(requestTag, 0, e.toString(), ""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                EventBus.getDefault().post(new TXNetworkEvent(requestTag,
                        response.code(), response.message(), body));
            }
        });
    }

    /**
     * 提交用户反馈
     * @param url
     * @param imageList
     * @param map
     * @param requestTag
     */
    public void submitUserFeedback(String url, ArrayList<UserViewInfo> imageList,
                                Map<String, Object> map, final String requestTag){
        // Same early return as the avatar upload: an empty list sends nothing and posts no event.
        if (Utils.isNullOrEmpty(imageList)){
            return;
        }
        // Uses the key "user_id" here, unlike "userid" in the avatar upload, and it is unboxed to
        // int the same way.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", ((int) map.get("user_id"))+"")
                .addFormDataPart("apptoken", ((String)map.get("apptoken")))
                .addFormDataPart("contents", ((String)map.get("contents")))
                .addFormDataPart("phone", ((String)map.get("phone")))
                .addFormDataPart("version", ((String)map.get("version")))
                .addFormDataPart("client", ((String)map.get("client")))
                .addFormDataPart("fromid", ((String)map.get("fromid")));

        for (int i = 0; i < imageList.size(); i++) {

            // Each item's getUrl is trimmed to a base name by the same folder and extension steps
            // as the avatar upload.
            String picName = imageList.get(i).getUrl();

            String folder = picName.substring(0, picName.lastIndexOf("/")+1);
            picName = picName.replace(folder,"");
            if(picName.contains(".")){
                String extension = picName.substring(picName.lastIndexOf("."),picName.length());
                picName = picName.replace(extension,"");
            }

            ImageFile picFile = UpImageFileUtils.decodeFile(Uri.parse(imageList.get(i).getUrl()), ReaderApplication.getContext(), picName, 0);
            if (picFile!=null) {
                File file = new File(picFile.path);
                builder.addFormDataPart("uploadimg", file.getName(),
                        RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        MultipartBody multipartBody = builder.build();
        Map<String, String> headers = Utils.getSignHeaders(url);
        headers.put("Cookie",SafeSharePreferenceUtils.getString(HttpConstant.COOKIE,""));
        Request request = new Request.Builder()
                .headers(Headers.of(headers))
                .url(url)
                .post(multipartBody)
                .build();

        ok.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showNetworkTips();
                EventBus.getDefault().post(new TXNetworkEvent(requestTag, 0, e.toString(), ""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                EventBus.getDefault().post(new TXNetworkEvent(requestTag,
                        response.code(), response.message(), body));
            }
        });
    }

    /**
     * Callbacks arrive on a worker thread; TXToastUtil shows the toast on the main thread.
     */
    private void showNetworkTips() {
        // Reached from every onFailure in the four request methods, including calls cancelled by
        // cancleAll.
        TXToastUtil.getInstatnce().showMessage("您的网络不太给力，请稍后再试");
    }

}
