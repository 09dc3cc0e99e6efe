// Stand-in for the image slider library's view (the library is not served here): shows the slides it is given, one at a
// time, loading each image with Glide; a tap moves on to the next slide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

public class ImageSlider extends FrameLayout {
    public final ImageView imageView;
    public final List<SlideModel> slides = new ArrayList<>();
    public int position;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (!slides.isEmpty()) show((position + 1) % slides.size());
        });
    }

    public void setImageList(List<SlideModel> list) {
        slides.clear();
        slides.addAll(list);
        if (!slides.isEmpty()) show(0);
    }

    void show(int index) {
        position = index;
        SlideModel slide = slides.get(index);
        imageView.setScaleType(slide.centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setContentDescription(slide.title);
        Glide.with(getContext()).load(slide.imageUrl).into(imageView);
    }
}
