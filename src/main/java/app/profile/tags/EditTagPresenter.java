/*
 * Holds the tag-picking state for one editable profile field and sits between the list adapter and
 * the view. loadTags picks the tag list and the selection limit from a UserOptionP according to
 * the key of the EditInfoB passed earlier to setEditInfo, so setEditInfo must come first or
 * loadTags throws on the null field. The tagItems and selectedTags lists are shared with the
 * adapter, which reads items by position and calls toggleTag on a tap. toggleTag keeps
 * selectedTags in step with each item's flag and asks the view to redraw only that row.
 */
package app.profile.tags;

import android.text.TextUtils;

import app.analytics.ApiFacade;
import app.view.contract.BaseView;
import app.image.AppBasePresenter;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑 标签 逻辑类
 */
public class EditTagPresenter extends AppBasePresenter {
    public EditTagView view;
    //已经选择的标签
    public List<String> selectedTags = new ArrayList<>();
    public List<TagItem> tagItems = new ArrayList<>();
    /**
     * Starts at 10 until loadTags replaces it with the limit of the matched field; a key that
     * matches no field keeps whatever value it had before.
     */
    public int maxSelectCount = 10;//总共可能的选中个数
    public EditInfoB editInfo;

    public EditTagPresenter(EditTagView view) {
        this.view = view;
        ApiFacade.getWishApi();
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /**
     * An out-of-range position is caught and only logged, so callers get null instead of an
     * exception.
     */
    public TagItem getTagItem(int position) {
        TagItem tagItem = null;
        try {
            tagItem = tagItems.get(position);
        } catch (Exception e) {
            MLog.e("shizhe", e.getMessage());
        }

        return tagItem;
    }

    public List<TagItem> getTagItems() {
        return tagItems;
    }

    /**
     * Flips the flag first and undoes the flip if adding would pass the limit: with a limit of 3
     * and 3 tags already selected, a fourth tap shows a toast, resets the flag to false and
     * returns without refreshItem. A null item from getTagItem makes this method throw on the next
     * line.
     */
    public void toggleTag(int position) {
        TagItem item = getTagItem(position);
        item.setSelected(!item.isSelected());
        //移除
        if (!item.isSelected()) {
            // Removal is by tag text, so if the list holds the same text twice only the first copy
            // is removed.
            selectedTags.remove(item.getTagName());
        } else {
            if (getSelectedTags().size() >= getMaxSelectCount()) {
                view.showToast("选中标签不能超过" + getMaxSelectCount() + "个");
                item.setSelected(false);
                return;
            }
            selectedTags.add(item.getTagName());
        }
        view.refreshItem(position);
    }

    public void setEditInfo(EditInfoB editInfo) {
        this.editInfo = editInfo;
    }

    public void loadTags(UserOptionP detail) {
        List<String> source = null;

        // A key other than these seven leaves source null, so tagItems below keeps its previous
        // contents.
        if (TextUtils.equals(editInfo.getKey(), "personal_tags")) {
            source = detail.getPersonal_tags().getList();
            maxSelectCount = detail.getPersonal_tags().getMax_select_count();
        } else if (TextUtils.equals(editInfo.getKey(), "sports")) {
            source = detail.getSports().getList();
            maxSelectCount = detail.getSports().getMax_select_count();
        } else if (TextUtils.equals(editInfo.getKey(), "musics")) {
            source = detail.getMusics().getList();
            maxSelectCount = detail.getMusics().getMax_select_count();
        } else if (TextUtils.equals(editInfo.getKey(), "foots")) {
            source = detail.getFoots().getList();
            maxSelectCount = detail.getFoots().getMax_select_count();
        } else if (TextUtils.equals(editInfo.getKey(), "movies")) {
            source = detail.getMovies().getList();
            maxSelectCount = detail.getMovies().getMax_select_count();
        } else if (TextUtils.equals(editInfo.getKey(), "books")) {
            source = detail.getBooks().getList();
            maxSelectCount = detail.getBooks().getMax_select_count();
        } else if (TextUtils.equals(editInfo.getKey(), "tours")) {
            source = detail.getTours().getList();
            maxSelectCount = detail.getTours().getMax_select_count();
        }

        // Saved tags replace the current selection and then decide each item's initial checked
        // state below; with no saved data the existing selectedTags is kept as is.
        if (!editInfo.isTagDataEmpty()) {
            //先清除
            selectedTags.clear();
            selectedTags.addAll(editInfo.getTagData().getList());
        }

        if (source != null) {
            tagItems.clear();
            for (String tag :
                    source) {
                // Matching is by exact text, so a saved tag absent from source stays in
                // selectedTags and counts toward the limit but gets no row.
                tagItems.add(new TagItem(tag, selectedTags.contains(tag)));
            }
        }
    }

    public List<String> getSelectedTags() {
        return selectedTags;
    }

    @Override
    public BaseView getIView() {
        return view;
    }

    public EditInfoB getEditInfo() {
        return editInfo;
    }
}
