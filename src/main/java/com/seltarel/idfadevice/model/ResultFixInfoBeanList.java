/*
 * Response wrapper for a list of repair records plus a total count; success means code equals 200.
 */
package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;
import com.seltarel.idfadevice.bean.FixInfoBean;

import java.util.List;

public class ResultFixInfoBeanList extends ParadigmModelInfo<List<FixInfoBean>> {
    public int total;

    /**
     * 检查正确
     * @return 成功/失败
     */
    @Override
    public boolean checkResult() {
        return 200 == this.code;
    }
}
