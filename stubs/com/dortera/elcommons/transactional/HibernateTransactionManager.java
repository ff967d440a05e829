/*
 * 替身：代替厂商的 elcommons 库（此处无法获得），只含调用方用到的成员。
 */
package com.dortera.elcommons.transactional;

import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * 管理本线程session的事务
 */
public class HibernateTransactionManager {
    private final SessionFactory sessionFactory;

    public HibernateTransactionManager(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    private Transaction transaction() {
        return SingleThreadHibernateSessionHolder.getSession(sessionFactory).getTransaction();
    }

    //没有进行中的事务时开始一个，返回是否开始了新事务；否则加入进行中的事务
    public boolean begin() {
        Transaction transaction = transaction();
        if (transaction.isActive()) {
            return false;
        }
        transaction.begin();
        return true;
    }

    public void commit() {
        transaction().commit();
    }

    //提交失败时Hibernate已回滚，此时事务不再进行中
    public void rollback() {
        Transaction transaction = transaction();
        if (transaction.isActive()) {
            transaction.rollback();
        }
    }
}
