/*
 * Shows a selectable tag list whose adapter reads from TagSelectPresenter, which holds the edit
 * info and option object fetched in onAfterCreate. onCreateContent must run before onAfterCreate,
 * because onAfterCreate attaches the adapter to the list that onCreateContent finds. Toggling a
 * tag redraws only that row. The back key turns the presenter's current selection into a
 * comma-joined string that is given to the activity as the result.
 */
package bear.editinfo.auth.subinfo.tag;

import app.image.BasePresenter;

import app.edit.tags.TagListAdapter;
import app.edit.tags.TagSelectPresenter;
import app.edit.tags.TagSelectView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bear.editinfo.auth.R;

import com.app.activity.BaseWidget;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;

/**
 * 标签选择Widget
 */
public class TagWidgetAuth extends BaseWidget implements TagSelectView {
    public TagSelectPresenter presenter;
    public RecyclerView tagList;
    public TagListAdapter tagAdapter;

    @Override
    public void onTagToggled(int index) {
        // The adapter exists only after both stored objects load, so a toggle that arrives earlier
        // is ignored.
        if (tagAdapter != null)
            tagAdapter.notifyItemChanged(index);
    }

    @Override
    public void addViewAction() {

    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new TagSelectPresenter(this);
        }
        return presenter;
    }

    public String getTagTitle() {
        // Returns an empty title when no edit info has been set on the presenter yet.
        if (presenter.getEditInfo() == null)
            return "";
        return presenter.getEditInfo().getTag_title();
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        EditInfoB info = (EditInfoB) presenter.getAppController().getObjectOption("edit_info_tmp", true);
        UserOptionP options = (UserOptionP) presenter.getAppController().getObjectOption("edituser_option_tmp", true);
        // Both objects are required, and if either is missing the widget finishes without creating
        // the adapter.
        if (info == null || options == null) {
            finish();
            return;
        }
        presenter.setEditInfo(info);
        presenter.loadTags(options);
        tagAdapter = new TagListAdapter(presenter);
        tagList.setAdapter(tagAdapter);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_tag_auth);
        tagList = findViewById(R.id.recyclerview);
        tagList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public TagWidgetAuth(Context context) {
        super(context);
    }

    public TagWidgetAuth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagWidgetAuth(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the parent's default back handling is skipped
        // and only submitSelectedTags decides the result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitSelectedTags();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void submitSelectedTags() {
        // Over the presenter's limit only a toast is shown and no result is set: for example, 4
        // selected tags with a limit of 3 leave the activity result untouched.
        if (presenter.getSelectedTags().size() > presenter
                .getMaxSelectCount()) {
            showToast("选中标签不能超过" + presenter.getMaxSelectCount() + "个");
        } else if (!presenter.getSelectedTags().isEmpty()) {
            String newTags = "";
            for (String str : presenter.getSelectedTags()) {
                newTags += (str + ",");
            }
            // Drops the trailing comma, so tags a and b build "a,b," and become "a,b". The empty
            // selection goes to the else branch instead, because substring(0, -1) on "" would
            // throw.
            newTags = newTags.substring(0, newTags.length() - 1);
            mActivity.setResult(newTags);
        } else {
            mActivity.setResult("");
        }
    }
}
