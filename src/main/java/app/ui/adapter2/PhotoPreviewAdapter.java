/*
 * Shows full-size preview pages for either an array of URLs or a list of Album entries, whichever
 * one the constructor was given. Taps on a picture go to an OnPreviewClickListener. hasAlbums and
 * hasUrls pick both the count and the image source. getItemCount checks albums first and bindItem
 * checks URLs first, but each constructor sets only one of the two fields, so the order never
 * conflicts. Null or empty input gives zero pages.
 */
package app.ui.adapter2;

import android.view.View;

import com.app.model.protocol.bean.Album;
import com.luck.picture.lib.photoview.PhotoView;
import com.bravatro.kiwi.R;

import app.image.ImagePresenter;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import click.NormalClickListener;

import java.util.List;

public class PhotoPreviewAdapter extends BaseAdapter2<BaseViewHolder> {
    private String[] urls;
    private List<Album> albums;
    private OnPreviewClickListener listener;
    private ImagePresenter imageLoader;

    public PhotoPreviewAdapter(String[] urls,OnPreviewClickListener listener) {
        this.listener = listener;
        this.urls = urls;
        imageLoader = new ImagePresenter();
    }

    public PhotoPreviewAdapter(List<Album> albums, OnPreviewClickListener listener) {
        this.listener = listener;
        this.albums = albums;
        imageLoader = new ImagePresenter();
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        if(hasUrls()){
            imageLoader.displayImageAsync(urls[position],holder.getImageView(R.id.preview_image));
        }else if(hasAlbums()){
            imageLoader.displayImageAsync(albums.get(position).getFile_url(),holder.getImageView(R.id.preview_image));
        }
        PhotoView photoView = holder.findView(R.id.preview_image);
        holder.<PhotoView>findView(R.id.preview_image).setOnClickListener(clickListener);
    }

    /**
     * One shared listener is attached to every page's PhotoView. It ignores which view was tapped
     * and only forwards the tap.
     */
    NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (listener != null){
                listener.onPreviewClick();
            }
        }
    };

    private boolean hasUrls(){
        return urls != null && urls.length > 0;
    }

    @Override
    public int getItemCount() {
        if (hasAlbums())
            return albums.size();
        if(hasUrls()){
            return urls.length;
        }
        return 0;
    }

    private boolean hasAlbums(){
        return albums != null && !albums.isEmpty();
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.item_preview;
    }

    public interface OnPreviewClickListener{
        void onPreviewClick();
    }
}
