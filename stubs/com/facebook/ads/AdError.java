/* Stand-in for the Facebook ad SDK's error: a load found no ad (see Ad). */
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's AdError.
 */
public class AdError {
}
