/*
 * Shows a QR code decoded from a base64 string in a centered, full-width dialog and lets the user
 * save it to the gallery. The close button dismisses the dialog. The save button requests storage
 * permission first, then saves, reports the result in a toast and closes the dialog, while a
 * denial leaves it open.
 */
package app.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.chat.view.ChatViewUtils;
import com.app.dialog.BaseDialog;

import java.util.List;

import k.i.w.i.m.share.R;
import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

public class QrCodeDialog extends BaseDialog {
    /**
     * Null when the string does not decode, which leaves the image view empty and makes saving
     * report failure.
     */
    public  Bitmap qrBitmap;

    public QrCodeDialog(Activity context, String shareStr) {
        super(context, R.style.bottom_dialog);
        setContentView(R.layout.dialog_share_qr_code_layout_kiwi);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //dialog的宽度
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //设置点击内容区域反馈
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        // clickListener is a field initializer, which Java runs before this constructor body, so
        // it is already set for both buttons.
        findViewById(R.id.tv_save_pic).setOnClickListener(clickListener);
        ImageView qr=findViewById(R.id.iv_qr);
       qrBitmap=ChatViewUtils.decodeBase64Bitmap(shareStr);
       if(qrBitmap!=null){
           qr.setImageBitmap(qrBitmap);
       }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_close) {
                QrCodeDialog.this.dismiss();
            }else if(v.getId()==R.id.tv_save_pic){
                PermissionHelper.getHelper()
                        .requestStorage(new PermissionCallback(){
                            @Override
                            public void onPermissionsGranted(int requestCode) {
                                // Runs only once permission is granted; success and failure both
                                // close the dialog afterwards.
                                if (null != qrBitmap && ChatViewUtils.saveBitmapToGallery(qrBitmap)) {
                                    showToast("保存成功");
                                } else {
                                    showToast("保存失败");
                                }
                                dismiss();
                            }

                            @Override
                            public void onPermissionsDenied(int requestCode, List<DeniedPermission> permissions) {

                            }

                            @Override
                            public void onForceDenied(int requestCode) {

                            }
                        },true);

            }
        }
    };



}
