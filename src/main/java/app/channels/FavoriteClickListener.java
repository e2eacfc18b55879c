/*
 * Reports a tap on a channel's favorite checkbox to the holder's event listener, passing the
 * channel fixed at bind time and the box's checked state.
 */
package app.channels;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.jvm.internal.Intrinsics;

import entity.Channel;

/**
 * FavoriteClickListener - Handles favorite star click events
 *
 * Reads the checkbox state and delegates the favorite toggle to the listener.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final ChannelAdapter.GridViewHolder holder;
    public final Channel channelItem;
    public final AppCompatCheckBox checkBox;

    public FavoriteClickListener(ChannelAdapter.GridViewHolder holder, Channel channelItem, AppCompatCheckBox checkBox) {
        this.holder = holder;
        this.channelItem = channelItem;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        ChannelAdapter.GridViewHolder holder = this.holder;
        Channel channelItem = this.channelItem;
        CompoundButton checkBox = this.checkBox;

        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(channelItem, "$channelItem");

        holder.listener.onFavoriteToggled(channelItem, checkBox.isChecked());
    }
}
