// Stand-in for the Jieli RCSP SDK class CommandWithResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/** A command without a parameter whose answer carries a response. */
public class CommandWithResponse<R extends CommonResponse> extends CommandBase {
    private R response;

    public CommandWithResponse(int id, String name) {
        super(id, name, TYPE_NO_PARAM_HAVE_RESPONSE);
    }

    @Override
    public R getResponse() {
        return response;
    }

    public CommandWithResponse<R> setResponse(R response) {
        this.response = response;
        return this;
    }
}
