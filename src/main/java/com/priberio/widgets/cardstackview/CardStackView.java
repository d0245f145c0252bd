package com.priberio.widgets.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a CardStackLayoutManager. Setting one attaches the ItemTouchHelper that lets
 * its top card be dragged and swiped away.
 */
public class CardStackView extends RecyclerView {

    private ItemTouchHelper itemTouchHelper;

    public CardStackView(@NonNull Context context) {
        super(context);
    }

    public CardStackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        // The helper of an earlier manager is detached first, so one helper handles the touches.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        if (layout instanceof CardStackLayoutManager) {
            itemTouchHelper = new ItemTouchHelper(((CardStackLayoutManager) layout).getSwipeCallback());
            itemTouchHelper.attachToRecyclerView(this);
        }
    }
}
