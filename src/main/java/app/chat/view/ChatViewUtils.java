/*
 * Static helpers for a chat screen: copying text to the clipboard, saving bitmaps to the gallery
 * or a folder, parsing floats, decoding base64 images, sliding views in and out, and mapping an
 * integer user category to icons, bubble backgrounds, text colors and SVGA asset names. Gallery
 * saving starts in saveBitmapToGallery, which on Android Q and later hands the bitmap to
 * saveBitmapToMediaStore instead of writing a file path. The three slideView overloads all funnel
 * into animateViewSlide with a 200 ms duration. setAudioBubble combines a width chosen from the
 * clip length with category styling and the icon from getAudioBubbleIcon. No state is kept between
 * calls.
 */
package app.chat.view;

import app.image.ImagePresenter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.activity.CoreApplication;
import com.app.model.RuntimeData;
import com.app.svga.SVGAImageView;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;
import com.bravatro.kiwi.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Has no fields; the slide methods are static synchronized, so they share the class object as
 * their lock.
 */
public class ChatViewUtils {
	
	/**
	 * 复制内容到剪贴板
	 */
	@SuppressLint("NewApi")
	public static void copyToClipboard(String content) {
        // Any exception, such as a missing context or service, is swallowed, so the caller gets no
        // signal that nothing was copied.
        try {
            // API 11 and above use the content ClipboardManager with a ClipData; older levels fall
            // back to the text ClipboardManager.
            if (Build.VERSION.SDK_INT > 10) {
                ClipboardManager clipboard = (ClipboardManager) RuntimeData.getInstance().getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label and the clip text are both the copied content.
                ClipData clip = ClipData.newPlainText(content, content);
                clipboard.setPrimaryClip(clip);
            } else {
                android.text.ClipboardManager clip = (android.text.ClipboardManager) RuntimeData.getInstance().getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setText(content);
            }
        } catch (Exception e) {
        }
	}

	
	/**
	 * bitmap转存到相册
	 */
	public static boolean saveBitmapToGallery(Bitmap bmp) {
 		// The file name is the current epoch milliseconds plus .jpg, so two saves in the same
 		// millisecond share a name.
 		String filePath;
 		String brand = android.os.Build.BRAND;
		// The first brand comparison is case-sensitive and the second ignores case; both give the
		// same DCIM/Camera path, and any other brand writes directly under DCIM.
		if(brand.equals("xiaomi")) {
			filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg";
		}else if(brand.equalsIgnoreCase("Huawei")) {
			filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + System.currentTimeMillis() + ".jpg";
		}else {
			filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + System.currentTimeMillis() + ".jpg";	
		}
		// On Q and later the computed filePath is not used, and true is returned whatever
		// saveBitmapToMediaStore manages, since that method swallows its own errors.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			saveBitmapToMediaStore(bmp);
			return true;
		}
		Log.v("saveBitmap brand", "" + brand);
		File file = new File(filePath);
		// A file that already has this name is deleted first, so the stream starts from an empty
		// file.
		if (file.exists()) {
			file.delete();
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			boolean successful = bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			if (successful) {
				fos.flush();
				fos.close();
				// Only a successful compress closes the stream; the scan broadcast below registers
				// the file with the gallery, and a failed compress still returns true below.
			}
		} catch (FileNotFoundException e) {
			// Each catch returns false before the media scan broadcast, so a failed save is never
			// announced to the gallery.
			Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			Log.e("IOException", "IOException:" + e.getMessage().toString());
			e.printStackTrace();
			return false;
		} catch (Exception e) {
			Log.e("IOException", "IOException:" + e.getMessage().toString());
			e.printStackTrace();
			return false;
		}
		// 通知系统相册刷新
		CoreApplication.getApplication().sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
		return true;
	}
	
	
	/**
	 * Returns 0.0f for null or empty input and for any text Float.parseFloat rejects; for example
	 * "3.5" gives 3.5f and "abc" gives 0.0f.
	 */
	public static float parseFloatSafe(String src) {
		float result = 0.0f;
		if (TextUtils.isEmpty(src)) {
			return result;
		}
		try {
			float f = Float.parseFloat(src);
			result = f;
		} catch (Exception e) {
					
		}
		return result;
	}
	
	/**
	 * Returns null when decoding throws (any exception is caught) or when the decoded bytes are
	 * not an image BitmapFactory can read.
	 */
	public static Bitmap decodeBase64Bitmap(String base64) {
		Bitmap bitmap = null;
		try {
			byte[] decode = Base64.decode(base64, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * positive is ignored; false and a 200 ms duration are always passed on.
	 */
	public synchronized static void slideViewAnimated(final View view, boolean flag, boolean positive, boolean isStart) {
		animateViewSlide(view, flag, false, isStart, 200);
	}
	
	/**
	 * Always treats the slide as a start slide, so a view near the left edge moves from or to the
	 * left.
	 */
	public synchronized static void slideViewDefault(final View view, boolean flag, boolean positive) {
		slideViewAnimated(view, flag, false, true);
	}
	
	public synchronized static void slideViewSimple(final View view, boolean flag) {
		slideViewDefault(view, flag, false);
	}
	
	/**
	 * Uses position 3 of setCompoundDrawableAt; the other three sides are cleared.
	 */
	public static void setLeftDrawable(TextView textView, int left) {
		setCompoundDrawableAt(textView, left, 3);
	}

	/**
	 * Uses position 0 of setCompoundDrawableAt, which clears the left, right and bottom drawables.
	 */
	public static void setTopDrawable(TextView textView, int top) {
		setCompoundDrawableAt(textView, top, 0);
	}
	
	/**
	 * 根据用户类别设置图片，无效类别时隐藏
	 */
	public static void setUserCategoryIcon(int category, ImageView imageView) {
		// Categories 1 to 7 each have their own image and every value from 8 up shares the eighth;
		// zero or below is hidden with INVISIBLE, which keeps the view's layout space.
		if (imageView == null) {
			return;
		}
		if (category > 0) {
			imageView.setVisibility(View.VISIBLE);
			if (category == 1) {
				imageView.setImageResource(R.mipmap.bg_user_category_one);
			} else if (category == 2) {
				imageView.setImageResource(R.mipmap.bg_user_category_two);
			} else if (category == 3) {
				imageView.setImageResource(R.mipmap.bg_user_category_three);
			} else if (category == 4) {
				imageView.setImageResource(R.mipmap.bg_user_category_four);
			} else if (category == 5) {
				imageView.setImageResource(R.mipmap.bg_user_category_five);
			} else if (category == 6) {
				imageView.setImageResource(R.mipmap.bg_user_category_six);
			} else if (category == 7) {
				imageView.setImageResource(R.mipmap.bg_user_category_seven);
			} else if (category >= 8) {
				imageView.setImageResource(R.mipmap.bg_user_category_eight);
			} else {
				imageView.setVisibility(View.INVISIBLE);
			}
		} else {
            imageView.setVisibility(View.INVISIBLE);
        }
	}
	
	// position: 0 上, 2 下, 3 左, 其他 右
	public static void setCompoundDrawableAt(final TextView textView, final int res, int position) {
		if (textView == null) {
			return;
		}
		// A res of -1 clears all four drawables instead of loading a resource.
		if (res == -1) {
			textView.setCompoundDrawables(null, null, null, null);
		} else {
			//用于调用getMinimumWidth()以便定义显示尺寸
			Drawable top = textView.getContext().getResources().getDrawable(res);
			// setCompoundDrawables draws at the drawable's own bounds, so they are set to its
			// minimum size here; a drawable with empty bounds would not show.
			top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
	
			// Each call replaces all four sides, so only the chosen side keeps a drawable; for
			// example position 1 lands on the right.
			if (position == 0) {
				textView.setCompoundDrawables(null, top, null, null);
			} else if (position == 2) {
				textView.setCompoundDrawables(null, null, null, top);
			} else if (position == 3) {
				textView.setCompoundDrawables(top, null, null, null);
			} else {
				textView.setCompoundDrawables(null, null, top, null);
			}
		}
	}
	
	/**
	 * Writes <path>/<millis>.jpg at quality 100 and returns its absolute path, or null on an
	 * IOException; other exceptions propagate to the caller.
	 */
	public static String saveBitmapToDir(Bitmap bitmap, String path) {
		File file = null;
		try {
			file = new File(path + "/" + System.currentTimeMillis() + ".jpg");
			if (!file.exists()) {
				// Creates any missing parent directories before the empty file is made.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			FileOutputStream fout = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.flush();
			fout.close();
		} catch (IOException io) {
			Log.e("tag", "saveBitmap: " + io.getMessage());
			return null;
		}

		Log.i("tag", "saveBitmap success: " + file.getAbsolutePath());
		return file.getAbsolutePath();
	}
	
	public static int getNobleBarrageBackground(int category) {
		// Categories 4 to 7 map one to one, every value from 8 up shares the eighth background,
		// and anything below 4 gets the default.
		if (category == 4) {
			return R.mipmap.bg_noble_barrage_bg_four;
		} else if (category == 5) {
			return R.mipmap.bg_noble_barrage_bg_five;
		} else if (category == 6) {
			return R.mipmap.bg_noble_barrage_bg_six;
		} else if (category == 7) {
			return R.mipmap.bg_noble_barrage_bg_seven;
		} else if (category >= 8) {
			return R.mipmap.bg_noble_barrage_bg_eight;
		} else {
			return R.mipmap.bg_noble_barrage_bg_default;
		}
	}
	
	/**
	 * 设置房间聊天背景
	 */
	public static void setRoomChatBackground(int category, View view) {
		// Categories below 4 leave the view's current background as it is.
		if (category == 4) {
			view.setBackgroundResource(R.mipmap.bg_room_chat_four);
		} else if (category == 5) {
			view.setBackgroundResource(R.mipmap.bg_room_chat_five);
		} else if (category == 6) {
			view.setBackgroundResource(R.mipmap.bg_room_chat_six);
		} else if (category == 7) {
			view.setBackgroundResource(R.mipmap.bg_room_chat_seven);
		} else if (category >= 8) {
			view.setBackgroundResource(R.mipmap.bg_room_chat_eight);
		}
	}

	public static void setStatusIcon(TextView textView, int status, boolean align) {
		if (null == textView) {
			return;
		}
		
		// Status values other than 0 to 3 keep the leave icon set here.
		int leftIcon = R.mipmap.icon_status_leave;
		// 在线状态 0:离开 1:在线 2:忙碌 3:请勿打扰
		if (status == 0) {
			leftIcon = R.mipmap.icon_status_leave;
		}else if (status == 1) {
			leftIcon = R.mipmap.icon_status_online;
		}else if (status == 2) {
			leftIcon = R.mipmap.icon_status_busy;
		}else if (status == 3) {
			leftIcon = R.mipmap.icon_status_not_disturb;
		}
		// With align false the icon is chosen but never applied to the TextView.
		if (align) {
			setLeftDrawable(textView, leftIcon);
		}
	}
	
	public static void setAudioBubble(View contentView, long seconds, final ImageView imageView, int category, final String lives, boolean isRight) {
		if (imageView == null) {
			return;
		}
		
		// 根据秒数调整聊天气泡的宽度
		int width = 115;
		// Each band adds 8 dp: 5 s or less gives 123 dp, 12 s gives 139 dp, 45 s gives 171 dp and
		// 51 to 60 s gives 179 dp; above 60 s the 115 dp default stays.
		if (seconds <= 5) {// 不超过 5 秒
			width = 123;
        } else if (seconds > 5 && seconds <= 10) {// 大于 5 秒，不超过 10 秒
        	width = 131;
        } else if (seconds > 10 && seconds <= 15) {// 大于 10 秒，不超过 15 秒
        	width = 139;
        } else if (seconds > 15 && seconds <= 20) {// 大于 15 秒，不超过 20 秒
        	width = 147;
        } else if (seconds > 20 && seconds <= 30) { // 大于 20 秒，不超过 30 秒
        	width = 155;
        } else if (seconds > 30 && seconds <= 40) { // 大于 30 秒，不超过 40 秒
        	width = 163;
        } else if (seconds > 40 && seconds <= 50) { // 大于 40 秒，不超过 50 秒
        	width = 171;
        } else if (seconds > 50 && seconds <= 60) { // 大于 50 秒，不超过 60 秒
        	width = 179;
        }
		// contentView must already have layout params, and the dp width replaces only their width.
		ViewGroup.LayoutParams lyParams = contentView.getLayoutParams();
		lyParams.width = DisplayHelper.dp2px(width);
		contentView.setLayoutParams(lyParams);
		
		final ImagePresenter holder = new ImagePresenter(-1);
		TextView tv_audio_time = (TextView) contentView.findViewById(R.id.tv_audio_time);
		// Categories 4 and up show imageView loaded from lives and use their own bubble and time
		// color; below 4 the image is GONE and the plain bubble's text color depends on the side.
		if (category == 4) {// Marquis
			imageView.setVisibility(View.VISIBLE);
			holder.displayImageAsync(lives, imageView);
			contentView.setBackgroundResource(isRight ? R.mipmap.icon_msg_bubble_marquis_right : R.mipmap.icon_msg_bubble_marquis_left);
			tv_audio_time.setTextColor(0xFF00578A);
		} else if (category == 5) {// Duke
			imageView.setVisibility(View.VISIBLE);
			holder.displayImageAsync(lives, imageView);
			contentView.setBackgroundResource(isRight ? R.mipmap.icon_msg_bubble_duke_right : R.mipmap.icon_msg_bubble_duke_left);
			tv_audio_time.setTextColor(0xFF480971);
		} else if (category == 6) {// King
			imageView.setVisibility(View.VISIBLE);
			holder.displayImageAsync(lives, imageView);
			contentView.setBackgroundResource(isRight ? R.mipmap.icon_msg_bubble_king_right : R.mipmap.icon_msg_bubble_king_left);
			tv_audio_time.setTextColor(0xFF6D3304);
		} else if (category == 7) {// Monarch
			imageView.setVisibility(View.VISIBLE);
			holder.displayImageAsync(lives, imageView);
			contentView.setBackgroundResource(isRight ? R.mipmap.icon_msg_bubble_monarch_right : R.mipmap.icon_msg_bubble_monarch_left);
			tv_audio_time.setTextColor(0xFFFFE396);
		} else if (category >= 8) {
			imageView.setVisibility(View.VISIBLE);
			holder.displayImageAsync(lives, imageView);
			contentView.setBackgroundResource(isRight ? R.mipmap.icon_msg_bubble_eight_right: R.mipmap.icon_msg_bubble_eight_left);
			tv_audio_time.setTextColor(0xFFFFE396);
		} else {
			imageView.setVisibility(View.GONE);
			contentView.setBackgroundResource(isRight ? R.mipmap.icon_msg_bubble_right : R.mipmap.icon_msg_bubble_left);
			tv_audio_time.setTextColor(isRight ? 0xFF480971 : 0xFF333333);
		}
		
		// contentView must contain svga_audio_play; its icon comes from getAudioBubbleIcon and its
		// tag is set to the category as an Integer.
		SVGAImageView svga_audio_play = (SVGAImageView) contentView.findViewById(R.id.svga_audio_play);
		svga_audio_play.setImageResource(getAudioBubbleIcon(category, isRight));
		svga_audio_play.setTag(category);
	}
	

	/**
	 * 加载SVGA动画或普通图片
	 */
	public static void setSvgaOrImage(final SVGAImageView targetview, final String imgUrl) {
		// The presenter is created before the null check, so it is built even when the method
		// returns at once.
		final ImagePresenter holder = new ImagePresenter(-1);
		if(null == targetview) {
			return;
		}
		final Size size = BaseUtil.getImageSizeByUrl(imgUrl);
		// When a size can be read from the URL, the view is resized to that many dp; otherwise its
		// current size is kept.
		if (size != null) {
			ViewGroup.LayoutParams layoutParams = targetview.getLayoutParams();
			layoutParams.width = DisplayHelper.dp2px(size.getWidth());
			layoutParams.height = DisplayHelper.dp2px(size.getHeight());
			targetview.setLayoutParams(layoutParams);
		}
		// Any running animation is stopped before the view is hidden or given a new source.
		targetview.stopAnimation(true);
		if(TextUtils.isEmpty(imgUrl)) {
			targetview.setVisibility(View.GONE);
		} else {
			targetview.setVisibility(View.VISIBLE);
			// Any URL containing ".svga" anywhere goes to the SVGA loader; all others load as
			// plain images.
			if (imgUrl.contains(".svga")) {
				targetview.loadSource(imgUrl);
		    } else {
		    	holder.displayImageAsync(imgUrl, targetview);
		    }
		}
	}
	
	@Deprecated
	public static SpannableStringBuilder buildStyledText(String leftStr, String rightStr,
												   String leftColor, String rightColor,
												   int leftSize, int rightSize,
												   boolean leftBold, boolean rightBold) {
		// leftStr must be non-null; an empty rightStr gives zero-length right spans at the end of
		// the text.
		int leftCharNums = leftStr.length();
		int rightCharNums = TextUtils.isEmpty(rightStr) ? 0 : rightStr.length();

		// 拼接左右文本内容
		SpannableStringBuilder builder = new SpannableStringBuilder(leftStr + rightStr);

		// 创建颜色样式对象
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(leftColor));
		// Color.parseColor throws IllegalArgumentException for a color string it cannot read, such
		// as one without a leading #.
		ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor(rightColor));

		builder.setSpan(colorSpan1, 0, leftCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Left spans cover [0, left length) and right spans follow them; for "Lv" and "12" the
		// left is 0 to 2 and the right is 2 to 4.
		builder.setSpan(colorSpan2, leftCharNums, leftCharNums + rightCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		if (leftBold) {
			// 创建加粗样式对象
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			builder.setSpan(boldSpan, 0, leftCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		if (rightBold) {
			// 创建加粗样式对象
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			builder.setSpan(boldSpan, leftCharNums, leftCharNums + rightCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// The true flag makes both sizes dip values instead of pixels.
		AbsoluteSizeSpan absoluteSizeSpanLeft = new AbsoluteSizeSpan(leftSize, true);
		builder.setSpan(absoluteSizeSpanLeft, 0, leftCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		AbsoluteSizeSpan absoluteSizeSpanRight = new AbsoluteSizeSpan(rightSize, true);
		builder.setSpan(absoluteSizeSpanRight, leftCharNums, leftCharNums + rightCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * Same colors and sizes as buildStyledText without the bold options.
	 */
	public static SpannableStringBuilder buildTwoColorText(String leftStr, String rightStr,
														   String leftColor, String rightColor,
														   int leftSize, int rightSize) {
		// 左侧文本
		int leftCharNums = leftStr.length();
		// 右侧文本
		int rightCharNums = TextUtils.isEmpty(rightStr) ? 0 : rightStr.length();

		// 拼接左右文本内容
		SpannableStringBuilder builder = new SpannableStringBuilder(leftStr + rightStr);

		// 创建颜色样式对象
		ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor(leftColor));
		// Both colors are parsed before any span is set, so a bad right color throws before the
		// builder is styled.
		ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor(rightColor));

		builder.setSpan(colorSpan1, 0, leftCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(colorSpan2, leftCharNums, leftCharNums + rightCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		AbsoluteSizeSpan absoluteSizeSpanLeft = new AbsoluteSizeSpan(leftSize, true);
		builder.setSpan(absoluteSizeSpanLeft, 0, leftCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		AbsoluteSizeSpan absoluteSizeSpanRight = new AbsoluteSizeSpan(rightSize, true);
		builder.setSpan(absoluteSizeSpanRight, leftCharNums, leftCharNums + rightCharNums, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * Categories 7 and up share the monarch icon; below 4 the right side uses the duke icon and
	 * the left side uses its own.
	 */
	public static int getAudioBubbleIcon(int category, boolean isRight) {
		if (category == 4) {// Marquis
			return R.mipmap.icon_audio_marquis;
		} else if (category == 5) {// Duke
			return R.mipmap.icon_audio_duke;
		} else if (category == 6) {// King
			return R.mipmap.icon_audio_king;
		} else if (category == 7) {// Monarch
			return R.mipmap.icon_audio_monarch;
		} else if (category >= 8) {
			return R.mipmap.icon_audio_monarch;
		} else {
			return isRight ? R.mipmap.icon_audio_duke : R.mipmap.icon_audio_left;
		}
	}

	/**
	 * The side decides the default asset, then any category of 4 and up overrides it; for example
	 * category 2 on the right gives the duke asset and category 6 gives the king asset on either
	 * side.
	 */
	public static String getAudioSvgaName(int category, boolean isRight) {
		String path = "chat_audio_duke.svga";
		if (isRight) {
			path = "chat_audio_duke.svga";
		} else {
			path = "chat_audio_left.svga";
		}
		if (category == 4) {// Marquis
			path = "chat_audio_marqui.svga";
		} else if (category == 5) {// Duke
			path = "chat_audio_duke.svga";
		} else if (category == 6) {// King
			path = "chat_audio_king.svga";
		} else if (category == 7) {// Monarch
			path = "chat_audio_monarch.svga";
		} else if (category >= 8) {
			path = "chat_audio_eight.svga";
		}
		return path;
	}
	
	/**
	 * The slide offset is the measured width in pixels; it is negated when isStart is set and the
	 * view's left edge is under 100 px. For example width 300 and left 20 give -300, so the view
	 * slides from or to the left.
	 */
	public static synchronized void animateViewSlide(final View view, boolean flag, boolean positive, boolean isStart, int duration) {
		if (view == null) {
			return;
		}
		// A view not yet measured has width 0, so the animation moves nothing.
		int left = view.getMeasuredWidth();
		int left2 = view.getLeft();
		if (isStart && left2 < 100) {
			left = -left;
		}
		if (flag) {
			// Sliding in goes from the offset to the view's own position and makes the view
			// visible when the animation starts.
			TranslateAnimation animation = new TranslateAnimation(left, 0, 0, 0);
			animation.setDuration(duration);
			animation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation arg0) {
				}
	
				public void onAnimationRepeat(Animation arg0) {
				}
	
				@Override
				public void onAnimationStart(Animation animation) {
					view.setVisibility(View.VISIBLE);
				}
	
			});
			view.startAnimation(animation);
		} else {
			// Sliding out goes from the view's position to the offset and sets the view GONE when
			// it ends.
			TranslateAnimation animation = new TranslateAnimation(0, left, 0, 0);
			animation.setDuration(duration);
			animation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation arg0) {
					view.setVisibility(View.GONE);
				}
	
				public void onAnimationRepeat(Animation arg0) {
				}
	
				@Override
				public void onAnimationStart(Animation animation) {
				}
	
			});
			view.startAnimation(animation);
		}

	}
	

	//保存到相册
	public static void saveBitmapToMediaStore(Bitmap bitmap) {
		try {
			ContentValues values = new ContentValues();
			// Registers a gallery row named <millis>.jpg with JPEG type, then writes into the
			// stream the resolver opens for it.
			values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				// On Q and later only the DCIM/ relative path is given and the media store chooses
				// the file; earlier levels store the Pictures directory path in the DATA column.
				values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
			} else {
				String externalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
				values.put(MediaStore.Images.Media.DATA, externalPath);
			}

			// 设置图片类型
			values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");

			Uri uri = CoreApplication.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// A null row URI or stream leaves the row unwritten, and every exception is swallowed,
			// so the caller cannot tell success from failure.
			if (uri != null) {
				// 保存Bitmap到MediaStore
				OutputStream outputStream = CoreApplication.getApplication().getContentResolver().openOutputStream(uri);
				if (outputStream != null) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
					outputStream.flush();
					outputStream.close();
				}
			}
		} catch (Exception e) {
		}
	}
}
