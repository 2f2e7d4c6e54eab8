// Stand-in for a Glide manager interface (shrunk name n_2) that this app's dispatchers implement; it asks for no members.
package com.bumptech.glide.manager;

public interface n_2 {
}
