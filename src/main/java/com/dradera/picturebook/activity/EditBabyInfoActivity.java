/*
 * Loads one child's profile from the server by the "kidsid" intent extra, shows its avatar,
 * nickname, sex and birthday, and lets the user change each field. Most edits are posted at once
 * as their own request, and the toolbar's save button posts all fields together. Every request
 * goes through InterfaceManager with a string tag and shows the shared progress dialog. Each
 * response comes back to onRecvNetworkResponse, which dismisses that dialog and branches on the
 * tag. A new avatar comes either from an image picker or from the camera, whose photo lands in
 * tempFile, is cropped in place by a system crop activity, and is then uploaded.
 */
package com.dradera.picturebook.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXFileUtils;
import com.tincent.android.utils.TXToastUtil;
import com.tincent.android.view.ListPickerDialog;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.EditUserInfoDialog;
import com.dradera.picturebook.listener.EditUserInfoListener;
import com.dradera.picturebook.model.BabyReadInfo;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.model.UpdateAvatarBean;
import com.dradera.picturebook.storage.impl.UseridTokenCache;
import com.dradera.picturebook.util.InterfaceManager;
import com.dradera.picturebook.util.MyLogger;
import com.dradera.picturebook.util.UIUtils;
import com.dradera.picturebook.widget.CommonToolBar;
import com.dradera.picturebook.widget.DialogProgressHelper;
import com.dradera.picturebook.widget.datepicker.CustomDatePicker;
import com.dradera.picturebook.widget.datepicker.DateFormatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改宝宝信息
 */
public class EditBabyInfoActivity extends BaseActivity implements View.OnClickListener, EditUserInfoListener {

    /**
     * Code 0 is only matched in onRequestPermissionsResult. Codes 1 to 3 are told apart in
     * onActivityResult, where the camera result leads to the crop request and both the crop result
     * and the picker result lead to an upload.
     */
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0;
    private static final int REQUEST_CODE_TAKE_PICTURE = 1;
    private static final int REQUEST_CODE_SELECT_ABLUM = 2;
    private static final int REQUEST_CODE_CROP_PICTURE = 3;
    /**
     * These view fields are not assigned in this class, so they must be set before
     * initImmersionBar and initView use them.
     */
    ImageView imgAvatar;
    TextView txtSex;
    TextView tv_birthdy;
    CommonToolBar myToolbar;
    TextView tv_nickname;
    LinearLayout layout_nickname;
    /**
     * The bottom sheet for choosing camera or album. It is built once in showDialog, and onClick
     * dismisses it, so onClick relies on showDialog having run first.
     */
    private Dialog dialog;
    /**
     * Set by getPicFromCamera and read again for both the take-picture and crop results. The crop
     * writes its output back into this same file.
     */
    private File tempFile;
    /**
     * Pixel size of the cropped avatar, passed as the outputX and outputY crop extras, so a
     * capture ends up as a 480 by 480 square.
     */
    private static int output_X = 480;
    private static int output_Y = 480;
    /**
     * Date string in the same form as the default "2000-01-01". It is sent to the server and also
     * parsed by DateFormatUtils for the picker.
     */
    private String birthday;
    private EditUserInfoDialog editUserInfoDialog;
    private CustomDatePicker mDatePicker;
    /**
     * 1 and 2 map to the two sex labels, and any other value shows the prompt label. The sex
     * picker sets it to the chosen index plus one.
     */
    private int sex;
    /**
     * Read from the intent in initData. If the extra is missing, this stays null and is sent as
     * null in every request.
     */
    private String kidsid;
    private BabyReadInfo.InfoBean infoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_baby_info;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    protected void initView() {
        // The left button closes without saving, and the right "save" button posts all four fields
        // in one request.
        myToolbar.getmTextTitle().setText("编辑资料");
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
        myToolbar.getmRightTextView().setText("保存");
        myToolbar.getmRightTextView().setTextColor(UIUtils.getColor(R.color.cff8634));
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a code 1 response, the kids_saveinfo branch of onRecvNetworkResponse finishes
                // the activity.
                requestSaveBabyInfo();
            }
        });

    }

    @Override
    protected void initData() {
        // Loading starts here. Until the kids_childinfo response arrives, the views are empty and
        // mDatePicker is still null.
        if (getIntent() != null) {
            kidsid = getIntent().getStringExtra("kidsid");
            requestBabyReadInfo();
        }
    }

    private void requestBabyReadInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("kidsid", kidsid);
        // The user id and app token are read from the cache on each call, and every request
        // builder below repeats this pair.
        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        // The progress dialog is shown before each request and dismissed at the top of
        // onRecvNetworkResponse, whatever the tag.
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // The last argument is the tag that onRecvNetworkResponse uses to route the reply to its
        // branch.
        InterfaceManager.executeHttpPostRequest("https://books-api.example/api/kids_childinfo", param, "kids_childinfo");
    }


    private void checkPermissionAndCamera() {
        // 有权限则调起相机拍照。
        if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // With the permission already granted, the camera starts at once. Otherwise the answer
            // arrives in onRequestPermissionsResult, which either starts the camera or shows the
            // settings dialog.
            getPicFromCamera();
        } else {
            // 没有权限则申请权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void updateView() {
        super.updateView();
    }

    /**
     * Fills the views from the server data. For example, sex 2 shows the second label and a null
     * birthday becomes "2000-01-01". It ends by building the date picker, which reads birthday, so
     * the assignment below must come first.
     */
    private void setBabyReadInfo(BabyReadInfo.InfoBean bean) {
        UIUtils.DisplayImage(bean.getAvatar_small(), imgAvatar);
        tv_nickname.setText(bean.getNickname());
        sex = bean.getSex();
        if (sex == 1) {
            txtSex.setText("男");
        } else if (sex == 2) {
            txtSex.setText("女");
        } else {
            txtSex.setText("请选择");

        }
        birthday = (bean.getBirthday() == null ? "2000-01-01" : bean.getBirthday());
        tv_birthdy.setText(birthday);
        initDatePicker();
    }

    /**
     * Wraps the single local file path in a one-element list for the upload call. Both the crop
     * result and the album result end here.
     */
    private void requestSavebabyavatar(String lastAvatarImg) {
        MyLogger.o("avatar", "avatar==" + lastAvatarImg);
        List<String> avatarImgList = new ArrayList<>();
        avatarImgList.add(lastAvatarImg);
        Map<String, Object> param = new HashMap<>();
        param.put("kidsid", kidsid);
        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        //图片上传接口
        InterfaceManager.upDateUserOrKidsAvatar("https://books-api.example/api/kids_savekidsavatar", avatarImgList, param, true, "kids_savekidsavatar");
    }

    private void requestSaveBabyName() {

        Map<String, Object> param = new HashMap<>();
        param.put("kidsid", kidsid);
        // The name comes from the TextView, which editUserInfo has already updated with the
        // dialog's result.
        param.put("name", tv_nickname.getText().toString());
        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books-api.example/api/kids_savename", param, "kids_savename");
    }

    private void requestSaveBabySex() {
        Map<String, Object> param = new HashMap<>();
        param.put("kidsid", kidsid);
        // The sex picker callback assigns sex before calling this, so the new value is the one
        // sent.
        param.put("sex", sex);
        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books-api.example/api/kids_savesex", param, "kids_savesex");
    }

    private void requestSaveBabyBirthdy() {
        Map<String, Object> param = new HashMap<>();
        param.put("kidsid", kidsid);
        param.put("birthday", birthday);
        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books-api.example/api/kids_savebirthday", param, "kids_savebirthday");
    }

    /**
     * Posts the current values of all four fields at once. The raw Map lets the int sex and the
     * String values share one map.
     */
    private void requestSaveBabyInfo() {
        Map param = new HashMap<>();
        param.put("kidsid", kidsid);
        param.put("name", tv_nickname.getText().toString());
        param.put("sex", sex);
        param.put("birthday", birthday);

        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        // 日志中不输出 apptoken
        Map logParam = new HashMap<>(param);
        logParam.remove("apptoken");
        MyLogger.o("jsonObject", "jsonObject==" + (logParam).toString());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books-api.example/api/kids_saveinfo", param, "kids_saveinfo");
    }

    /**
     * The request is sent as soon as the delete row is tapped. On a code 1 reply, the activity
     * finishes.
     */
    private void requestDeleteBaby() {
        Map<String, Object> param = new HashMap<>();
        param.put("kidsid", kidsid);
        param.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        param.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://books-api.example/api/kids_deletechild", param, "kids_deletechild");
    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Runs first for every tag, including tags no branch matches, so the spinner never stays
        // up after a reply.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        /**
         *  获取信息请求
         */
        if ("kids_childinfo".equals(event.requestTag)) {
            MyLogger.o("kids_childinfo", "event =:\n" + event.response);
            Gson gson = new Gson();
            // Gson returns null for an empty response, and the null check below then skips it
            // without any message.
            BabyReadInfo babyReadInfo = gson.fromJson(event.response, BabyReadInfo.class);
            if (babyReadInfo != null) {
                // Code 1 means success in each response checked here. Any other code shows only
                // the server message.
                if (babyReadInfo.getCode() == 1) {
                    // Only a successful load stores the bean and fills the views, which is also
                    // what creates the date picker.
                    infoBean = babyReadInfo.getInfo();
                    setBabyReadInfo(infoBean);
                } else {
                    TXToastUtil.getInstatnce().showMessage(babyReadInfo.getMsg());
                }
            }
        } else if ("kids_savekidsavatar".equals(event.requestTag)) {
            MyLogger.o("kids_savekidsavatar", "event =:\n" + event.response);
            Gson gson = new Gson();
            UpdateAvatarBean avatarBean = gson.fromJson(event.response, UpdateAvatarBean.class);
            if (avatarBean != null) {
                avatarBean.getErrorcode();
                // The server message is shown whatever the upload outcome was.
                TXToastUtil.getInstatnce().showMessage(avatarBean.getMsg());
            }
        } else if ("kids_savename".equals(event.requestTag)) {
            MyLogger.o("kids_savename", "event =:\n" + event.response);
            Gson gson = new Gson();
            RequestStatusBean nameBean = gson.fromJson(event.response, RequestStatusBean.class);
            if (nameBean != null) {
                // The server message is shown for both success and failure, and the view keeps the
                // name already typed in.
                if (nameBean.getCode() == 1) {
                    TXToastUtil.getInstatnce().showMessage(nameBean.getMsg());
                } else {
                    TXToastUtil.getInstatnce().showMessage(nameBean.getMsg());
                }
            }

        } else if ("kids_savesex".equals(event.requestTag)) {
            MyLogger.o("kids_savesex", "event =:\n" + event.response);
            Gson gson = new Gson();
            RequestStatusBean statusBean = gson.fromJson(event.response, RequestStatusBean.class);
            if (statusBean != null) {
                // The label was already changed before the request, so a failure only shows the
                // message.
                if (statusBean.getCode() == 1) {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                } else {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                }
            }
        } else if ("kids_savebirthday".equals(event.requestTag)) {
            MyLogger.o("kids_savebirthday", "event =:\n" + event.response);
            Gson gson = new Gson();
            RequestStatusBean statusBean = gson.fromJson(event.response, RequestStatusBean.class);
            if (statusBean != null) {
                // As with sex, the birthday field and label were already updated before this
                // reply.
                if (statusBean.getCode() == 1) {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                } else {
                    TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
                }
            }
        } else if ("kids_saveinfo".equals(event.requestTag)) {
            MyLogger.o("kids_saveinfo", "event =:\n" + event.response);
            Gson gson = new Gson();
            RequestStatusBean statusBean = gson.fromJson(event.response, RequestStatusBean.class);
            if (statusBean != null) {
                // finish() only schedules the close, so the message line below still runs after a
                // successful save.
                if (statusBean.getCode() == 1) {
                    finish();
                }
                TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());
            }
        } else if ("kids_deletechild".equals(event.requestTag)) {
            MyLogger.o("kids_deletechild", "event =:\n" + event.response);
            Gson gson = new Gson();
            RequestStatusBean statusBean = gson.fromJson(event.response, RequestStatusBean.class);
            if (statusBean != null) {
                // The activity closes only on code 1, and the server message is shown in both
                // cases.
                if (statusBean.getCode() == 1) {
                    finish();
                }
                TXToastUtil.getInstatnce().showMessage(statusBean.getMsg());

            }

        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_avatar:
                showDialog();
                break;
            case R.id.layout_nickname:
                // A new dialog is made on each tap with the tag "babyName". Its result returns
                // through editUserInfo, which checks that tag.
                editUserInfoDialog = new EditUserInfoDialog(this, "babyName");
                editUserInfoDialog.setEditUserInfoListener(this);
                editUserInfoDialog.show();
                break;
            case R.id.layout_tv_birthdy:
                // 日期选择器在宝宝信息加载后才创建
                if (mDatePicker != null) {
                    // Opens the picker at the current birthday. Before the profile loads, the tap
                    // does nothing.
                    mDatePicker.show(birthday);
                }
                break;
            case R.id.layoutSex:
            case R.id.txtSex:
                String[] sexItems = new String[]{"男", "女"};
                ListPickerDialog listPickerDialog = new ListPickerDialog();
                listPickerDialog.show(sexItems, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based index into sexItems, so the first item gives 1
                        // and the second gives 2. The change is sent at once.
                        sex = which + 1;
                        txtSex.setText(sex == 1 ? "男" : "女");
                        requestSaveBabySex();
                    }
                });
                break;
            case R.id.tv_delBaby:
                requestDeleteBaby();
                break;

        }
    }

    private void showDialog() {
        // The sheet is built once and later calls only show it again. Its three buttons are routed
        // to this activity's onClick.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View photoView = LayoutInflater.from(this).inflate(R.layout.bottom_image_select_dialog, null);
            // 初始化视图
            photoView.findViewById(R.id.txtTakePhone).setOnClickListener(this);
            photoView.findViewById(R.id.txtAlbum).setOnClickListener(this);
            photoView.findViewById(R.id.txtCancel).setOnClickListener(this);
            dialog.setContentView(photoView);
            Window window = dialog.getWindow();
            // The sheet is anchored to the bottom edge, spans the full width and has no vertical
            // offset.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtAlbum:
                // The sheet is closed before the picker or camera starts, so it is gone when the
                // user returns.
                dialog.dismiss();
                //imageSelector调用
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setCrop(true)  // 设置是否使用图片剪切功能。
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true) //是否点击放大图片查看
                        .start(this, REQUEST_CODE_SELECT_ABLUM);
                break;
            case R.id.txtTakePhone:
                dialog.dismiss();
                checkPermissionAndCamera();
                break;
            case R.id.txtCancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PICTURE: {
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cropPhoto(FileProvider.getUriForFile(this, "com.dradera.picturebook.fileprovider", tempFile));
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            }

            case REQUEST_CODE_CROP_PICTURE: {
                // A cancelled crop uploads nothing, and the uncropped photo stays in tempFile.
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Rebuilds the URI of the same file to read the cropped image for display. The
                // upload uses the file's absolute path, not the URI.
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "com.dradera.picturebook.fileprovider", tempFile) : Uri.fromFile(tempFile);
                imgAvatar.setImageBitmap(decodeUriAsBitmap(uri));
                requestSavebabyavatar(tempFile.getAbsolutePath());
                break;
            }
            case REQUEST_CODE_SELECT_ABLUM:      //imageSelector调用
                // The picker returns data only when an image was chosen. With single selection,
                // the first entry is that image.
                if (data != null) {
                    // 返回已选择的图片数据
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                    Glide.with(this).load(new File(stringArrayListExtra.get(0))).into(imgAvatar);
                    requestSavebabyavatar(stringArrayListExtra.get(0));
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST_CODE: {
                // An empty result array happens when the request is interrupted, and it is treated
                // like a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getPicFromCamera();
                } else {
                    showExceptionDialog();
                }
            }
        }
    }

    private void showExceptionDialog() {
        // The dialog cannot be dismissed by tapping outside it. "Cancel" closes the whole
        // activity, and "OK" opens this app's system settings page.
        new AlertDialog.Builder(this).setCancelable(false).setTitle("提示")
                .setMessage("该操作需要拍照的权限，请到“设置”>“应用”>“权限”中配置权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        finish();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
                startAppSettings();
            }
        }).show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme selects this app's details page in system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void getPicFromCamera() {
        // 用于保存调用相机拍照后所生成的文件
        tempFile = new File(TXFileUtils.createDir(Constants.IMAGE_DIR), "myBabyHeadImg.jpg");
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any earlier flags. The write grant lets the camera app save into
            // the content URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.dradera.picturebook.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            Log.e("dasd", uri.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // The result returns as REQUEST_CODE_TAKE_PICTURE, and only RESULT_OK goes on to the crop.
        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }

    private void cropPhoto(Uri uri) {
        Log.e("cropPhoto", uri.toString());
        // The crop is asked for a 1:1 square of output_X by output_Y pixels. With return-data
        // false, the image is written to EXTRA_OUTPUT and not returned in the Intent. Because that
        // output is the input URI, the crop overwrites the photo.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read access lets the crop app load the image, and write access lets it save back to the
        // same URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CODE_CROP_PICTURE);
    }

    //通过uri读取图片并且转换成bitmap返回
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * 将bitmap保存为图片
     *
     * @param saveName    保存图片的名称
     * @param bmpToSaveAs 保存的bitmap
     * @return 保存好之后的图片的绝对路径
     */
    public String saveImage(String saveName, Bitmap bmpToSaveAs) {
        // Writes the bitmap as saveName plus ".png" into the root of external storage. PNG is
        // lossless, so the quality value 100 has no effect. It returns the absolute path, or null
        // if writing fails.
        String imgAbPath = null;
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        // mkdir creates only this one level and its result is not checked.
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        String fileName = saveName + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bmpToSaveAs.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            imgAbPath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imgAbPath;
    }


    /**
     * The selectable range runs from 2000-01-01 to the current time, so no future birthday can be
     * picked. Any date chosen is saved at once.
     */
    private void initDatePicker() {
        long beginTimestamp = DateFormatUtils.str2Long("2000-01-01", false);
        long endTimestamp = DateFormatUtils.str2Long(birthday, false);

        long endtime = System.currentTimeMillis();
        // 通过时间戳初始化日期，毫秒级别
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // Converted back to a date-only string, which is then both shown and sent to the
                // server.
                birthday = DateFormatUtils.long2Str(timestamp, false);
                tv_birthdy.setText(birthday);
                requestSaveBabyBirthdy();
            }
        }, beginTimestamp, endtime);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 不需要的时候销毁掉
        if (mDatePicker != null) {
            // The picker only exists after a successful load, hence the null check.
            mDatePicker.onDestroy();
        }
    }

    @Override
    public void editUserInfo(String dialogTag, String result) {

        // Only the "babyName" tag is handled. Any other tag leaves the dialog open and changes
        // nothing.
        if (dialogTag.equals("babyName")) {
            editUserInfoDialog.dismiss();
            tv_nickname.setText(result);
            requestSaveBabyName();
        }
    }
}
