/*
 * 替身：代替厂商的 elcommons 库（此处无法获得），只含调用方用到的成员。
 */
package com.dortera.elcommons.transactional;

import com.dortera.elcommons.utils.Transactional;

import java.lang.reflect.Constructor;
import java.util.concurrent.Callable;

import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.MethodDelegation;
import net.bytebuddy.implementation.bind.annotation.RuntimeType;
import net.bytebuddy.implementation.bind.annotation.SuperCall;
import net.bytebuddy.matcher.ElementMatchers;

/**
 * 生成代理对象，使其@Transactional方法（含受保护方法及对象对自身的调用）在事务中运行
 */
public class HibernateHandleAnnotationProxyManager {
    private final HibernateTransactionManager transactionManager;

    public HibernateHandleAnnotationProxyManager(HibernateTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    //返回clazz的运行时子类的实例，由接受args的构造函数创建
    public <T> T getProxy(Class<T> clazz, Object... args) {
        Class<? extends T> proxyClass = new ByteBuddy().subclass(clazz)
                .method(ElementMatchers.isAnnotatedWith(Transactional.class))
                .intercept(MethodDelegation.to(new TransactionInterceptor(transactionManager)))
                .make().load(clazz.getClassLoader()).getLoaded();
        for (Constructor<?> constructor : proxyClass.getConstructors()) {
            if (constructor.getParameterCount() != args.length) {
                continue;
            }
            try {
                return clazz.cast(constructor.newInstance(args));
            } catch (IllegalArgumentException e) {
                //参数类型不符，试下一个构造函数
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no constructor of " + clazz.getName() + " takes these arguments");
    }

    public static class TransactionInterceptor {
        private final HibernateTransactionManager transactionManager;

        TransactionInterceptor(HibernateTransactionManager transactionManager) {
            this.transactionManager = transactionManager;
        }

        //方法返回时提交，抛出异常时回滚并重新抛出；已有事务时加入
        @RuntimeType
        public Object intercept(@SuperCall Callable<?> method) throws Exception {
            boolean began = transactionManager.begin();
            try {
                Object result = method.call();
                if (began) {
                    transactionManager.commit();
                }
                return result;
            } catch (Throwable e) {
                if (began) {
                    transactionManager.rollback();
                }
                throw e;
            }
        }
    }
}
