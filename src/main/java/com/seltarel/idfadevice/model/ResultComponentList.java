package com.seltarel.idfadevice.model;

import com.common.app.model.ParadigmModelInfo;
import com.seltarel.idfadevice.bean.ComponentInfoBean;

import java.util.List;

/**
 * 可替换部件通用返回体
 */
public class ResultComponentList extends ParadigmModelInfo<List<ComponentInfoBean>>{
}
