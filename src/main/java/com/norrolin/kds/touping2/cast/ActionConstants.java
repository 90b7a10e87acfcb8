/*
 * Defines broadcast action names and a helper that builds Intents. Each action is actionPrefix
 * with a suffix added, so actionPlaying is "com.example.wtv.action.playing". IntentBuilder wraps
 * one Intent for its whole life: the constructor sets the action, every putExtra overload adds an
 * extra and returns the builder so calls can be chained, and getIntent hands back the result.
 */
package com.norrolin.kds.touping2.cast;

import android.content.Intent;

import java.io.Serializable;

public class ActionConstants{
    public ActionConstants() {
    }

    public static final String EMPTY = "";
    public static final String
            extraPrefix = "com.example.wtv.extra.",
            actionPrefix = "com.example.wtv.action.";

    public static final String
            actionPlaying = actionPrefix + "playing",
            actionPaused = actionPrefix + "paused_playback",
            actionStopped = actionPrefix + "stopped",
            actionTransitioning = actionPrefix + "transitioning",
            actionChangeDevice = actionPrefix + "change_device",
            actionSetVolume = actionPrefix + "set_volume",
            actionGetPosition = actionPrefix + "get_position",
            actionPositionCallback = actionPrefix + "position_callback",
            actionVolumeCallback = actionPrefix + "volume_callback",
            actionExtraPosition = actionPrefix + "extra_position",
            actionExtraVolume = actionPrefix + "extra_volume",
            actionPlayComplete = actionPrefix + "play_complete",
            actionUpdateLastChange = actionPrefix + "update_last_change";

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(String action) {
            // The builder makes exactly one Intent; it is final and never replaced.
            intent = new Intent(EMPTY + action);
        }

        /**
         * Chained use looks like new IntentBuilder(actionSetVolume).putExtra(key, 5).getIntent().
         */
        public IntentBuilder putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder putExtra(String key, CharSequence[] value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder putExtra(String key, int value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder putExtra(String key, int[] value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder putExtra(String key, boolean[] value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder putExtra(String key, Serializable value) {
            intent.putExtra(key, value);
            return this;
        }

        /**
         * Each call returns the same Intent, so a putExtra made after this call also changes an
         * Intent already handed out.
         */
        public Intent getIntent() {
            return intent;
        }
    }
}
