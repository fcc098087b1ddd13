/*
 * Backs the post-composing screen: it holds the picked media, applies server-side limits, uploads
 * each file and submits the post, reporting every outcome to the view. loadConfiguration
 * overwrites the default image and video limits, and removeMedia later restores the image limit
 * from that same configuration. publish moves uploading onto a new thread, joins the returned URLs
 * with commas and passes them, with the city and the first item's media type, to submitDynamic.
 * The media list is shared with the grid adapter through getMediaList and getMedia.
 */
package app.dynamic.publish;

import app.analytics.ApiFacade;
import app.analytics.UserApi;

import app.image.AppBasePresenter;

import app.view.contract.BaseView;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicConfiguration;
import com.app.model.protocol.bean.Location;
import com.app.util.MLog;
import com.luck.picture.lib.entity.LocalMedia;

import f.i.w.i.m.auth.R;

import media.mime.MediaTypes;

import java.util.ArrayList;
import java.util.List;

public class DynamicPublishPresenter extends AppBasePresenter {
	public DynamicPublishView view;
	/**
	 * getMediaList returns this same instance, so items added through it are what the grid shows
	 * and what publish uploads.
	 */
	public List<LocalMedia> mediaList;
	public UserApi dynamicModel;
	/**
	 * Passed unchanged to publishDynamic; stays 0 unless setPublishType is called first.
	 */
	public int publishType;
	/**
	 * These defaults stand until loadConfiguration succeeds; audioDuration has no default and
	 * stays 0 until then.
	 */
	public int maxImageCount = 6;
	public int maxVideoDuration = 60;
	public int audioDuration;
	public DynamicConfiguration configuration;

	public DynamicPublishPresenter(DynamicPublishView view) {
		this.view = view;
		this.mediaList = new ArrayList<>();
		new ArrayList<>();
		// Config and publish requests go through this API, while file uploads in uploadMedia use
		// getGiftApi instead.
		this.dynamicModel = ApiFacade.getWishApi();
	}

	@Override
	public BaseView getIView() {
		return view;
	}

	public void loadConfiguration() {
		dynamicModel.loadDynamicConfig(new RequestDataCallback<DynamicConfiguration>() {
			@Override
			public void dataCallback(int tag, DynamicConfiguration data) {
				if (checkCallbackData(data, true)) {
					if (data.isSuccess()) {
						// Kept so removeMedia can later restore the image limit from it.
						configuration = data;
						maxImageCount = configuration.getImage_num();
						audioDuration = configuration.getAudio_duration();
						maxVideoDuration = configuration.getVideo_duration();
						view.onConfigLoaded();
					}
					else {
						view.showToast(data.getError_reason());
					}
				}
			}
		});
	}

	public DynamicConfiguration getConfiguration() {
		return configuration;
	}

	public void setMaxImageCount(int maxImageCount) {
		this.maxImageCount = maxImageCount;
	}

	public int getMaxImageCount() {
		return maxImageCount;
	}

	public int getMaxVideoDuration() {
		return maxVideoDuration;
	}

	public LocalMedia getMedia(int position) {
		// Out-of-range positions give null; for example, position equal to the list size is the
		// adapter's add cell.
		if (position >= 0 && position < mediaList.size()) {
			return mediaList.get(position);
		}
		return null;
	}

	public List<LocalMedia> getMediaList() {
		return mediaList;
	}

	public boolean hasVideoMedia() {
		for (int i = 0; i < mediaList.size(); i++){
			if (MediaTypes.isVideo(mediaList.get(i).getMimeType())) {
				return true;
			}
		}
		return false;
	}

	public boolean hasImageMedia() {
		for (int i = 0; i < mediaList.size(); i++){
			if (MediaTypes.isImage(mediaList.get(i).getMimeType())) {
				return true;
			}
		}
		return false;
	}


	public String getCity() {
		Location location = RuntimeData.getInstance().getLocation();
		if(location != null){
			MLog.i("devlog", "getLocationCity location.getCity:" + location.getCity());
			return location.getCity();
		}
		return "";
	}


	public void publish(String text) {
		view.showProgress(R.string.loading, false, true);
		// uploadFile returns its URL synchronously, so the whole upload loop runs off the main
		// thread.
		new Thread(() -> uploadMedia(text)).start();
	}

	private void uploadMedia(String content) {
		StringBuilder resourceBuilder = new StringBuilder();
		for (int i = 0; i < getMediaList().size(); i++) {
			LocalMedia media = getMedia(i);
			if(media != null) {
				String resourceUrl = ApiFacade.getGiftApi().uploadFile(media.getPath(), "feed");
				// The first empty URL aborts the publish, and files already uploaded are not
				// submitted.
				if (TextUtils.isEmpty(resourceUrl)) {
					MLog.i("devlog", "\u963f\u91cc\u4e91\u4e0a\u4f20\u5931\u8d25");
					// View calls are posted to the main thread because this runs on the worker
					// thread; requestDataFinish ends the progress shown by publish.
					new Handler(Looper.getMainLooper()).post(() -> {
						view.requestDataFinish();
						view.onUploadFailed();
					});
					return;
				}
				resourceBuilder.append(resourceUrl);
				// A comma follows every index except the last, so three items give u0,u1,u2.
				boolean last = i != getMediaList().size() - 1;
				String suffix = last ? "," : "";
				resourceBuilder.append(suffix);
			}
		}
		// The resource type comes only from the first item and is -1 for an empty list, which is
		// still submitted.
		submitDynamic(content, "", "", resourceBuilder.toString(), getMediaType(getMedia(0)));
	}

	public final int getMediaType(LocalMedia media) {
		if (media == null) {
			return -1;
		}
		String mimeType = media.getMimeType();
		return MediaTypes.mediaTypeOf(mimeType);
	}

	public final void submitDynamic(String content,
	                                String audioUrl,
	                                String imageUrl,
	                                String rImageUrl,
	                                int resourceType) {
		dynamicModel.publishDynamic(publishType, content, getCity(), audioUrl, imageUrl, rImageUrl, resourceType, new RequestDataCallback<Dynamic>() {
			@Override
			public void dataCallback(Dynamic data) {
				// Progress is closed before the result is checked, so it ends on success and
				// failure alike.
				view.requestDataFinish();
				if (checkCallbackData(data, true)) {
					if (data.isSuccess()) {
						// On success the server's error_reason text is shown as the message.
						view.showToast(data.getError_reason());
						view.onPublishSuccess(data);
					} else {
						view.showToast(data.getError_reason());
					}
				}
			}
		});
	}

	public void onMediaClick(int position) {
		view.previewMedia(position);
	}

	public void setPublishType(int publishType) {
		this.publishType = publishType;
	}

	public void removeMedia(int position) {
		// Removing a video resets the image limit to the configured count, or to 6 when no
		// configuration has loaded.
		String mime = getMedia(position).getMimeType();
		if (MediaTypes.isVideo(mime)) {
			if (configuration != null) {
				maxImageCount = configuration.getImage_num();
			}
			else {
				maxImageCount = 6;
			}
		}
		mediaList.remove(position);
		view.updateEmptyState(mediaList.isEmpty());
		view.onMediaRemoved(position);
	}
}
