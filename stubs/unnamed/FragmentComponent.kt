// Stand-in for the chat SDK's FragmentComponent (the rest of the maker's library): the create-user-poll fragment's scope;
// its builder (MessengerSdkComponent.22's FragmentComponentBuilder) takes the fragment and the screen's arguments.
package unnamed

import androidx.fragment.app.Fragment

interface FragmentComponent {
    interface Builder {
        fun fragment(fragment: Fragment): Builder

        fun arguments(arguments: CreateUserPollArguments): Builder

        fun build(): FragmentComponent
    }
}
