package m4;

/** The market app OpenMarketAction opens the store listing in; its web site is the fallback. */
public final class MarketConfig {
    public static final MarketConfig instance = new MarketConfig();

    public static final String marketPackage = "com.coolapk.market";

    private MarketConfig() {
    }
}
