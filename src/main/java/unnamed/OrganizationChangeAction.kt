/*
 * When the authorized component attaches, saves the new organization id and reports a change from
 * the previously stored id to the new one.
 */
package unnamed

import com.yandex.messaging.analytics.OrganizationChangeReporter
import com.yandex.messaging.data.SdkPreferenceStore
import com.yandex.messaging.internal.authorized.AuthorizedDependencies

internal class OrganizationChangeAction(
    private val organizationId: Long,
    private val sdkPreferenceStore: SdkPreferenceStore,
    private val organizationChangeReporter: OrganizationChangeReporter
): BaseAuthorizedAction() {

    override fun onComponentAttached(component: AuthorizedDependencies) {
        // The id is read before the save so that the report gets the previous value, not the new
        // one.
        val oldOrganizationId = sdkPreferenceStore.readOrganizationId()
        sdkPreferenceStore.saveOrganizationId(organizationId)
        organizationChangeReporter.reportOrganizationChange(oldOrganizationId, organizationId)
    }
}
