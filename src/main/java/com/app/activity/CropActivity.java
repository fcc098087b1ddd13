/*
 * Screen that loads an image from the "path" extra, shows it in a pinch-zoom clip view whose frame
 * uses the "bili" ratio, and writes the clipped area as a JPEG to the "new_path" extra when the
 * submit button is pressed. onAfterCreate shows a progress indicator and, when a path is given,
 * starts a thread that sleeps one second and then messages the handler. The handler hides progress
 * and, after the storage permission check or its request result, decodes a downsampled bitmap into
 * the view. The decoded bitmap is kept in a field so it can be recycled on reload and in
 * onDestroy. crop returns the output path as the result and finishes whether or not writing
 * succeeds.
 */
package com.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.app.core.R;
import com.app.util.MLog;
import com.app.widget.ClipImageView;
import com.app.widget.ClipView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图用的双指缩放的截取框
 */
public class CropActivity extends SimpleCoreActivity {

    private ClipImageView imgClipView; //图片和边框
    private String img_path; //原图路径
    private String img_path_new; //裁剪后的图片路径
    /**
     * Passed to both ClipImageView and ClipView; onAfterCreate replaces any earlier value with the
     * "bili" extra, which defaults to 1.0.
     */
    private float bili = 1.0f;//比例，放入到剪切框的比例


    private String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the storage permission
     * request.
     */
    private final int PERMS_REQUEST_CODE = 200;


    private Handler handler = null;

    private Bitmap bitmap = null;


    /**
     * 图片压缩
     * @param pa 文件路径
     * @return
     */
    private Bitmap decodeFile(File file){//压缩图片，避免OOM
        // Stays null if an IOException occurs or BitmapFactory cannot decode the stream, and the
        // caller then passes null to the view.
        Bitmap decoded = null;
        try {
            //decode image size
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            // The first pass reads only the image dimensions and allocates no pixel memory; the
            // stream is reopened for the real decode.
            boundsOptions.inJustDecodeBounds = true;

            FileInputStream in = new FileInputStream(file);
            BitmapFactory.decodeStream(in, null, boundsOptions);
            in.close();

            int scale = 1;
            int maxImageSize = 720;

            int longestSide = 0;

            if (boundsOptions.outHeight > maxImageSize || boundsOptions.outWidth > maxImageSize) {
                longestSide = Math.max(boundsOptions.outHeight, boundsOptions.outWidth);
                // Scale is 2 raised to round(log base 0.5 of 720/longestSide): for 3000x2000,
                // 720/3000 = 0.24, log base 0.5 gives about 2.06, which rounds to 2, so scale is 4
                // and the result is 750x500, showing that the longest side can end up above 720.
                // Images with both sides at most 720 keep scale 1.
                scale = (int) Math.pow(2, (int) Math.round(Math.log(maxImageSize / (double) longestSide) / Math.log(0.5)));
            }
            //decode with inSampleSize
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            // BitmapFactory keeps every scale-th pixel in each dimension, so scale 4 uses about
            // one sixteenth of the memory.
            sampleOptions.inSampleSize = scale;
            in = new FileInputStream(file);
            decoded = BitmapFactory.decodeStream(in, null, sampleOptions);
            in.close();

        } catch (IOException e) {

            e.printStackTrace();

        }
        return decoded;

    }

    private void getPermissionsSuccess() {
        try {
            final File f = new File(img_path);
            // Frees the bitmap from any earlier load before a new one is decoded.
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }

            bitmap = decodeFile(f);
            imgClipView.setImageBitmap(bitmap);
        } catch (Exception ex) {
            // Errors are printed only when MLog.debug is set.
            if(MLog.debug)ex.printStackTrace();
        }
    }

    public void setBili(float bili) {
        this.bili = bili;
    }

    public CropActivity() {

    }

    public CropActivity(float bili) {
        this.bili = bili;
    }

    public void zoomIn(){
        imgClipView.zoomIn();
    }

    public void zoomOut(){
        imgClipView.zoomOut();
    }

    @Override
    public void addViewAction() {
        super.addViewAction();

        setRightText(R.string.crop_submit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crop();
            }
        });

        showLeftBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    public void crop(){
        try {
            Bitmap b =  imgClipView.getClippedBitmap();
            if(MLog.debug)MLog.d("XX","bitmap宽高:"+b.getWidth()+","+b.getHeight());
            File out = new File(img_path_new);

            FileOutputStream outputStream = new FileOutputStream(out);
            // JPEG at quality 100; the file at img_path_new is created or overwritten.
            b.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.close();
            b.recycle();
            Intent data = new Intent();

            // The result data is the plain output path parsed as a Uri, so the caller reads the
            // file from that path.
            data.setData(Uri.parse(img_path_new));
            setResult(RESULT_OK, data);
        }catch (Exception ex){
            // On any failure setResult is skipped and the screen still finishes below.
            ex.printStackTrace();
        }

        this.finish();
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_crop);
        // Created with the no-argument constructor, so it is tied to the looper of the thread
        // running onAfterCreate; the loader thread only sends message 0, and decoding and view
        // updates happen in handleMessage.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideProgress();
                if (msg.what == 0) {
                    // The runtime permission check runs only above API 22; older versions load the
                    // image directly.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        int checkCallPhonePermission = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName());
                        if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                            getPermissionsSuccess();
                        } else {
                            requestPermissions(perms, PERMS_REQUEST_CODE);
                        }
                    }else{
                        getPermissionsSuccess();
                    }

                }
            };
        };
        showProgress(R.string.crop_loding,false);
        super.onAfterCreate(savedInstanceState);
        Intent intent = getIntent();
        // Read after super.onAfterCreate, overriding the value set by the constructor or setBili.
        bili    = intent.getFloatExtra("bili",1.0f);
        img_path     = intent.getStringExtra("path");
        img_path_new = intent.getStringExtra("new_path");
        imgClipView = (ClipImageView) findViewById(R.id.src_pic);//图片和边框
        imgClipView.setBili(bili);
        ClipView  clipview = (ClipView)findViewById(R.id.clipview);
        clipview.setBili(bili);
        if(!TextUtils.isEmpty(img_path)){
            Thread t = new Thread(){
                @Override
                public void run() {
                    try{
                        // Loading begins one second after this thread starts.
                        Thread.sleep(1000);
                    } catch (InterruptedException e){
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessage(0);
                }
            };
            t.start();
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);

        setTitle(R.string.crop_title);
        setTitleTextSize(14f, false);
        setTitleBackgroundResource(R.mipmap.title_bg_black);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imgClipView.clearFocus();
        if(bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        if(requestCode == PERMS_REQUEST_CODE){
            // Only the first grant result is checked, matching the single permission in perms.
            boolean phoneAccepted = grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED;
            if (phoneAccepted) {
                getPermissionsSuccess();
            }else{
                showToast(R.string.no_permissions);
            }

        }
    }

}
