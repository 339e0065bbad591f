/*
 * Holds the package name of the app-store client that listings are opened in.
 */
package market;

/** The market app OpenMarketAction opens the store listing in; its web site is the fallback. */
public final class MarketConfig {
    public static final String marketPackage = "com.coolapk.market";

    private MarketConfig() {
    }
}
