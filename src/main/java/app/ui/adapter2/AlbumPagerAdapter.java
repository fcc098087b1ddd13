/*
 * Backs a ViewPager that shows each album's file image as a full page, cropped to fill, with a
 * placeholder when the URL is empty. Each page is a bare ImageView that also serves as the page
 * key. Its click reports the page index to the OnPagerAlbumClickListener if one is set. setAlbums
 * swaps the list, and because getItemPosition answers POSITION_NONE, every page is recreated from
 * the new list.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.model.protocol.bean.Album;
import com.bravatro.kiwi.R;

import app.image.ImagePresenter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class AlbumPagerAdapter extends PagerAdapter {

    public List<Album> albums;
    public Context context;
    public ImagePresenter imageLoader;
    public OnPagerAlbumClickListener listener;

    public AlbumPagerAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
        this.imageLoader = new ImagePresenter(-1);
    }

    @Override
    public int getCount() {
        // A null list, from the constructor or setAlbums, yields an empty pager instead of an
        // exception.
        if (albums == null) {
            return 0;
        }
        return albums.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the ImageView itself as the key, so identity is the whole match.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = albums.get(position).getFile_url();
        if (!TextUtils.isEmpty(url)) {
            imageLoader.displayImageWithDefault(url, photoView, R.mipmap.bg_user_detail_bear);
        } else {
            photoView.setImageResource(R.mipmap.bg_user_detail_bear);
        }
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is captured when the page is built; it stays correct because any
                    // data change rebuilds all pages.
                    listener.onAlbumClick(position);
                }
            }
        });
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages are rebuilt after a data change so they reflect the current list.
        return POSITION_NONE;
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setListener(OnPagerAlbumClickListener listener) {
        this.listener = listener;
    }

    public interface OnPagerAlbumClickListener {
        void onAlbumClick(int position);
    }

}
