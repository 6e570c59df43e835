/*
 * Routes credential get and create requests to whichever provider CredentialProviderFinder
 * returns, and turns a missing provider into a configuration exception sent through the caller's
 * callback. Each call looks the provider up again, and nothing is cached between calls. When a
 * provider is found, the request, cancellation signal, executor and callback pass to it unchanged,
 * so that provider handles threading and cancellation.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import java.util.concurrent.Executor

@SuppressLint("ObsoleteSdkInt")
public class CredentialManagerImpl(private val context: Context) : CredentialManager  {

    /**
     * Gets credentials through the best available provider, or reports a
     * configuration error to [callback] when no provider is found.
     */
    override fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        // The finder is built from the context passed to this call, not from the one given to the
        // constructor.
        val provider = CredentialProviderFinder(context).findProvider();

        if (provider == null) {
            callback.onError(
                GetCredentialProviderConfigurationException(
                    "getCredentialAsync no provider dependencies " +
                            "found - please ensure the desired provider dependencies are added")
            );

            // Returning here keeps the callback from also going to a provider. Kotlin also needs
            // it to smart-cast provider as non-null below.
            return
        }

        provider.onGetCredential(
            context, request, cancellationSignal, executor, callback)
    }

    /**
     * Creates a credential through the best available provider, or reports a
     * configuration error to [callback] when no provider is found.
     */
    override fun createCredentialAsync(
        context: Context,
        request: CreateCredentialRequest,
        signal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        // Here the finder uses the constructor's context, while the provider call below still
        // receives the context argument.
        val provider = CredentialProviderFinder(this.context).findProvider();


        if (provider == null) {
            callback.onError(
                CreateCredentialProviderConfigurationException(
                    "createCredentialAsync no provider dependencies " +
                            "found - please ensure the desired provider dependencies are added"))

            return
        }

        provider.onCreateCredential(
            context, request, signal, executor, callback);
    }

    public companion object
}
