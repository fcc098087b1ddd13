/*
 * Shows a full-screen, swipeable photo preview. It reads an AlbumForm parameter and fills a
 * ViewPager2 either with Album entries or with plain URL strings, then shows an "n/total" title, a
 * like count and like and accost buttons. A GestureDetector watches touches intercepted from the
 * pager and records the direction of a fling on the last page, or closes the screen on a downward
 * fling. For "from_dynamic" previews, the page callback then either closes or opens the owner's
 * detail page when the pager rests on its final page after a leftward fling. Likes go through
 * LikePresenter, which reports back through showItem; that stores the new count and plays a
 * one-shot SVGA animation. onAfterCreate relies on the pager and detector built in
 * onCreateContent.
 */
package com.bravatro.kiwi.view;

import svga.SvgaCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.braletia.shape.AnsenImageView;
import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Album;
import com.app.svga.SVGAImageView;
import app.presenter.LikePresenter;
import app.presenter.view.ItemView;
import app.ui.adapter2.PhotoPreviewAdapter;
import app.user.form.AlbumForm;
import app.image.BasePresenter;
import click.NormalClickListener;
import com.youth.banner.transformer.DepthPageTransformer;
import com.bravatro.kiwi.R;

import java.util.List;

public class PicturePreviewWidget extends BaseWidget implements ItemView,GestureDetector.OnGestureListener {

    public ViewPager2 viewPager;
    //当前位置
    public int currentPosition = 0;
    //页面数量
    public int pageCount = 0;
    //动作是手指在屏幕上滑动
    public int moveDirection = 0;

    public AlbumForm previewParam;
    public String fromType;
    public String[] photoUrls;
    public Intent resultIntent;
    public List<Album> albums;

    public ImageView accostImage;
    public GestureDetector gestureDetector;
    public LikePresenter presenter;

    public PicturePreviewWidget(Context context) {
        super(context);
    }

    public PicturePreviewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PicturePreviewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter getPresenter() {
        // Created once and reused. loadPreviewData and the click handlers call presenter directly,
        // so it must exist before they run.
        if (null == presenter) presenter = new LikePresenter(this);
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        loadPreviewData();
        if (isFromAlbum()) {
            if (previewParam.getAlbums() == null) {
                finish();
                return;
            }
            // Album mode uses one page per Album. pageCount follows the same list, so the
            // last-page checks match the adapter.
            viewPager.setAdapter(new PhotoPreviewAdapter(previewParam.getAlbums(), closeListener));
            pageCount = previewParam.getAlbums().size();
        } else {
            if (photoUrls == null) {
                finish();
                return;
            }
            viewPager.setAdapter(new PhotoPreviewAdapter(photoUrls, closeListener));
            pageCount = photoUrls.length;
        }
        // Passing false jumps straight to the starting page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        setViewText(currentPosition);
    }
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_picature_preview);

        accostImage = (ImageView) findViewById(R.id.iv_preview_accost);

        viewPager = (ViewPager2) findViewById(R.id.preview_pager);

        viewPager.setPageTransformer(new DepthPageTransformer());

        resultIntent = new Intent();

        // This widget is the listener, so the callbacks below receive the touches passed in from
        // onInterceptTouchEvent.
        gestureDetector = new GestureDetector(getContext(), this);

    }

    private void setMoveDirection(int moveDirection) {
        // Only the last page records a direction, and on earlier pages the old value stays. For
        // example, with pageCount 4 it records at currentPosition 3 and ignores positions 0 to 2.
        if (currentPosition == pageCount - 1) {
            this.moveDirection = moveDirection;
        }
    }


    @Override
    public boolean onDragEvent(DragEvent event) {

        return super.onDragEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every touch reaching this layout goes through the detector. The callbacks here return
        // false, so the pager still handles the gesture.
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }


    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
    /**
     * 在屏幕上拖动事件的回调，参数e1和e2是DOWN拖动事件，这个回调一般不处理。
     *
     * @param e1        点击屏幕的MotionEvent
     * @param e2        滑动结束那一刻的MotionEvent
     * @param distanceX 在x轴上的移动的距离，0表示没动
     * @param distanceY 在y轴上的移动的距离，0表示没动
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float xDown = e1.getX();
        float yDown = e1.getY();
        float xUp = e2.getX();
        float yUp = e2.getY();

        return false;
    }

    /**
     * 在屏幕上长按时间
     *
     * @param e
     */
    @Override
    public void onLongPress(MotionEvent e) {

    }
    /**
     * 在屏幕上快速滑动的回调，参数e1和e2是DOWN、UP拖动事件，参数velocityX、velocityY表示滑动的速度，
     * 当水平滑动的距离高于50f时记录滑动方向，向下滑动的距离高于50f时关闭。
     *
     * @param e1        点击屏幕的MotionEvent
     * @param e2        滑动结束那一刻的MotionEvent
     * @param velocityX 在X轴上的移动速度，像素/秒
     * @param velocityY 在Y轴上的移动速度，像素/秒
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float xDown = e1.getX();
        float yDown = e1.getY();
        float xUp = e2.getX();
        float yUp = e2.getY();

        setMoveDirection(0);
        // 右移图片
        if (xDown - xUp > 50f && Math.abs(velocityX) > 0) {
            setMoveDirection(1);
        }
        // 左移图片
        else if (xUp - xDown > 50f && Math.abs(velocityX) > 0) {
            setMoveDirection(2);
        }
        // 关闭图片
        else if (yUp - yDown > 50f && Math.abs(velocityX) > 0) {
            finish();
        }
        else if (yUp - yDown < 50f && Math.abs(velocityX) > 0) {
        }
        return false;
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback=new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            if (previewParam != null && TextUtils.equals(previewParam.getName(), "from_dynamic")) {
                // 在最后一页继续右移
                if (position == pageCount - 1 && positionOffset == 0 && positionOffsetPixels == 0 && moveDirection == 1) {
                    if (previewParam.isChecked()) {
                        finish();
                    } else {
                        // When the flag is not set, the user's page opens for more of their photos
                        // instead of closing.
                        presenter.getRouter().openUserDetail(previewParam.getUserId());
                    }
                }
            }
        }

        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            currentPosition = position;
            com.opensource.svgaplayer.SVGAImageView svga_like = (SVGAImageView) findViewById(R.id.svga_like);
            if (null != svga_like) {
                // Stops a like animation still running from the previous page.
                svga_like.stopAnimation();
            }
            updateActionButtons(position);
            setViewText(currentPosition);
        }
    };

    public final void updateActionButtons(int position) {
        // Album entries with an empty id get no masking, like or accost controls. A missing list
        // or an out-of-range position falls through to the visible case.
        if (null != albums && position >= 0 && position < albums.size()) {
            if (null != albums.get(position) && TextUtils.isEmpty(albums.get(position).getId())) {
                setVisibility(R.id.iv_preview_accost, View.GONE);
                setVisibility(R.id.tv_masking, View.GONE);
                setVisibility(R.id.rl_preview_like, View.GONE);
                return;
            }
        }
        setVisibility(R.id.tv_masking, View.VISIBLE);
        setVisibility(R.id.rl_preview_like, View.VISIBLE);
        // The accost button stays hidden when the preview owner's id equals the current user's id
        // from the presenter.
        if (previewParam.getUserId()==presenter.getUser2().getId()) {
            setVisibility(R.id.iv_preview_accost, View.GONE);
        } else {
            setVisibility(R.id.iv_preview_accost, View.VISIBLE);
        }
    }

    public NormalClickListener clickListener = new NormalClickListener() {

        @Override
        public void onNormalClick(View v) {
            int resId = v.getId();
            if (resId == R.id.rl_preview_like) {
                //点赞
                presenter.likeAt(currentPosition);
            } else if (resId == R.id.iv_preview_accost) {
                //搭讪
                presenter.favoriteTarget();
            } else if (resId == R.id.iv_top_back) {
                finish();
            }
        }

    };



    public final void loadPreviewData() {
        try {
            // A parameter of another type throws on the cast, and the screen closes instead.
            previewParam = (AlbumForm) getParam();
        } catch (Exception e) {
            finish();
            return;
        }
        if (null == previewParam || previewParam.isEmpty()) {
            finish();
            return;
        }

        presenter.setTarget(previewParam);
        albums = previewParam.getAlbums();
        photoUrls = previewParam.getAllTags();
        currentPosition = previewParam.getPage();
        fromType = previewParam.getName();

        if (null != albums && albums.size() > 0 && albums.size() > currentPosition) {
            // A starting album whose file URL does not begin with http hides the masking, like and
            // accost controls.
            if (!albums.get(currentPosition).getFile_url().startsWith("http")) {
                setVisibility(R.id.iv_preview_accost, View.GONE);
                setVisibility(R.id.tv_masking, View.GONE);
                setVisibility(R.id.rl_preview_like, View.GONE);
            }
        }
        if (previewParam.getUserId() == presenter.getUser2().getId()) {
            setVisibility(R.id.iv_preview_accost, View.GONE);
        } else {
            accostImage.setVisibility(View.VISIBLE);
            accostImage.setImageResource(R.mipmap.icon_preview_accost_kiwi);
        }
    }

    public final boolean isFromAlbum() {
        // Album mode needs the from_album name and a non-empty album list; anything else uses the
        // URL array.
        if ("from_album".equals(fromType) && previewParam != null && previewParam.getAlbums() != null && !previewParam.getAlbums().isEmpty()) {
            return true;
        }
        return false;
    }

    private void setViewText(int position) {
        if (isFromAlbum()) {
            // The title is one-based, so position 2 of 5 albums shows 3/5. It is set before the
            // range check, so an out-of-range position still changes the title but not the like
            // state.
            setText(R.id.tv_top_title, position + 1 + "/" + albums.size());
            if (position >= albums.size() || position < 0) {
                return;
            }
            setSelected(R.id.iv_like, albums.get(position).isIs_like());
            setText(R.id.tv_preview_like, albums.get(position).getLike_num());
        } else {
            if (previewParam == null) {
                return;
            }
            // URL mode has one like state and one count for the whole set, taken from the form,
            // with the count kept in its cover field.
            setSelected(R.id.iv_like, previewParam.isLike());
            setText(R.id.tv_preview_like, previewParam.getCover());
            setText(R.id.tv_top_title, position + 1 + "/" + photoUrls.length);
        }

    }

    public PhotoPreviewAdapter.OnPreviewClickListener closeListener = new PhotoPreviewAdapter.OnPreviewClickListener() {
        @Override
        public void onPreviewClick() {
            finish();
        }
    };


    /**
     * 播放点赞动画
     */
    public final void playLikeAnimation() {
        SVGAImageView svga_like = (SVGAImageView) findViewById(R.id.svga_like);
        AnsenImageView iv_like = (AnsenImageView) findViewById(R.id.iv_like);

        if (null == svga_like) {
            return;
        }
        // The static heart is hidden and unselected while the animation plays, then shown selected
        // again in onFinished.
        iv_like.setSelected(false);
        iv_like.setVisibility(View.INVISIBLE);

        svga_like.setCallback(new SvgaCallback() {
            @Override
            public void onFinished() {
                iv_like.setVisibility(View.VISIBLE);
                iv_like.setSelected(true);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onPause() {

            }
        });
        svga_like.setLoops(1);
        svga_like.loadSource("svag_preview_like.svga");
    }

    @Override
    public void showItem(String s, int position) {
        // s is the new like count from the presenter. The form stores it as its cover and is
        // marked liked, which setViewText reads in URL mode.
        previewParam.setLike(true);
        previewParam.setCover(s);
        if (isFromAlbum()) {
            // Album mode updates the entry at position, so returning to that page shows the new
            // count and the liked state.
            albums.get(position).setLike_num(s);
            albums.get(position).setIs_like(true);
        } else {
            if (null == resultIntent) {
                resultIntent = new Intent();
            }
            // URL mode reports back through the activity result with code 200, passing the form's
            // status as the caller's adapter position.
            resultIntent.putExtra("ADAPTER_POSITION", previewParam.getStatus());
            resultIntent.putExtra("LIKE_NUM", previewParam.getCover());
            resultIntent.putExtra("IS_LIKE", previewParam.isLike());
            mActivity.setResult(200, resultIntent);
        }
        TextView likeTxt = (AnsenTextView) findViewById(R.id.tv_preview_like);
        if (likeTxt != null) {
            likeTxt.setSelected(true);
        }
        setText(R.id.tv_preview_like, s);
        playLikeAnimation();
    }

    @Override
    public void addViewAction() {
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        setViewOnClick(R.id.rl_preview_like, clickListener);
        setViewOnClick(R.id.iv_preview_accost, clickListener);
        setViewOnClick(R.id.iv_top_back, clickListener);
    }

    @Override
    public void showDone() {

    }

}
