/*
 * Lists the three load states a banner ad can be in.
 */
package com.priberio.ad;

public enum BannerAdStatus {
    None,
    Loaded,
    Error
}
