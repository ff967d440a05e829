/*
 * Base for read services that builds a session factory at construction; subclasses implement
 * queryService.
 */
package com.dortera.elbases.utils;

import org.hibernate.SessionFactory;

public abstract class QueryServiceHibernate {

	protected SessionFactory sessionFactory;
	
	public QueryServiceHibernate(){
		this.sessionFactory = HibernateSessionFactoryFactory.createSessionFactory();
	}
	
	protected abstract boolean queryService();
	
}
