/*
 * Routes integer-typed events to observers registered for that type. Observers are held through
 * weak references, so registering does not keep them alive, and cleared references are pruned
 * during register, unregister and dispatch. Replacement and removal match by simple class name
 * rather than by instance, and dispatch calls observers synchronously on the calling thread.
 */
package com.hzy.tvmao.core.notification;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 消息中心
 */
public class NotificationCenter {

    /**
     * Created on the first getInstance call, with no synchronization.
     */
    private static NotificationCenter instance = null;

    /**
     * Maps each event type to its observer list; a list is created on first registration and stays
     * even when emptied.
     */
    private SparseArray<List<WeakReference<NotificationObserver>>> observersByType = new SparseArray<List<WeakReference<NotificationObserver>>>();

    /**
     * 获取消息中心实例
     */
    public static NotificationCenter getInstance() {
        if (instance == null) {
            instance = new NotificationCenter();
        }
        return instance;
    }

    /**
     * 注册消息监听器
     * 
     * @param observer
     *            监听器
     * @param type
     *            消息类型
     */
    public void register(NotificationObserver observer, int type) {
        // Defaults to replacing, so a second instance of the same class registered for the same
        // type displaces the first.
        registerReplacing(observer, type, true);
    }

    /**
     * 注册消息监听器
     * 
     * @param observer
     *            监听器
     * @param type
     *            消息类型
     * @param replace
     *            是否替换同类名的观察者
     */
    public void registerReplacing(NotificationObserver observer, int type, boolean replace) {
        List<WeakReference<NotificationObserver>> observers = observersByType.get(type);
        if (observers == null) {
            observers = new ArrayList<WeakReference<NotificationObserver>>();
            observersByType.put(type, observers);
        }
        // One pass prunes collected observers and, when replace is true, drops any with the same
        // simple class name: registering a second FooActivity for type 3 leaves only the new one.
        // With replace false, the same observer registered twice receives each event twice.
        Iterator<WeakReference<NotificationObserver>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            WeakReference<NotificationObserver> knownReference = iterator.next();
            if (knownReference == null) {
                continue;
            }
            NotificationObserver knownObserver = knownReference.get();
            if (knownObserver == null) {
                // 观察者已经被回收
                iterator.remove();
            } else if (replace && observer.getClass().getSimpleName().equals(knownObserver.getClass().getSimpleName())) {
                // 先移除原先的观察者
                iterator.remove();
            }
        }
        // 添加新的观察者
        observers.add(new WeakReference<NotificationObserver>(observer));
    }

    /**
     * 注销消息监听器
     * 
     * @param observer
     *            监听器
     * @param type
     *            消息类型
     */
    public void unregister(NotificationObserver observer, int type) {
        List<WeakReference<NotificationObserver>> observers = observersByType.get(type);
        if (observers != null) {
            // Removes every observer whose simple class name matches, not only the given instance,
            // so other live instances of that class stop receiving this type as well.
            Iterator<WeakReference<NotificationObserver>> iterator = observers.iterator();
            while (iterator.hasNext()) {
                WeakReference<NotificationObserver> knownReference = iterator.next();
                if (knownReference == null) {
                    continue;
                }
                NotificationObserver knownObserver = knownReference.get();
                if (knownObserver == null) {
                    // 已知的观察者已经被回收，也同时移除
                    iterator.remove();
                } else if (knownObserver.getClass().getSimpleName().equals(observer.getClass().getSimpleName())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 按类型分发不带数据的消息
     * 
     * @param type
     *            消息类型
     */
    public void dispatchType(int type) {
        NotificationEvent event = new NotificationEvent(type);
        dispatch(event);
    }

    public void dispatch(int type) {
        dispatchType(type);
    }

    /**
     * 分发消息事件给所有关联的观察者
     * 
     * @param event
     *            消息事件
     */
    public void dispatch(NotificationEvent event) {
        List<WeakReference<NotificationObserver>> observers = observersByType.get(event.type);
        if (observers != null) {
            // Iterates a copy so onEvent can register or unregister without breaking the loop; an
            // observer removed mid-dispatch still gets this event, and cleared references are
            // removed from the live list.
            Iterator<WeakReference<NotificationObserver>> iterator = new ArrayList<WeakReference<NotificationObserver>>(observers).iterator();
            while (iterator.hasNext()) {
                WeakReference<NotificationObserver> knownReference = iterator.next();
                if (knownReference == null) {
                    // 忽略空观察者
                    continue;
                }
                NotificationObserver knownObserver = knownReference.get();
                if (knownObserver == null) {
                    observers.remove(knownReference);
                } else {
                    // An exception from one observer is printed, and the remaining observers still
                    // receive the event.
                    try {
                        knownObserver.onEvent(event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
