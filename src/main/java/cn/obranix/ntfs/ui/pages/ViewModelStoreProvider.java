/*
 * Returns the activity's ViewModelStore when invoked, acting as the store producer for
 * MainActivity's view model lazy.
 */
package cn.obranix.ntfs.ui.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * 提供 Activity 的 ViewModel 存储容器
 */
public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        // Fetched on each invoke, so the store is read from the activity at the moment the lazy
        // resolves.
        ViewModelStore store = activity.getViewModelStore();
        // Fails fast with an exception if the activity returns null.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
