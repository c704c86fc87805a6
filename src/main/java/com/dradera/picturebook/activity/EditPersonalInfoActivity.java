/*
 * Lets the user view and edit their profile. On start it loads the profile from the server, fills
 * each row, lets each field be changed through a dialog or picker, and posts every field back when
 * the toolbar's right-hand text is tapped. All server replies arrive in onRecvNetworkResponse and
 * are told apart by the tag string given with each request. The avatar can come from the camera or
 * the album. The camera path asks for permission, shoots into tempFile, crops that file in place
 * and uploads its path. The album path uses ImageSelector and uploads the first selected path.
 * Shared state such as infoBean, sexTag, tempFile and editUserInfoDialog links the click handlers
 * to the result callbacks.
 */
package com.dradera.picturebook.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.tincent.android.event.TXNetworkEvent;
import com.tincent.android.utils.TXFileUtils;
import com.tincent.android.utils.TXToastUtil;
import com.tincent.android.view.ListPickerDialog;
import com.dradera.picturebook.Constants;
import com.dradera.picturebook.R;
import com.dradera.picturebook.dialog.EditUserInfoDialog;
import com.dradera.picturebook.listener.EditUserInfoListener;
import com.dradera.picturebook.model.RequestStatusBean;
import com.dradera.picturebook.model.UpdateAvatarBean;
import com.dradera.picturebook.model.UserInfoDataBean;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 编辑个人资料
 */
public class EditPersonalInfoActivity extends BaseActivity implements View.OnClickListener, EditUserInfoListener {

    /**
     * ButterKnife-bound views of activity_edit_personal_info; the tv_ rows show either a value or
     * a placeholder that textOf turns back into an empty string on save.
     */
    @BindView(R.id.myToolbar)
    CommonToolBar myToolbar;
    @BindView(R.id.image_avatar)
    ImageView imgAvatar;

    @BindView(R.id.layout_nickname)
    LinearLayout layout_nickname;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @BindView(R.id.layout_profile)
    LinearLayout layout_profile;
    @BindView(R.id.tv_profile)
    TextView tv_profile;

    @BindView(R.id.txtSex)
    TextView txtSex;
    @BindView(R.id.tv_birthdy)
    TextView tv_birthdy;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_profession)
    TextView tv_profession;


    /**
     * Profile from the last successful kids_userinfo reply; it stays null until then, which is why
     * the birthday row checks it before reading the saved date.
     */
    private UserInfoDataBean.InfoBean infoBean;


    /**
     * Request codes let onActivityResult tell camera, album and crop results apart; the permission
     * code is checked separately in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_TAKE_PICTURE = 1;
    private static final int REQUEST_CODE_SELECT_ABLUM = 2;
    private static final int REQUEST_CODE_CROP_PICTURE = 3;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 0;
    // 照片大小设定
    private static int output_X = 480;
    /**
     * Both sizes are passed to the crop intent as outputX and outputY, so a cropped avatar is
     * asked for at 480 by 480.
     */
    private static int output_Y = 480;
    // 临时文件
    private File tempFile;
    /**
     * Bottom sheet for choosing the avatar source; showDialog builds it once and reuses it, and
     * onClick dismisses it before acting.
     */
    private Dialog dialog;

    /**
     * Created in initData through initDatePicker and released in onDestroy.
     */
    private CustomDatePicker mDatePicker;

    private CityPicker cityPicker;
    /**
     * Starting selection for the city picker; onSelected overwrites all three, and initCityPicker
     * rebuilds the picker from them, so it reopens at the last choice.
     */
    private String provinceStr = "北京市";
    private String cityStr = "北京市";
    private String districtStr = "朝阳区";


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar pads the toolbar below the status bar, and the dark status-bar font keeps the
        // icons readable on a light bar.
        ImmersionBar.with(this).titleBar(myToolbar, false).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal_info;
    }

    @Override
    protected void initView() {
        myToolbar.getmTextTitle().setText("编辑资料");
        // The back button leaves without saving; any unsaved edits are lost.
        myToolbar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPersonalInfoActivity.this.finish();
            }
        });

        myToolbar.getmRightTextView().setVisibility(View.VISIBLE);
        myToolbar.getmRightTextView().setText("保存");
        myToolbar.getmRightTextView().setTextColor(UIUtils.getColor(R.color.cff8634));
        // The save text sends whatever the rows show right now, including placeholders, which
        // textOf turns into empty strings.
        myToolbar.getmRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSaveUserInfo();
            }
        });
    }


    @Override
    protected void initData() {
        // The date picker is built before the profile request, so it exists before any row can be
        // tapped.
        initDatePicker();
        requestUserInfo();
    }

    /**
     * 获取个人信息
     */
    private void requestUserInfo() {
        // userid and apptoken come from the cached login data; the progress dialog shown here is
        // dismissed at the top of onRecvNetworkResponse for every tag.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        // The tag "kids_userinfo" is what routes the reply to the branch that fills the rows.
        InterfaceManager.executeHttpPostRequest("https://app.example/api/kids_userinfo", params, "kids_userinfo");
    }

    /**
     * 检查权限后调用相机
     */
    private void checkPermissionAndCamera() {
        // If the camera is already allowed the camera opens at once; otherwise the request goes
        // out and the flow continues in onRequestPermissionsResult.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            getPicFromCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);
        }
    }

    @Override
    protected void updateView() {
        super.updateView();
    }


    /**
     * Uploads one local file path as a one-element list; the reply comes back under the tag
     * "kids_saveuseravatar" and only shows its message.
     */
    private void requestSaveuseravatar(String avatar) {
        MyLogger.o("avatar", "avatar==" + avatar);
        List<String> ids = new ArrayList<>();
        ids.add(avatar);
        Map<String, Object> params = new HashMap<>();
        params.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.upDateUserOrKidsAvatar("https://app.example/api/kids_saveuseravatar", ids, params, false, "kids_saveuseravatar");
    }

    /**
     * 保存用户信息
     */
    private void requestSaveUserInfo() {
        // The nickname is sent as shown, while every other text row goes through textOf; sex is
        // sent as sexTag, where 0 means unset, 1 is 男 and 2 is 女.
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", tv_nickname.getText().toString());
        params.put("profile", textOf(tv_profile));
        params.put("sex", sexTag);
        params.put("birthday", textOf(tv_birthdy));
        // The province key carries the whole address text, for example "北京市北京市朝阳区", and the
        // position key takes the industry row.
        params.put("province", textOf(tv_address));
        params.put("education", textOf(tv_education));
        params.put("profession", textOf(tv_profession));
        params.put("position", textOf(tv_industry));
        params.put("userid", UseridTokenCache.getUseridTokenCache(this).getDataBean().getUserid());
        params.put("apptoken", UseridTokenCache.getUseridTokenCache(this).getDataBean().getApptoken());

        // 日志中不输出 apptoken
        Map<String, Object> logParams = new HashMap<>(params);
        logParams.remove("apptoken");
        MyLogger.o("jsonObject", "jsonObject==" + logParams.toString());
        DialogProgressHelper.getInstance(this).showProgressDialog(this);
        InterfaceManager.executeHttpPostRequest("https://app.example/api/kids_saveuserinfo", params, "kids_saveuserinfo");
    }

    /**
     * 项的内容，显示“未填写”“请选择”时为空
     */
    private static String textOf(TextView textView) {
        // Maps the placeholders to an empty string so they are never saved as real values: "请选择"
        // gives "" and "本科" gives "本科".
        String text = textView.getText().toString();
        return "未填写".equals(text) || "请选择".equals(text) ? "" : text;
    }

    /**
     * Each row gets the same placeholder that textOf strips. Most rows check only for null, so an
     * empty string from the server shows as a blank row. The address row uses isNullOrEmpty, so an
     * empty province also shows "请选择".
     */
    private void setUserInfoData() {
        UIUtils.DisplayImage(infoBean.getAvatar(), imgAvatar);
        tv_nickname.setText(infoBean.getNickname());
        tv_profile.setText(infoBean.getProfile() == null ? "未填写" : infoBean.getProfile());
        // Any sex value other than 1 or 2 resets sexTag to 0, so a later save sends 0 unless the
        // user picks one.
        if (infoBean.getSex() == 1) {
            txtSex.setText("男");
            sexTag = 1;
        } else if (infoBean.getSex() == 2) {
            txtSex.setText("女");
            sexTag = 2;
        } else {
            txtSex.setText("请选择");
            sexTag = 0;
        }
        tv_birthdy.setText(infoBean.getBirthday() == null ? "请选择" : infoBean.getBirthday());
        tv_address.setText(!UIUtils.isNullOrEmpty(infoBean.getProvince()) ? infoBean.getProvince() : "请选择");
        tv_education.setText(infoBean.getEducation() == null ? "未填写" : infoBean.getEducation());
        tv_industry.setText(infoBean.getPosition() == null ? "未填写" : infoBean.getPosition());
        tv_profession.setText(infoBean.getProfession() != null ? infoBean.getProfession() : "未填写");

    }

    @Override
    public void onRecvNetworkResponse(TXNetworkEvent event) {
        // Dismissed first, so the spinner goes away whatever tag arrives and whatever the parse
        // gives.
        DialogProgressHelper.getInstance(this).dismissProgressDialog();
        if ("kids_userinfo".equals(event.requestTag)) {
            MyLogger.o("kids_userinfo", "event =:\n" + event.response);
            // Gson returns null for an empty body, in which case nothing happens. A code of 1
            // means success, and any other code shows the server's msg.
            UserInfoDataBean userInfoBean = new Gson().fromJson(event.response, UserInfoDataBean.class);
            if (userInfoBean != null) {
                if (userInfoBean.getCode() == 1) {
                    infoBean = userInfoBean.getInfo();
                    // Rows are filled only when the info object is present; otherwise they keep
                    // their layout defaults.
                    if (infoBean != null) {
                        setUserInfoData();
                    }
                } else {
                    TXToastUtil.getInstatnce().showMessage(userInfoBean.getMsg());
                }
            }
        } else if ("kids_saveuserinfo".equals(event.requestTag)) {
            MyLogger.o("kids_saveuserinfo", "event =:\n" + event.response);
            RequestStatusBean requestStatusBean = new Gson().fromJson(event.response, RequestStatusBean.class);
            if (requestStatusBean != null) {
                // On success the screen closes after the toast. On failure it stays open so the
                // user can correct the data and save again.
                if (requestStatusBean.getCode() == 1) {
                    TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
                    EditPersonalInfoActivity.this.finish();
                } else {
                    TXToastUtil.getInstatnce().showMessage(requestStatusBean.getMsg());
                }
            }
        } else if ("kids_saveuseravatar".equals(event.requestTag)) {
            MyLogger.o("kids_saveuseravatar", "event =:\n" + event.response);
            UpdateAvatarBean updateAvatarBean = new Gson().fromJson(event.response, UpdateAvatarBean.class);
            if (updateAvatarBean != null) {
                updateAvatarBean.getErrorcode();
                // The message is shown whatever the outcome of the avatar upload; the image
                // already on screen is not rolled back.
                TXToastUtil.getInstatnce().showMessage(updateAvatarBean.getMsg());
            }
        }
    }

    /**
     * Nickname, profile, industry and profession share EditUserInfoDialog. The tag string given
     * here comes back to editUserInfo and picks the row to update. The field keeps the most recent
     * dialog so editUserInfo can dismiss it.
     */
    @OnClick({R.id.image_avatar, R.id.layout_nickname,
            R.id.layout_profile, R.id.txtSex,
            R.id.layout_tv_birthdy, R.id.layout_select_address, R.id.layout_education,
            R.id.layout_industry, R.id.layout_profession, R.id.layoutSex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_avatar:
                showDialog();
                break;
            case R.id.layout_nickname:
                editUserInfoDialog = new EditUserInfoDialog(this, "userName");
                editUserInfoDialog.setEditUserInfoListener(this);
                editUserInfoDialog.show();
                break;
            case R.id.layout_profile:
                editUserInfoDialog = new EditUserInfoDialog(this, "userProfile");
                editUserInfoDialog.setEditUserInfoListener(this);
                editUserInfoDialog.show();
                break;
            case R.id.layoutSex:
            case R.id.txtSex:
                // The picker index maps to the server code: item 0 gives sexTag 1 (男) and item 1
                // gives sexTag 2 (女).
                final String[] items = {"男", "女"};
                ListPickerDialog mPickerDialog = new ListPickerDialog();
                mPickerDialog.show(items, getSupportFragmentManager(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sexTag = which + 1;
                        txtSex.setText(sexTag == 1 ? "男" : "女");
                    }
                });
                break;
            case R.id.layout_tv_birthdy:
                // The picker opens at the saved birthday if the server sent one, otherwise at
                // today's date, formatted as a date-only string. A date picked but not yet saved
                // is not used as the start.
                if (infoBean != null && !UIUtils.isNullOrEmpty(infoBean.getBirthday())) {
                    mDatePicker.show(infoBean.getBirthday());
                } else {
                    mDatePicker.show(DateFormatUtils.long2Str(System.currentTimeMillis(), false));
                }
                break;
            case R.id.layout_select_address:

                // The picker is rebuilt on each tap so it starts at the last chosen province, city
                // and district.
                initCityPicker();
                cityPicker.show();
                break;
            case R.id.layout_education:
                createEducationDialog();
                break;
            case R.id.layout_industry:
                editUserInfoDialog = new EditUserInfoDialog(this, "userIndustry");
                editUserInfoDialog.setEditUserInfoListener(this);
                editUserInfoDialog.show();
                break;

            case R.id.layout_profession:
                editUserInfoDialog = new EditUserInfoDialog(this, "userProfession");
                editUserInfoDialog.setEditUserInfoListener(this);
                editUserInfoDialog.show();
                break;
        }
    }

    /**
     * Education choices; the chosen text, not the index, is what gets saved.
     */
    private String[] education = {"高中及以下", "专科", "本科", "研究生及以上"};

    private int sexTag = 0;
    /**
     * Index of the education pick last made on this screen, starting at 0. It is not derived from
     * the loaded profile, so the dialog may pre-select an option other than the one shown.
     */
    private int checkedItem = 0;

    /**
     * Choosing an item stores its index, writes its text to the row and closes the dialog at once,
     * so no confirm button is needed.
     */
    private void createEducationDialog() {
        AlertDialog.Builder singleButtonDialog =
                new AlertDialog.Builder(this);
        singleButtonDialog.setTitle("请选择学历");
        singleButtonDialog.setSingleChoiceItems(education, checkedItem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        checkedItem = which;
                        tv_education.setText(education[which]);
                        dialog.dismiss();
                    }
                }
        );
        singleButtonDialog.show();
    }

    /**
     * The dialog is inflated on the first tap only. It is pinned to the bottom edge at full width,
     * and its three items call back into this activity's onClick.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_image_select_dialog, null);
            dialogView.findViewById(R.id.txtTakePhone).setOnClickListener(this);
            dialogView.findViewById(R.id.txtAlbum).setOnClickListener(this);
            dialogView.findViewById(R.id.txtCancel).setOnClickListener(this);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = 0;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Handles only the bottom-sheet items; the row clicks go through onViewClicked instead.
        switch (v.getId()) {
            case R.id.txtTakePhone:
                dialog.dismiss();
                checkPermissionAndCamera();
                break;
            case R.id.txtAlbum:
                dialog.dismiss();
                // Single selection with cropping and no camera tile; the result returns under
                // REQUEST_CODE_SELECT_ABLUM with the paths in the "select_result" extra.
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setCrop(true)  // 设置是否使用图片剪切功能。
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true) //是否点击放大图片查看
                        .start(this, REQUEST_CODE_SELECT_ABLUM);
                break;
            case R.id.txtCancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 调用相机拍照
            case REQUEST_CODE_TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // 裁剪图片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri photoUrl = FileProvider.getUriForFile(EditPersonalInfoActivity.this, "com.dradera.picturebook.fileprovider", tempFile);//通过FileProvider创建一个content类型的Uri
                        cropPhoto(photoUrl);
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case REQUEST_CODE_SELECT_ABLUM:
                // Only a non-null Intent is required here. The first path is shown with Glide
                // straight away and then uploaded.
                if (data != null) {
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    Glide.with(this)
                            .load(new File(images.get(0)))
                            .into(imgAvatar);
                    requestSaveuseravatar(images.get(0));
                }
                break;
            case REQUEST_CODE_CROP_PICTURE:
                // A cancelled crop stops here, so the old avatar stays and nothing is uploaded.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    contentUri = FileProvider.getUriForFile(this, "com.dradera.picturebook.fileprovider", tempFile);//通过FileProvider创建一个content类型的Uri
                } else {
                    contentUri = Uri.fromFile(tempFile);
                }
                // The cropped image is read back from tempFile through a Uri built the same way as
                // for the camera and crop steps.
                imgAvatar.setImageBitmap(decodeUriAsBitmap(contentUri));
                MyLogger.o("contentUri", "tempFile==" + tempFile + "\ncontentUri==" + contentUri + "\ngetRealFilePath==" + EditPersonalInfoActivity.getRealFilePath(EditPersonalInfoActivity.this, contentUri));
                // The upload uses the file path, not the Uri, because requestSaveuseravatar takes
                // a path string.
                requestSaveuseravatar(tempFile.getAbsolutePath());
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri)
            return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            // The cursor is closed whether or not a row or the column was found; a missing column
            // leaves data null.
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cancelling the permission prompt can give empty arrays, so the length check treats that
        // as a refusal and shows the settings dialog.
        if (requestCode == PERMISSION_CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getPicFromCamera();
            } else {
                showExceptionDialog();
            }
            return;
        }
    }


    /**
     * The dialog cannot be dismissed by tapping outside it. 取消 closes the whole screen, and 确定
     * opens the app's system settings page so the camera permission can be granted there.
     */
    private void showExceptionDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("该操作需要拍照的权限，请到“设置”>“应用”>“权限”中配置权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        EditPersonalInfoActivity.this.finish();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startAppSettings();
                    }
                })
                .show();
    }

    /**
     * 跳转到权限设置界面
     */
    private void startAppSettings() {
        // The "package:" Uri makes the settings app open the details page of this app, not the
        // general list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }


    /**
     * 调用系统相机
     */
    private void getPicFromCamera() {
        // 下面这句指定调用相机拍照后的照片存储的路径
        tempFile = new File(TXFileUtils.createDir(Constants.IMAGE_DIR), "myHeadImg.jpg");
        // tempFile always gets the same name, so each photo overwrites the last. The field must be
        // set before launching the camera because onActivityResult crops and uploads from it.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photoUrl = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Lets the camera app write through the content Uri; without it the capture could not
            // be stored in tempFile.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //将拍取的照片保存到指定URI
            photoUrl = FileProvider.getUriForFile(EditPersonalInfoActivity.this, "com.dradera.picturebook.fileprovider", tempFile);//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUrl);   //指定照片保存路径
            Log.e("dasd", photoUrl.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(tempFile));
        }

        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
    }


    /**
     * 调用系统剪裁功能
     *
     * @param uri 待裁剪图片的Uri，也是裁剪结果的输出位置
     */
    private void cropPhoto(Uri uri) {

        // 裁剪图片意图
        Log.e("cropPhoto", uri.toString());
        // The same Uri is both input and EXTRA_OUTPUT, so the cropped square replaces the photo in
        // tempFile. With return-data false the result is read from the file, not from the returned
        // Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Read and write grants let the crop app open the content Uri and overwrite it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框的比例，1:1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        startActivityForResult(intent, REQUEST_CODE_CROP_PICTURE);

    }


    /**
     * Uri转Bitmap
     *
     * @param uri 图片的Uri
     * @return 解码后的Bitmap，文件不存在时为null
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        // The stream is closed by try-with-resources. A missing file throws FileNotFoundException,
        // which is an IOException, so the method returns null. decodeStream also gives null for
        // data it cannot decode, and the caller then sets a null bitmap.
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
     * 将图片保存本地
     *
     * @param fileName 文件名（不含扩展名）
     * @param bitmap   要保存的图片
     * @return 保存后的绝对路径，失败时为null
     */
    public String saveImage(String fileName, Bitmap bitmap) {
        // Writes a PNG at quality 100 to the root of external storage as fileName plus ".png",
        // overwriting any file of that name. It returns the absolute path, or null when opening or
        // writing the file throws.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        fileName = fileName + ".png";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    private void initDatePicker() {
        // Birthdays can be picked from 1971-01-01 up to the moment the picker was built; the end
        // is not moved forward while the screen stays open.
        long beginTimestamp = DateFormatUtils.str2Long("1971-01-01", false);
        long endTimestamp = System.currentTimeMillis();
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen timestamp is shown as a date only, in the same format the birthday
                // row sends to the server.
                tv_birthdy.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }


    public void initCityPicker() {
        // Only province and city wheels are shown, but the callback still reads a district. The
        // defaults come from the three fields so the picker reopens at the last choice.
        cityPicker = new CityPicker.Builder(this)
                .textSize(20)
                .title("选择地区")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#ffffff")
                .titleTextColor("#333333")
                .confirTextColor("#333333")
                .cancelTextColor("#333333")
                .province(provinceStr)
                .city(cityStr)
                .district(districtStr)
                .textColor(Color.parseColor("#333333"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(5)
                .itemPadding(10)
                .onlyShowProvinceAndCity(true)
                .build();

        //监听选择点击事件及返回结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                MyLogger.o("onSelected", citySelected.toString());
                //省份
                provinceStr = citySelected[0];
                //城市
                cityStr = citySelected[1];
                //区县
                districtStr = citySelected[2];
                //邮编
                String code = citySelected[3];


                tv_address.setText(provinceStr + cityStr + districtStr);
                Log.e("aaaa", tv_address.getText().toString());
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the picker built in initData; initData runs before the screen can be used, so
        // the field is set by this point.
        mDatePicker.onDestroy();
    }

    private EditUserInfoDialog editUserInfoDialog;

    @Override
    public void editUserInfo(String tag, String info) {
        // Closes the dialog most recently opened from onViewClicked, then updates the row whose
        // tag matches. An unknown tag only closes the dialog.
        editUserInfoDialog.dismiss();
        if (tag.equals("userName")) {
            tv_nickname.setText(info);
        } else if (tag.equals("userProfile")) {
            tv_profile.setText(info);
        } else if (tag.equals("userIndustry")) {
            tv_industry.setText(info);
        } else if (tag.equals("userProfession")) {
            tv_profession.setText(info);
        }
    }
}
