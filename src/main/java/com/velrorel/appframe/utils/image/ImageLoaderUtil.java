package com.velrorel.appframe.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.util.Collections;
import java.util.Set;

/**
 * Image loading on Glide. The app's screens share one instance with its own RequestManager, which
 * the callers resume, pause and end; after onLoadDestroy the next getInstance makes a new one.
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil mInstance = null;

    private final RequestManager mRequestManager;
    private boolean mIsCenterCrop = false;

    private ImageLoaderUtil(Context context) {
        // Not tied to an activity: the callers drive it through onLoadStart/Stop/Destroy.
        mRequestManager = new RequestManager(Glide.get(context), new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
            }

            @Override
            public void removeListener(LifecycleListener listener) {
            }
        }, new RequestManagerTreeNode() {
            @Override
            public Set<RequestManager> getDescendants() {
                return Collections.emptySet();
            }
        }, context);
    }

    public static ImageLoaderUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ImageLoaderUtil(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Whether the next images are center-cropped into their view (false: Glide follows the view's
     * scale type).
     */
    public ImageLoaderUtil setConfig(boolean isCenterCrop) {
        this.mIsCenterCrop = isCenterCrop;
        return this;
    }

    public void displayImage(ImageView imageView, String url) {
        RequestBuilder<Drawable> builder = mRequestManager.load(url);
        if (mIsCenterCrop) {
            builder = builder.apply(RequestOptions.centerCropTransform());
        }
        builder.into(imageView);
    }

    public void onLoadStart() {
        mRequestManager.resumeRequests();
    }

    public void onLoadStop() {
        mRequestManager.pauseRequests();
    }

    public void onLoadDestroy() {
        mRequestManager.onDestroy();
        mInstance = null;
    }
}
