/*
 * Answers a subscription query. Every path ends by passing SubscriptionManager.isPremium to the
 * listener, read after any store, so the listener hears the state as saved; a failed request
 * reports what was stored before.
 */
package unnamed;

import android.content.Context;

import com.calvivan.service.model.base.BaseCallback;
import com.calvivan.service.model.response.Subscription;
import com.calvivan.subscription.SubscriptionListener;
import com.calvivan.subscription.SubscriptionManager;

/**
 * Keeps the subscription that the server reports and tells the listener whether it is premium.
 * When the server can't be asked, the listener hears the stored state.
 */
public class SubscriptionCallback extends BaseCallback<Subscription> {
    public Context context;
    public SubscriptionListener listener;

    public SubscriptionCallback(Context context, SubscriptionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void successCode(Subscription response) {
        // Saved before the premium check so that isPremium reads this very response.
        SubscriptionManager.saveSubscription(context, response);
        SubscriptionManager.notifySubscriptionResult(listener, SubscriptionManager.isPremium(context));
    }

    @Override
    public void otherCode(Subscription response) {
        // Only a no-record answer clears the stored subscription; other error codes keep what was
        // saved earlier.
        if (isNoRecordFound(response)) {
            SubscriptionManager.saveSubscription(context, null);
        }
        SubscriptionManager.notifySubscriptionResult(listener, SubscriptionManager.isPremium(context));
    }

    @Override
    public void failure(Throwable t) {
        SubscriptionManager.notifySubscriptionResult(listener, SubscriptionManager.isPremium(context));
    }
}
