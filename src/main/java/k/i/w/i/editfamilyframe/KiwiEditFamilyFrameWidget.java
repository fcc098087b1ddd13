/*
 * Lets a family's avatar be changed and shows it inside its avatar frame, using a Family passed in
 * as the widget's parameter. onCreateContent inflates the views and the pager adapter.
 * onAfterCreate reads the Family, finishing if there is none, hands it to FamilyPresenter, draws
 * the avatar, and builds two frame-selection tabs for that family id. Tapping change-avatar
 * requests storage permission and then opens the picture picker. onActivityResult uploads each
 * picked image through the presenter, and onFamilySaved redraws the avatar from the family the
 * presenter returns. The presenter is created lazily in getPresenter, and onAfterCreate uses it,
 * so it must exist by then.
 */
package k.i.w.i.editfamilyframe;

import click.NormalClickListener;

import app.image.BasePresenter;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import family.FamilyPresenter;
import family.FamilyView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Family;
import com.app.util.PictureSelectUtil;
import com.app.views.FrameAvatarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.adapter.FragmentListAdapter;

import java.util.List;

import k.i.w.i.selectframe.EditSelectFamilyFrameFragmentKiwi;

/**
 * 修改家族头像和头像框
 */
public class KiwiEditFamilyFrameWidget extends BaseWidget implements FamilyView {

    public FrameAvatarView avatarView;
    public FamilyPresenter presenter;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentListAdapter pagerAdapter;
    public EditSelectFamilyFrameFragmentKiwi haveFragment;
    public EditSelectFamilyFrameFragmentKiwi totalFragment;

    public KiwiEditFamilyFrameWidget(Context context) {
        super(context);
    }

    public KiwiEditFamilyFrameWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KiwiEditFamilyFrameWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Both views get the same listener, but onNormalClick only reacts to tv_change_avatar, so
        // a tap on the frame view does nothing here.
        setViewOnClick(R.id.iv_family_frame, clickListener);
        setViewOnClick(R.id.tv_change_avatar, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new FamilyPresenter(this);
        }
        return presenter;
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.tv_change_avatar) {
                chooseAvatar();
            }
        }
    };

    public void chooseAvatar() {
        // The picker opens only once storage access is granted. Both denial callbacks are empty,
        // so a refusal leaves the screen unchanged with no message.
        PermissionHelper.getHelper().requestStorage(new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int code) {
                PictureSelectUtil.selectAvatar();
            }

            @Override
            public void onForceDenied(int code) {

            }

            @Override
            public void onPermissionsDenied(int code, List<DeniedPermission> deniedPermissions) {

            }
        }, true);
    }

    /**
     * 获取上传照片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on the result code first: a cancel is ignored, and with RESULT_OK only request
        // code 15 is read. Any other result code is ignored.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                //取消拍照取消选择
                break;
            case Activity.RESULT_OK:
                // 结果回调
                if (requestCode == 15) {
                    // Every picked item is uploaded by a separate uploadImage call, so choosing
                    // three images sends three uploads. Each uses getRealPath when it is non-empty
                    // and falls back to getPath otherwise.
                    List<LocalMedia> result = PictureSelectUtil.getSelectResult(data);
                    for (LocalMedia media : result) {
                        String path = media.getPath();
                        if (!TextUtils.isEmpty(media.getRealPath())) {
                            path = media.getRealPath();
                        }
                        presenter.uploadImage(path);
                    }
                }
                break;

        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The parameter is cast to Family. If it is null, the widget finishes and returns before
        // the presenter, avatar or tabs are touched.
        Family family = (Family) getParam();
        if (null == family) {
            finish();
            return;
        }
        presenter.setFamily(family);
        showFrame(family);
        // Each tab fragment is created only while its field is null and is bound to the same
        // family id. "have" backs the owned tab and "total" backs the all tab.
        if(null == haveFragment) {
            haveFragment = new EditSelectFamilyFrameFragmentKiwi("have", family.getId());
        }
        if(null == totalFragment) {
            totalFragment = new EditSelectFamilyFrameFragmentKiwi("total", family.getId());
        }
        pagerAdapter.addFragment(haveFragment, "已拥有");
        pagerAdapter.addFragment(totalFragment, "全部");

        viewPager.setAdapter(pagerAdapter);
        // An offscreen limit of 3 covers both pages, so neither tab fragment is torn down when
        // switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);

        // Selects the first page, then tells the tab layout directly so its selected tab matches
        // the pager from the start.
        viewPager.setCurrentItem(0, true);
        tabLayout.onPageSelected(0);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_edit_family_avatar_kiwi);
        avatarView = findViewById(R.id.iv_family_frame);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        // The pager adapter uses the host activity's support fragment manager, so the tab
        // fragments are managed by that activity.
        pagerAdapter = new FragmentListAdapter(mActivity.getSupportFragmentManager());
    }

    @Override
    public void onFamilySaved(Family family) {
        showFrame(family);
    }

    public void showFrame(Family family) {
        if (null == family) {
            return;
        }
        // Does nothing for a null family. Otherwise it draws the avatar URL with the default
        // avatar resource as fallback and overlays the frame URL.
        avatarView.setFrameTagWithFlag(family.getAvatar_url(), R.mipmap.icon_default_avatar, family.getAvatar_frame_url(), false);
    }
}
