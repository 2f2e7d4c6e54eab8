// Stand-in for Glide's request-manager fragment (shrunk name l_2): only the type this app names.
package com.bumptech.glide.manager;

public class l_2 {
}
