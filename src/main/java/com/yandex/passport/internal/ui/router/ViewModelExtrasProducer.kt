/*
 * Supplies view-model creation extras from an optional producer, falling back to the activity's
 * defaults.
 */
package com.yandex.passport.internal.ui.router

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {

  override fun invoke(): CreationExtras {
    // Defaults apply only when no producer is given.
    return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
  }
}
