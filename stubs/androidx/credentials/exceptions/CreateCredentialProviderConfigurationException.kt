// Stand-in for androidx.credentials.exceptions (an AAR): no provider is set up for a create.
package androidx.credentials.exceptions

class CreateCredentialProviderConfigurationException(errorMessage: CharSequence?) :
    CreateCredentialException("androidx.credentials.TYPE_CREATE_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", errorMessage)
