// Stand-in for the Jieli RCSP SDK class CommandWithParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/** A command that carries a parameter and expects no answer. */
public class CommandWithParam<P extends BaseParameter> extends CommandBase {
    private P param;

    public CommandWithParam(int id, String name, P param) {
        this(id, name, TYPE_PARAM_NO_RESPONSE, param);
    }

    protected CommandWithParam(int id, String name, int type, P param) {
        super(id, name, type);
        this.param = param;
    }

    @Override
    public P getParam() {
        return param;
    }

    public CommandWithParam<P> setParam(P param) {
        this.param = param;
        return this;
    }
}
