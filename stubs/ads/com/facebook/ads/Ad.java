// Stand-in for the Audience Network ad type that listeners are handed.
package com.facebook.ads;

public interface Ad {
}
