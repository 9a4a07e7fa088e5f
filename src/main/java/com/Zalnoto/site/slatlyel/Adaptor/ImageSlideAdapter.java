/*
 * Feeds a ViewPager one ImageView per URL, each filled asynchronously by the shared Universal
 * Image Loader singleton. The constructor initialises that singleton with a default configuration
 * only when nothing has initialised it yet, so a configuration set up earlier is kept.
 * instantiateItem creates and attaches the page and returns the view itself as the page key, which
 * isViewFromObject compares by identity and destroyItem casts back to remove.
 */
package com.Zalnoto.site.slatlyel.Adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class ImageSlideAdapter extends PagerAdapter {

    private Context context;
    /**
     * The caller's list is kept by reference and read on every call, so later changes to it change
     * getCount and which URL a position loads.
     */
    private ArrayList<String> imageUrls;
    private ImageLoader imageLoader;

    public ImageSlideAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageLoader.displayImage(imageUrls.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
