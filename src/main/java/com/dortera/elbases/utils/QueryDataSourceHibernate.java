/*
 * Read-only counterpart of the Hibernate handler. queryData loads entities of type O into the
 * inherited list os, either by identifier or by an HQL string. close empties os and releases the
 * session, disconnecting it before closing it.
 */
package com.dortera.elbases.utils;

import com.dortera.elbases.bases.BaseEntity;
import com.dortera.elcommons.bases.QueryDataSourcesBase;
import com.dortera.elcommons.logging.Logger;
import com.dortera.elcommons.transactional.SingleThreadHibernateSessionHolder;

import java.io.Serializable;
import java.util.ArrayList;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class QueryDataSourceHibernate<O extends BaseEntity,S> extends QueryDataSourcesBase<O,S>{
	
	private static org.slf4j.Logger logger = Logger.getLogger(HandleDataSourceHibernate.class);

	protected SessionFactory sessionFactory;
	
	protected Session session;

	public QueryDataSourceHibernate(SessionFactory sessionFactory)
	{
		this.sessionFactory = sessionFactory;
	}
	
	public boolean close()
	{
		if(os!=null&&os.size()>0)
		{
			os.clear();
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
	 * Returns the cached session or fetches one from the per-thread holder; on a
	 * HibernateException it logs the error and returns false.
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
	
	@SuppressWarnings("unchecked")
	@Override
	protected boolean queryData(O requiredObject, S querySyntax) throws NullPointerException
	{
		ifSuccess = false;
		getSession();
		
		// Without a query, the entity is reloaded by the identifier the factory reads from it;
		// with one, os takes every row the HQL returns.
		if(querySyntax==null)
		{
			if(requiredObject==null)
			{
				return false;
			}
			else
			{
				os = new ArrayList<O>();
				os.add((O) session.get(requiredObject.getClass(),(Serializable)sessionFactory.getPersistenceUnitUtil().getIdentifier(requiredObject)));
				return true;
			}
		}
		else
		{
			os = session.createQuery((String)querySyntax).list();
			return true;
		}
		
	}

}
