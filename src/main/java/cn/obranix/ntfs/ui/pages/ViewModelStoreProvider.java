package cn.obranix.ntfs.ui.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import i6.k_2;

import t5.g_2;

/**
 * 提供 Activity 的 ViewModel 存储容器
 */
public final class ViewModelStoreProvider extends k_2 implements h6.a_2 {
    public final ComponentActivity activity;

    /**
     * The store is read from the activity on each call, never held by this object.
     */
    @Override
    public Object s() {
        ViewModelStore store = activity.h();
        g_2.d(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
