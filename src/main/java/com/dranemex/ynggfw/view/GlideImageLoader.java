/*
 * Supplies banner images to the carousel by loading one bundled mipmap resource with Glide into
 * each ImageView, whatever path is passed in.
 */
package com.dranemex.ynggfw.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.dranemex.ynggfw.R;

/**
 * 使用glide加载轮播图片
 */
public class GlideImageLoader extends ImageLoader {
    private int count = 1;

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        count++;
        // count starts at 1 and is raised before the test, so the first call takes the even branch
        // and calls alternate after that.
        if (count % 2 == 1) {
            Glide.with(context).load(R.mipmap.banner).into(imageView);
        } else {
            Glide.with(context).load(R.mipmap.banner).into(imageView);
        }
    }

}
