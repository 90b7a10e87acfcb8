/*
 * Stand-in for the CSJ ad SDK's TTImage, which is not served (see TTAdSdk): an ad image's address.
 * The stand-in's ads carry no images, so none is made.
 */
package com.bytedance.sdk.openadsdk;

public class TTImage {

    private final String imageUrl;

    TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isValid() {
        return imageUrl != null && !imageUrl.isEmpty();
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
