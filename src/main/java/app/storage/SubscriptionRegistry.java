/*
 * Tracks activity-scoped subscriptions by key and runs each subscription's action when its
 * activity stops. A StopCallback registered on the activity's lifecycle fragment holds that
 * activity's subscriptions. On onStop it runs each action and then asks the shared registry to
 * unsubscribe the key. unsubscribe takes the registry lock first and the callback's list lock
 * second.
 */
package app.storage;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class SubscriptionRegistry {

    public static final SubscriptionRegistry instance = new SubscriptionRegistry();

    public final HashMap subscriptions;
    public final Object lock;

    public SubscriptionRegistry() {
        this.subscriptions = new HashMap();
        this.lock = new Object();
    }

    public final void unsubscribe(Object key) {
        synchronized(this.lock) {
            // Unknown keys are ignored.
            final Subscription subscription = (Subscription)this.subscriptions.get(key);
            if (subscription != null) {
                // Finds the activity's stop callback by its tag, or attaches a new one if none is
                // registered.
                final StopCallback callback = StopCallback.getOrCreate(subscription.activity);
                synchronized(callback.subscriptions) {
                    callback.subscriptions.remove(subscription);
                }
           }
        }
    }

    public static final class StopCallback extends LifecycleCallback {

        public final ArrayList subscriptions;

        @Override
        public final void onStop() {
            final ArrayList list;
            synchronized(this.subscriptions) {
                // Copies and clears the list under the lock, then runs the actions outside it. An
                // action, or the unsubscribe call that locks this list again, therefore cannot
                // block on it or modify it during iteration.
                list = new ArrayList(this.subscriptions);
                this.subscriptions.clear();
            }

            final Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                final Subscription subscription = (Subscription)iterator.next();
                if (subscription != null) {
                    Log.d("StorageOnStopCallback", "removing subscription from activity.");
                   (subscription.action).run();
                    SubscriptionRegistry.instance.unsubscribe(subscription.key);
                }
            }
        }

        public StopCallback(LifecycleFragment fragment) {
            super(fragment);
            this.subscriptions = new ArrayList();
            // Registering under this tag lets getOrCreate find this instance later instead of
            // creating another.
            fragment.addCallback("StorageOnStopCallback", this);
        }

        public static StopCallback getOrCreate(Activity activity) {
            LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
            LifecycleCallback callback = fragment.getCallbackOrNull("StorageOnStopCallback", StopCallback.class);
            return callback != null ? (StopCallback)callback : new StopCallback(fragment);
        }
    }

    public static final class Subscription {

        public Activity activity;
        public Object key;
        public Runnable action;

        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof Subscription)) {
                return false;
            } else {
                final Subscription subscription = (Subscription)other;
                // Keys are compared with equals, but action and activity must be the very same
                // instances.
                return (subscription.key).equals(key) && subscription.action == action && subscription.activity == activity;
            }
        }

        @Override
        public final int hashCode() {
            // Hashes on the key only. This agrees with equals, because equal subscriptions have
            // equal keys.
            return key.hashCode();
        }
    }
}
