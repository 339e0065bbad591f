/*
 * Hosts the app's Compose UI. The constructor sets up lazy access to a NotificationViewModel,
 * taken from the activity's ViewModelStore and default factory, and to a SettingsStore that is
 * built on first use. onCreate turns off decor fitting for system windows and then installs a root
 * composable. That composable copies the stored dark-theme flag into the view model and observes
 * it, colors the system bars through a remembered SystemBarsController, and renders MainContent
 * inside AppTheme. The content goes into a ComposeView that is already the first child of the
 * content frame, or else into a new ComposeView whose decor view is first given its lifecycle,
 * ViewModel store and saved-state owners.
 */
package cn.obranix.ntfs.ui.pages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.DialogWindowProvider;
import androidx.lifecycle.ViewModelLazy;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import androidx.lifecycle.ViewTreeViewModelStoreOwner;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.jvm.functions.Function2;

import androidx.core.view.WindowCompat;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.LazyKt;

import androidx.compose.ui.graphics.ColorKt;

import systemui.SystemBarColors;
import systemui.SystemBarsController;

public final class MainActivity extends ComponentActivity {
    /**
     * Resolved on the first getValue through ViewModelLazy, so the instance comes from the
     * activity's ViewModelStore rather than from this field.
     */
    public final kotlin.Lazy viewModel;

    // 设置存储，首次使用时创建
    public final kotlin.Lazy settingsStore;

    /**
     * Static accessor used by the composable lambdas; the cast holds because the lazy was built
     * for NotificationViewModel's class, and the first call creates the view model.
     */
    public static final viewmodel.NotificationViewModel getViewModel(MainActivity activity) {
        return (viewmodel.NotificationViewModel) activity.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使应用进入全面屏模式
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }

        // Root composable, shaped as a two-argument function that receives the Composer and the
        // int of changed flags, which is how Compose calls composable lambdas.
        final class ContentLambda extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                // The body is skipped when the flags masked with 0xb equal 2 and composer.getSkipping() is
                // true.
                if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Runs on every non-skipped pass, so isDarkTheme is set again from the
                    // settings store each time; the first pass also creates the SettingsStore.
                    MainActivity.getViewModel(MainActivity.this).isDarkTheme.setValue(((store.SettingsStore) MainActivity.this.settingsStore.getValue()).loadDarkTheme());
                    // Yields FALSE until the LiveData holds a value and recomposes this lambda
                    // when isDarkTheme changes.
                    State darkThemeState = androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(MainActivity.getViewModel(MainActivity.this).isDarkTheme, Boolean.FALSE, composer, 0);
                    // Start and end calls must stay balanced: the inner group closes after the
                    // window lookup and the outer one after the controller is remembered.
                    composer.startReplaceableGroup(-715745933);
                    composer.startReplaceableGroup(1009281237);

                    // 查找当前窗口：优先取对话框的窗口，否则沿 Context 链找到 Activity 的窗口
                    ProvidableCompositionLocal<View> localView = AndroidCompositionLocals_androidKt.getLocalView();
                    ViewParent parent = composer.consume(localView).getParent();
                    boolean inDialog = parent instanceof DialogWindowProvider;
                    Window activityWindow = null;
                    DialogWindowProvider windowProvider;
                    if (inDialog) {
                        windowProvider = (DialogWindowProvider) parent;
                    } else {
                        windowProvider = null;
                    }
                    Window currentWindow;
                    if (windowProvider != null) {
                        currentWindow = windowProvider.getWindow();
                    } else {
                        currentWindow = null;
                    }
                    // The Context chain is searched only when the view's parent gave no dialog
                    // window.
                    if (currentWindow == null) {
                        Context context = composer.consume(localView).getContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "LocalView.current.context");
                        // Unwraps ContextWrapper layers until an Activity is found; if the chain
                        // ends in a context that is neither, activityWindow stays null and so does
                        // currentWindow.
                        while (true) {
                            if (context instanceof Activity) {
                                activityWindow = ((Activity) context).getWindow();
                            } else if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "baseContext");
                                continue;
                            }
                            currentWindow = activityWindow;
                            break;
                        }
                    }
                    composer.endReplaceableGroup();

                    // 视图或窗口变化时重新创建系统栏控制器
                    View view = composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                    composer.startReplaceableGroup(511388516);
                    // A new controller is built when the view or window changed, or when the slot
                    // still holds Composer.Companion.getEmpty(). Otherwise the remembered one is reused.
                    boolean changed = composer.changed(view) | composer.changed(currentWindow);
                    Object remembered = composer.rememberedValue();
                    remember: {
                        if (!changed) {
                            if (remembered != Composer.Companion.getEmpty()) {
                                break remember;
                            }
                        }
                        // currentWindow may be null here, when neither a dialog window nor an
                        // Activity window was found.
                        remembered = new SystemBarsController(view, currentWindow);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceableGroup();
                    SystemBarsController systemBars = (SystemBarsController) remembered;
                    composer.endReplaceableGroup();

                    // 按主题设置系统栏颜色
                    // The second argument is the inverse of the dark theme flag.
                    systemBars.setSystemBarsColor(ColorKt.Color(0), !(Boolean) darkThemeState.getValue(), SystemBarColors.blackScrimmed);

                    Boolean darkTheme = (Boolean) darkThemeState.getValue();
                    // Fails fast if the observed value is null, which the FALSE initial value
                    // rules out until the LiveData itself holds null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(darkTheme, "darkTheme");
                    // MainContent is wrapped as a tracked composable lambda, so AppTheme can
                    // compose the notification screen inside the theme.
                    theme.ThemeKt.AppTheme(darkTheme, (Function2) ComposableLambdaKt.composableLambda(composer, -1743696642, true, new MainContent(MainActivity.this)), composer, 48, 0);
                }
                return kotlin.Unit.INSTANCE;
            }

            public ContentLambda() {
                super(2);
            }
        }

        // Wraps ContentLambda as a tracked composable instance so it can recompose on its own.
        ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(179398632, true, new ContentLambda());
        ViewGroup.LayoutParams defaultParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ComposeView already sitting first in the content frame is reused, so its content is
        // replaced instead of a second view being added.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            // A null parent context lets the view create its own root composition.
            existingView.setParentCompositionContext(null);
            existingView.setContent((Function2) content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent((Function2) content);
            View decorView = getWindow().getDecorView();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // Each owner is set only if the decor view lacks one; ComposeView looks these owners
            // up from the view tree when it attaches.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                decorView.setTag(cn.obranix.ntfs.R.id.view_tree_lifecycle_owner, this);
            }
            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                decorView.setTag(cn.obranix.ntfs.R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                ViewTreeSavedStateRegistryOwner.set(decorView, this);
            }
            setContentView(composeView, defaultParams);
        }
    }

    /**
     * Only the lazies are built here, so neither the view model nor the settings store is created
     * while the activity is still being constructed.
     */
    public MainActivity() {
        ViewModelFactory factoryProducer = new ViewModelFactory(this);
        // The store producer and the factory producer both call back into this activity when the
        // lazy is first read.
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(viewmodel.NotificationViewModel.class), new ViewModelStoreProvider(this), factoryProducer);

        final class SettingsStoreLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return new store.SettingsStore(MainActivity.this);
            }

            public SettingsStoreLambda() {
                super(0);
            }
        }
        // The default Kotlin lazy is synchronized, so one SettingsStore is built per activity even
        // if it is first read from different threads.
        settingsStore = LazyKt.lazy(new SettingsStoreLambda());
    }
}
