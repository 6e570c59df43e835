// Stand-in for the sign-in library's common account types (a sign-in service is not rebuilt
// here): an environment, a uid in it and an account, as the library's interfaces name them.
package com.yandex.passport.common.account

interface CommonEnvironment

interface CommonUid

interface CommonAccount
