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
import androidx.compose.ui.platform.b0_2;
import androidx.compose.ui.platform.w_2;
import androidx.lifecycle.ViewModelLazy;

import c4.e_2;

import f.d_2;

import h0.b1_2;
import h0.c2_2;
import h0.g_2;

import h2.i_2;

import h6.l_2;
import h6.p_2;

import i3.j0_2;
import i3.k0_2;

import i6.k_2;
import i6.y_2;

import r6.e0_2;
import r6.x1_2;

import y0.q_2;

public final class MainActivity extends ComponentActivity {
    public final y5.c_2 viewModel;

    // 设置存储，首次使用时创建
    public final y5.c_2 sharedState;

    /**
     * The view model is created on the first call, then the same instance is returned.
     */
    public static final v4.NotificationViewModel getViewModel(MainActivity activity) {
        return (v4.NotificationViewModel) activity.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 使应用进入全面屏模式
        Window window = getWindow();
        // The call differs by SDK level, split at API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            k0_2.a(window, false);
        } else {
            j0_2.a(window, false);
        }

        final class ContentLambda extends k_2 implements p_2 {
            @Override
            public Object l0(Object arg0, Object arg1) {
                g_2 composer = (g_2) arg0;
                // The body is skipped when the flags masked with 0xb equal 2 and composer.k() is
                // true.
                if ((((Number) arg1).intValue() & 0xb) == 2 && composer.k()) {
                    composer.i();
                } else {
                    // Reloads the stored dark-theme setting on every run of this body, before its
                    // state is read below, so the view model matches storage.
                    MainActivity.getViewModel(MainActivity.this).isDarkTheme.j(((p4.SettingsStore) MainActivity.this.sharedState.getValue()).loadDarkTheme());
                    c2_2 darkThemeState = f0.c_2.a(MainActivity.getViewModel(MainActivity.this).isDarkTheme, Boolean.FALSE, composer);
                    l_2<q_2, q_2> scrimTransform = w4.b_2.b;
                    composer.l(-715745933);
                    composer.l(1009281237);

                    // 查找当前窗口：优先取对话框的窗口，否则沿 Context 链找到 Activity 的窗口
                    b1_2<View> localView = w_2.f_4;
                    ViewParent parent = composer.e(localView).getParent();
                    boolean inDialog = parent instanceof i_2;
                    Window activityWindow = null;
                    i_2 windowProvider;
                    if (inDialog) {
                        windowProvider = (i_2) parent;
                    } else {
                        windowProvider = null;
                    }
                    Window currentWindow;
                    if (windowProvider != null) {
                        currentWindow = windowProvider.a();
                    } else {
                        currentWindow = null;
                    }
                    if (currentWindow == null) {
                        Context context = composer.e(localView).getContext();
                        t5.g_2.d(context, "LocalView.current.context");
                        // Unwraps ContextWrapper layers until an Activity is found. A context that
                        // is neither leaves the window null.
                        while (true) {
                            if (context instanceof Activity) {
                                activityWindow = ((Activity) context).getWindow();
                            } else if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                                t5.g_2.d(context, "baseContext");
                                continue;
                            }
                            currentWindow = activityWindow;
                            break;
                        }
                    }
                    composer.q();

                    // 视图或窗口变化时重新创建系统栏控制器
                    View view = composer.e(w_2.f_4);
                    composer.l(511388516);
                    // A new controller is built when the view or window changed, or when the slot
                    // still holds g_2.a_2.b. Otherwise the remembered one is reused.
                    boolean changed = composer.B(view) | composer.B(currentWindow);
                    Object remembered = composer.s();
                    remember: {
                        if (!changed) {
                            int composerFlag = g_2.a_5;
                            if (remembered != g_2.a_2.b) {
                                break remember;
                            }
                        }
                        remembered = new w4.a_2(view, currentWindow);
                        composer.g(remembered);
                    }
                    composer.q();
                    w4.a_2 systemBars = (w4.a_2) remembered;
                    composer.q();

                    // 按主题设置系统栏颜色
                    q_2.a_2 colorCompanion = q_2.b;
                    // The second argument is the inverse of the dark theme flag.
                    systemBars.a(q_2.g, !(Boolean) darkThemeState.getValue(), w4.b_2.b);

                    Boolean darkTheme = (Boolean) darkThemeState.getValue();
                    t5.g_2.d(darkTheme, "darkTheme");
                    t4.ThemeKt.AppTheme(darkTheme, (p_2) e0_2.E(composer, -1743696642, true, new MainContent(MainActivity.this)), composer, 48, 0);
                }
                return y5.k_2.a;
            }

            public ContentLambda() {
                super(2);
            }
        }

        o0.a_2 content = e0_2.F(179398632, true, new ContentLambda());
        ViewGroup.LayoutParams defaultParams = c.a_2.a;
        // An existing ComposeView at the first child of the content frame is reused, so a repeated
        // call replaces its content instead of adding another view.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent((p_2) content);
        } else {
            ComposeView composeView = new ComposeView(this, null, 0, 6);
            composeView.setParentCompositionContext(null);
            composeView.setContent((p_2) content);
            View decorView = getWindow().getDecorView();
            t5.g_2.d(decorView, "window.decorView");
            // Owner tags are set only when absent, so owners already attached to the decor view
            // are kept.
            if (b0_2.f(decorView) == null) {
                decorView.setTag(cn.obranix.ntfs.R.id.view_tree_lifecycle_owner, this);
            }
            if (d_2.B(decorView) == null) {
                decorView.setTag(cn.obranix.ntfs.R.id.view_tree_view_model_store_owner, this);
            }
            if (e_2.a(decorView) == null) {
                e_2.b(decorView, this);
            }
            setContentView(composeView, c.a_2.a);
        }
    }

    /**
     * The view model is built from this activity's store and default factory, not before the first
     * getValue.
     */
    public MainActivity() {
        ViewModelFactory factoryProducer = new ViewModelFactory(this);
        viewModel = new ViewModelLazy<>(y_2.a(v4.NotificationViewModel.class), new ViewModelStoreProvider(this), factoryProducer);

        final class SettingsStoreLambda extends k_2 implements h6.a_2 {
            @Override
            public Object s() {
                return new p4.SettingsStore(MainActivity.this);
            }

            public SettingsStoreLambda() {
                super(0);
            }
        }
        sharedState = x1_2.b(new SettingsStoreLambda());
    }
}
