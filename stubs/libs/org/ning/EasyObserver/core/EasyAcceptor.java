package org.ning.EasyObserver.core;

/**
 * Stand-in for EasyObserver's EasyAcceptor (org.ning.EasyObserver), which no reachable registry
 * serves. Written from this app's callers: callbacks taking one or two values.
 */
public interface EasyAcceptor {

    interface Acceptor1<T> {
        void accept(T t);
    }

    interface Acceptor2<A, B> {
        void accept(A a, B b);
    }
}
