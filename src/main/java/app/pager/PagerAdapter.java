/*
 * Base adapter for a paging container. Subclasses supply the page count and match views to page
 * objects, while each ViewGroup lifecycle method forwards to an older View-based one. Change
 * notices go to a single observer held directly and to any observers registered on the
 * DataSetObservable.
 */
package app.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /**
     * getItemPosition returns this value for every object unless a subclass overrides it.
     */
    public static final int POSITION_UNCHANGED = -1;

    public final DataSetObservable observable = new DataSetObservable();
    /**
     * Set through setObserver and kept apart from the registered observers.
     */
    public DataSetObserver observer;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object o);

    public void startUpdate(ViewGroup container) {
        startUpdateView(container);
    }

    /**
     * A subclass must override this or instantiateItemView, otherwise the call throws
     * UnsupportedOperationException; destroyItem has the same requirement.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItemView(container, position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItemView(container, position, object);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItemView(container, position, object);
    }

    public void finishUpdate(ViewGroup container) {
        finishUpdateView(container);
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public float getPageWidth(int position) {
        return 1.f;
    }

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /**
     * The single observer is notified first, inside the lock that setObserver also takes; the
     * registered observers are notified afterwards, outside the lock.
     */
    public void notifyDataSetChanged() {
        synchronized (this) {
            if (this.observer != null) {
                this.observer.onChanged();
            }
        }
        this.observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    /**
     * No state is saved by default, and restoreState ignores whatever it receives.
     */
    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable parcelable, ClassLoader loader) {
    }

    @Deprecated
    public void startUpdateView(View container) {
    }

    @Deprecated
    public Object instantiateItemView(View container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    @Deprecated
    public void destroyItemView(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    @Deprecated
    public void setPrimaryItemView(View container, int position, Object object) {
        // Do nothing.
    }

    @Deprecated
    public void finishUpdateView(View container) {
        // Do nothing.
    }

    public void setObserver(DataSetObserver observer) {
        synchronized (this) {
            this.observer = observer;
        }
    }

}
