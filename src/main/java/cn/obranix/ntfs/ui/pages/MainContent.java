package cn.obranix.ntfs.ui.pages;

import h0.g_2;

import h6.p_2;

import i6.k_2;

import app.notification.ui.NotificationScreen;

/** 主题内显示的页面内容 */
public final class MainContent extends k_2 implements p_2 {
    public final MainActivity activity;

    /**
     * Uses the same skip rule as the enclosing content: flags masked with 0xb equal 2 and
     * composer.k() true.
     */
    @Override
    public Object l0(Object arg0, Object arg1) {
        g_2 composer = (g_2) arg0;
        if ((((Number) arg1).intValue() & 0xb) == 2 && composer.k()) {
            composer.i();
        } else {
            NotificationScreen.NotificationScreen(MainActivity.getViewModel(activity), composer, 8);
        }
        return y5.k_2.a;
    }

    public MainContent(MainActivity activity) {
        super(2);
        this.activity = activity;
    }
}
