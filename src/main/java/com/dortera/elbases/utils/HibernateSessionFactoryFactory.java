/*
 * Keeps one lazily built Hibernate SessionFactory in a static field and returns that same instance
 * to every caller.
 */
package com.dortera.elbases.utils;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * 由hibernate.cfg.xml建立唯一的session工厂，供service、DAO和事务管理共用
 */
public class HibernateSessionFactoryFactory {

	private static SessionFactory sessionFactory;

	public static synchronized SessionFactory createSessionFactory()
	{
		// The method is synchronized, so concurrent first calls build the factory only once and
		// later calls return the cached instance.
		if(sessionFactory==null)
		{
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory;
	}
}
