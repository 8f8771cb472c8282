/*
 * Stand-in for Firebase's Kotlin entry point `Firebase` (the Firebase SDK is not rebuilt here): the receiver
 * the services' extension properties, such as `Firebase.remoteConfig`, hang on.
 */
package com.google.firebase

object Firebase
