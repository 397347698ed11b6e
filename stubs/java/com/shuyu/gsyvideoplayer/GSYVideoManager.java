// Stands in for GSYVideoPlayer's GSYVideoManager: keeps the live players so that all can be released.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    public static void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Stops every player that is still alive and forgets them. */
    public static void releaseAllVideos() {
        for (WeakReference<StandardGSYVideoPlayer> reference : PLAYERS) {
            StandardGSYVideoPlayer player = reference.get();
            if (player != null) {
                player.release();
            }
        }
        PLAYERS.clear();
    }
}
