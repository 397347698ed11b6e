/*
 * Holds the player found inside a banner video page so that the adapter can configure it during
 * binding.
 */
package com.allatia.julifang.banner.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allatia.julifang.R;
import com.allatia.julifang.widget.SampleCoverVideo;

public class VideoHolder extends RecyclerView.ViewHolder {
    public SampleCoverVideo videoPlayer;

    public VideoHolder(@NonNull View itemView) {
        super(itemView);
        // Looked up by the id player; if the layout lacks that id, the field stays null.
        this.videoPlayer = itemView.findViewById(R.id.player);
    }
}
