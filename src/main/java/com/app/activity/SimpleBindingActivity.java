/*
 * Activity base that inflates layoutId() through data binding in onCreateContent, makes the
 * activity the binding's lifecycle owner, exposes it through getBinding and unbinds it in
 * onDestroy; getBinding returns null until onCreateContent has run.
 */
package com.app.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * dataBinding
 */
public abstract class SimpleBindingActivity<T extends ViewDataBinding> extends SimpleCoreActivity {
    private T binding;

    public final T getBinding() {
        return binding;
    }

    @Override
    public void onCreateContent(Bundle bundle) {
        super.onCreateContent(bundle);
        T contentView = DataBindingUtil.setContentView(this, layoutId());
        this.binding = contentView;

        contentView.setLifecycleOwner(this);
    }


    public abstract int layoutId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        T t = binding;

        // Null when onCreateContent never ran, in which case there is nothing to unbind.
        if (t != null) {
            t.unbind();
        }
    }
}
