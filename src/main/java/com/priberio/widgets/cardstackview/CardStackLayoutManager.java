package com.priberio.widgets.cardstackview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays out the adapter's items as a stack of cards: the card at topPosition in front and the next
 * few behind it, each smaller and shifted by the translation interval toward the stack edge. The
 * top card is dragged and swiped by an ItemTouchHelper that CardStackView attaches with
 * getSwipeCallback(). Swiped items stay in the adapter; the stack just moves on to the next
 * position.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Cards laid out at a time: the top card and the two peeking out behind it.
     */
    private static final int VISIBLE_COUNT = 3;
    /**
     * Each card is this fraction smaller than the card in front of it.
     */
    private static final float SCALE_INTERVAL = 0.05f;
    /**
     * Tilt of the top card, in degrees, when dragged a full view width sideways.
     */
    private static final float MAX_DEGREE = 20f;

    private final Context context;
    private final CardStackListener listener;
    private final SwipeCallback swipeCallback = new SwipeCallback();
    /**
     * onCardAppeared is posted rather than called from inside a layout pass.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private StackFrom stackFrom = StackFrom.None;
    private List<Direction> directions = Direction.FREEDOM;
    /**
     * Offset between stacked cards, in dp.
     */
    private float translationInterval = 8f;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;

    /**
     * Adapter position of the card in front. It survives adapter changes, so an adapter that is
     * replaced by a longer one holding the same items continues where the stack was.
     */
    private int topPosition = 0;
    /**
     * Last position reported through onCardAppeared, so each top card is reported once.
     */
    private int appearedPosition = RecyclerView.NO_POSITION;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    /**
     * Directions the top card may be swiped away in.
     */
    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    /**
     * Whether the top card can be dragged sideways. The stack itself never scrolls.
     */
    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    /**
     * Whether the top card can be dragged up and down.
     */
    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    ItemTouchHelper.Callback getSwipeCallback() {
        return swipeCallback;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int last = Math.min(topPosition + VISIBLE_COUNT, state.getItemCount()) - 1;
        // The back card is added first, so the top card is drawn last and is the one touches find.
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            // Centred in the space inside the padding.
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            view.setTranslationX(0f);
            view.setRotation(0f);
            placeInStack(view, position - topPosition);
        }

        if (last >= topPosition && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            View topView = getChildAt(getChildCount() - 1);
            int position = topPosition;
            handler.post(() -> listener.onCardAppeared(topView, position));
        }
    }

    /**
     * Scales and shifts a card for its place in the stack; index 0 is the top card. A fractional
     * index puts it between two places, as while the card in front is dragged away.
     */
    private void placeInStack(View view, float index) {
        float scale = 1f - SCALE_INTERVAL * index;
        view.setScaleX(scale);
        view.setScaleY(scale);
        float translation = index * translationInterval * context.getResources().getDisplayMetrics().density;
        view.setPivotX(view.getWidth() / 2f);
        // Scaling about the stack edge and shifting toward it leaves a strip of each card visible
        // beyond the one in front.
        if (stackFrom == StackFrom.Bottom) {
            view.setPivotY(view.getHeight());
            view.setTranslationY(translation);
        } else if (stackFrom == StackFrom.Top) {
            view.setPivotY(0f);
            view.setTranslationY(-translation);
        } else {
            view.setPivotY(view.getHeight() / 2f);
            view.setTranslationY(0f);
        }
    }

    /**
     * Moves the cards behind the top one forward by ratio, 1 being one full place.
     */
    private void moveStack(float ratio) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = getPosition(child) - topPosition;
            if (index > 0) {
                placeInStack(child, index - ratio);
            }
        }
    }

    private static Direction toDirection(int swipeDir) {
        switch (swipeDir) {
            case ItemTouchHelper.LEFT:
                return Direction.Left;
            case ItemTouchHelper.RIGHT:
                return Direction.Right;
            case ItemTouchHelper.UP:
                return Direction.Top;
            default:
                return Direction.Bottom;
        }
    }

    /**
     * Lets ItemTouchHelper drag and fling the top card. It moves the card and flies it out;
     * this callback tilts it, brings the cards behind forward and tells the listener.
     */
    class SwipeCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Only the top card moves.
            if (viewHolder.getBindingAdapterPosition() != topPosition) {
                return 0;
            }
            int swipeFlags = 0;
            if (canScrollHorizontal) {
                if (directions.contains(Direction.Left)) swipeFlags |= ItemTouchHelper.LEFT;
                if (directions.contains(Direction.Right)) swipeFlags |= ItemTouchHelper.RIGHT;
            }
            if (canScrollVertical) {
                if (directions.contains(Direction.Top)) swipeFlags |= ItemTouchHelper.UP;
                if (directions.contains(Direction.Bottom)) swipeFlags |= ItemTouchHelper.DOWN;
            }
            return makeMovementFlags(0, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        /**
         * Called once the card has flown out. The stack moves on before the listener hears of it,
         * and the new layout drops the swiped card.
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            int position = topPosition;
            topPosition++;
            listener.onCardDisappeared(viewHolder.itemView, position);
            listener.onCardSwiped(toDirection(direction));
            requestLayout();
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // A swiped card keeps being drawn at its end point until the next layout drops it.
            if (viewHolder.getBindingAdapterPosition() != topPosition) {
                return;
            }
            int width = Math.max(1, recyclerView.getWidth());
            int height = Math.max(1, recyclerView.getHeight());
            viewHolder.itemView.setRotation(MAX_DEGREE * dX / width);
            // 1 at half the view's size, where the default swipe threshold lies.
            float ratio = Math.min(1f, Math.max(Math.abs(dX) / (width / 2f), Math.abs(dY) / (height / 2f)));
            moveStack(ratio);
            if (isCurrentlyActive) {
                Direction direction = Math.abs(dX) >= Math.abs(dY)
                        ? (dX < 0 ? Direction.Left : Direction.Right)
                        : (dY < 0 ? Direction.Top : Direction.Bottom);
                listener.onCardDragging(direction, ratio);
            }
        }

        /**
         * Called when a released card has settled back, and for a swiped card when it is
         * recycled. Only the first still holds the top position.
         */
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            viewHolder.itemView.setRotation(0f);
            if (viewHolder.getBindingAdapterPosition() == topPosition) {
                listener.onCardCanceled();
            }
        }
    }
}
