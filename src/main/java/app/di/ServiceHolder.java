/*
 * Abstract base that keeps an Android Service of type T given at construction.
 */
package app.di;

import android.app.Service;

public abstract class ServiceHolder<T extends Service> {
    private final T service;

    public ServiceHolder(T service) {
        this.service = service;
    }
}
