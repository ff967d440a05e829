package com.dortera.elbases.bases;

import com.dortera.elbases.utils.HibernateSessionFactoryFactory;
import com.dortera.elcommons.transactional.HibernateHandleAnnotationProxyManager;
import com.dortera.elcommons.transactional.HibernateTransactionManager;

import org.hibernate.SessionFactory;

/**
 * 持有Hibernate相关公共对象的基类
 */
public class BeanBase {
    //Hibernate的session工厂
    protected SessionFactory sessionFactory = HibernateSessionFactoryFactory.createSessionFactory();
    //Hibernate的事务管理类
    protected HibernateTransactionManager transactionManager = new HibernateTransactionManager(this.sessionFactory);
    //Hibernate中事务管理的注解代理管理类
    protected HibernateHandleAnnotationProxyManager hibernateHandleAnnotationProxyManager
            = new HibernateHandleAnnotationProxyManager(this.transactionManager);
}
