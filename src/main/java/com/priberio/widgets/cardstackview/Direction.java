package com.priberio.widgets.cardstackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Directions a card can be dragged and swiped away in.
 */
public enum Direction {
    Left,
    Right,
    Top,
    Bottom;

    /**
     * Every direction: the card can leave the stack any way it is thrown.
     */
    public static final List<Direction> FREEDOM = Collections.unmodifiableList(Arrays.asList(Left, Right, Top, Bottom));
}
