package com.dortera.elbases.bases;

/**
 * 实体基类
 */
public abstract class BaseEntity {
    //返回id字段值
    public abstract Integer getId();
    //设置id字段值
    public abstract void setId(Integer id);
}
