package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.ImageRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * What Glide's annotation processor generates beside GeneratedAppGlideModuleImpl: Glide.with
 * hands out the app's ImageRequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
    @Override
    @NonNull
    public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        return new ImageRequestManager(glide, lifecycle, treeNode, context);
    }
}
