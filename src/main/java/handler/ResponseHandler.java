package handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The form fields App hands along with a signed call: field names and their values, in order
 * (App sends none).
 */
public final class ResponseHandler {
    public final List<Object> names;
    public final List<Object> values;

    public ResponseHandler(List<Object> names, List<Object> values) {
        this.names = new ArrayList<>(names);
        this.values = new ArrayList<>(values);
    }
}
