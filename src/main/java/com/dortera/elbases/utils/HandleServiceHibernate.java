/*
 * Base for write services. The constructor builds a session factory, then a Hibernate transaction
 * manager over it, then a proxy manager holding that transaction manager, and keeps all three in
 * protected fields for subclasses.
 */
package com.dortera.elbases.utils;

import com.dortera.elcommons.transactional.HibernateHandleAnnotationProxyManager;
import com.dortera.elcommons.transactional.HibernateTransactionManager;

import org.hibernate.SessionFactory;

public abstract class HandleServiceHibernate {
	
	protected SessionFactory sessionFactory;
	
	protected HibernateTransactionManager transactionManager;
	
	protected HibernateHandleAnnotationProxyManager hibernateHandleAnnotationProxyManager;

	public HandleServiceHibernate(){
		this.sessionFactory = HibernateSessionFactoryFactory.createSessionFactory();
		this.transactionManager = new HibernateTransactionManager(this.sessionFactory);
		this.hibernateHandleAnnotationProxyManager = new HibernateHandleAnnotationProxyManager(
				transactionManager);
	}
	
}
