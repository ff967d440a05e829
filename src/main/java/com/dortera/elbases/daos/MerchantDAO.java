/*
 * Binds HandleDataSourceHibernate to the Merchant entity with String as its second type argument,
 * so every data access method is inherited unchanged.
 */
package com.dortera.elbases.daos;

import com.dortera.elbases.entities.Merchant;
import com.dortera.elbases.utils.HandleDataSourceHibernate;

import org.hibernate.SessionFactory;

/**
 * DAO类。该类默认继承了HandleDataSourceHibernate类。
 * 该类实现了实体类的基本数据库存取方法。
 * 程序员也可在后面自行添加其它方法。
 */
public class MerchantDAO extends HandleDataSourceHibernate<Merchant,String>{

    /**
     * Hibernate数据源构造函数，通过参数获取数据库session
     *
     * @param sessionFactory Hibernate session的生成工厂
     */
    public MerchantDAO(SessionFactory sessionFactory) {
        // Only forwards the factory; this class stores nothing of its own.
        super(sessionFactory);
    }
}
