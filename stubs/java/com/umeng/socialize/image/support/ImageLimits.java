// Stands in for Umeng's ImageLimits: a bitmap bigger than compressThreshold KB in memory is encoded at a
// proportionally lower quality.
package com.umeng.socialize.image.support;

public class ImageLimits {
    public static int compressThreshold = 1024;
}
