package cn.obranix.ntfs.ui.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.k0_2;

import i6.k_2;

import t5.g_2;

/**
 * 提供 Activity 默认的 ViewModel 工厂
 */
public final class ViewModelFactory extends k_2 implements h6.a_2 {
    public final ComponentActivity activity;

    /**
     * Reads the factory from the activity on each call instead of keeping it in this object.
     */
    @Override
    public Object s() {
        k0_2 factory = activity.m();
        g_2.d(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
