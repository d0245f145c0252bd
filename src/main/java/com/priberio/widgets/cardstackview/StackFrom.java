package com.priberio.widgets.cardstackview;

/**
 * Edge at which the cards below the top one peek out. With None they sit right behind it.
 */
public enum StackFrom {
    None,
    Top,
    Bottom
}
