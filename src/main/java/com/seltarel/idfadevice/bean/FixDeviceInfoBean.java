package com.seltarel.idfadevice.bean;

/**
 * Common base of parts, faults and repairs, so the pickers can show any of them: code, names in
 * Chinese, English and the default language, and the id.
 */
public abstract class FixDeviceInfoBean {

    // 名称
    public String name;

    // 代码
    public String code;

    public abstract String getZhName();

    public abstract void setZhName(String zhName);

    public abstract String getEnName();

    public abstract void setEnName(String enName);

    public abstract String getName();

    public abstract void setName(String name);

    public abstract String getCode();

    public abstract void setCode(String code);

    public abstract long getId();

}
