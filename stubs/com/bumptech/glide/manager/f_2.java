// Stand-in for a Glide manager interface (shrunk name f_2) that this app's AppHelper implements; it asks for no members.
package com.bumptech.glide.manager;

public interface f_2 {
}
