// Stand-in for the payment SDK's screen types (the maker's library; a billing service is not
// rebuilt here) that its payment views, card repository and DI contracts name; the obfuscated
// xqg, dg1 and bc1 keep their build names.
package unnamed

interface PaymentUiStore

interface PaymentScreen

interface PayButtonController

interface PaymentMethodsProvider

interface DivKitDeps

interface PayByCardCoordinator

class xqg<T>

interface dg1

class bc1

interface PaymentNavigator

interface PaymentSession
