/*
 * Carries album request parameters. One constructor fills the user, name, page and an album list;
 * the other fills the fields of a single album, such as id, cover, like flag, status and varargs
 * tags. Tags may come from the tags list or from tagArray, and isEmpty and getAllTags both consult
 * the list first.
 */
package app.user.form;

import com.app.model.form.Form;
import com.app.model.protocol.bean.Album;

import java.util.List;

public class AlbumForm extends Form {
    public List<Album> albums;
    public String albumId;
    public String cover;
    public boolean checked;
    public boolean like;
    public String name;
    public int page;
    public List<String> tags;
    public String[] tagArray;
    public int status;
    public int userId;

    public AlbumForm(int userId, String name, int page, List<Album> albums) {
        // With this constructor status stays -1, and albumId, cover and tags stay null.
        this.page = 0;
        this.status = -1;
        this.checked = false;
        this.userId = userId;
        this.name = name;
        this.page = page;
        this.albums = albums;
    }

    public AlbumForm(int userId, String albumId, String name, boolean like, int status, String cover, int page, String... tagArray) {
        this.page = 0;
        this.status = -1;
        this.checked = false;

        this.name     = name;
        this.cover    = cover;
        // tagArray keeps the varargs array itself; passing no tags gives a zero-length array,
        // which getAllTags turns into null.
        this.tagArray = tagArray;
        this.like     = like;

        this.page     = page;
        this.status   = status;
        this.albumId  = albumId;
        this.userId   = userId;
    }

    public int getPage() {
        return this.page;
    }

    /**
     * True only when tags, tagArray and albums are all null or empty. For example, an empty tags
     * list with a one-entry tagArray gives false without looking at albums.
     */
    public boolean isEmpty() {
        int length;
        List<String> list = this.tags;
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            if (this.tagArray != null) {
                length = this.tagArray.length;
            } else {
                length = 0;
            }
            isEmpty = length < 1;
        }
        if (isEmpty) {
            List<Album> list2 = this.albums;
            isEmpty = list2 == null || list2.isEmpty();
        }
        return isEmpty;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setChecked(boolean check) {
        this.checked = check;
    }

    public List<Album> getAlbums() {
        return this.albums;
    }

    public String getId() {
        return this.albumId;
    }

    public int getUserId() {
        return this.userId;
    }

    public boolean isLike() {
        return this.like;
    }

    public String[] getAllTags() {
        List<String> list = this.tags;
        if (list == null || list.isEmpty()) {
            if (this.tagArray == null || this.tagArray.length <= 0) {
                return null;
            }
            return this.tagArray;
        }
        // A non-empty list is copied into a new array, but the tagArray fallback is returned as
        // the same array, so a caller that changes that result changes this form.
        return (String[]) this.tags.toArray(new String[this.tags.size()]);
    }

    public void setNickname(String name2) {
    }

    public void setLike(boolean like2) {
        this.like = like2;
    }

    public String getName() {
        return this.name;
    }

    public int getStatus() {
        return this.status;
    }
}
