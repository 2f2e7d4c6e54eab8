// Stand-in for Firebase's ComponentRegistrarProcessor (under the name this app gives it): the components a registrar offers.
package registrar;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List collectComponents(ComponentRegistrar registrar);
}
