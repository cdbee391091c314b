package unnamed;

/**
 * Holds a single static method that returns a fixed string.
 */
public class PurchaseKeyProvider {

    public static String getKey() {
        return "27";
    }

}
