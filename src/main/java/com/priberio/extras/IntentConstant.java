/*
 * Holds two shared string keys for a category name and a category list.
 */
package com.priberio.extras;

public class IntentConstant {

    public static final String CATEGORY_NAME = "categoryName";
    public static final String CATEGORY_LIST = "categoryList";
}
