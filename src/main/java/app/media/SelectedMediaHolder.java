/*
 * Process-wide holder for picked LocalMedia items, created lazily under a class lock; callers
 * store a list, read it back and clear it.
 */
package app.media;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectedMediaHolder {
    public static SelectedMediaHolder instance;
    public List<LocalMedia> selectedMedia;

    public static SelectedMediaHolder getInstance(){
        if(instance == null){
            synchronized (SelectedMediaHolder.class){
                if(instance == null){
                    instance = new SelectedMediaHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the caller's list itself, so clear later empties that same list.
     */
    public void setSelected(List<LocalMedia> list){
        this.selectedMedia = list;
    }

    public List<LocalMedia> getSelected(){
        // When nothing was stored, a new empty list is returned that is not kept, so items added
        // to it are lost.
        return selectedMedia!=null?selectedMedia:new ArrayList<>();
    }

    public void clear(){
        if(selectedMedia!=null) {
            selectedMedia.clear();
        }
    }
}
