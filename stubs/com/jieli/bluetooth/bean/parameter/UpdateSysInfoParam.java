// Stand-in for the Jieli RCSP SDK class UpdateSysInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.AttrBean;
import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * System attributes the device pushes (opcode 9): [function][LTV attributes]. Function 0xFF
 * carries the public attributes (type 2 = storage cards).
 */
public class UpdateSysInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte function;
    private List<AttrBean> attrBeanList;

    public UpdateSysInfoParam() {
    }

    public UpdateSysInfoParam(byte function, List<AttrBean> attrBeanList) {
        this.function = function;
        this.attrBeanList = attrBeanList;
    }

    public byte getFunction() {
        return function;
    }

    public UpdateSysInfoParam setFunction(byte function) {
        this.function = function;
        return this;
    }

    public List<AttrBean> getAttrBeanList() {
        return attrBeanList;
    }

    public UpdateSysInfoParam setAttrBeanList(List<AttrBean> attrBeanList) {
        this.attrBeanList = attrBeanList;
        return this;
    }

    @Override
    public byte[] getParamData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(function);
        if (attrBeanList != null) {
            for (AttrBean attr : attrBeanList) {
                if (attr != null) out.writeBytes(attr.toData());
            }
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "UpdateSysInfoParam{" + "function=" + function + ", " + "attrBeanList=" + attrBeanList + "}";
    }
}
