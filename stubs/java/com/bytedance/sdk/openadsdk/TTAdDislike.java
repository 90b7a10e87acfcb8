/*
 * Stand-in for the CSJ ad SDK's TTAdDislike, which is not served (see TTAdSdk): the stand-in shows
 * no dislike dialog, so the callback is never called.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
