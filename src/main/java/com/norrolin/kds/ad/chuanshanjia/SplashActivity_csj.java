/*
 * Shows a splash ad before opening MainActivity, or hands off to SplashActivity when the MyAtion
 * flags select it or the ad fails. onCreate() posts a 2000 ms timeout through a WeakMessageHandler
 * and starts the load. The load callbacks set isAdLoaded so that the timeout in onMessage() does
 * nothing, and a successful load cancels that message outright. After a load, a Timer drives the
 * skip view's countdown and opens MainActivity when it runs out. Skip, time-over, a click on the
 * skip view or returning after onStop also open MainActivity. onDestroy() stops the timer and any
 * pending messages.
 */
package com.norrolin.kds.ad.chuanshanjia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.norrolin.kds.MainActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.SplashActivity;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity_csj extends Activity implements WeakMessageHandler.MessageListener {

    private static final String TAG = "SplashActivity";
    private static final int SPLASH_DELAY_MS = 2000;
    private static final int MSG_SPLASH_TIMEOUT = 1;
    private static final String AD_CODE_ID = "";

    private final WeakMessageHandler handler = new WeakMessageHandler(this);
    private FrameLayout splashContainer;
    private TextView skipView;
    private Timer countdownTimer = new Timer();
    /**
     * This is the countdown's starting value. The timer task reads it on its own thread, and the
     * runnables it posts to the UI decrement it.
     */
    private int countdownSeconds = 5;
    private boolean isStopped;
    private boolean isAdLoaded;
    private TTAdNative adNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // adType 1, or adType 2 with a nonzero adType55, skips the ad here. adType 0, or adType 2
        // with adType55 at 0, goes on to load it.
        if (MyAtion.adType == 1) {
            startSplashActivity();
            return;
        } else if (MyAtion.adType == 2 && MyAtion.adType55 != 0) {
            startSplashActivity();
            return;
        }

        splashContainer = findViewById(R.id.splash_container);
        adNative = AdSdkInitializer.getAdManager().createAdNative(this);

        // The timeout is posted before loading, so a request that neither succeeds nor fails
        // within 2000 ms still leaves this screen.
        handler.sendEmptyMessageDelayed(MSG_SPLASH_TIMEOUT, SPLASH_DELAY_MS);
        skipView = findViewById(R.id.skip_view2);
        loadSplashAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are consumed, so the splash cannot be left with the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // isStopped is set in onStop(), so returning to this screen after it was hidden goes
        // straight to MainActivity, with pending timeouts removed.
        if (isStopped) {
            handler.removeCallbacksAndMessages(null);
            startMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStopped = true;
    }

    private void startSplashActivity() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    private void loadSplashAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD_CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int errorCode, String message) {
                Log.d(TAG, message);
                // Setting isAdLoaded keeps the pending timeout from starting SplashActivity a
                // second time.
                isAdLoaded = true;
                reportAdStatus(message);
                startSplashActivity();
            }

            @Override
            @MainThread
            public void onTimeout() {
                isAdLoaded = true;
                reportAdStatus("开屏广告加载超时");
                startSplashActivity();
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                // The timer ticks every 1000 ms, starting at once. Each tick posts a runnable that
                // shows the current value and decrements it. Starting at 5, the values 5 down to 0
                // appear over about six ticks, then a later tick sees -1 and opens MainActivity.
                // If the activity has stopped, the timer cancels itself instead.
                countdownTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (isStopped) {
                            countdownTimer.cancel();
                            countdownTimer.purge();
                        } else if (countdownSeconds < 0) {
                            startMainActivity();
                            skipView.post(new Runnable() {
                                @Override
                                public void run() {
                                    skipView.setText(String.format("", Math.round(0)));
                                }
                            });
                            countdownTimer.cancel();
                            countdownTimer.purge();
                        } else {
                            skipView.post(new Runnable() {
                                @Override
                                public void run() {
                                    long millisUntilFinished = countdownSeconds * 1000;
                                    skipView.setText(String.format("", Math.round(millisUntilFinished / 1000.0f)));
                                    countdownSeconds--;
                                }
                            });
                        }
                    }
                }, 0, 1000);

                skipView.setVisibility(View.VISIBLE);

                // randomBetween(0, 2) returns nextInt(2) % 3 + 0, which is 0 or 1, so the click
                // listener is attached only when the result is 0.
                final int randomNum = randomBetween(0, 2);
                if (randomNum != 1) {
                    skipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startMainActivity();
                        }
                    });
                }

                Log.d(TAG, "开屏广告请求成功");
                isAdLoaded = true;
                // Removing the 2000 ms timeout keeps it from sending the user to SplashActivity
                // after a successful load.
                handler.removeCallbacksAndMessages(null);

                if (ad == null) {
                    return;
                }

                View splashView = ad.getSplashView();
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);

                // The SDK's own countdown is turned off, and the Timer and skip view above drive
                // the exit instead.
                ad.setNotAllowSdkCountdown();

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        reportAdStatus("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "");
                        reportAdStatus("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "");
                        reportAdStatus("开屏广告跳过");
                         startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        reportAdStatus("开屏广告倒计时结束");
                        startMainActivity();
                    }
                });
            }
        }, 2000);
    }

    private void reportAdStatus(String message) {
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onMessage(Message msg) {
        // Only the timeout message is handled, and it acts only while no load callback has fired.
        switch (msg.what) {
            case MSG_SPLASH_TIMEOUT:
                if (!isAdLoaded) {
                    reportAdStatus("广告已超时，跳到主页面");
                    startSplashActivity();
                }
                break;
            default:
                break;
        }
    }

    public static int randomBetween(int min, int max) {
        Random random = new Random();
        // nextInt(max) yields 0 to max-1, then the modulo and offset are applied. For min 0, the
        // modulo by max+1 leaves the value unchanged.
        return random.nextInt(max) % (max - min + 1) + min;
    }
}
