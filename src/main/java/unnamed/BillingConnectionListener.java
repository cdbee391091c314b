/*
 * Bridges the billing connection state into BillingManager.connected and holds back one command
 * until setup succeeds.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.calvivan.billing.BillingManager;

/**
 * Marks the manager connected and runs the waiting command once billing is set up.
 */
public class BillingConnectionListener implements BillingClientStateListener {
    public BillingManager manager;
    public Runnable command;

    public BillingConnectionListener(BillingManager manager, Runnable command) {
        this.manager = manager;
        this.command = command;
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        // Any other response code leaves connected as it was and drops the command; nothing here
        // tries again.
        if (responseCode == BillingClient.BillingResponse.OK) {
            manager.connected = true;
            command.run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only clears the flag; the command is neither run nor kept.
        manager.connected = false;
    }
}
