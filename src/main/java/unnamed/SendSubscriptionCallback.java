/*
 * Handles the server's answer to a sent purchase receipt, using the BillingManager's context for
 * storage and messages.
 */
package unnamed;

import com.calvivan.billing.BillingManager;
import com.calvivan.service.model.base.BaseCallback;
import com.calvivan.service.model.response.Subscription;
import com.calvivan.subscription.SubscriptionManager;

/**
 * Saves the subscription that the server returns for a sent receipt.
 */
public class SendSubscriptionCallback extends BaseCallback<Subscription> {
    public BillingManager manager;

    public SendSubscriptionCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void successCode(Subscription response) {
        // Stores the answer through SubscriptionManager; unlike SubscriptionCallback, no listener
        // is told.
        SubscriptionManager.saveSubscription(manager.context, response);
    }

    @Override
    public void otherCode(Subscription response) {
        // Error codes and transport failures below only show a message; the stored subscription
        // stays as it was.
        showCommonMessage(manager.context, response);
    }

    @Override
    public void failure(Throwable t) {
        showDefaultServiceErrorMessage(manager.context);
    }
}
