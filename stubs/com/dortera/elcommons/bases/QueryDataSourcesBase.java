/*
 * 替身：代替厂商的 elcommons 库（此处无法获得），只含调用方用到的成员。
 */
package com.dortera.elcommons.bases;

import java.util.List;

/**
 * 查询数据源的基类
 */
public abstract class QueryDataSourcesBase<O, S> {
    //查询结果
    protected List<O> os;
    //上次查询是否成功
    protected boolean ifSuccess;

    public boolean queryDataSource(O requiredObject, S querySyntax) {
        return queryData(requiredObject, querySyntax);
    }

    protected abstract boolean queryData(O requiredObject, S querySyntax);

    public List<O> getOs() {
        return os;
    }
}
