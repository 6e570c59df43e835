// Stand-in for com.google.firebase.sessions.DataCollectionState (Firebase sessions, an AAR).
package com.google.firebase.sessions

enum class DataCollectionState { COLLECTION_SDK_NOT_INSTALLED }
