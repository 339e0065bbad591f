/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, acting as the factory
 * producer for MainActivity's view model lazy.
 */
package cn.obranix.ntfs.ui.pages;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * 提供 Activity 默认的 ViewModel 工厂
 */
public final class ViewModelFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        // Read on each invoke rather than captured when this object is built.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        // Fails fast with an exception if the activity returns null.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public ViewModelFactory(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
