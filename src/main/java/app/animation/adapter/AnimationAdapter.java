/*
 * Wraps another RecyclerView adapter and forwards counts, ids, view types, holder creation,
 * binding, attach and detach, recycling and observer registration to it, while animating rows as
 * they bind. Subclasses supply animators through createAnimators; onBindViewHolder starts them
 * with the shared duration and interpolator and records the highest animated position in
 * lastPosition, so scrolling back over earlier rows does not replay the effect.
 */
package app.animation.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean animationEnabled = true;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public int duration = 250;
    public Interpolator interpolator = new LinearInterpolator();
    /**
     * Position of the most recently animated row; -1 means nothing has animated yet, so position 0
     * animates on its first bind.
     */
    public int lastPosition = -1;

    /**
     * Called on each bind that animates; every returned animator targets the given item view and
     * gets this adapter's duration and interpolator.
     */
    public abstract Animator[] createAnimators(View view);

    public AnimationAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter2) {
        this.adapter = adapter2;
    }

    @Override
    public int getItemCount() {
        return this.adapter.getItemCount();
    }

    @Override
    public long getItemId(int i) {
        return this.adapter.getItemId(i);
    }

    @Override
    public int getItemViewType(int i) {
        return this.adapter.getItemViewType(i);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.adapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        this.adapter.onBindViewHolder(viewHolder, i);
        int adapterPosition = viewHolder.getAdapterPosition();
        // With animation enabled and lastPosition 7, binding position 5 on scroll-back skips the
        // animators and passes the view to ViewHelper.clear, while binding position 8 animates and
        // moves lastPosition to 8.
        if (this.animationEnabled && adapterPosition <= this.lastPosition) {
            ViewHelper.clear(viewHolder.itemView);
            return;
        }
        for (Animator animator : createAnimators(viewHolder.itemView)) {
            animator.setDuration(this.duration).start();
            animator.setInterpolator(this.interpolator);
        }
        // Reached only after the animators start, so lastPosition advances only for rows that
        // animated.
        this.lastPosition = adapterPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.adapter.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.adapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        this.adapter.onViewAttachedToWindow(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        this.adapter.onViewDetachedFromWindow(viewHolder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        this.adapter.onViewRecycled(viewHolder);
        super.onViewRecycled(viewHolder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        // The observer is registered on both this adapter and the wrapped one, so change
        // notifications the wrapped adapter raises reach the RecyclerView.
        super.registerAdapterDataObserver(adapterDataObserver);
        this.adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
        super.unregisterAdapterDataObserver(adapterDataObserver);
        this.adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
}
