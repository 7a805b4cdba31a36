/*
 * Calls consumer.consume() on every lifecycle event of each owner it observes. consumer must be
 * assigned before the observer is registered, or the lateinit read throws.
 */
package com.jalroza.utils.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.EventConsumer

class LiveEventLifecycleObserver: LifecycleEventObserver {
  lateinit var consumer: EventConsumer

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    consumer.consume()
  }
}
