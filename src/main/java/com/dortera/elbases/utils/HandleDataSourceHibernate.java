/*
 * Runs add, delete, update and query requests through one Hibernate session for entities of type
 * T, using the query argument as an HQL string. handleData picks the operation by action code, and
 * each operation acts on the entity when one is given, otherwise on the query. Query results go to
 * the inherited fields ts and t, and close empties ts and releases the session.
 */
package com.dortera.elbases.utils;

import com.dortera.elbases.bases.BaseEntity;
import com.dortera.elcommons.bases.HandleDataSourcesBase;
import com.dortera.elcommons.logging.Logger;
import com.dortera.elcommons.transactional.SingleThreadHibernateSessionHolder;
import com.dortera.elcommons.utils.Transactional;

import java.io.Serializable;
import java.util.ArrayList;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class HandleDataSourceHibernate<T extends BaseEntity,V> extends HandleDataSourcesBase<T,V>{

	private static org.slf4j.Logger logger = Logger.getLogger(HandleDataSourceHibernate.class);

	protected SessionFactory sessionFactory;
	
	protected Session session;
	
	public HandleDataSourceHibernate(SessionFactory sessionFactory)
	{
		this.sessionFactory = sessionFactory;
	}
	
	public boolean close()
	{
		if(ts!=null&&ts.size()>0)
		{
			ts.clear();
		}
		
		
		if(session!=null)
		{
			if(session.isConnected())
			{
				session.disconnect();
			}
			if(session.isOpen())
			{
				session.close();
			}
		}
		return true;
	}
	
	/**
	 * Caches the session taken from the per-thread holder; a HibernateException is logged and
	 * leaves it null, so false is returned.
	 */
	private boolean getSession()
	{
		if(session!=null)
		{
			return true;
		}
		
		try {
			session = SingleThreadHibernateSessionHolder.getSession(sessionFactory);
		} catch (HibernateException e) {
			logger.error(e.toString());
		}
		
		if(session==null)
		{
			return false;
		}
		
		return true;
		
	}

	@Override
	protected boolean handleData(T t, V querySyntax, int actionCode) throws NullPointerException
	{
		// Reset first so that an action code outside 0 to 4 returns false.
		ifSuccess=false;
		getSession();
		// 0 add, 1 delete, 2 update, 3 query multiple, 4 query single
		switch(actionCode)
		{
			case 0:
				ifSuccess = this.addObject(t, querySyntax);
				break;
			case 1:
				ifSuccess = this.deleteObject(t, querySyntax);
				break;
			// Code 2 runs addObject, so an update is either a saveOrUpdate of t or the query run
			// as an update.
			case 2:
				ifSuccess = this.updateObject(t, querySyntax);
				break;
			case 3:
				ifSuccess = this.queryObjects(t, querySyntax);
				break;
			case 4:
				ifSuccess = this.queryObject(t, querySyntax);
				break;
			default:
				break;
		}
		
		return ifSuccess;
	}
	
	/**
	 * The query runs only when t is null and the argument's runtime class is exactly String.
	 */
	@Transactional
	protected boolean addObject(T t,V querySyntax)
	{
		if(t != null)
		{
			session.saveOrUpdate(t);
			return true;
		}
		else if(querySyntax != null&&querySyntax.getClass().getName().equals("java.lang.String"))
		{	
			session.createQuery((String)querySyntax).executeUpdate();
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Transactional
	protected boolean deleteObject(T t,V querySyntax)
	{
		if(t != null)
		{
			session.delete(t);
			return true;
		}
		else if(querySyntax != null&&querySyntax.getClass().getName().equals("java.lang.String"))
		{
			session.createQuery((String)querySyntax).executeUpdate();
			
			return true;
		}
		else
		{
			return false;
		}
		
	}
	
	protected boolean updateObject(T t,V querySyntax)
	{
		return this.addObject(t, querySyntax);
	}
	
	/**
	 * Without a query, t is reloaded by the identifier the factory reads from it, and ts holds
	 * that one result, which is null if no row matches.
	 */
	protected boolean queryObjects(T t,V querySyntax)
	{
		if(querySyntax==null)
		{
			if(t==null)
			{
				return false;
			}
			else
			{
				ts = new ArrayList<T>();
				System.out.println("t.ID is: "+t.getId());
				ts.add((T) session.get(t.getClass(),(Serializable)sessionFactory.getPersistenceUnitUtil().getIdentifier(t)));
				return true;
			}
		}
		else
		{
			ts = session.createQuery((String)querySyntax).list();
			return true;
		}
	}	
	
	/**
	 * By identifier, this.t is replaced and true is returned even if no row matched; by query, t
	 * gets the first row and false means none came back.
	 */
	@SuppressWarnings("unchecked")
	protected boolean queryObject(T t,V querySyntax)
	{
		if(querySyntax==null)
		{
			if(t==null)
			{
				return false;
			}
			else
			{
				this.t = (T) session.get(t.getClass(),(Serializable)sessionFactory.getPersistenceUnitUtil().getIdentifier(t));
				return true;
			}
		}
		else
		{
			ts = session.createQuery((String)querySyntax).list();
			this.t = ts.isEmpty() ? null : ts.get(0);
			return !ts.isEmpty();
		}
	}

}
