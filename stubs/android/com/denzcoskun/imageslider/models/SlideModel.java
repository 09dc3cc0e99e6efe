// Stand-in for the image slider library's slide model (the library is not served here): one slide, its image URL and title.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    public final String imageUrl;
    public final String title;
    public final boolean centerCrop;

    public SlideModel(String imageUrl, String title, boolean centerCrop) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.centerCrop = centerCrop;
    }
}
