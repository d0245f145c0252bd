package com.priberio.widgets.cardstackview;

import android.view.View;

/**
 * Hears what happens to the top card of a CardStackLayoutManager. All calls come on the UI thread.
 */
public interface CardStackListener {

    /**
     * The top card is being dragged. ratio runs from 0 at rest to 1 at the distance where letting
     * go swipes it away.
     */
    void onCardDragging(Direction direction, float ratio);

    /**
     * The top card has left the stack in the given direction.
     */
    void onCardSwiped(Direction direction);

    /**
     * A swiped card came back. The layout manager has no rewind, so this is never called now.
     */
    void onCardRewound();

    /**
     * The top card was let go short of a swipe and has settled back on the stack.
     */
    void onCardCanceled();

    /**
     * A card became the top card; position is its adapter position.
     */
    void onCardAppeared(View view, int position);

    /**
     * The top card at the given adapter position was swiped away. It is called before
     * onCardSwiped. The stack keeps its place by position, so the listener may append
     * items or set a new adapter holding the same items first.
     */
    void onCardDisappeared(View view, int position);
}
