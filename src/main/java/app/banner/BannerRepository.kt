/*
 * Keeps the current banner in memory, loaded first from the "Banner" preferences entry and
 * replaced when the remote-config request completes successfully. Each successful result is
 * written back to preferences for the next launch, and an empty remote value clears both the
 * banner and the stored entry.
 */
package app.banner

import android.content.Context
import androidx.core.content.edit

class BannerRepository(argContext: Context) {

    private val context = argContext.applicationContext
    /**
     * Initialized before init runs, so the cached copy is in place before the remote request
     * starts.
     */
    private var banner: BannerModel? = loadCachedBanner()

    init {
        fetchRemoteConfig()
    }

    fun getBanner(): BannerModel? = banner

    private fun loadCachedBanner() =
        context.getSharedPreferences("Banner", Context.MODE_PRIVATE)
            ?.getString("Banner", "")
            ?.let { BannerModel.fromJson(it) }

    private fun fetchRemoteConfig() {
        val remoteConfig = mb.RemoteConfigFactory.remoteConfig(jb.FirebaseProvider.INSTANCE)
        remoteConfig.r(
            mb.RemoteConfigFactory.configSettings {
                setMinimumFetchInterval(3600)
            }
        )
        remoteConfig.h().addOnCompleteListener {
            if (it.isSuccessful) {
                try {
                    // A thrown JSONException skips both the assignment and saveBanner, keeping the
                    // previous banner and its stored copy.
                    banner = remoteConfig.getString("Banner").run {
                        if (length > 0) BannerModel.fromJson(this) else null
                    }
                    saveBanner()
                } catch (ignored: Exception) {
                }
            }
        }
    }

    private fun saveBanner() {
        context.getSharedPreferences("Banner", Context.MODE_PRIVATE)
            .edit {
                banner?.let { putString("Banner", it.toJson().toString()) } ?: remove("Banner")
            }
    }
}
