/*
 * Lists every configuration environment for a settings screen, marking the current one as
 * selected, and switches the configured environment when the listener reports a choice, then
 * signals the change through an event channel.
 */
package unnamed

import androidx.databinding.ObservableArrayList
import com.jalroza.domain.utils.config.ConfigHelperInterface
import com.jalroza.domain.utils.config.ConfigHelperInterface.Environment
import org.koin.core.inject

class EnvironmentSettingsViewModel : BaseViewModel() {

    private val config: ConfigHelperInterface by inject()

    data class EnvironmentUI(
        val environment: String,
        val description: String,
        val selected: Boolean
    )

    val environments = ObservableArrayList<EnvironmentUI>()

    val environmentChanged = EventChannel<Unit>()

    val listener = object : EnvironmentSelectionListener {
        override fun onEnvironmentSelected(environment: String?) {
            // The name must match an Environment constant; a null becomes an empty string, which
            // valueOf rejects with an exception before any event is sent.
            config.currentEnv = Environment.valueOf(environment ?: "")
            environmentChanged.send()
        }
    }

    init {
        environments.clear()
        Environment.values().forEach {
            environments.add(
                EnvironmentUI(
                    environment = it.name,
                    description = config.getDescription(it),
                    selected = config.currentEnv == it
                )
            )
        }
    }

    interface EnvironmentSelectionListener {
        fun onEnvironmentSelected(environment: String?)
    }
}
