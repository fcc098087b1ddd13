/*
 * Binds the publish screen's media grid: one square cell per item in the presenter's media list,
 * followed by an add cell while the image limit is not reached. Cell size is computed on each bind
 * from the shorter screen side, and taps on a cell or its delete button are forwarded to the
 * presenter by position.
 */
package app.dynamic.publish;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.ImagePresenter;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.util.DisplayHelper;
import com.luck.picture.lib.entity.LocalMedia;

import f.i.w.i.m.auth.R;

import media.mime.MediaTypes;

public class MediaGridAdapter extends BaseAdapter2<BaseViewHolder> {
	public DynamicPublishPresenter presenter;
	public ImagePresenter imageLoader;

	public MediaGridAdapter(DynamicPublishPresenter presenter) {
		this.presenter = presenter;
		this.imageLoader = new ImagePresenter();
	}

	@Override
	public int getDefaultLayoutId() {
		return R.layout.item_create_dynamic_bear_auth;
	}

	@Override
	public void bindItem(BaseViewHolder holder, int position) {
		ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
		// Uses the shorter screen side so three cells fit in either orientation: with width 1080,
		// height 2340 and dp2px(30) at 90, each cell is (1080 - 90) / 3 = 330 px square.
		if (DisplayHelper.getWidthPixels() > DisplayHelper.getHeightPixels()) {
			layoutParams.width = (DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
			layoutParams.height = (DisplayHelper.getHeightPixels() - DisplayHelper.dp2px(30)) / 3;
		}
		else {
			layoutParams.width = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
			layoutParams.height = (DisplayHelper.getWidthPixels() - DisplayHelper.dp2px(30)) / 3;
		}
		holder.itemView.setLayoutParams(layoutParams);
		// The position just past the list is the add cell, which exists only while getItemCount
		// adds one extra.
		if (position == presenter.getMediaList().size()) {
			holder.setVisibility(R.id.tv_add, View.VISIBLE);
			// Cleared because a recycled holder may still show a media thumbnail.
			holder.getImageView(R.id.iv_image).setImageDrawable(null);
			holder.setVisibility(R.id.iv_delete, View.GONE);
			holder.setVisibility(R.id.iv_play, View.GONE);
		}
		else {
			holder.setVisibility(R.id.iv_delete, View.VISIBLE);
			holder.setVisibility(R.id.tv_add, View.GONE);
			LocalMedia media = presenter.getMedia(position);
			if (media == null) {
				return;
			}
			if(!TextUtils.isEmpty(media.getPath())) {
				imageLoader.displayImageOnly(media.getPath(), (ImageView) holder.findView(R.id.iv_image));
			}
			if (MediaTypes.isVideo(media.getMimeType())) {
				holder.setVisibility(R.id.iv_play, View.VISIBLE);
			} else {
				holder.setVisibility(R.id.iv_play, View.GONE);
			}
		}
		// The add cell also calls onMediaClick; what previewMedia does with a position equal to
		// the list size is up to the view.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onMediaClick(position);
			}
		});
		holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.removeMedia(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// With a limit of 6, four items give five cells and six items give six, dropping the add
		// cell.
		if (presenter.getMediaList().size() >= presenter.getMaxImageCount()) {
			return presenter.getMaxImageCount();
		}
		else {
			return presenter.getMediaList().size() + 1;
		}
	}
}
