/*
 * Marker interface that makes every presenter a lifecycle observer.
 */
package com.ixvavan.newcode.base

import androidx.lifecycle.LifecycleObserver

interface BasePresenter : LifecycleObserver
