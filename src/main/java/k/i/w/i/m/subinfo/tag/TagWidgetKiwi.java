/*
 * Shows a list of profile tags the user picks from, and returns the picked tags to the host
 * activity. onCreateContent sets up the RecyclerView. onAfterCreate loads the EditInfoB under
 * "edit_info_tmp" and the UserOptionP under "edituser_option_tmp", gives both to EditTagPresenter,
 * and attaches a TagAdapter on that presenter. The presenter asks for single-row redraws through
 * refreshItem. The back key goes through confirmSelection, which checks the selection count and
 * then joins the tags into one comma-separated result.
 */
package k.i.w.i.m.subinfo.tag;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;

import k.i.w.i.m.editinfo.R;

import app.profile.tags.TagAdapter;
import app.profile.tags.EditTagPresenter;
import app.profile.tags.EditTagView;

public class TagWidgetKiwi extends BaseWidget implements EditTagView {
    public RecyclerView tagList;
    public TagAdapter tagAdapter;
    public EditTagPresenter presenter;


    @Override
    public void refreshItem(int position) {
        // The adapter is null until onAfterCreate. Only the one changed row is rebound, not the
        // whole list.
        if (tagAdapter != null) {
            tagAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void addViewAction() {

    }

    public TagWidgetKiwi(@NonNull Context context) {
        super(context);
    }

    public TagWidgetKiwi(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagWidgetKiwi(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new EditTagPresenter(this);
        }
        return presenter;
    }

    public String getTagTitle() {
        // Returns an empty string when no edit info has been set. The presenter itself must
        // already exist, because it is used without a null check.
        if(presenter.getEditInfo()==null) return "";
        return presenter.getEditInfo().getTag_title();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        EditInfoB info = (EditInfoB) presenter.getAppController().getObjectOption("edit_info_tmp", true);
        UserOptionP opN = (UserOptionP) presenter.getAppController().getObjectOption("edituser_option_tmp", true);
        // Both saved objects are required; if either is missing, the widget closes without
        // attaching an adapter.
        if (info == null || opN == null) {
            finish();
            return;
        }
        // The presenter is filled first, and the adapter is created only after that, so the list
        // starts from the loaded tags.
        presenter.setEditInfo(info);
        presenter.loadTags(opN);

        tagAdapter = new TagAdapter(presenter);
        tagList.setAdapter(tagAdapter);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_tag_kiwi);
        tagList = findViewById(R.id.recyclerview);
        tagList.setLayoutManager(new LinearLayoutManager(getContext()));
    }



    // 处理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so it never reaches the base handling. Every other key
        // goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmSelection();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 确认选择并返回数据
    public void confirmSelection() {
        // 检查是否超过最大限制
        if (presenter.getSelectedTags().size() > presenter.getMaxSelectCount()) {
            // A selection over the limit only shows a toast and returns, so no result is set. For
            // example, with a maximum of 3, four selected tags stop here and three pass.
            showToast("选中标签不能超过" + presenter.getMaxSelectCount() + "个");
            return;
        }

        // 准备返回数据
        if (!presenter.getSelectedTags().isEmpty()) {
            // Each tag is followed by a comma, so the last one is trimmed off: tags a and b build
            // "a,b," and give "a,b". This branch runs only with at least one tag, so length minus
            // one is never negative.
            StringBuilder tags = new StringBuilder();
            for (String tag : presenter.getSelectedTags()) {
                tags.append(tag).append(",");
            }
            // 移除最后一个逗号
            String result = tags.substring(0, tags.length() - 1);

            // 发送结果给调用方
            mActivity.setResult(result);
        } else {
            // An empty selection still sends a result: the empty string.
            mActivity.setResult("");
        }
    }

}
