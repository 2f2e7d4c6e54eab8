// Stand-in for the Jieli RCSP SDK class CommandBase: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.base;

/**
 * An RCSP command: its opcode (id), a name for logs, its type (what it carries and whether the
 * other side must answer, see the TYPE_ constants), the status of the answer and the sequence
 * number that pairs a command with its answer. Subclasses add the parameter and the response.
 */
public class CommandBase {
    /** No parameter, no answer expected. */
    public static final int TYPE_NO_PARAM_NO_RESPONSE = 0;
    /** A parameter, no answer expected. */
    public static final int TYPE_PARAM_NO_RESPONSE = 1;
    /** A parameter, and the other side must answer. */
    public static final int TYPE_PARAM_AND_RESPONSE = 2;
    /** No parameter, and the other side must answer. */
    public static final int TYPE_NO_PARAM_HAVE_RESPONSE = 3;

    private final int id;
    private final String name;
    private int type;
    private int status;
    private int opCodeSn;

    public CommandBase(int id, String name) {
        this(id, name, TYPE_NO_PARAM_NO_RESPONSE);
    }

    public CommandBase(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public CommandBase setType(int type) {
        this.type = type;
        return this;
    }

    /** Whether the other side must answer this command (types 2 and 3). */
    public boolean isNeedResponse() {
        return type == TYPE_PARAM_AND_RESPONSE || type == TYPE_NO_PARAM_HAVE_RESPONSE;
    }

    public int getStatus() {
        return status;
    }

    public CommandBase setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getOpCodeSn() {
        return opCodeSn;
    }

    public CommandBase setOpCodeSn(int opCodeSn) {
        this.opCodeSn = opCodeSn;
        return this;
    }

    /** The parameter; null for a command without one. */
    public BaseParameter getParam() {
        return null;
    }

    /** The parsed answer; null for a command without one or before it arrived. */
    public CommonResponse getResponse() {
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", name='" + name + "', type=" + type
                + ", status=" + status + ", opCodeSn=" + opCodeSn + ", param=" + getParam()
                + ", response=" + getResponse() + '}';
    }
}
