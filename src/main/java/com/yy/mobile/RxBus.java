package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus: what is posted reaches the subscribers registered for its class.
 */
public class RxBus {

    /**
     * Serialized so posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    /**
     * @param id   the bus's number
     * @param name the bus's name
     */
    public static RxBus create(int id, String name) {
        // id and name are not kept; each call yields a new, independent bus.
        return new RxBus();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> register(Class<T> eventType) {
        // ofType also passes subclasses of eventType.
        return bus.ofType(eventType);
    }
}
