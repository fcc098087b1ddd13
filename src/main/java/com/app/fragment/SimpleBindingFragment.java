/*
 * Fragment base whose setContentView inflates the layout with data binding and keeps the binding
 * for subclasses.
 */
package com.app.fragment;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * @描述 自动进行databinding绑定的fragment
 */
public abstract class SimpleBindingFragment<T extends ViewDataBinding> extends SimpleCoreFragment {

    public T binding;

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), resId, null, false);
        binding.setLifecycleOwner(this);
        // Replaces the view the super call inflated, so onCreateView returns the bound root.
        rootView = binding.getRoot();
    }

}
