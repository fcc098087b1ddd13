/*
 * Extends the library's SVGA image view with loading from a URL, a file or a path, optional
 * replacement images, and a delayed start and auto-stop. Every loader parses through one reused
 * SVGAParser. On success it calls the onVideoLoaded hook, binds and plays a drawable, stores the
 * entity and reports 0 to a one-shot callback. On failure it posts the view to GONE and reports
 * -1. Delays run as one pending Handler task, which stop cancels while also clearing both
 * callbacks.
 */
package com.app.svga;

import app.image.ImagePresenter;

import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGADrawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.log2.LogConfig;
import app.logging.MLogAdapter;
import app.threadpool.ThreadManager;

import com.app.model.CustomerCallback;
import com.app.model.net.RequestDataCallback;
import com.app.util.MLog;
import com.app.util.Util;

import java.util.HashMap;

public class SVGAImageView extends com.opensource.svgaplayer.SVGAImageView {
	// 加载结果的回调
	public CustomerCallback callback;
	public CustomerCallback showCallback;
	/**
	 * A frameSize of -1 or 0 leaves the parser's frame size alone; delays are in milliseconds, and
	 * stop resets both delays to -1.
	 */
	public int frameSize = -1, startDelay, stopDelay;
	/**
	 * Set by stop and cleared by bindVideo; each playback step checks it, so a pending delayed
	 * task does nothing after stop.
	 */
	public boolean stopped = false;
	public SVGAVideoEntity videoEntity;
	public SVGADynamicEntity dynamicEntity;
	public Handler handler;
	/**
	 * The one pending start or auto-stop task, kept so that stop can remove it from the handler.
	 */
	public Runnable delayedTask;

	public String currentUrl;

	public final ImagePresenter imageLoader = new ImagePresenter();
	public SVGAParser parser;

	/**
	 * Points the shared LogConfig at an MLogAdapter printer and enables logging; each constructor
	 * calls it.
	 */
	public final void initDecoder() {
		LogConfig config = LogConfig.instance;
		config.setPrinter(new MLogAdapter());
		config.setEnabled(true);
	}

	public SVGAImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDecoder();
		readAttributes(context, attrs);
	}

	public SVGAImageView(Context context) {
		super(context);
		initDecoder();
		LogConfig.instance.setEnabled(true);
	}

	public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDecoder();
		readAttributes(context, attrs);
	}

	/**
	 * 自定义属性读取
	 * 
	 * @param context
	 * @param attrs
	 */
	public final void readAttributes(Context context, AttributeSet attrs) {
		// Reads the source_ext attribute and starts loading it at once, so a view declared with a
		// source begins parsing during construction.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageViewExt);
		String source = ta.getString(R.styleable.SVGAImageViewExt_source_ext);
		loadSource(source);
		ta.recycle();
	}

	/**
	 * 关键依据source加载资源
	 * 
	 * @param source
	 */
	public void loadSource(String source) {
		if (TextUtils.isEmpty(source)) {
			return;
		}
		if (source.startsWith("http://") || source.startsWith("https://")) {
			// 认定为url
			loadUrl(source);
		} else {
			// 其他认为是path路径
			loadWithDelays(source, 0, 0);
		}
	}

	public void loadUrl(String url) {
		loadFromNetwork(url, null);
	}

	public void onVideoLoaded(SVGAVideoEntity videoEntity) {
	}

	/**
	 * 加载本地的SVGA文件
	 * 
	 * @param filePath 文件路径
	 * @param callback 加载的回调
	 */
	public void loadFromFile(String filePath, CustomerCallback callback) {
		if (parser == null) {
			parser = new SVGAParser(getContext());
		}
		if (frameSize > 0) {
			parser.setFrameSize(frameSize);
		}
		// The stored callback is one-shot: dispatchResult calls it once and then clears it.
		this.callback = callback;
		parser.parseFromFile(filePath, new SVGAParser.ParseCallback() {
			@Override
			public void onError() {
				MLog.i("svga failed", "url:" + filePath);
				post(new Runnable() {
					@Override
					public void run() {
						setVisibility(View.GONE);
					}
				});
				dispatchResult(-1);
			}

			@Override
			public void onComplete(final SVGAVideoEntity videoEntity) {
				onVideoLoaded(videoEntity);
				showVideo(videoEntity);
				// The entity is stored only after binding, so getVideoEntity still returns the
				// previous entity while onVideoLoaded runs.
				SVGAImageView.this.videoEntity = videoEntity;
				dispatchResult(0);
			}
		});
	}

	/**
	 * Uses the path loader with no delays; loadWithDelays does not touch callback, so the callback
	 * set here receives the result.
	 */
	public void loadWithCallback(String path, CustomerCallback callback) {
		this.callback = callback;
		loadWithDelays(path, 0, 0);
	}

	public void setShowCallback(CustomerCallback showCallback) {
		this.showCallback = showCallback;
	}

	public void setDynamicImages(HashMap<String, String> imagePathMap) {
		applyDynamicImages(imagePathMap, false);
	}

	public void setFrameSize(int frameSize) {
		this.frameSize = frameSize;
	}

	/**
	 * 通用展示接口
	 * 
	 * @param videoEntity
	 */
	public void showVideo(SVGAVideoEntity videoEntity) {
		bindVideo(videoEntity, 0, 0);
	}

	/**
	 * 指定帧尺寸从网络加载SVGA
	 * 
	 * @param path
	 * @param frameSize
	 */
	public void loadWithFrameSize(String path, int frameSize, CustomerCallback callback) {
		// The given size is applied to a new or existing parser, then loadFromNetwork applies the
		// frameSize field over it when that field is positive.
		if (parser == null) {
			parser = new SVGAParser(getContext(), frameSize);
		}
		parser.setFrameSize(frameSize);
		loadFromNetwork(path, callback);
	}

	/**
	 * Adds one replacement image per non-empty key and value to a lazily created dynamic entity; a
	 * null or empty map changes nothing.
	 */
	public void applyDynamicImages(HashMap<String, String> imagePathMap, final boolean isUrl) {
		if (imagePathMap != null) {
			if (imagePathMap.isEmpty()) {
				return;
			}
			if (dynamicEntity == null) {
				dynamicEntity = new SVGADynamicEntity();
			}
			for (final String key : imagePathMap.keySet()) {
				final String value = imagePathMap.get(key);
				if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
					if (isUrl) {
						imageLoader.loadBitmap(value, new RequestDataCallback<Bitmap>() {
							@Override
							public void dataCallback(Bitmap obj) {
								if (obj != null) {
									dynamicEntity.setDynamicBitmap(obj, key);
								}
							}
						});
					} else {
						dynamicEntity.setDynamicImage(value, key);
					}
				}
			}
		}
	}

	/**
	 * The view is marked stopped before the lock is taken, so a delayed task that runs anyway
	 * returns early.
	 */
	public void stop() {
		stopped = true;
		stopAnimation();
		synchronized (this) {
			if (handler != null && delayedTask != null) {
				handler.removeCallbacks(delayedTask);
				delayedTask = null;
			}
			// The view is hidden only when an auto-stop delay was in effect, which matches what
			// stopAndHide would have done.
			if (stopDelay > 0) {
				setVisibility(GONE);
			}
			startDelay = -1;
			stopDelay = -1;
			showCallback = null;
			callback = null;
		}
	}

	public void setDynamicEntity(SVGADynamicEntity dynamicEntity) {
		this.dynamicEntity = dynamicEntity;
	}

	public SVGAVideoEntity getVideoEntity() {
		return videoEntity;
	}

	/**
	 * Clearing stopped lets a stopped view play again; the dynamic entity is fixed into this
	 * drawable, so later entity changes need another bind.
	 */
	public void bindVideo(SVGAVideoEntity videoEntity, int startDelay, int stopDelay) {
		stopped = false;
		this.startDelay = startDelay;
		this.stopDelay = stopDelay;
		SVGADrawable drawable = null;
		if (dynamicEntity == null) {
			drawable = new SVGADrawable(videoEntity);
		} else {
			drawable = new SVGADrawable(videoEntity, dynamicEntity);
		}
		setImageDrawable(drawable);
		play();
	}

	private void play() {
		MLog.i("svga", "开始播放 isStop:" + stopped + " url:" + currentUrl);
		if (stopped) {
			return;
		}
		// A startDelay of 0 starts playback at once; for example 500 posts startPlayback 500 ms
		// later.
		if (startDelay == 0) {
			startPlayback();
		} else {
			synchronized (this) {
				if (stopped) {
					return;
				}
				delayedTask = new Runnable() {
					@Override
					public void run() {
						startPlayback();
					}
				};
				if (handler == null) {
					// The handler is created on the calling thread's looper, so the first delayed
					// task must be scheduled on a thread that has one.
					handler = new Handler();
				}
				handler.postDelayed(delayedTask, startDelay);
			}
		}
	}

	private void startPlayback() {
		if (stopped) {
			return;
		}
		setVisibility(VISIBLE);
		startAnimation();
		if (showCallback != null) {
			synchronized (this) {
				showCallback.customerCallback(0);
				showCallback = null;
			}
		}
		// With a positive stopDelay the animation is stopped and hidden that long after it starts;
		// for example 3000 hides it 3 seconds in.
		if (stopDelay > 0) {
			synchronized (this) {
				if (stopped) {
					return;
				}
				delayedTask = new Runnable() {
					@Override
					public void run() {
						stopAndHide();
					}
				};
				if (handler == null) {
					handler = new Handler();
				}
				handler.postDelayed(delayedTask, stopDelay);
			}
		}
	}

	private void stopAndHide() {
		if (stopped) {
			return;
		}
		stopAnimation();
		setVisibility(GONE);
	}

	/**
	 * 从网络加载SVGA图片
	 * 
	 * @param svgaUrl
	 */
	public void loadFromNetwork(String svgaUrl, CustomerCallback callback) {
		if (parser == null) {
			parser = new SVGAParser(getContext());
		}
		if (frameSize > 0) {
			parser.setFrameSize(frameSize);
		}
		this.callback = callback;
		parser.parseFromUrl(svgaUrl, new SVGAParser.ParseCallback() {
			@Override
			public void onError() {
				MLog.i("svga failed", "url:" + svgaUrl);
				post(new Runnable() {
					@Override
					public void run() {
						setVisibility(View.GONE);
					}
				});
				dispatchResult(-1);
			}

			@Override
			public void onComplete(final SVGAVideoEntity videoEntity) {
				onVideoLoaded(videoEntity);
				currentUrl = svgaUrl;
				MLog.i("svga", "播放 ：" + svgaUrl);
				showVideo(videoEntity);
				SVGAImageView.this.videoEntity = videoEntity;
				dispatchResult(0);
			}
		});
	}

	/**
	 * 用于控制SVGA播放的延时，和播放完成之后的延时
	 * 
	 * @param path
	 * @param startDelay
	 * @param stopDelay
	 */
	public void loadWithDelays(String path, final int startDelay, final int stopDelay) {
		// An empty path fails at once with -1 and leaves visibility unchanged.
		if (TextUtils.isEmpty(path)) {
			dispatchResult(-1);
			return;
		}

		if (parser == null) {
			parser = new SVGAParser(getContext());
		}
		if (frameSize > 0) {
			parser.setFrameSize(frameSize);
		}
		// Unlike the file and network loaders, this loader keeps the existing callback rather than
		// replacing it.
		parser.parseFromPath(path, new SVGAParser.ParseCallback() {
			@Override
			public void onError() {
				MLog.i("svga failed", "url:" + path);
				// Like the file and URL loaders, visibility changes are posted to the view.
				post(new Runnable() {
					@Override
					public void run() {
						setVisibility(View.GONE);
					}
				});
				dispatchResult(-1);
			}

			@Override
			public void onComplete(final SVGAVideoEntity videoEntity) {
				onVideoLoaded(videoEntity);
				bindVideo(videoEntity, startDelay, stopDelay);
				SVGAImageView.this.videoEntity = videoEntity;
				dispatchResult(0);
			}
		});

	}

	/**
	 * When called off the main thread it re-posts itself to the main looper, so the callback runs
	 * on the main thread; with no callback the result is dropped.
	 */
	public final void dispatchResult(final int result) {
		if (!Util.isMainThread()) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					dispatchResult(result);
				}
			});
			return;
		}
		if (this.callback != null) {
			synchronized (this) {
				this.callback.customerCallback(result);
				this.callback = null;
			}
		}
	}
}
