/*
 * 替身：代替厂商的 elcommons 库（此处无法获得），只含调用方用到的成员。
 */
package com.dortera.elcommons.bases;

import java.util.List;

/**
 * 增删改查数据源的基类
 */
public abstract class HandleDataSourcesBase<T, V> {
    //单个查询结果
    protected T t;
    //多个查询结果
    protected List<T> ts;
    //上次操作是否成功
    protected boolean ifSuccess;

    //actionCode: 0 增加, 1 删除, 2 修改, 3 查询多个, 4 查询单个
    public boolean handleDataSource(T t, V querySyntax, int actionCode) {
        return handleData(t, querySyntax, actionCode);
    }

    protected abstract boolean handleData(T t, V querySyntax, int actionCode);

    public T getT() {
        return t;
    }

    public List<T> getTs() {
        return ts;
    }
}
