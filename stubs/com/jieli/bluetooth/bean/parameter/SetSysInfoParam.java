// Stand-in for the Jieli RCSP SDK class SetSysInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.AttrBean;
import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * System attributes to write: [function][LTV attributes].
 */
public class SetSysInfoParam extends com.jieli.bluetooth.bean.base.BaseParameter {
    private byte function;
    private List<AttrBean> attrBeanList;

    public SetSysInfoParam() {
    }

    public SetSysInfoParam(byte function, List<AttrBean> attrBeanList) {
        this.function = function;
        this.attrBeanList = attrBeanList;
    }

    public byte getFunction() {
        return function;
    }

    public SetSysInfoParam setFunction(byte function) {
        this.function = function;
        return this;
    }

    public List<AttrBean> getAttrBeanList() {
        return attrBeanList;
    }

    public SetSysInfoParam setAttrBeanList(List<AttrBean> attrBeanList) {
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
        return "SetSysInfoParam{" + "function=" + function + ", " + "attrBeanList=" + attrBeanList + "}";
    }
}
