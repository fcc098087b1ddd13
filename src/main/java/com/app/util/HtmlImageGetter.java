/*
 * Supplies images for text built with Html in a TextView. Each getDrawable call returns a
 * UrlDrawable placeholder at once. When roundPx is above zero, the image comes from a local cache
 * file if one exists; otherwise it is fetched through the image loader, saved to the cache on a
 * background thread and drawn with rounded corners. With roundPx at zero, every image is fetched
 * and drawn as a plain bitmap. When a bitmap arrives, the placeholder gets the real drawable and
 * its bounds, and the TextView's text is set again so the spans are laid out at the new size. The
 * offset arrays are shared instance state: every image reads them, and the setters and
 * lower-density screens replace them.
 */
package com.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.TextView;

import app.threadpool.ThreadManager;

import com.app.model.net.RequestDataCallback;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HtmlImageGetter implements Html.ImageGetter{

	/**
	 * Placeholder handed to Html before any image exists. It draws nothing until setDrawable
	 * receives the loaded image, and its own bounds decide how much room the text layout keeps for
	 * the image.
	 */
	public class UrlDrawable extends BitmapDrawable{
		private Drawable drawable;

		private UrlDrawable() {}
		
		@Override
		public void draw(Canvas canvas) {
			if (drawable!=null) {
				drawable.draw(canvas);
			}
		}
		public void setDrawable(Drawable drawable) {
			this.drawable = drawable;
		}
	}
	
	private TextView container;
	/**
	 * Width and height are in dp and pass through DisplayHelper.dp2px before becoming bounds; the
	 * one-argument constructor uses 10 by 10.
	 */
	private int imgWidth=0; //预留dp
	private int imgHeight=0; //预留dp
	/**
	 * Corner radius in pixels; zero or less makes getDrawable take the plain path.
	 */
	private int roundPx = 0;
	private boolean autoAdjust = true;
	/**
	 * Added to the left, top, right and bottom of the inner image bounds. Example: if dp2px gives
	 * 30 for both width and height, the inner bounds become 10, -5, 40, 25.
	 */
	private int[] drawableOffset = { 10, -5, 10, -5 };
	/**
	 * Same layout, applied to the placeholder's own bounds; with 30 px for both sides they become
	 * 10, 0, 40, 28.
	 */
	private int[] urlDrawableOffset = { 10, 0, 10, -2 };
	public HtmlImageGetter(TextView container) {
		this(container, 10, 10);
	}
	public HtmlImageGetter(TextView container, int imgWidth, int imgHeight) {
		this.container=container;
		this.imgWidth=imgWidth;
		this.imgHeight=imgHeight;
	}
	public HtmlImageGetter(TextView container, int imgWidth, int imgHeight, int roundPx) {
		this.container = container;
		this.imgWidth = imgWidth;
		this.imgHeight = imgHeight;
		this.roundPx = roundPx;
	}
	
	/**
	 * 带圆角边框的图片显示
	 */
	private Drawable createRoundImageWithBorder(Bitmap bitmap) {
		RoundedBitmapDrawable roundDrawable = null;
		// Each axis is scaled separately toward 140 × 0.3 = 42 px, so the aspect ratio is not
		// kept. Example: a 210 px wide bitmap gives 140 / 210 × 0.3 = 0.2, shrinking its width to
		// 42 px.
		float scaleWidth = 140f / bitmap.getWidth() * 0.3f;
		float scaleHeight = 140f / bitmap.getHeight() * 0.3f;
		Matrix matrix = new Matrix();
		matrix.setScale(scaleWidth, scaleHeight);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		roundDrawable = RoundedBitmapDrawableFactory.create(container.getContext().getResources(), bitmap);
		roundDrawable.setGravity(Gravity.CENTER);
		roundDrawable.setCornerRadius(roundPx);
		int density = DisplayHelper.getDensityDPI(container.getContext());
		// Below DENSITY_XXHIGH this replaces both offset arrays for the whole instance. The
		// callers set bounds after this call, so the new values apply to this image and to every
		// later one, plain images included.
		if (density < DisplayMetrics.DENSITY_XXHIGH) {// 适配行为
			drawableOffset = new int[] { 10, -5, 5, 0 };
			urlDrawableOffset = new int[] { 15, 0, 15, 5 };
			// Target density follows the density value, e.g. 320 dpi gives 213.
			roundDrawable.setTargetDensity((density * 2 / 3));
		}
		return roundDrawable;
	}
	/**
	 * 从本地文件获取图片
	 */
	private Bitmap getBitmap(final String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		File localFile = new File(getFileName(url));
		if (localFile.exists()) {
			return ImageUtil.loadFile(localFile.getAbsolutePath());
		}
		return null;
	}
	/**
	 * 文件保存路径+保存名
	 */
	private String getFileName(final String url) {
		// Because the name comes from FileUtil.getFileNameByUrl, the same URL maps to the same
		// cache file each time; saveBitmap writes that file and getBitmap reads it.
		return FileUtil.getImageCachePath() + "/" + FileUtil.getFileNameByUrl(url) + ".temp";
	}
	@Override
	public Drawable getDrawable(String source) {
		if (roundPx > 0) {
			return getRoundedCornerDrawable(source);
		}
		return getNomalDrawable(source);
	}
	
	public Drawable getNomalDrawable(final String source) {
		final UrlDrawable urlDrawable=new UrlDrawable();
		BaseUtil.getImageSizeByUrl(source);
		
		// The callback may run after this method has returned. A null result leaves the
		// placeholder empty, with no bounds set here.
		app.analytics.ServiceFactory.imageLoader().loadBitmap(source, false, new RequestDataCallback<Bitmap>() {

			@Override
			public void dataCallback(Bitmap result) {
				if (result!=null) {
					Drawable drawable=new BitmapDrawable(result);
					int width=DisplayHelper.dp2px(imgWidth);
					int height=DisplayHelper.dp2px(imgHeight);
					drawable.setBounds(drawableOffset[0], drawableOffset[1], width+drawableOffset[2], height+drawableOffset[3]);

					urlDrawable.setDrawable(drawable);
					urlDrawable.setBounds(urlDrawableOffset[0], urlDrawableOffset[1], width + urlDrawableOffset[2], height + urlDrawableOffset[3]);
					container.invalidate();
					// Setting the same text again makes the TextView rebuild its layout, so the
					// new placeholder bounds take effect; invalidate alone would only redraw.
					container.setText(container.getText());
				}
			}
		});
		
		return urlDrawable;
	}
	
	/**
	 * 带圆角的图片显示
	 */
	public Drawable getRoundedCornerDrawable(final String source) {
		final UrlDrawable urlDrawable = new UrlDrawable();
		// The local cache is checked first, so a previously saved image is shown without waiting
		// for the loader.
		Bitmap bitmap = getBitmap(source);
		final int width = DisplayHelper.dp2px(imgWidth);
		final int height = DisplayHelper.dp2px(imgHeight);
		if (bitmap != null) {
			Drawable drawable = createRoundImageWithBorder(bitmap);
			drawable.setBounds(drawableOffset[0], drawableOffset[1], width + drawableOffset[2], height + drawableOffset[3]);
			urlDrawable.setDrawable(drawable);
			urlDrawable.setBounds(urlDrawableOffset[0], urlDrawableOffset[1], width + urlDrawableOffset[2], height + urlDrawableOffset[3]);
		} else {
			
			app.analytics.ServiceFactory.imageLoader().loadBitmap(source, false, new RequestDataCallback<Bitmap>() {

				@Override
				public void dataCallback(Bitmap result) {
					if (result != null) {
						// The bitmap is saved before drawing, so the next getDrawable for this URL
						// can take the cached path once the background write is done.
						saveBitmap(result,source);
					Drawable drawable=null;
	                
	                drawable=createRoundImageWithBorder(result);
		            
					drawable.setBounds(drawableOffset[0], drawableOffset[1], width+ drawableOffset[2], height+ drawableOffset[3]);
					urlDrawable.setDrawable(drawable);
					urlDrawable.setBounds(urlDrawableOffset[0], urlDrawableOffset[1], width +urlDrawableOffset[2], height +urlDrawableOffset[3]);
					container.invalidate();
					container.setText(container.getText());
						
					}
				}
			});
			
		}
		return urlDrawable;
	}
	public void saveBitmap(final Bitmap bitmap, final String source) {
		if (bitmap == null) {
			return;
		}
		// Writes on the background executor as a JPEG at quality 100, creating the file if needed.
		// An IOException is caught and ignored, so the next request for that URL fetches it again.
		ThreadManager.getInstance().getBackgroundExecutor().execute(new Runnable() {
			
			@Override
			public void run() {
				try {
					File localPic = new File(getFileName(source));
					if (!localPic.exists()) {
						localPic.createNewFile();
					}
					FileOutputStream out = new FileOutputStream(localPic);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.flush();
					out.close();
				} catch (IOException e) {
				}
			}
		});
	}
	/**
	 * 普通显示的时候调整位置
	 */
	public void setDrawableOffset(int[] offset) {
		// Stores the given array itself. It needs at least four entries, read as left, top, right
		// and bottom.
		drawableOffset = offset;
	}
	/**
	 * 设置图片圆角，圆角值为0时默认显示普通图片
	 */
	public void setRoundPx(int roundPx) {
		this.roundPx = roundPx;
	}
	/**
	 * 设置外层图片的位置偏差
	 */
	public void setUrlDrawableOffset(int[] offset) {
		urlDrawableOffset = offset;
	}
}
