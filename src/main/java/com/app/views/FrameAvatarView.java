/*
 * Avatar view that stacks an image and a decorative frame, sized and rounded from XML attributes.
 * Every constructor chain ends in initView, which reads the attributes and inflates both child
 * views, so the setters and refreshFrame can rely on them. The setters all funnel into applyFrame,
 * which loads the avatar and stores the frame info. refreshFrame then picks the square or round
 * tag URL by avatarType and shows it. Attaching redraws the frame and detaching stops its
 * animation.
 */
package com.app.views;

import app.image.ImagePresenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.braletia.shape.AnsenImageView;
import com.app.base.R;
import com.app.model.protocol.bean.AvatarFrameInfo;
import com.app.svga.SVGAImageView;

public class  FrameAvatarView  extends FrameLayout {

    public SVGAImageView frameBgView;
    public AvatarFrameInfo frameInfo;
    public AnsenImageView avatarView;
    public ImagePresenter imageLoader;
    public int avatarType = 1;// 1方形头像，默认。2圆形头像


    public FrameAvatarView(Context context) {
        this(context, null);
    }

    /**
     * A null frameInfo or an empty chosen URL hides the frame with INVISIBLE, keeping its space;
     * with avatarType 2 the round URL is used even when empty, with no fallback to the square one.
     */
    public final void refreshFrame() {
        String url = "";
        if (frameInfo != null) {
            url =  frameInfo.getSquare_tag_url();
            if (avatarType == 2) {
                url =  frameInfo.getRound_tag_url();
            }
        }
        if (TextUtils.isEmpty(url)) {
            frameBgView.setVisibility(View.INVISIBLE);
        } else {
            frameBgView.setVisibility(View.VISIBLE);
            // SVGA URLs are played by the frame view itself; other URLs go to the image loader.
            if (isSvgaUrl(url)) {
                frameBgView.loadUrl(url);
            } else {
                imageLoader.displayImageAsync(url, frameBgView);
            }
        }
    }

    public void setFrameWithTag(String avatar, int resId,String tag) {
        // Passes true, so the frame is redrawn here as well as on attach.
        applyFrame(avatar, resId, new AvatarFrameInfo(tag),true);
    }

    public void setFrameInfo(String avatar, int resId,AvatarFrameInfo data) {
        applyFrame(avatar, resId, data,true);
    }

    public void setFrameInfoDefaultSize(String avatar,AvatarFrameInfo data) {
        // Passes -1 as the resource id, as setFrameTag does through setFrameWithTag.
        applyFrame(avatar, -1, data,true);
    }

    public void setFrameTag(String avatar, String tag) {
        setFrameWithTag(avatar, -1, tag);
    }

    public void applyFrame(String avatar, int resId, AvatarFrameInfo data,boolean forceRefresh){
        imageLoader.displayImageWithDefault(avatar,avatarView,resId);
        this.frameInfo = data;
        // The frame is redrawn at once whatever forceRefresh says: the setters pass true, and the
        // direct callers that pass false also expect the new frame to show.
        refreshFrame();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshFrame();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the frame animation; the refreshFrame in the next onAttachedToWindow loads the
        // frame again.
        if (frameBgView != null) {
            frameBgView.stopAnimation(true);
        }
    }

    public void setFrameTagWithFlag(String avatar, int resId, String tag, boolean forceRefresh) {
        applyFrame(avatar, resId, new AvatarFrameInfo(tag), forceRefresh);
    }

    public final boolean isSvgaUrl(String url) {
        // Matches anywhere in the URL, so both x.svga and x.svga?v=2 count.
        return !TextUtils.isEmpty(url) && url.contains(".svga");
    }

    public final void initView(Context context, AttributeSet attrs) {
        imageLoader = new ImagePresenter(-1);
        // Each getter below falls back to its default, 0 or 1, when the attribute has no value, as
        // with the null attrs of the one-argument constructor.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FrameAvatar);
        float image_avatar_width = ta.getDimension(R.styleable.FrameAvatar_avatar_width, 0);
        float image_avatar_height = ta.getDimension(R.styleable.FrameAvatar_avatar_height, 0);
        float image_avatar_corners = ta.getDimension(R.styleable.FrameAvatar_avatar_corners, 0);
        avatarType = ta.getInteger(R.styleable.FrameAvatar_avatar_type, 1);


        ta.recycle();

        View viewContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_frame_avatar_view, this, true);
        avatarView = (AnsenImageView) viewContainer.findViewById(R.id.image_avatar);
        frameBgView = viewContainer.findViewById(R.id.iv_frame_bg);

        android.widget.FrameLayout.LayoutParams llParams = (FrameLayout.LayoutParams) avatarView.getLayoutParams();
        // Sizes are truncated to whole pixels, so 48.7 becomes 48, and a missing size sets 0.
        llParams.width = (int) image_avatar_width;
        llParams.height = (int) image_avatar_height;
        avatarView.setLayoutParams(llParams);
        if (avatarType == 2) {
            // Round avatars use the full width as radius whatever the corners attribute says;
            // corners apply only to other types and only when non-zero.
            avatarView.setRadius(image_avatar_width);
            avatarView.invalidate();
        } else if (image_avatar_corners != 0) {

            avatarView.setRadius(image_avatar_corners);
            avatarView.invalidate();
        }
    }

    public FrameAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after super, so the children exist before any setter or onAttachedToWindow uses
        // them.
        initView(context, attrs);

    }
}
