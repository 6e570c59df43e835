// Stand-in for the chat SDK's chat info screen parts (the rest of the maker's library): the screen's brick, UI and view
// controller and its sections (header, details, participants count, starred list button, organization button, report,
// exit); each holds what its factory is given.
package com.yandex.messaging.ui.chatinfo

class ChatInfoFragmentBrick(vararg val given: Any?)

class ChatInfoFragmentUi(vararg val given: Any?)

class ChatInfoViewController(vararg val given: Any?)

class ChatInfoHeaderBrick(vararg val given: Any?)

class ChatInfoDetailsBrick(vararg val given: Any?)

class ParticipantsCountBrick(vararg val given: Any?)

class StarredListButtonBrick(vararg val given: Any?)

class UpdateChatOrganizationButtonBrick(vararg val given: Any?)

class ChatInfoReportBrick(vararg val given: Any?)

class ChatInfoExitBrick(vararg val given: Any?)
