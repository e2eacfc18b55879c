/*
 * Forwards a click on a channel row to the event listener held by the adapter, along with the
 * channel captured when the row was bound.
 */
package app.channels;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import entity.Channel;

/**
 * ChannelClickListener - Handles channel item click events
 *
 * Delegates the channel click to the adapter's listener.
 */
public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelAdapter adapter;
    public final Channel channelItem;

    public ChannelClickListener(ChannelAdapter adapter, Channel channelItem) {
        this.adapter = adapter;
        this.channelItem = channelItem;
    }

    @Override
    public final void onClick(View view) {
        ChannelAdapter adapter = this.adapter;
        Channel channelItem = this.channelItem;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(channelItem, "$channel");

        adapter.listener.onChannelClicked(channelItem);
    }
}
