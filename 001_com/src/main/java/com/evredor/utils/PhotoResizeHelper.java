/*
 * Lets the user pick a profile picture from the camera or the gallery, crops it square, and hands
 * the cropped file's path to a callback. An action sheet offers the two sources. Each pick
 * launches an activity through PhotoResizeCallBack.startActivity with a request code, and the host
 * must feed each result back into onActivityResult. That method passes a camera or gallery result
 * on to the crop activity, and passes the crop result to photoReady. imageUri and coverPath carry
 * state between these steps: takePicture sets them for the camera file, then startPhotoZoom
 * replaces both with the crop output file.
 */
package com.evredor.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evredor.R;
import com.evredor.utils.mpermissions.PermissionManager;
import com.evredor.view.alertview.AlertView;
import com.evredor.view.alertview.OnDismissListener;
import com.evredor.view.alertview.OnItemClickListener;
import com.evredor.view.uilalertview.AlertDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设置头像文件帮助类
 */

@SuppressWarnings("deprecation")
public class PhotoResizeHelper implements OnItemClickListener {

    private Context context;
    private PhotoResizeCallBack callBack;
    private AlertView mAlertView;
    private String coverPath;
    /**
     * These are the request codes passed to startActivity and matched again in onActivityResult,
     * so the host must return the same code with each result.
     */
    private static final int TAKE_PICTURE = 0;
    private static final int ALBUM = 1;
    private static final int CUT_PICTURE = 2;
    // 用来存储拍照后的照片文件
    private Uri imageUri;

    private int aspectX = 100;
    private int aspectY = 99;

    //更换头像弹窗//
    public PhotoResizeHelper(Context context, PhotoResizeCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        // The item order sets the positions used in onItemClick: 0 is take photo and 1 is album.
        // The cancel button is passed separately.
        mAlertView = new AlertView(context.getString(R.string.profile_pic), null, context.getString(R.string.cancel), null, new String[]{context.getString(R.string.fm_edituser_photo_take), context.getString(R.string.fm_edituser_photo_album)}, context, AlertView.Style.ActionSheet, this).setCancelable(true);
    }

    public void showChoices() {
        // Checking isShowing stops repeated calls from showing the sheet twice. hideChoices uses
        // the same guard before dismissing.
        if (!mAlertView.isShowing()) {
            mAlertView.show();
        }
    }

    public void hideChoices() {
        if (mAlertView.isShowing()) {
            mAlertView.dismiss();
        }
    }

    public void setAspect(int x ,int y) {
        aspectX = x;
        aspectY = y;
    }

    @Override
    public void onItemClick(Object o, final int position) {
        mAlertView.dismiss();
        // The choice is acted on from the dismiss callback, so the camera or gallery opens after
        // the sheet has closed. The listener removes itself first, so a later dismiss does not
        // repeat the action.
        mAlertView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mAlertView.setOnDismissListener(null);
                if (position == 0) {
                    if (PermissionManager.hasCameraPermission(context)) {
                        takePicture();
                    } else {
                        // Without camera permission, only a message dialog is shown on the current
                        // activity. Its OK handler does nothing more, so no photo is taken and no
                        // callback is made.
                        try {
                            AppManager.getAppManager();
                            Activity activity = AppManager.currentActivity();
                            if (activity != null) {
                                AlertDialog alertDialog = new AlertDialog(activity).builder();
                                alertDialog.setMsg(activity.getString(R.string.grant_camera_permission)).setNegativeButton(activity.getString(R.string.OK), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (position == 1) {
                    try {
                        // 打开本地图库
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // ACTION_PICK on the external images collection returns the chosen image's
                        // URI in the result data. onActivityResult sends that URI on to cropping.
                        callBack.startActivity(intent, ALBUM);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //打开相机拍照//
    public void takePicture() {
        if (context == null) {
            return;
        }
        //生成一个照片文件uri//

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File out = null;
        String dir = "";
        // With no external files directory there is nowhere to put the photo, so the method
        // returns without launching the camera.
        if(context.getExternalFilesDir(null) == null) {
            return;
        } else {
            dir = context.getExternalFilesDir(null).getAbsolutePath() + "/Camera/";
        }
        //当sdcard挂载的时候执行内部创建目录的代码//
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
            File newdir= new File(dir);
            if (!newdir.exists()) {
                newdir.mkdirs();
            }
            // The file is named by the current time in milliseconds plus .jpeg, under the Camera
            // folder.
            out = new File(dir + System.currentTimeMillis() + ".jpeg");
        }

        // out stays null when external storage is not mounted, and then the camera is not started.
        if (null == out){
            return;
        }

        // imageUri and coverPath are kept so that the TAKE_PICTURE result can pass imageUri on to
        // cropping.
        coverPath = out.getPath();
        String authority = context.getPackageName() + ".provider";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果安卓版本高于7.0
            imageUri = FileProvider.getUriForFile(context,
                    authority, out);
        } else {
            imageUri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        callBack.startActivity(intent, TAKE_PICTURE);
    }

    //图片裁切框//
    private void startPhotoZoom(Uri uri) {
        // 截图后的新文件，如果有就删除了该照片文件
        String fileName = new SimpleDateFormat("yyyyMMddhhmmss").format(new Date());
        // The crop output goes to talkmateCroppedImg under the app's external files directory,
        // named by a timestamp plus _picture.jpeg. An existing file with that name is deleted
        // first.
        File savePath = new File(context.getExternalFilesDir(null), "/talkmateCroppedImg/");
        if (!savePath.exists()) {
            savePath.mkdirs();
        }

        File outFile = new File(savePath, fileName + "_picture.jpeg");
        if (outFile.exists()) {
            outFile.delete();
        }

        Intent intent = new Intent("com.android.camera.action.CROP");
        // imageUri and coverPath now point at the crop output file instead of the camera file, so
        // the CUT_PICTURE result reports this path.
        imageUri = Uri.fromFile(outFile);
        coverPath = imageUri.getPath();
        Uri outputUri = imageUri;
        // On Android 7.0 and up the cropper gets a content URI for its output. The ClipData and
        // the grant flags give it read and write access to that URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            outputUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", outFile);
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        try {
            // 照片URL地址
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // 输出路径
            intent.putExtra("output", outputUri);
            // 输出格式
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            // 裁切框比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);

            intent.putExtra("noFaceDetection", false);
            // Setting return-data to false asks the cropper to write the image to the output URI
            // rather than return it inside the result intent.
            intent.putExtra("return-data", false);

            // If starting the crop throws, the exception is swallowed and photoReady is never
            // reached.
            callBack.startActivity(intent, CUT_PICTURE);
        } catch (Exception e) {

        }

    }

    //处理拍照、相册、裁切的返回结果//
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK moves the flow on. A cancelled camera, gallery or crop ends it with no
        // callback.
        switch (requestCode) {
            case TAKE_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // imageUri here is the camera file's URI, set in takePicture.
                    startPhotoZoom(imageUri);
                }
                break;
            case ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            startPhotoZoom(uri);
                        }
                    }
                }
                break;
            case CUT_PICTURE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // coverPath is the crop file path set in startPhotoZoom. A result with
                        // null data is not reported, even on RESULT_OK.
                        callBack.photoReady(coverPath);
                    }
                }
                break;
        }
    }

    /**
     * The host implements both methods. startActivity must launch for a result and route that
     * result back to onActivityResult; photoReady receives the cropped file path.
     */
    public interface PhotoResizeCallBack {
        void startActivity(Intent intent, int requestCode);
        void photoReady(String coverPath);
    }
}
