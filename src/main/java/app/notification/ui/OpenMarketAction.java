/*
 * Click action that tries to open the app's details page in the configured store package. If that
 * fails for any reason, it opens a web page instead, and it shows a short toast when no activity
 * can handle the web link.
 */
package app.notification.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import kotlin.ResultKt;

import cn.obranix.ntfs.R;

import market.MarketConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import results.Results;
import kotlin.Unit;

public final class OpenMarketAction extends Lambda implements Function0 {
    public final Context context;

    public OpenMarketAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        Context ctx = this.context;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Object result;
        // Any Throwable from building or starting the intent, not only ActivityNotFoundException,
        // is captured as a failed Result rather than thrown.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=com.example.ntfh"));
            // Restricts the intent to MarketConfig.marketPackage; when no activity in that package
            // can handle it, startActivity throws and the web fallback runs.
            intent.setPackage(MarketConfig.marketPackage);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = ResultKt.createFailure(t);
        }
        Throwable ex = Results.exceptionOrNull(result);
        // Fall back to the web page when the market app could not be opened
        if (ex != null) {
            Intent webIntent = new Intent("android.intent.action.VIEW");
            webIntent.setData(Uri.parse("https://www.coolapk.com/apk/287887"));
            try {
                ctx.startActivity(webIntent, null);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ctx, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
