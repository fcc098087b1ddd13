/*
 * Builds the tag choices for one profile field and tracks which tags are chosen. setEditInfo must
 * run before loadTags. loadTags uses the edit info key to pick a category list and selection limit
 * from the options, seeds selectedTags from the tags already saved, and rebuilds tagItems with
 * flags to match. toggleTag flips one item, keeps selectedTags in step within the limit, and then
 * reports the changed position to the view.
 */
package app.edit.tags;

import app.view.contract.BaseView;

import app.analytics.ApiFacade;
import app.image.AppBasePresenter;

import android.text.TextUtils;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.EditInfoB;
import com.app.util.MLog;

import java.util.ArrayList;
import java.util.List;

public class TagSelectPresenter extends AppBasePresenter {

    public TagSelectView view;
    public EditInfoB editInfo;
    /**
     * Holds the selected tag names, kept in step with the selected flags in tagItems by toggleTag.
     */
    public List<String> selectedTags;
    public List<TagItem> tagItems;
    public int maxSelectCount;

    public TagSelectPresenter(TagSelectView view) {
        selectedTags = new ArrayList<>();
        tagItems = new ArrayList<>();
        // Default limit until loadTags sets the limit for a category.
        maxSelectCount = 10;
        this.view = view;
        ApiFacade.getWishApi();
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    /**
     * An out-of-range position is logged and yields null.
     */
    public TagItem getItem(int position) {
        TagItem item = null;
        try {
            item = tagItems.get(position);
        } catch (Exception e) {
            MLog.e("kestrel", e.getMessage());
        }
        return item;
    }

    public List<TagItem> getTagItems() {
        return tagItems;
    }

    public void toggleTag(int position) {
        TagItem item = getItem(position);
        // The flag is flipped first, and the branches below check its new value.
        item.setSelected(!item.isSelected());
        if (!item.isSelected()) {
            selectedTags.remove(item.getTagName());
        } else if (getSelectedTags().size() < getMaxSelectCount()) {
            selectedTags.add(item.getTagName());
        } else {
            view.showToast("选中标签不能超过" + getMaxSelectCount() + "个");
            item.setSelected(false);
            return;
        }
        view.onTagToggled(position);
    }

    public EditInfoB getEditInfo() {
        return editInfo;
    }

    public void setEditInfo(EditInfoB editInfo) {
        this.editInfo = editInfo;
    }

    public void loadTags(UserOptionP options) {
        List<String> sourceList = null;
        // An unrecognised key leaves sourceList null and maxSelectCount unchanged, so tagItems
        // keeps its previous contents.
        if(TextUtils.equals(editInfo.getKey(),"personal_tags")){
            sourceList = options.getPersonal_tags().getList();
            maxSelectCount = options.getPersonal_tags().getMax_select_count();
        }
        else if(TextUtils.equals(editInfo.getKey(),"sports")) {
            sourceList = options.getSports().getList();
            maxSelectCount = options.getSports().getMax_select_count();
        }
        else if(TextUtils.equals(editInfo.getKey(),"musics")) {
            sourceList = options.getMusics().getList();
            maxSelectCount = options.getMusics().getMax_select_count();
        }
        else if(TextUtils.equals(editInfo.getKey(),"foots")) {
            sourceList = options.getFoots().getList();
            maxSelectCount = options.getFoots().getMax_select_count();
        }
        else if(TextUtils.equals(editInfo.getKey(),"movies")) {
            sourceList = options.getMovies().getList();
            maxSelectCount = options.getMovies().getMax_select_count();
        }
        else if(TextUtils.equals(editInfo.getKey(),"books")) {
            sourceList = options.getBooks().getList();
            maxSelectCount = options.getBooks().getMax_select_count();
        }
        else if(TextUtils.equals(editInfo.getKey(),"tours")) {
            sourceList = options.getTours().getList();
            maxSelectCount = options.getTours().getMax_select_count();
        }
        // When the edit info has no saved tags, selectedTags keeps its current contents, which are
        // empty on the first load.
        if(!editInfo.isTagDataEmpty()) {
            selectedTags.clear();
            selectedTags.addAll(editInfo.getTagData().getList());
        }
        if(sourceList != null) {
            tagItems.clear();
            for(String s : sourceList) {
                // A saved tag missing from the source list stays in selectedTags but gets no row.
                tagItems.add(new TagItem(s,selectedTags.contains(s)));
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
}
