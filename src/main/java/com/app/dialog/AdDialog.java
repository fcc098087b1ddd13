/*
 * Shows a cancelable ad popup for a Fish item and reports taps on the ad to a FishPresenter. The
 * constructor inflates the layout and wires one listener to both the ad area and the close icon.
 * bindFish stores the item, loads its content into the SVGA view and shows the dialog.
 */
package com.app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.braletia.shape.AnsenFrameLayout;
import com.braletia.shape.AnsenTextView;
import com.app.base.R;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.Fish;
import com.app.svga.SVGAImageView;
import com.app.util.DisplayHelper;

import click.NormalClickListener;
import app.image.FishPresenter;
import app.image.ImagePresenter;

public class AdDialog extends BaseDialog {

    public AnsenFrameLayout adLayout;
    public SVGAImageView svgaImage;
    public ImageView closeButton;
    public Fish fish;
    public ImagePresenter imageLoader;
    public FishPresenter listener;

    public AdDialog(Context context, FishPresenter listener) {
        this(context, R.style.base_dialog, listener, -1);
    }

    public AdDialog(@NonNull Context context, int themeResId, FishPresenter listener, int mode) {
        super(context, themeResId);
        imageLoader = new ImagePresenter(-1);
        this.listener = listener;
        initView(context);
    }

    public final void initView(Context context) {
        // The back key closes the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_ad);
        adLayout = findViewById(R.id.fl_ad);
        svgaImage = findViewById(R.id.svga_img);
        AnsenTextView tvAd = findViewById(R.id.tv_ad);
        closeButton = findViewById(R.id.iv_ad_close);
        adLayout.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    /**
     * A tap on the ad passes the bound fish to the listener and then closes the dialog, while the
     * close icon only closes it.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.fl_ad) {
                if (listener != null) {
                    listener.onFishClick(fish);
                }
                dismiss();
            } else if (v.getId() == R.id.iv_ad_close) {
                dismiss();
            }
        }
    };


    public void bindFish(Fish fish) {
        if (fish == null)
            return;
        // Video items return here before fish is stored or the dialog is shown.
        if (fish.isVideo()) {
            return;
        }
        this.fish = fish;
        if (fish.isImage()) {
            imageLoader.loadBitmapNoCache(fish.getContent(), new RequestDataCallback<Bitmap>() {
                @Override
                public void dataCallback(Bitmap object) {
                    if (object != null) {
                        ViewGroup.LayoutParams layoutParams = adLayout.getLayoutParams();
                        layoutParams.width = DisplayHelper.getWidthPixels() * 3 / 4;
                        // The ad area is three quarters of the screen width, and its height keeps
                        // the bitmap's aspect ratio: a 1080-pixel screen and a 600x800 bitmap give
                        // 810 wide and 1080*3*800/(600*4) = 1080 high.
                        layoutParams.height = DisplayHelper.getWidthPixels() * 3 * object.getHeight() / (object.getWidth() * 4);
                        adLayout.setLayoutParams(layoutParams);
                        svgaImage.setImageBitmap(object);
                    }
                }
            });
        } else {
            if (svgaImage != null) {
                svgaImage.loadUrl(fish.getContent());
            }
        }
        // The dialog is shown without waiting for the image callback, so that callback may resize
        // the ad area after it is already visible.
        show();
    }
}
