/* Stand-in for the Facebook ad SDK's error: a load found no ad (see b_2). */
package com.facebook.ads;

public class d {
}
