/*
 * Stand-in for Facebook Audience Network's Ad (the ad SDK is not rebuilt here): what every ad its listeners hear about is.
 */
package com.facebook.ads;

public interface Ad {
}
