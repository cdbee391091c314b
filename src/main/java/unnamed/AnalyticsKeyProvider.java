package unnamed;

/**
 * Holds a single static method that returns a fixed string.
 */
public class AnalyticsKeyProvider {

    public static String getKey() {
        return "7b";
    }

}
