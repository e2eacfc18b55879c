/*
 * Shows a row of tag strings, one inflated tag_item row per entry of the public tags list, and
 * passes each tap to the two-argument listener. The class only reads tags, so whoever changes the
 * list must also notify the adapter.
 */
package app.ui.tags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnoren.tvonline.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * The tags in a row. A tap on one tells the listener its text and position (0 is "All").
 */
public final class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagHolder> {
    /**
     * getItemCount and onBindViewHolder both read this list, so a tag's index here is its row
     * position.
     */
    public final ArrayList<String> tags = new ArrayList<>();
    public final Function2 listener;

    public TagsAdapter(Function2 listener) {
        this.listener = listener;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts the root to TextView, so tag_item's root must be one;
        // attachToRoot is false because RecyclerView attaches rows itself.
        return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        ((TextView) holder.itemView).setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public final class TagHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TagHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens, so it stays right after rows move.
            int position = getBindingAdapterPosition();
            // NO_POSITION marks a row being removed or not yet laid out; skipping it keeps
            // tags.get from seeing -1.
            if (position != RecyclerView.NO_POSITION) {
                // A tap on the third row, for example, passes tags.get(2) and 2.
                listener.invoke(tags.get(position), position);
            }
        }
    }
}
