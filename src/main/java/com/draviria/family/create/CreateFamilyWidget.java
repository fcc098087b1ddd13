/*
 * Lets the user create a family by picking an avatar image and typing a name, then committing
 * both. Tapping the avatar area requests storage permission and opens a picture picker, and the
 * picked path comes back through onActivityResult, which shows it and stores it in the presenter.
 * Commit checks that the presenter holds a path and that the trimmed name is not blank, then calls
 * uploadImage with the name. When the presenter later calls showFamily, the family is saved on the
 * user object and the screen closes. The presenter and image loader are used directly, so
 * getPresenter and onAfterCreate must run before any click or result.
 */
package com.draviria.family.create;

import app.image.BasePresenter;
import app.image.ImagePresenter;

import family.edit.FamilyEditPresenter;
import family.edit.FamilyEditView;

import click.NormalClickListener;

import permission.DeniedPermission;
import permission.PermissionCallback;
import permission.PermissionHelper;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Family;
import com.app.util.PictureSelectUtil;
import com.draviria.family.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CreateFamilyWidget extends BaseWidget implements FamilyEditView
{
    public ImageView avatarView;
    public EditText nameEdit;

    public ImagePresenter imageLoader; // 图片加载
    /**
     * Created lazily by getPresenter; it also holds the chosen avatar path between the picker
     * result and the commit check.
     */
    public FamilyEditPresenter presenter;

    public CreateFamilyWidget(Context context)
    {
        super(context);
    }

    public CreateFamilyWidget(Context context, AttributeSet set)
    {
        super(context, set);
    }

    public CreateFamilyWidget(Context context, AttributeSet set, int defStyle)
    {
        super(context, set, defStyle);
    }

    @Override
    public BasePresenter getPresenter()
    {
        if (null == presenter)
        {
            presenter = new FamilyEditPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onCreateContent()
    {
        // The layout must be loaded first, or the findViewById calls below return nothing for
        // these ids.
        this.loadLayout(R.layout.widget_create_family);

        this.avatarView = findViewById(R.id.iv_avatar);
        this.nameEdit = findViewById(R.id.edt_name);
    }

    @Override
    public void onAfterCreate()
    {
        super.onAfterCreate();
        this.nameEdit.clearFocus();

        // Built here rather than in a constructor, so onActivityResult depends on onAfterCreate
        // having already run.
        this.imageLoader = new ImagePresenter(-1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A result code of -1 is Activity.RESULT_OK; only results for request code 15 are handled
        // here.
        if (resultCode == -1 && requestCode == 15)
        {
            List<LocalMedia> selectList = PictureSelectUtil.getSelectResult(data);
            for (LocalMedia media : selectList)
            {
                String path = media.getPath();
                // 优先使用另一路径（不为空时）
                if (!TextUtils.isEmpty(media.getCutPath()))
                {
                    path = media.getCutPath();
                }
                imageLoader.displayImageOnly(path, avatarView);
                // Each selected item is shown and kept in turn, so with several items the last one
                // ends up displayed and is uploaded on commit.
                presenter.setFilePath(path);
            }
            // tv_upload is hidden once a matching result arrives, even if the list held no items.
            setVisibility(R.id.tv_upload, INVISIBLE);
        }
    }

    @Override
    public void addViewAction()
    {
        setViewOnClick(R.id.rl_avatar_upload, clickListener);
        setViewOnClick(R.id.tv_commit, clickListener);

        // setFilters replaces any filters set in XML with a single 10-character cap, counted in
        // UTF-16 chars, so an emoji takes two.
        this.nameEdit.setFilters(new InputFilter[]{new NameLengthFilter(10, getContext())});
    }

    public NormalClickListener clickListener = new NormalClickListener()
    {
        @Override
        public void onNormalClick(View view)
        {
            int id = view.getId();
            if (id == R.id.rl_avatar_upload)
            {
                // Denial callbacks do nothing, so without the permission the tap has no visible
                // effect.
                PermissionHelper.getHelper().requestStorage(new PermissionCallback()
                {
                    @Override
                    public void onPermissionsGranted(int requestCode)
                    {
                        PictureSelectUtil.selectAvatar();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<DeniedPermission> perms)
                    {
                    }

                    @Override
                    public void onForceDenied(int requestCode)
                    {
                    }

                }, true);
            }
            else if (id == R.id.tv_commit)
            {
                // The avatar is checked before the name, so each tap shows at most one toast.
                if (TextUtils.isEmpty(presenter.getFilePath()))
                {
                    showToast("请上传家族头像");
                }
                else if (TextUtils.isEmpty(nameEdit.getText()
                        .toString()
                        .trim()))
                {
                    showToast("请输入家族昵称");
                }
                else
                {
                    presenter.uploadImage(nameEdit.getText()
                            .toString()
                            .trim());
                }
            }

        }
    };

    /**
     * 延迟300ms后保存家族信息并关闭页面
     */
    @Override
    public void showFamily(final Family family)
    {
        // The family id is stored as the string form of getId, for example 42 becomes "42".
        postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                presenter.getUser2()
                        .setFamily(family);
                presenter.getUser2()
                        .setFamilyId(String.valueOf(family.getId()));
                finish();
            }
        }, 300L);
    }

    /**
     * 限制输入的字符个数
     */
    public class NameLengthFilter implements InputFilter
    {
        public final int maxLength;

        public NameLengthFilter(int max, Context context)
        {
            maxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            // keep is the room left after removing the replaced range; for example, with 8 chars
            // in dest, nothing replaced and "xyz" typed, keep = 10 - 8 = 2.
            int keep = maxLength - (dest.length() - (dend - dstart));

            // No room left, so the insertion is dropped and the user is told the limit.
            if (keep <= 0)
            {
                showToast("家族昵称字数不能超过" + maxLength);
                return "";
            }
            else if (keep >= end - start)
            {
                // Returning null tells the EditText to accept the source unchanged; this also
                // covers deletions, where end - start is 0.
                return null; // keep original
            }
            else
            {
                keep += start;
                // If the cut would split a surrogate pair, one more char is dropped so no lone
                // high surrogate is inserted; with one slot left and an emoji typed, nothing is
                // kept.
                if (Character.isHighSurrogate(source.charAt(keep - 1)))
                {
                    --keep;
                    if (keep == start)
                    {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }

    }
}
