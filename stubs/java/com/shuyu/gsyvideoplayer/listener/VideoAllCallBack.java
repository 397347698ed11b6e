// Stands in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener): the player's
// listener type; the app only ever clears it, so it declares no events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
