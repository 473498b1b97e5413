/*
 * Supplies Glide with app icon Drawables for AppInfoModel values. buildLoadData picks one of three
 * fetchers, and every load is keyed by ObjectKey(model), so cache hits depend on the model's
 * equals and hashCode. Each fetcher does its PackageManager work synchronously inside loadData and
 * reports either onDataReady or onLoadFailed once before returning. AppIconLoaderFactory creates a
 * loader from the stored application context each time Glide calls build.
 */
package app.glide.model

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import app.crypto.concat.core.StringConcat
import app.crypto.strings.StringCrypto
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.m.codec.NativeStringDecoder

/**
 * 自定义应用图标加载器
 */
class AppIconLoader(context: Context) : ModelLoader<AppInfoModel, Drawable> {

    /**
     * The application context is stored, so the loader does not hold on to whatever shorter-lived
     * Context was passed in.
     */
    private val appContext: Context = context.applicationContext

    override fun buildLoadData(
        model: AppInfoModel, width: Int, height: Int, options: Options
    ): ModelLoader.LoadData<Drawable> {
        // The checks run in order, so applicationInfo wins: a model with both applicationInfo and
        // a non-empty path still uses AppInfoIconFetcher.
        if (model.applicationInfo != null) {
            return ModelLoader.LoadData(
                ObjectKey(model), AppIconFetcher.AppInfoIconFetcher(appContext, model)
            )
        } else if (model.path.isNotEmpty()) {
            // Reached only when applicationInfo is null and path is non-empty, so the icon is read
            // from the file at that path.
            return ModelLoader.LoadData(
               ObjectKey(model), AppIconFetcher.ArchiveIconFetcher(appContext, model)
            )
        }
        // The fallback for a model with no applicationInfo and an empty path. The icon is then
        // looked up by package name.
        return ModelLoader.LoadData(
            ObjectKey(model), AppIconFetcher.PackageNameIconFetcher(appContext, model)
        )
    }

    /**
     * Every AppInfoModel is accepted here. A model that cannot be resolved fails later, inside its
     * fetcher.
     */
    override fun handles(model: AppInfoModel): Boolean {
        return true
    }

    internal sealed class AppIconFetcher(val context: Context, val model: AppInfoModel) :
        DataFetcher<Drawable> {

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
            // The base lookup, which PackageNameIconFetcher uses unchanged, passes model.label to
            // PackageManager as the package name.
            val packageName = model.label

            // A null or empty label fails at once, without querying PackageManager.
            if (packageName.isNullOrEmpty()) {
                callback.onLoadFailed(Resources.NotFoundException(StringCrypto.decryptBase64(byteArrayOf(), 143)))
                return
            }

            val packageManager = context.packageManager

            // getApplicationInfo throws when no installed package has that name. The exception
            // goes to Glide through onLoadFailed, and nothing else is reported.
            val packageInfo: ApplicationInfo = try {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            val drawable: Drawable = try {
                packageManager.getApplicationIcon(packageInfo)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
                return
            }

            callback.onDataReady(drawable)
        }

        /**
         * Nothing is running in the background to stop, because loadData finishes before it
         * returns.
         */
        override fun cancel() {
        }

        override fun cleanup() {
        }

        override fun getDataClass(): Class<Drawable> {
            return Drawable::class.java
        }

        override fun getDataSource(): DataSource {
            // LOCAL tells Glide that the data comes from the device, not from a remote source.
            return DataSource.LOCAL
        }

        /**
         * Adds nothing to the base class, so it relies on the label-based lookup in
         * AppIconFetcher.loadData.
         */
        internal class PackageNameIconFetcher(context: Context, model: AppInfoModel) :
            AppIconFetcher(context, model)

        internal class AppInfoIconFetcher(context: Context, model: AppInfoModel) :
            AppIconFetcher(context, model) {
            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val packageManager = context.packageManager
                val appInfo = model.applicationInfo

                // If applicationInfo is null here, drawable stays null, and the else branch below
                // reports the failure.
                val drawable: Drawable? = appInfo?.let {
                    try {
                        packageManager.getApplicationIcon(it)
                    } catch (e: Exception) {
                        callback.onLoadFailed(e)
                        return
                    }
                }

                if (drawable != null) {
                    callback.onDataReady(drawable)
                } else {
                    callback.onLoadFailed(RuntimeException(
                        NativeStringDecoder.decodeString(byteArrayOf(), 216)
                    ))
                }
            }
        }

        internal class ArchiveIconFetcher(context: Context, model: AppInfoModel) :
            AppIconFetcher(context, model) {

            override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Drawable>) {
                val sourceDir = model.path
                val packageManager = context.packageManager
                val packageInfo = try {
                    // getPackageArchiveInfo parses the file at sourceDir. It returns null if the
                    // file cannot be parsed as a package, and that case is handled below.
                    packageManager.getPackageArchiveInfo(sourceDir, 0)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }
                val appInfo = packageInfo?.applicationInfo

                if (appInfo == null) {
                    callback.onLoadFailed(
                        RuntimeException(
                            StringConcat.appendDecrypted(byteArrayOf(), 142, StringBuilder(), sourceDir)
                        )
                    )
                    return
                }

                // getApplicationIcon loads the icon's resources through these paths, so both are
                // pointed at the archive file itself.
                appInfo.sourceDir = sourceDir
                appInfo.publicSourceDir = sourceDir

                // Any failure to read the icon is reported through onLoadFailed, and onDataReady
                // is then skipped.
                val drawable: Drawable = try {
                    packageManager.getApplicationIcon(appInfo)
                } catch (e: Exception) {
                    callback.onLoadFailed(e)
                    return
                }

                callback.onDataReady(drawable)
            }
        }
    }

    class AppIconLoaderFactory(private val appContext: Context) :
        ModelLoaderFactory<AppInfoModel, Drawable> {
        override fun teardown() {
        }

        /**
         * Each call returns a new AppIconLoader built from the same application context. teardown
         * has nothing to release.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AppInfoModel, Drawable> {
            return AppIconLoader(appContext)
        }
    }

}
