/*
 * 替身：代替厂商的 elcommons 库（此处无法获得），只含调用方用到的成员。
 */
package com.dortera.elcommons.transactional;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * 每个线程持有一个Hibernate session
 */
public class SingleThreadHibernateSessionHolder {
    private static final ThreadLocal<Session> sessions = new ThreadLocal<Session>();

    //返回本线程仍打开的session，否则从工厂打开一个新的
    public static Session getSession(SessionFactory sessionFactory) {
        Session session = sessions.get();
        if (session == null || !session.isOpen()) {
            session = sessionFactory.openSession();
            sessions.set(session);
        }
        return session;
    }
}
