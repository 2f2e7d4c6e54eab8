// Stand-in for the Jieli RCSP SDK class CommandWithParamAndResponse: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/** A command with a parameter whose answer carries a response. */
public class CommandWithParamAndResponse<P extends BaseParameter, R extends CommonResponse> extends CommandWithParam<P> {
    private R response;

    public CommandWithParamAndResponse(int id, String name, P param) {
        super(id, name, TYPE_PARAM_AND_RESPONSE, param);
    }

    @Override
    public R getResponse() {
        return response;
    }

    public CommandWithParamAndResponse<P, R> setResponse(R response) {
        this.response = response;
        return this;
    }
}
