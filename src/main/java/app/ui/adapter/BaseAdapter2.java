/*
 * Base RecyclerView adapter that builds holders by reflection and triggers paging.
 * onCreateViewHolder caches the parent's Context and LayoutInflater, picks a layout through
 * getItemLayoutId and inflates it. createHolder then walks the adapter's class chain to find the
 * BaseViewHolder subtype named as a generic argument, constructs it, and falls back to a plain
 * BaseViewHolder. Subclasses supply bindItem and getDefaultLayoutId. onBindViewHolder calls
 * bindItem and then fires loadMoreListener when the bound row sits loadMoreThreshold rows from the
 * end.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.util.MLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseAdapter2<K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // adapter 所在的 Activity 或者 Fragment 的 Context, 用于获取 String 等
    public Context context;
    public LayoutInflater inflater;


    /**
     * 触发"加载更多"回调的阈值，当当前条目与最后一个条目距离等于阈值时触发回调
     */
    public int loadMoreThreshold = 2;
    public LoadMoreListener loadMoreListener;

    public abstract void bindItem(K holder, int position);

    public abstract int getDefaultLayoutId();

    public void onViewHolderCreated(K holder) {
    }

    /**
     * Per-view-type layout hook: a result above 0 is used as the layout resource, and anything
     * else, including the default -1, selects getDefaultLayoutId.
     */
    public int getImageView(int viewType) {
        return -1;
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view to parent itself.
     */
    public View inflate2(int layoutResId, ViewGroup parent) {
        return inflater.inflate(layoutResId, parent, false);
    }


    public final String getTextView(int resId) {
        // context is only set in onCreateViewHolder, so before the first holder is created this
        // returns an empty string.
        if (context != null) {
            return context.getString(resId);
        }
        return "";
    }

    public final String getFormattedString(int resId, Object... formatArgs) {
        if (context != null) {
            return context.getResources().getString(resId, formatArgs);
        }
        return "";

    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        K holder = onCreateDefViewHolder(parent, viewType);
        //绑定Adapter
        holder.bindAdapter(this);
        onViewHolderCreated(holder);
        return holder;
    }

    /**
     * 反射构造 ViewHolder
     *
     * @param clazz
     * @param view
     * @return BaseViewHolder
     */
    public final K createViewHolderInstance(Class clazz, View view) {
        K holder = null;

        try {
            // A non-static member class needs its enclosing instance as the first constructor
            // argument. This adapter is passed, so such a holder works only when it is declared
            // inside a class this adapter is an instance of.
            if (clazz.isMemberClass() && !Modifier.isStatic(clazz.getModifiers())) {
                Constructor constructor1 = clazz.getDeclaredConstructor(clazz.getDeclaringClass(), View.class);
                constructor1.setAccessible(true);
                holder = (K) constructor1.newInstance(this, view);
            } else {
                Constructor constructor = clazz.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                holder = (K) constructor.newInstance(view);
            }

        } catch (NoSuchMethodException e) {
            // Any reflection failure is printed and leaves holder null; createHolder then
            // substitutes a plain BaseViewHolder.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return holder;
    }

    public final Class findViewHolderClass(Class clazz) {
        Type type = clazz.getGenericSuperclass();
        // Only this class's direct generic superclass is examined. The first type argument that is
        // a BaseViewHolder subtype wins, and its raw class is used when the argument is itself
        // parameterized.
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type t : types) {
                if (t instanceof Class) {
                    Class temp = (Class) t;
                    if (BaseViewHolder.class.isAssignableFrom(temp)) {
                        return temp;
                    }
                } else if (t instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) t).getRawType();
                    if (rawType instanceof Class) {
                        Class rawClass = (Class) rawType;
                        if (BaseViewHolder.class.isAssignableFrom(rawClass)) {
                            return rawClass;
                        }
                    }
                }
            }

        }
        return null;
    }

    /**
     * 通过反射构建ViewHolder
     *
     * @param view
     * @return
     */
    public K createHolder(View view) {
        Class clazz = getClass();
        Class superClass = null;
        // Climbs from the concrete adapter class until some level declares the holder type.
        // ImagePreviewAdapter stops at once with BaseViewHolder. BaseAdapter2's own argument K is
        // a type variable, so it never matches and the climb goes on to null.
        while (superClass == null && clazz != null) {
            superClass = findViewHolderClass(clazz);
            clazz = clazz.getSuperclass();
        }

        K holder = null;
        if (superClass == null) {
            holder = (K) new BaseViewHolder(view);
        } else {
            holder = createViewHolderInstance(superClass, view);
        }

        return holder == null ? (K) new BaseViewHolder(view) : holder;
    }

    public K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, getItemLayoutId(viewType));
    }

    public K inflateViewHolder(ViewGroup parent, int layoutResId) {
        return createHolder(inflate2(layoutResId, parent));
    }

    public int getItemLayoutId(int viewType) {
        int resId = getImageView(viewType);
        if (resId > 0) {
            return resId;
        } else {
            return getDefaultLayoutId();
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        bindItem(holder, position);
        if (loadMoreListener != null && loadMoreThreshold > 0) {
            // Fires when exactly loadMoreThreshold rows remain, counting this one. With 10 items
            // and threshold 2 it fires on binding position 8, and again whenever that position is
            // rebound.
            if (getItemCount() - position == loadMoreThreshold) {
                MLog.d("cody", "loadMore");
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * 最后一项
     *
     * @param position
     * @return
     */
    public final boolean isLastItem(int position) {
        return getItemCount() - 1 == position;
    }

}
