/*
 * Binds QueryDataSourceHibernate to Member4Query, the member mapping that carries its
 * MemberGoods4Query links, with String as its second type argument, so all query methods come from
 * the superclass.
 */
package com.dortera.elbases.queries;

import com.dortera.elbases.queryentities.Member4Query;
import com.dortera.elbases.utils.QueryDataSourceHibernate;

import org.hibernate.SessionFactory;

/**
 * 会员的DBQuery类。该类默认继承了QueryDataSourceHibernate类。
 * 该类提供了多表联查的能力，程序员可根据需要自行对本类进行修改。
 */
public class MemberQuery extends QueryDataSourceHibernate<Member4Query,String>{
    /**
     * Hibernate数据源构造函数，通过参数获取数据库session
     *
     * @param sessionFactory Hibernate session的生成工厂
     */
    public MemberQuery(SessionFactory sessionFactory) {
        // Only forwards the factory; this class stores nothing of its own.
        super(sessionFactory);
    }
}
