/*
 * Builds POST calls to the question bank servlets over one shared OkHttp client. Each endpoint
 * method takes the caller's fastjson object, turns every entry into a form field, targets a fixed
 * URL from ResponseTag, and returns an unexecuted Call that the caller must enqueue or execute,
 * for example with a UICallBack. After building the request it strips the device and signature
 * keys from the caller's object, which leaves the request intact because the form body has already
 * copied their values. The icon upload sends a multipart file instead of form fields.
 */
package com.renvenia.questionbank.http;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpsClient {

    /**
     * Created on the first getInstance call and shared by every later call.
     */
    private static HttpsClient httpsClient;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient client;

    private Gson gson;

    public static HttpsClient getInstance() {
        if (httpsClient == null) {
            httpsClient = new HttpsClient();
        }
        return httpsClient;
    }

    private HttpsClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Connects and writes time out after 10 seconds and reads after 30; the BASIC logging
        // interceptor logs each request and response line with status and duration, not headers or
        // bodies.
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        gson = new Gson();
    }

    /**
     * 将json中的参数封装为表单形式的FormBody
     *
     * @param jo 将要转为formBody的json
     * @return formBody
     */
    public FormBody getFormBody(JSONObject jo) {
        // Values go through String.valueOf, so a number 5 becomes "5" and a null value becomes the
        // text "null"; field order follows the object's entry iteration.
        FormBody.Builder builder = new FormBody.Builder();
        Set<Map.Entry<String, Object>> entries = jo.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return builder.build();
    }

    /**
     * 去除json中无用的字段
     */
    public void removeJo(JSONObject jo) {
        // Mutates the caller's object in place; keys that are absent are simply skipped by remove.
        jo.remove("appVer");
        jo.remove("deviceType");
        jo.remove("deviceId");
        jo.remove("osVer");
        jo.remove("timestamp");
        jo.remove("signature");
    }







    public Call register(JSONObject jo) {
        JSONObject parms = new JSONObject();
        // getParams returns jo itself, so parms and jo are the same object and the later removal
        // affects both.
        parms = getParams(jo);

        FormBody formBody = getFormBody(parms);


        Request request = new Request.Builder()
                .post(formBody)
                .url(ResponseTag.REGISTER)
                .build();

        // Runs after the body is built, so these keys are still sent with the request but are gone
        // from jo once the method returns.
        removeJo(jo);
        // newCall only prepares the request; nothing is sent until the Call is executed or
        // enqueued.
        return client.newCall(request);
    }

    /**
     * 获取用户信息
     */
    public Call userInfo(JSONObject jo) {
        JSONObject parms = new JSONObject();
        parms = getParams(jo);

        FormBody formBody = getFormBody(parms);

        Request request = new Request.Builder()
                .post(formBody)
                .url(ResponseTag.USER_INFO)
                .build();
        removeJo(jo);
        return client.newCall(request);

    }

    /*首页信息*/
    public Call homeInfo(JSONObject jo) {
        JSONObject parms = new JSONObject();
        parms = getParams(jo);

        FormBody formBody = getFormBody(parms);

        Request request = new Request.Builder()
                .post(formBody)
                .url(ResponseTag.HOME_INFO)
                .build();
        removeJo(jo);
        return client.newCall(request);

    }

    /*获取课程信息*/
    public Call courseInfo(JSONObject jo) {
        JSONObject parms = new JSONObject();
        parms = getParams(jo);

        FormBody formBody = getFormBody(parms);

        Request request = new Request.Builder()
                .post(formBody)
                .url(ResponseTag.COURSE_CLASS)
                .build();
        removeJo(jo);
        return client.newCall(request);

    }

    /*获取书本信息*/
    public Call bookInfo(JSONObject jo) {
        JSONObject parms = new JSONObject();
        parms = getParams(jo);

        FormBody formBody = getFormBody(parms);

        Request request = new Request.Builder()
                .post(formBody)
                .url(ResponseTag.BOOK_SERVLET)
                .build();
        removeJo(jo);
        return client.newCall(request);

    }

    /*获取题目信息*/
    public Call questionInfo(JSONObject jo) {
        JSONObject parms = new JSONObject();
        parms = getParams(jo);

        FormBody formBody = getFormBody(parms);

        Request request = new Request.Builder()
                .post(formBody)
                .url(ResponseTag.QUESITON_SERVLET)
                .build();
        removeJo(jo);
        return client.newCall(request);
    }

    /*获取个人信息*/
    public Call myInfo(JSONObject jo) {
        JSONObject parms = new JSONObject();
        parms = getParams(jo);

        FormBody formBody = getFormBody(parms);

        Request request = new Request.Builder()
                .post(formBody)
                .url(ResponseTag.MY_SERVLET)
                .build();
        removeJo(jo);
        return client.newCall(request);
    }


    public Call upLoadIcon(String path) {
        // The file is not checked here; its bytes are read only when OkHttp writes the body, so a
        // bad path surfaces when the call runs.
        File file = new File(path);

        // Sent as form field img with file name HeadPortrait.jpg and type image/png, whatever the
        // actual file contents are.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("img", "HeadPortrait.jpg",
                        RequestBody.create(MediaType.parse("image/png"), file))
                .build();

        Request request = new Request.Builder()
                .post(requestBody)
                .url(ResponseTag.UPLOAD_ICON)
                .build();
        return client.newCall(request);

    }

    /**
     * Returns the same object unchanged, so every endpoint sends exactly the fields the caller put
     * in.
     */
    public JSONObject getParams(JSONObject jo) {
        return jo;
    }


}
