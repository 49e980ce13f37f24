/*
 * Produces a Kodein provider binding for SettingsViewModelFactory. invoke wires the builder's
 * context type to SettingsViewModelFactoryCreator, which runs on every retrieval.
 */
package com.torrodor.carradio.reloaded.kodein

import com.torrodor.carradio.reloaded.ui.settings.SettingsViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

// Builds the provider binding for SettingsViewModelFactory in the builder's context.
internal class SettingsViewModelFactoryBinding(private val builder: DI.Builder) : () -> DIBinding<*, *, SettingsViewModelFactory> {

    override operator fun invoke(): DIBinding<*, *, SettingsViewModelFactory> {
        // Provider semantics mean there is no caching, so each lookup gets a fresh factory.
        return Provider(builder.contextType, generic<SettingsViewModelFactory>(), SettingsViewModelFactoryCreator)
    }
}
