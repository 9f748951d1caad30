/*
 * Adapts an RxJava Observer: subscriptions join the given CompositeDisposable when one is given,
 * values go to onSuccess, and completion does nothing.
 */
package com.cyrilia.dcdy.net.observer

import com.android.base.net.exception.ApiException
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 接口观察者：结果交给 onSuccess，任何错误转成 ApiException 交给 onFailure。
 */
abstract class ApiObserver<T : Any>(private val disposables: CompositeDisposable?) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
        disposables?.add(d)
    }

    override fun onNext(t: T) = onSuccess(t)

    /**
     * An ApiException passes through unchanged, and any other error is wrapped with code -1, e.g.
     * IOException("timeout") becomes ApiException(-1, "timeout", cause).
     */
    override fun onError(e: Throwable) = onFailure(e as? ApiException ?: ApiException(-1, e.message, e))

    override fun onComplete() {}

    abstract fun onSuccess(t: T?)

    abstract fun onFailure(apiException: ApiException)
}
