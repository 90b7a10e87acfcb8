package com.norrolin.kds.ad.chuanshanjia;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.norrolin.kds.gongju.CommonUtils;

public class AdSdkInitializer {

    private static boolean initialized = false;

    /**
     * 获取广告管理器实例
     *
     * @return TTAdManager 对象
     */
    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    /**
     * 私有初始化逻辑
     *
     * @param context 应用上下文
     */
    private static void initSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            initialized = true;
        }
    }

    /**
     * 外部可调用的 init 方法
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {
        initSdk(context);
    }

    /**
     * 构建 TTAdConfig 配置对象
     *
     * @param context 应用上下文
     * @return 初始化后的 TTAdConfig 实例
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("") // 应用 ID
                .useTextureView(true) // 使用 TextureView 播放视频
                .appName(CommonUtils.getAppName(context)) // 应用名称
                .titleBarTheme(1) // 标题栏主题
                .allowShowNotify(true) // 允许展示通知栏提示
                .allowShowPageWhenScreenLock(true) // 允许锁屏下展示
                .directDownloadNetworkType(4, 3, 5) // 直接下载网络类型
                .supportMultiProcess(false) // 不支持多进程
                .build();
    }
}
