// Stand-in for androidx.credentials.exceptions (an AAR): no provider is set up for a get.
package androidx.credentials.exceptions

class GetCredentialProviderConfigurationException(errorMessage: CharSequence?) :
    GetCredentialException("androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION", errorMessage)
