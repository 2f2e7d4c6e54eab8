// Stand-in for the audio player's interceptor list holder: only the members this app calls.
package interceptor;

import java.util.ArrayList;

public class InterceptorList {
    public final ArrayList items = new ArrayList();
}
