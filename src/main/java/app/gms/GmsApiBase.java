/*
 * Declares an abstract base that implements e_2 and adds no members.
 */
package app.gms;

import com.google.android.gms.common.api.e_2;

public abstract class GmsApiBase implements e_2 {
}
