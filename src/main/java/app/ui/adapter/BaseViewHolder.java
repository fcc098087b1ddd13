/*
 * Item holder that looks up child views by id through a per-holder SparseArray cache and offers
 * setters for text, visibility, selection, backgrounds, click listeners and images. Every helper
 * goes through findView and does nothing when the id is absent from the layout, and most setters
 * return the holder so calls can be chained. Image helpers delegate to an ImagePresenter created
 * for each holder, and the click helpers register the view with the ServiceProbe singleton. Casts
 * to TextView or ImageView assume the id names that kind of view; any other type throws
 * ClassCastException.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.detect.ServiceProbe;
import app.image.ImagePresenter;

import com.app.base.R;
import com.app.views.LevelView;

import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    //View 缓存
    public final SparseArray<View> views;

    public ImagePresenter imageLoader;

    public int position;

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
        new LinkedHashSet<>();
        new LinkedHashSet<>();
        // Each holder gets its own presenter, built with -1; getImageLoader exposes it to callers.
        imageLoader = new ImagePresenter(-1);
    }
    public BaseViewHolder bindAdapter( BaseAdapter2 adapter)
    {
        // Returns the same holder without keeping the adapter; BaseAdapter2 calls it on every new
        // holder.
        return this;
    }
    /**
     * 加载网络图片
     *
     * @param viewId      ViewId
     * @param url         图片网址
     */
    public void loadImage(int viewId, String url, int resId) {
        // The ImageView cast comes before the null check, so a missing id is skipped but an id
        // naming a non-ImageView throws.
        ImageView imageView = (ImageView) findView(viewId);
        if (imageView != null) {
            imageLoader.displayImageWithPlaceholder(url, imageView, resId);
        }
    }



    /**
     * 设置View 可见或者不可见
     *
     * @param viewId
     * @param isVisible
     * @return
     */
    public BaseViewHolder setVisibleOrInvisible(int viewId, boolean isVisible) {
        View view = findView(viewId);
        if (view != null) {
            // INVISIBLE keeps the view's space in the layout, unlike setVisible, which uses GONE.
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    /**
     * 获取LevelView
     * @param viewId
     * @return
     */
    public LevelView getLevelView(int viewId) {
        return (LevelView) findView(viewId);
    }

    /**
     * @param viewId
     * @param textColor
     * @return
     */
    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = (TextView) findView(viewId);
        if (view != null) {
            view.setTextColor(textColor);
        }
        return this;
    }

    /**
     * 设置Item点击事件
     */
    public BaseViewHolder setItemClickListener(View.OnClickListener listener, Object attatch) {
        // The item view's id is replaced so the attachment can be stored under
        // R.id.view_holder_item_view_id. A listener shared by many rows reads it back with getTag
        // on that id.
        this.itemView.setId(R.id.view_holder_item_view_id);
        itemView.setTag(R.id.view_holder_item_view_id, attatch);
        this.itemView.setOnClickListener(listener);
        // The item view is always registered with ServiceProbe here; in setClickListener this
        // depends on isOverdraw.
        ServiceProbe instance = ServiceProbe.getInstance();
        instance.installAccessibilityDelegate(this.itemView);
        return this;
    }

    /**
     * 设置View的点击事件,支持过度绘制
     *
     * @param viewId     ViewId
     * @param listener   监听器
     * @param
     */
    public BaseViewHolder setClickListener(int viewId, View.OnClickListener listener, boolean isOverdraw) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
            // The view is registered with ServiceProbe only when isOverdraw is true; the listener
            // is set either way.
            if (isOverdraw) {
                ServiceProbe instance = ServiceProbe.getInstance();
                instance.installAccessibilityDelegate(view);
            }
        }
        return this;
    }

    /**
     *  获取TextView
     * @param viewId
     * @return
     */
    public TextView getTextView(int viewId) {
        return (TextView) findView(viewId);
    }

    /**
     *
     * @param viewId
     * @param title
     * @param showTitle
     * @return
     */
    public BaseViewHolder setTextIfChanged(int viewId, CharSequence title, CharSequence showTitle) {
        View view = findView(viewId);
        TextView textView;
        if (view != null) {
            textView = (TextView) view;
            // The view is hidden when title is empty or equals showTitle. For example, title A
            // with showTitle A hides it, while title A with showTitle B shows A.
            if (TextUtils.isEmpty(title) || TextUtils.equals(title, showTitle)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(title);
                textView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * 加载图片资源
     *
     * @param viewId      ViewId
     * @param resId         图片资源
     */
    public void loadDrawable(int viewId, int resId) {
        ImageView imageView = (ImageView) findView(viewId);
        if (imageView != null) {
            imageLoader.displayResourceOnly(resId, imageView);
        }
    }

    /**
     *
     * @param viewId
     * @param title
     * @param selected
     * @return
     */
    public BaseViewHolder setTextSelected(int viewId, String title, boolean selected) {
        View view = findView(viewId);
        TextView textView;
        if (view != null) {
            // A null title leaves the view untouched. An empty title is still set and its
            // selection applied before the view is hidden.
            if (title != null) {
                textView = (TextView) view;
                textView.setText(title);
                textView.setSelected(selected);
                if (TextUtils.isEmpty(title)) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }
        return this;
    }

    /**
     * 加载网络图片
     *
     * @param viewId      ViewId
     * @param imageUrl    图片网址
     */
    public void loadImageWithPlaceholder(int viewId, String imageUrl, int resId) {
        ImageView imageView;
        imageView = (ImageView) findView(viewId);
        if (imageView != null) {
            // loadImageDefault routes here with resId -1.
            imageLoader.displayImageWithDefault(imageUrl, imageView, resId);
        }
    }

    public ImagePresenter getImageLoader() {
        return imageLoader;
    }

    /**
     * @param viewId
     * @param text
     * @return
     */
    public BaseViewHolder setText(int viewId, CharSequence text) {
        View view = findView(viewId);
        TextView textView;
        if (view != null) {
            // Null text leaves the current text and visibility as they are, unlike setTextOrHide.
            if (text != null) {
                textView = (TextView) view;
                textView.setText(text);
            }
        }
        return this;
    }

    public ImageView getImageView(int viewId) {
        return (ImageView) findView(viewId);
    }



    /**
     * 如果Text为空则不可见
     *
     * @param viewId
     * @param value
     * @return
     */
    public BaseViewHolder setTextOrHide(int viewId, CharSequence value) {
        View view = findView(viewId);
        TextView textView;

        if (view != null) {
            // TextUtils.isEmpty treats null and zero length alike, so both hide the view without
            // changing its text.
            if (TextUtils.isEmpty(value)) {
                textView = (TextView) view;
                textView.setVisibility(View.GONE);
            } else {
                textView = (TextView) view;
                textView.setText(value);
                textView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    /**
     * 设置View的点击事件
     *
     * @param viewId     ViewId
     * @param listener   监听器
     * @param attachment 绑定内容
     */
    public BaseViewHolder setTaggedClickListener(int viewId, View.OnClickListener listener, Object attachment) {
        View view = findView(viewId);
        if (view != null) {
            // The attachment is stored with viewId as the tag key, so the listener can read it
            // back with v.getTag(v.getId()).
            view.setTag(viewId, attachment);
            view.setOnClickListener(listener);
            ServiceProbe instance = ServiceProbe.getInstance();
            instance.installAccessibilityDelegate(view);
        }
        return this;
    }


    /**
     * 通过viewId获取控件
     */
    public <T extends View> T findView(int viewId) {
        // Checks the cache first. On a miss it searches the view tree and caches only a view it
        // found, so an absent id is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        // Unchecked cast to the type the caller expects; a mismatch surfaces as ClassCastException
        // at the call site.
        return (T) view;
    }

    /**
     * 设置 显示/隐藏
     *
     * @param viewId
     * @param visible
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View v = findView(viewId);
        if (v != null) {
            // GONE removes the view from the layout; setVisibleOrInvisible keeps its space
            // instead.
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 设置可见性
     *
     * @param viewId
     * @param visibility
     * @return
     */
    public BaseViewHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);

        if (view != null) {
            view.setVisibility(visibility);
        }

        return this;
    }

    /**
     * 加载网络图片
     * @param imageUrl    图片网址
     */
    public void loadImageInto(ImageView imageView, String imageUrl, int default_resId) {
        // Takes the ImageView directly, bypassing the id cache.
        if (imageView != null) {
            imageLoader.displayImageWithDefault(imageUrl, imageView, default_resId);
        }
    }

    /**
     * 设置View的点击事件
     *
     * @param viewId   ViewId
     * @param listener 监听器
     */
    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
            ServiceProbe instance = ServiceProbe.getInstance();
            // Behaves like setClickListener with isOverdraw set to true.
            instance.installAccessibilityDelegate(view);
        }
        return this;
    }

    /**
     * 加载图片资源
     *
     * @param viewId ViewId
     * @param resId     图片资源
     */
    public void loadResource(int viewId, int resId) {
        ImageView imageView = (ImageView) findView(viewId);
        if (imageView != null) {
            imageLoader.displayResource(resId, imageView);
        }
    }

    /**
     * 设置View的长按事件
     *
     * @param viewId   ViewId
     * @param listener 监听器
     */
    @Deprecated
    public BaseViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        if (view != null) {
            // Unlike setTaggedClickListener, the long-click setters don't register the view with
            // ServiceProbe.
            view.setOnLongClickListener(listener);
        }
        return this;
    }

    /**
     * 加载网络图片
     *
     * @param viewId ViewId
     * @param url    图片网址
     */
    public void loadImageDefault(int viewId, String url) {
        // Passes -1 as the fallback resource.
        loadImageWithPlaceholder(viewId, url, -1);
    }

    /**
     * 设置控件是否Selected
     *
     * @param viewId
     * @param selected
     * @return
     */
    public BaseViewHolder setSelected(int viewId, boolean selected) {
        View view = findView(viewId);
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    /**
     * 加载网络图片
     *
     * @param viewId   ViewId
     * @param imageUrl 图片网址
     */
    public void loadThumbnail(int viewId, String imageUrl) {
        ImageView imageView = (ImageView) findView(viewId);
        if (imageView != null) {
            // No placeholder or fallback resource is passed on this path.
            imageLoader.displayImageAsync(imageUrl, imageView);
        }
    }

    /**
     * 设置图片资源
     *
     * @param viewId
     * @param resId
     * @return
     */
    public BaseViewHolder setImageResource(int viewId, int resId) {
        ImageView view = (ImageView) findView(viewId);
        if (view != null) {
            view.setImageResource(resId);
        }
        return this;
    }

    /**
     * 统一设置背景（View）
     *
     * @param viewId
     * @param bgResId
     * @return
     */
    public BaseViewHolder setBackgroundRes(int viewId, int bgResId) {
        View view = findView(viewId);
        // Like the other setters this skips ids absent from the layout.
        if (view != null) {
            view.setBackgroundResource(bgResId);
        }
        return this;
    }

    /**
     * 设置Background
     *
     * @param viewId ViewId
     * @param color  颜色值
     */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * 设置View的长按事件
     *
     * @param viewId   ViewId
     * @param listener 监听器
     * @param attachment   绑定数据
     */
    public BaseViewHolder setTaggedLongClickListener(int viewId, View.OnLongClickListener listener, Object attachment) {
        View view = findView(viewId);
        if (view != null) {
            // The tag key is viewId, as in setTaggedClickListener, so a click listener and a
            // long-click listener on the same view share one attachment slot.
            view.setTag(viewId, attachment);
            view.setOnLongClickListener(listener);
        }
        return this;
    }

}
