// Stand-in for the Remote Config Kotlin extensions (Firebase.remoteConfig, remoteConfigSettings),
// under the name app/banner/BannerRepository.kt uses. The settings are the app's own copy of the
// library's settings class, app.remoteconfig.errors.FetchSettings.
package mb

import app.remoteconfig.errors.FetchSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jb.FirebaseProvider

object RemoteConfigFactory {
    fun remoteConfig(firebase: FirebaseProvider): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    fun configSettings(init: FetchSettings.Builder.() -> Unit): FetchSettings =
        FetchSettings.Builder().apply(init).build()
}
