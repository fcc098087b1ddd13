/*
 * Shows a level or title badge whose look depends on a layout chosen once at construction from the
 * initialViewStatus attribute. Construction reads that attribute, inflates the matching layout
 * into this view and looks up the child views. A given layout may lack some of those views, so
 * each child is null-checked before use. The show methods then fill the children, either from
 * bundled drawables by level band or by loading remote images through one shared ImagePresenter.
 * Each image callback shows or hides the whole badge depending on whether its load succeeded.
 */
package com.app.views;

import app.image.ImagePresenter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Designation;
import com.app.model.protocol.bean.Level;
import com.app.util.BaseUtil;
import com.app.util.DisplayHelper;

public class LevelView extends ConstraintLayout{
    /**
     * Each child reference is null when the inflated layout has no view with the matching id.
     */
    public TextView levelNumView, levelTextView, levelNumFiveText;
    public ImageView levelBackgroundView, levelIconView;
    public HtmlTextView senderNicknameView;
    public AnsenTextView designationView;
    public ImageView designationBgView;

    /**
     * Set to true by the image callbacks in showLevel once a load finishes; nothing in this class
     * sets them back to false.
     */
    public boolean backgroundLoaded, iconLoaded;
    public ImagePresenter imageLoader;
    public Level level;
    /**
     * Layout selector read from the LevelView_initialViewStatus attribute, -1 when absent;
     * showLevel also branches on it (6 for a sized remote background, -1 for the description
     * text).
     */
    public int initialViewStatus;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // A missing attribute yields -1 and so the default fortune layout; the TypedArray is
        // recycled only after its value has been read and used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LevelView);
        initialViewStatus = typedArray.getInt(R.styleable.LevelView_initialViewStatus, -1);
        inflateLayout(initialViewStatus);
        typedArray.recycle();
    }

    /**
     * Maps the selector to a layout: -1 and any value outside 0–7 keep the default fortune layout,
     * while for example 3 gives the family layout and 7 the family designation layout.
     */
    public final void inflateLayout(int type) {
        int layoutId = R.layout.layout_fortune_level_view;
        switch (type) {
            case -1:
                layoutId = R.layout.layout_fortune_level_view;
                break;
            case 0:
                layoutId = R.layout.layout_simple_fortune_level_view;
                break;
            case 1:
                layoutId = R.layout.layout_live_level_view;
                break;
            case 2:
                layoutId = R.layout.layout_normal_noble_level_view;
                break;
            case 3:
                layoutId = R.layout.layout_family_level_view;
                break;
            case 4:
                layoutId = R.layout.layout_charm_level_view;
                break;
            case 5:
                layoutId = R.layout.layout_family_level_view_has_border;
                break;
            case 6:
                layoutId = R.layout.layout_fortune_charm_level_view_new_style;
                break;
            case 7:
                layoutId = R.layout.layout_family_level_view_designation;
                break;
        }
        // Inflating with attachToRoot true adds the layout under this ConstraintLayout and returns
        // this view, so the lookups below search the freshly added children.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        levelNumView = view.findViewById(R.id.tv_level_num_value);
        levelTextView = view.findViewById(R.id.tv_level_text_value);
        levelBackgroundView = view.findViewById(R.id.iv_level_background);
        levelIconView = view.findViewById(R.id.iv_level_icon);
        levelNumFiveText = view.findViewById(R.id.tv_level_num_value_five);
        designationView = view.findViewById(R.id.tv_designation_value);
        senderNicknameView = view.findViewById(R.id.tv_sender_nickname);
        designationBgView = (ImageView) view.findViewById(R.id.iv_designation_bg);
        // The loader is created only once, so inflating again reuses the same presenter.
        if (imageLoader == null) {
            imageLoader = new ImagePresenter(-1);
        }
    }

    /*显示爵位信息*/
    public void showDesignation(Designation designation, boolean showNick) {
        // The whole badge is hidden when there is no designation or it lacks an image or a name;
        // both are required before anything is drawn.
        if (designation == null || TextUtils.isEmpty(designation.getImage()) || TextUtils.isEmpty(designation.getName())) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        // The nickname is filled and shown only on request; when showNick is false its current
        // text and visibility are left as they were.
        if (showNick) {
            senderNicknameView.setHtmlText(designation.getSender_nickname());
            senderNicknameView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(designation.getName())) {
            designationView.setText(designation.getName());
        }
        // Each gradient stop is changed only when a value is given; Color.parseColor throws
        // IllegalArgumentException for a malformed string, such as one without the leading '#'.
        if (!TextUtils.isEmpty(designation.getStart_color())) {
            designationView.setStartColor(Color.parseColor(designation.getStart_color()));
        }
        if (!TextUtils.isEmpty(designation.getEnd_color())) {
            designationView.setEndColor(Color.parseColor(designation.getEnd_color()));
        }
        if (!TextUtils.isEmpty(designation.getCenter_color())) {
            designationView.setCenterColor(Color.parseColor(designation.getCenter_color()));
        }
        designationView.applyShape();
        if (designationBgView != null) {
            // Visibility is decided again when the background image finishes: a failed load
            // (false) hides the badge even though the text was already set above.
            imageLoader.displayImageWithCallback(designation.getImage(), designationBgView, new RequestDataCallback<Boolean>() {
                @Override
                public void dataCallback(Boolean aBoolean) {
                    super.dataCallback(aBoolean);
                    setVisibility(aBoolean ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    /**
     * Keeps the cached level object and replaces only its icon URL, then shows it as an anchor so
     * a level number of 0 does not hide the badge; gone is the visibility used when hiding.
     */
    public void setLevelIcon(String iconUrl,final int gone) {
        if (level == null) {
            level = new Level();
        }
        level.setLevel_icon_url(iconUrl);
        showLevel(level, gone, true);
    }

    /**
     * Shows the given level with GONE as the hidden state and without the anchor exemption; unlike
     * setLevelIcon it does not store the level in the field.
     */
    public void setLevel(Level level) {
        showLevel(level, GONE, false);
    }

    public void setLevel(String url) {
        setLevelIcon(url, GONE);
    }

    public void setLocalLevel(Level level) {
        showLocalLevel(level, GONE, false);
    }

    /**
     * Draws from bundled drawables instead of URLs. Because && binds tighter than ||, the badge
     * hides when level is null, or when it is 0 and the caller is not an anchor.
     */
    public void showLocalLevel(Level level, int gone, boolean isAnchor) {
        if (level == null || level.level == 0 && !isAnchor) {
            setVisibility(gone);
            return;
        }
        setVisibility(VISIBLE);
        if (levelNumView != null) {
            levelNumView.setText(String.valueOf(level.getLevel()));
        }
        if (levelBackgroundView != null) {
            // Both images come from getLevelIconRes with the same level; for example level 7 picks
            // the second background and foreground pair.
            levelBackgroundView.setImageResource(getLevelIconRes(true, level.level));
        }
        if (levelIconView != null) {
            levelIconView.setImageResource(getLevelIconRes(false, level.level));
        }
    }

    /**
     * Loads remote images for a level; gone is the visibility applied whenever the badge must hide
     * (GONE from the setters, or whatever setLevelIcon was given).
     */
    public void showLevel(Level level, final int gone, final boolean isAnchor) {
        if (level == null) {
            setVisibility(gone);
            return;
        }
        // Style 6 sizes the background from the icon URL and returns early, skipping the number,
        // text and left and right icons; when that URL is empty it changes nothing at all.
        if (initialViewStatus == 6) {
            if (levelBackgroundView != null && !TextUtils.isEmpty(level.getLevel_icon_url())) {//new 不同等级背景有大小指定
                Size size = BaseUtil.getImageSizeByUrl(level.getLevel_icon_url());
                ViewGroup.LayoutParams params = levelBackgroundView.getLayoutParams();
                // A size derived from the URL is treated as dp; without one the background falls
                // back to 37×18 dp, and dp2px converts both cases to pixels.
                if (size != null) {
                    params.width = DisplayHelper.dp2px(size.getWidth());
                    params.height = DisplayHelper.dp2px(size.getHeight());
                } else {
                    params.width = DisplayHelper.dp2px(37);
                    params.height = DisplayHelper.dp2px(18);
                }
                levelBackgroundView.setLayoutParams(params);
                imageLoader.displayImageWithCallback(level.getLevel_icon_url(), levelBackgroundView, new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean aBoolean) {
                        super.dataCallback(aBoolean);
                        setVisibility(aBoolean ? VISIBLE : gone);
                        iconLoaded = true;
                    }
                });
            }
            return;
        }

        // Nothing can be drawn when all three URLs are empty.
        if (TextUtils.isEmpty(level.getLeft_icon_url()) && TextUtils.isEmpty(level.getRight_icon_url()) && TextUtils.isEmpty(level.getLevel_icon_url())) {
            setVisibility(gone);
            return;
        }

        // Level 0 hides the badge unless the caller marks it as an anchor.
        if (level.level == 0 && !isAnchor) {
            setVisibility(gone);
            return;
        }
        setVisibility(VISIBLE);
        if (levelNumView != null) {
            levelNumView.setText(String.valueOf(level.getLevel()));
        }
        if (levelNumFiveText != null) {
            // Second number style, e.g. level 12 becomes "Lv.12".
            levelNumFiveText.setText(String.format("Lv.%d", level.getLevel()));
        }
        // The description text is filled only in the default layout (-1).
        if (levelTextView != null && initialViewStatus == -1 && level.getDescribe() != null) {
            levelTextView.setText(level.getDescribe());
        }
        if (levelBackgroundView != null) {
            // The right icon takes precedence for the background; the generic level icon is used
            // only when no right icon is given.
            if (!TextUtils.isEmpty(level.getRight_icon_url())) {
                imageLoader.displayImageWithCallback(level.getRight_icon_url(), levelBackgroundView, new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean aBoolean) {
                        super.dataCallback(aBoolean);
                        // Every callback sets the visibility of the whole badge, so with two loads
                        // in flight the one finishing last decides whether it stays visible.
                        setVisibility(aBoolean ? VISIBLE : gone);
                        iconLoaded = true;
                    }
                });
            } else if (!TextUtils.isEmpty(level.getLevel_icon_url())) {
                imageLoader.displayImageWithCallback(level.getLevel_icon_url(), levelBackgroundView, new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean aBoolean) {
                        super.dataCallback(aBoolean);
                        setVisibility(aBoolean ? VISIBLE : gone);
                        iconLoaded = true;
                    }
                });
            } else {
                levelBackgroundView.setVisibility(GONE);
            }
        }
        if (levelIconView != null) {
            // The foreground icon comes only from the left icon URL; without one that child is
            // hidden while the badge itself may still show.
            if (!TextUtils.isEmpty(level.getLeft_icon_url())) {
                imageLoader.displayImageWithCallback(level.getLeft_icon_url(), levelIconView, new RequestDataCallback<Boolean>() {
                    @Override
                    public void dataCallback(Boolean aBoolean) {
                        super.dataCallback(aBoolean);
                        setVisibility(aBoolean ? VISIBLE : gone);
                        backgroundLoaded = true;
                    }
                });
            } else {
                levelIconView.setVisibility(GONE);
            }
        }
    }

    /**
     * Picks a bundled drawable pair in bands of five: 1–5 gives the first pair, 6–10 the second,
     * and so on up to 41–45, and every level above 45 shares the tenth pair. For example, level 23
     * fails the checks up to 20 and returns the fifth pair.
     */
    public final int getLevelIconRes(boolean isBackground, int level) {
        if (level > 0 && level <= 5) {
            return isBackground ?R.mipmap.icon_live_lv_bg_01 :R.mipmap.icon_live_lv_fg_01;
        } else if (level <= 10) {
            return isBackground ?R.mipmap.icon_live_lv_bg_02 :R.mipmap.icon_live_lv_fg_02;
        } else if (level <= 15) {
            return isBackground ?R.mipmap.icon_live_lv_bg_03 :R.mipmap.icon_live_lv_fg_03;
        } else if (level <= 20) {
            return isBackground ?R.mipmap.icon_live_lv_bg_04 :R.mipmap.icon_live_lv_fg_04;
        } else if (level <= 25) {
            return isBackground ?R.mipmap.icon_live_lv_bg_05 :R.mipmap.icon_live_lv_fg_05;
        } else if (level <= 30) {
            return isBackground ?R.mipmap.icon_live_lv_bg_06 :R.mipmap.icon_live_lv_fg_06;
        } else if (level <= 35) {
            return isBackground ?R.mipmap.icon_live_lv_bg_07 :R.mipmap.icon_live_lv_fg_07;
        } else if (level <= 40) {
            return isBackground ?R.mipmap.icon_live_lv_bg_08 :R.mipmap.icon_live_lv_fg_08;
        } else if (level <= 45) {
            return isBackground ?R.mipmap.icon_live_lv_bg_09 :R.mipmap.icon_live_lv_fg_09;
        } else {
            return isBackground ?R.mipmap.icon_live_lv_bg_10 :R.mipmap.icon_live_lv_fg_10;
        }
    }
}
