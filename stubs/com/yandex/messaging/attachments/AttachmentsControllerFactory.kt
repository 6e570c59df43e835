// Stand-in for the chat SDK's AttachmentsControllerFactory (the rest of the maker's library): a provider that makes
// the attachments controller from the providers it is given (the attachments builder's provider among them).
package com.yandex.messaging.attachments

import unnamed.GivenFactory

object AttachmentsControllerFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory<AttachmentsController>(given) { AttachmentsController(*given) } }
