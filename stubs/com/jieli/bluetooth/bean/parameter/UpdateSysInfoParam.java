// Stand-in for the Jieli RCSP SDK class UpdateSysInfoParam: only the members this app calls, written from its callers.
package com.jieli.bluetooth.bean.parameter;

import com.jieli.bluetooth.bean.base.AttrBean;
import java.util.List;

/**
 * System attributes the device pushes (opcode 9), laid out as those written with SetSysInfoParam:
 * [function][LTV attributes]. Function 0xFF carries the public attributes (type 2 = storage cards).
 */
public class UpdateSysInfoParam extends SetSysInfoParam {
    public UpdateSysInfoParam(byte function, List<AttrBean> attrBeanList) {
        super(function, attrBeanList);
    }
}
