package com.luseen.spacenavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnoren.tvonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (Space-Navigation-View is not served): a bottom bar of items, each its icon over its
 * name, with the centre button between the two halves. The current item takes the active colour;
 * tapping an item makes it current and reports it, tapping the current one reports a reselection.
 */
public class SpaceNavigationView extends LinearLayout {
    private final List<SpaceItem> items = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();
    private final TextView centre;
    private final int activeColor;
    private final int inactiveColor;
    private SpaceOnClickListener listener;
    private int current;

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpaceNavigationView);
        setBackgroundColor(a.getColor(R.styleable.SpaceNavigationView_space_background_color, Color.WHITE));
        activeColor = a.getColor(R.styleable.SpaceNavigationView_active_item_color, Color.BLUE);
        inactiveColor = a.getColor(R.styleable.SpaceNavigationView_inactive_item_color, Color.GRAY);
        // The centre button here is a plain text view showing a plus sign, where the library draws
        // a floating action button with an icon.
        centre = new TextView(context);
        centre.setText("+");
        centre.setTextSize(28);
        centre.setTextColor(Color.WHITE);
        centre.setGravity(Gravity.CENTER);
        centre.setBackgroundColor(a.getColor(R.styleable.SpaceNavigationView_centre_button_color, Color.BLUE));
        centre.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCentreButtonClick();
            }
        });
        a.recycle();
        addView(centre, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void addSpaceItem(SpaceItem item) {
        final int index = items.size();
        items.add(item);
        TextView view = new TextView(getContext());
        view.setText(item.name);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.icon, 0, 0);
        view.setOnClickListener(v -> {
            boolean again = index == current;
            changeCurrentItem(index);
            if (listener != null && again) {
                listener.onItemReselected(index, item.name);
            } else if (listener != null) {
                listener.onItemClick(index, item.name);
            }
        });
        views.add(view);
        removeAllViews();
        for (TextView each : views) {
            addView(each, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(centre, views.size() / 2);
        changeCurrentItem(current);
    }

    public void setSpaceOnClickListener(SpaceOnClickListener listener) {
        this.listener = listener;
    }

    public void changeCurrentItem(int index) {
        current = index;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setTextColor(i == index ? activeColor : inactiveColor);
        }
    }
}
