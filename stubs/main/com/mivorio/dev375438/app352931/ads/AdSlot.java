/*
 * Stand-in for the ad network's placements: the places on the screens where an ad may be shown.
 */
package com.mivorio.dev375438.app352931.ads;

public enum AdSlot {
    CONTENT
}
