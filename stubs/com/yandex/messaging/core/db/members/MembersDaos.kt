// Stand-in for the chat SDK's member DAOs (the rest of the maker's library): types the storage
// component hands out.
package com.yandex.messaging.core.db.members

class AdminsDao
class MembersDao
