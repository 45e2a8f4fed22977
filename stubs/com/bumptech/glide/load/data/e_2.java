// Compile-only shell of a renamed library internal; nothing in the app reaches it: it only has to exist,
// with the members called, for app/version/MultiTypeWrapper.java.
package com.bumptech.glide.load.data;

/** Data fetcher. */
public interface e_2 {
}
