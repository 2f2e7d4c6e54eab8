// Stand-in for Glide's RequestManagerRetriever (shrunk name j): only the type this app names.
package com.bumptech.glide.manager;

public class j {
}
