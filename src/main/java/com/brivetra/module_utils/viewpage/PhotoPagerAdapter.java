/*
 * Builds a new ImageView for each page the pager asks for, adds it at full size, and has Glide
 * load that position's string into it. The view itself is the page key, matched by identity, and
 * it is removed when the page is destroyed.
 */
package com.brivetra.module_utils.viewpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.brivetra.module_utils.utils.Utils;

import java.util.List;

/**
 * One whole picture per page, from an url or a local file path.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> urls;

    public PhotoPagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER scales the whole picture to fit inside the page and keeps its aspect ratio,
        // so nothing is cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = urls.get(position);
        // An entry that Utils.isEmpty rejects still gets a page, a blank one, so the page count
        // stays equal to the list size.
        if (!Utils.isEmpty(url)) {
            Glide.with(context).load(Utils.isPath(url)).into(imageView);
        }
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
