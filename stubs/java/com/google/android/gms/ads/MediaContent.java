// Stand-in for Google Mobile Ads' MediaContent (no image, no video).
package com.google.android.gms.ads;

public class MediaContent {
    public VideoController getVideoController() {
        return new VideoController();
    }
}
