/*
 * Exposes the builder for chat components, plus a builder that makes a provider from an Activity.
 */
package com.yandex.messaging.isolated

import android.app.Activity

public interface IsolatedComponentProvider {
    public val chatComponentBuilder: ChatComponent.ChatComponentBuilder

    public interface ComponentBuilder {
        public fun activity(activity: Activity): ComponentBuilder
        public fun build(): IsolatedComponentProvider
    }
}
