/*
 * Wraps a banner page whose root view is itself the image and keeps it in a public field for
 * binding.
 */
package com.allatia.julifang.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // The cast requires the inflated layout's root to be an ImageView, or a ClassCastException
        // is thrown here.
        this.imageView = (ImageView) itemView;
    }
}
