/*
 * Common superclass for the channel view holders, passing the item view straight to
 * RecyclerView.ViewHolder.
 */
package app.channels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base class for RecyclerView ViewHolders
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder
{
    public BaseViewHolder(View itemView)
    {
        super(itemView);
    }
}
