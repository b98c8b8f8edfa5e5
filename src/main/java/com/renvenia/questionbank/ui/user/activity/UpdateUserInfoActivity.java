/*
 * Shows the signed-in user's profile and lets the user change it. On start it fetches the profile
 * with the cached uid and token, keeps the parsed model in data, and fills the avatar, name, phone
 * and email. Name, phone and email are edited in separate screens started for a result, and their
 * returned values update both the labels and the model. An avatar change runs a permission check,
 * the camera or gallery, a 1:1 crop to 500x500, an upload, and then a profile-update request that
 * sends the new icon URL with the displayed fields. One progress dialog spans those last two
 * requests.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.UpLoadIconModel;
import com.renvenia.questionbank.bean.responseBean.UserInfoDescModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PhotoUtils;
import com.renvenia.questionbank.utils.ProgressDialogUtils;
import com.renvenia.questionbank.utils.RandomUtil;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.KZCircleImageView;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

public class UpdateUserInfoActivity extends BaseActivity {
    /**
     * Request codes for the gallery, camera and crop screens. They differ from each other and from
     * the three editor codes below, since onActivityResult tells results apart only by this value.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Request codes for the name, phone and email editors. Each result is routed back to the
     * matching label and model setter.
     */
    private static final int CODE_USERNAME = 0xa;
    private static final int CODE_PHONE = 0xb;
    private static final int CODE_EMAIL = 0xc;
    //打开相册的请求码
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    //打开相机的请求码
    private static final int CAMERA_PERMISSIONS_REQUEST_CODE = 0x03;
    // 裁剪的长宽
    private static final int OUTPUT_X = 500;
    private static final int OUTPUT_Y = 500;
    @BindView(R.id.bt_back)
    com.renvenia.questionbank.view.BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_head)
    KZCircleImageView ivHead;
    @BindView(R.id.bt_update_user_head)
    RelativeLayout btUpdateUserHead;
    @BindView(R.id.bt_update_username)
    LinearLayout btUpdateUsername;
    @BindView(R.id.bt_update_phone)
    LinearLayout btUpdatePhone;
    @BindView(R.id.bt_update_email)
    LinearLayout btUpdateEmail;
    @BindView(R.id.bt_update_adress)
    LinearLayout btUpdateAdress;
    private PopupWindow mPopWindow;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    private boolean isUpdateHead;
    /**
     * Profile model from the last fetch. It stays null until getData succeeds, and the editor rows
     * ignore taps while it is null.
     */
    private UserInfoDescModel data;
    /**
     * Fixed file the camera writes its photo into, so every capture overwrites it.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    /**
     * Only its file name is used, as the base for the camera crop's output name.
     */
    private File fileCropUri = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * The camera's save target. It is kept in a field because the crop step after
     * CODE_CAMERA_REQUEST reads it again.
     */
    private Uri imageUri;
    /**
     * Destination of the current crop. The crop result handler and updateUserInfo both take the
     * file path from it.
     */
    private Uri cropImageUri;
    /**
     * Progress dialog opened by updateUserInfo and dismissed by whichever of the two chained
     * requests ends the flow.
     */
    private AlertDialog dialog;

    @Override
    public void afterInitContentLayout() {
        // Views are bound before the fetch because showData writes into them from the response
        // callback.
        ButterKnife.bind(this);
        getData();
    }

    /**
     * Asks the server for the profile. Both failure callbacks are empty, so on an error the screen
     * keeps its layout defaults and data stays null.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        object.put("opt", "gerenxinxi_index");
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onFailureError(Call call, String response) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onResponseUI(Call call, String response) {
                // The body is parsed with Gson into the shared model before any view is touched.
                data = new Gson().fromJson(response, UserInfoDescModel.class);
                showData(data);
            }
        });
    }

    private void showData(UserInfoDescModel data) {
        // A non-empty icon path is wrapped in DsImage for Glide. An empty or null one goes to
        // Glide as is, with head_icon as the error image. Both are loaded at 200x200.
        if (!StringUtil.isEmpty(data.getData().getIco())) {
            Glide.with(this).load(new DsImage(data.getData().getIco()))
                    .override(200, 200)
                    .error(R.mipmap.head_icon)
                    .into(ivHead);
        } else {
            Glide.with(this).load(data.getData().getIco())
                    .override(200, 200)
                    .error(R.mipmap.head_icon)
                    .into(ivHead);
        }
        tvUserName.setText(data.getData().getName());
        tvPhoneNum.setText(data.getData().getPhone());
        tvEmail.setText(data.getData().getEmail());
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_update_user_info;
    }


    /**
     * Click handler for the five rows. The head row opens the picture chooser. The address row
     * starts its screen without asking for a result, so nothing here changes when that screen
     * returns.
     */
    @OnClick({R.id.bt_update_user_head, R.id.bt_update_username, R.id.bt_update_phone, R.id.bt_update_email, R.id.bt_update_adress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_update_user_head:
                showImageDialog();
                break;
            case R.id.bt_update_username:
                // With no fetched profile there is no bean to pass, so the tap is ignored.
                if (data == null) {
                    break;
                }
                // The editors receive the current profile bean. Their results come back under the
                // "username", "phone" and "email" extras and are kept in it for the next editor.
                startActivityForResult(new Intent(this, ModifyUserNameActivity.class)
                        .putExtra("bean", data.getData()), CODE_USERNAME);
                break;
            case R.id.bt_update_phone:
                if (data == null) {
                    break;
                }
                startActivityForResult(new Intent(this, ModifyUserPhoneActivity.class)
                        .putExtra("bean", data.getData()), CODE_PHONE);
                break;
            case R.id.bt_update_email:
                if (data == null) {
                    break;
                }
                startActivityForResult(new Intent(this, ModifyUserEmailActivity.class)
                        .putExtra("bean", data.getData()), CODE_EMAIL);
                break;
            case R.id.bt_update_adress:
                startActivity(new Intent(this, ModifyAdressActivity.class));
                break;
        }
    }

    /**
     * Builds a full-screen, focusable popup with camera, album and cancel choices, shown at the
     * bottom. Each choice dismisses the popup first, so it is gone before the permission step
     * starts.
     */
    private void showImageDialog() {
        // 一个自定义的布局，作为显示的内容
        View view = LayoutInflater.from(this).inflate(R.layout.pop_register_head_view, null);
        //1、构造一个PopupWindow，参数依次是加载的布局，宽，高
        mPopWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_update_user_info, null);
        mPopWindow.showAtLocation(rootview,
                Gravity.BOTTOM, 0, 0);
        mPopWindow.setOutsideTouchable(true);
        TextView camera = (TextView) view.findViewById(R.id.takePhoto);
        TextView picture = (TextView) view.findViewById(R.id.album);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                autoObtainCameraPermission();
            }
        });
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                autoObtainStoragePermission();
            }
        });
        //取消按钮
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * Opens the gallery at once if read storage is granted. Otherwise it asks for that permission,
     * and onRequestPermissionsResult opens the gallery on a grant.
     */
    private void autoObtainStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                ) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    STORAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
        }
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED. The camera and gallery paths check
     * this before using files there.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Takes a photo when camera, read storage and WRITE_SETTINGS are all granted. If any one is
     * missing, all three are requested together, and the capture is retried from
     * onRequestPermissionsResult.
     */
    private void autoObtainCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_SETTINGS)
                != PackageManager.PERMISSION_GRANTED) {
            // The toast appears only when the system reports that a rationale should be shown for
            // the camera permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ToastHelper.showShort(this, "请允许打开相机和存储权限！！");
            }
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_SETTINGS},
                    CAMERA_PERMISSIONS_REQUEST_CODE);
        } else {
            if (hasSdcard()) {
                imageUri = Uri.fromFile(fileUri);
                //通过FileProvider创建一个content类型的Uri
                if (Build.VERSION.SDK_INT >= 24) {
                    imageUri = FileProvider.getUriForFile(this, "com.renvenia.questionbank", fileUri);
                }
                // The camera writes into imageUri, and its result arrives as CODE_CAMERA_REQUEST.
                PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
            } else {
                ToastHelper.showShort(this, "该设备没有SD卡!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only grantResults[0], the camera entry, decides whether to capture. The capture
            // steps repeat those in autoObtainCameraPermission.
            case CAMERA_PERMISSIONS_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        imageUri = Uri.fromFile(fileUri);
                        //通过FileProvider创建一个content类型的Uri
                        if (Build.VERSION.SDK_INT >= 24) {
                            imageUri = FileProvider.getUriForFile(this, "com.renvenia.questionbank", fileUri);
                        }
                        PhotoUtils.takePicture(this, imageUri, CODE_CAMERA_REQUEST);
                    } else {
                        ToastHelper.showShort(this, "设备没有SD卡！");
                    }
                } else {
                    ToastHelper.showShort(this, "请允许打开相机！！");
                }
                break;
            }
            // A grant opens the gallery directly. An empty result array, as when the request is
            // interrupted, counts as a denial.
            case STORAGE_PERMISSIONS_REQUEST_CODE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    PhotoUtils.openPic(this, CODE_GALLERY_REQUEST);
                } else {
                    ToastHelper.showShort(this, "请允许打操作SDCard！！");
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and canceled results enter the switch. The camera and crop cases then require
        // RESULT_OK, while the editor and gallery cases only check whether an Intent came back.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                // In this method the Intent parameter hides the field, so this.data is the profile
                // model and data is the returned Intent. this.data is not null-checked here
                // because the editors are only started once it is set.
                case CODE_USERNAME:
                    if (data != null) {
                        tvUserName.setText(data.getStringExtra("username"));
                        this.data.getData().setName(data.getStringExtra("username"));
                    }
                    break;
                case CODE_PHONE:
                    if (data != null) {
                        tvPhoneNum.setText(data.getStringExtra("phone"));
                        this.data.getData().setPhone(data.getStringExtra("phone"));
                    }
                    break;
                case CODE_EMAIL:
                    if (data != null) {
                        tvEmail.setText(data.getStringExtra("email"));
                        this.data.getData().setEmail(data.getStringExtra("email"));
                    }
                    break;
                case CODE_GALLERY_REQUEST:
                    // 取消选择图片时没有返回数据
                    if (data == null) {
                        break;
                    }
                    if (hasSdcard()) {
                        //获取路径转化成URI类型
                        Uri sourceUri = Uri.fromFile(new File(PhotoUtils.getPath(this, data.getData())));
                        if (Build.VERSION.SDK_INT >= 24) {
                            sourceUri = FileProvider.getUriForFile(this, "com.renvenia.questionbank",
                                    new File(sourceUri.getPath()));
                        }
                        // The crop target reuses the source's last path segment. For example, a
                        // source ending in /Pictures/IMG_1.jpg gives a crop file IMG_1.jpg
                        // directly under external storage.
                        String sourceUriPath = sourceUri.toString();
                        String path = sourceUriPath.substring(sourceUriPath.lastIndexOf("/") + 1, sourceUriPath.length());
                        //从这里开始裁剪
                        cropImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + path));
                        // Square 1:1 aspect with a 500x500 output. The result returns as
                        // CODE_RESULT_REQUEST.
                        PhotoUtils.cropImageUri(this, sourceUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    } else {
                        ToastHelper.showShort(this, "该设备没有SD卡！！");
                    }
                    break;
                case CODE_CAMERA_REQUEST:
                    // A canceled capture leaves no photo to crop.
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    //截取图像路径
                    cropImageUri = Uri.fromFile(fileCropUri);
                    //从这里开始裁剪
                    String sourceUriPath = cropImageUri.toString();
                    // The segment after the last slash of crop_photo.jpg's URI is crop_photo.jpg.
                    // The target then becomes crop_photo.jpg_ followed by whatever
                    // RandomUtil.getNum(13) returns.
                    String path = sourceUriPath.substring(sourceUriPath.lastIndexOf("/") + 1, sourceUriPath.length());
                    //设置图像截取路径
                    cropImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + path + "_" + RandomUtil.getNum(13)));
                    // Crops from imageUri, the photo the camera wrote, not from the URI just
                    // built.
                    PhotoUtils.cropImageUri(this, imageUri, cropImageUri, 1, 1, OUTPUT_X, OUTPUT_Y, CODE_RESULT_REQUEST);
                    break;
                case CODE_RESULT_REQUEST:
                    if (resultCode != RESULT_OK) {
                        break;
                    }
                    isUpdateHead = true;
                    // The upload starts from the crop file, and the local crop is shown at once.
                    // The server's picture URL replaces it when the upload answers.
                    updateUserInfo();
                    Glide.with(this)
                            .load(new DsImage(PhotoUtils.getPath(this, cropImageUri)))
                            .into(ivHead);
                    break;
            }
        }
    }

    /**
     * Uploads the cropped file under the progress dialog. Either failure closes the dialog. A
     * success leaves it open and chains upUserIconUrl, whose callbacks close it.
     */
    private void updateUserInfo() {

        dialog = ProgressDialogUtils.showLoadData(this, "上传图片");
        dialog.show();
        HttpsClient.getInstance().upLoadIcon(PhotoUtils.getPath(this, cropImageUri)).enqueue(new UICallBack(this, true) {
            @Override
            public void onFailureUI(Call call, IOException e) {
                dialog.dismiss();
            }

            @Override
            public void onFailureError(Call call, String response) {
                dialog.dismiss();
            }

            @Override
            public void onResponseUI(Call call, String response) {
                // The returned picture URL replaces the local preview and is then saved to the
                // profile.
                UpLoadIconModel model = new Gson().fromJson(response, UpLoadIconModel.class);
                Glide.with(UpdateUserInfoActivity.this)
                        .load(model.getData().getPicurl()).into(ivHead);
                upUserIconUrl(model.getData().getPicurl());
            }
        });
    }

    /**
     * Saves the new icon URL to the profile. Name, phone and email are read from the labels, so
     * values changed through the editors in this session are sent along with it.
     */
    private void upUserIconUrl(String url) {
        JSONObject object = new JSONObject();
        object.put("name", tvUserName.getText().toString());
        object.put("phone", tvPhoneNum.getText().toString());
        object.put("email", tvEmail.getText().toString());
        object.put("token", CacheUtils.getToken());
        object.put("opt", "gerenxinxi_xiugai");
        object.put("uid", CacheUtils.getUserId());
        object.put("ico", url);
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onFailureError(Call call, String response) {
                dialog.dismiss();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {
                dialog.dismiss();
            }

            @Override
            public void onResponseUI(Call call, String response) {
                // Closes the progress dialog that updateUserInfo opened.
                dialog.dismiss();
                // Kept for the editors, which resend the whole profile.
                if (data != null) {
                    data.getData().setIco(url);
                }
                ToastHelper.showShort(UpdateUserInfoActivity.this, "头像更改成功");
            }
        });
    }
}
