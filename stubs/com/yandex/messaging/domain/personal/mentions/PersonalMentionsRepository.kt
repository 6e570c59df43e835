// Stand-in for the maker's chat SDK (PersonalMentionsRepository): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package com.yandex.messaging.domain.personal.mentions

class PersonalMentionsRepository
