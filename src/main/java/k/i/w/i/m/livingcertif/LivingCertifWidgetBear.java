/*
 * A widget screen for a live-person check: it shows the requirement text and an example photo. The
 * auth button asks for camera permission and then tells the presenter's runtime data to open the
 * living camera. The widget is the view for a RealPersonAuthPresenter created lazily in
 * getPresenter. onAfterCreate, onResume and the click handlers use that field directly, so
 * getPresenter must have run first. imagePath is shared state: the auth and delete actions clear
 * it, and the camera is opened only while it is empty.
 */
package k.i.w.i.m.livingcertif;

import click.NormalClickListener;

import app.image.BasePresenter;

import permission2.PermissionChecker;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import app.realperson.RealPersonAuthPresenter;
import app.realperson.RealPersonAuthView;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.BaseWidget;

import java.util.List;

public class LivingCertifWidgetBear extends BaseWidget implements RealPersonAuthView {

    public TextView tipsText;
    public ImageView realPersonImage;

    public CounterDownDialogBear dialog;

    public RealPersonAuthPresenter presenter;

    public String imagePath;

    public LivingCertifWidgetBear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LivingCertifWidgetBear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingCertifWidgetBear(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        // The countdown dialog is dismissed on teardown and the field cleared, so its timer is
        // cancelled along with it.
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_living_certif_bear);
        realPersonImage = findViewById(R.id.iv_real_person);
        TextView authBtn = findViewById(R.id.tv_auth);
        tipsText = findViewById(R.id.tv_top_tips);
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The requirement string is parsed as HTML, so its markup renders as styled text.
        tipsText.setText(Html.fromHtml(getResources().getString(R.string.auth_requirements_detail)));
        presenter.loadAbilities();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new RealPersonAuthPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the close_prev option reads as a non-null true, the widget finishes on resume; null
        // or false keeps it open.
        Boolean aBoolean = (Boolean) presenter.getAppController().getObjectOption("close_prev", true);
        if (aBoolean != null && aBoolean) {
            finish();
        }
    }

    public final void resetPhoto() {
        //初始化
        presenter.showAuthResult(null);
        // An empty path lets the next auth attempt open the camera, because the permission
        // callback opens it only when the path is empty.
        imagePath = "";
        realPersonImage.setImageResource(R.mipmap.icon_living_certif_example_big_bear);
    }


    public void checkPermissionAndAuth() {
        PermissionHelper.getHelper().requestCamera(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode) {

                PermissionChecker checker = new PermissionChecker();
                // The camera permission is checked again inside the grant callback. If it is still
                // missing, a toast asks the user to enable it in permission management instead of
                // opening the camera.
                if (checker.hasPermission(getContext(), Manifest.permission.CAMERA)) {
                    if (TextUtils.isEmpty(imagePath)) {
                        presenter.getRuntimeData().openLivingCamera();
                    }
                } else {
                    showToast("请在权限管理中开启相机权限！");
                }
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<DeniedPermission> deniedPermissions) {

            }

            @Override
            public void onForceDenied(int requestCode) {
                // A permanent denial finishes the widget; an ordinary denial does nothing.
                finish();
            }

        }, true);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_auth, clickListener);
        setViewOnClick(R.id.iv_delete, clickListener);

    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_auth) {
                // Setting the path to null first means TextUtils.isEmpty is true, so a granted
                // permission leads straight to the camera.
                imagePath = null;
                checkPermissionAndAuth();
            } else if (v.getId() == R.id.iv_delete) {
                resetPhoto();
            }
        }
    };
}
