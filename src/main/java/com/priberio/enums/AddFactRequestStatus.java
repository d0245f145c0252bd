/*
 * Holds the four states an add-fact request can take: None, Pending, Accepted or Declined.
 */
package com.priberio.enums;

public enum AddFactRequestStatus {
    None,
    Pending,
    Accepted,
    Declined
}
